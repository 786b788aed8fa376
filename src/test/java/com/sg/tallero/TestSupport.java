/*
 * Shared test plumbing. startBackend and withBackendDown control the BackendServer, idleUntil
 * polls a condition while running the main looper, and signIn registers a fresh user through the
 * API and writes the session into the preferences. Other helpers build on these.
 * followTheCelebrity reads the current login through DataConstants, so a sign-in must come first.
 * signInCelebrity is signIn with the seed celebrity's fixed email.
 */
package com.sg.tallero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.backend.BackendServer;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the backend stand-in, waiting for replies on the main looper, and a
 * signed-in session stored the way the sign-in screen stores it.
 */
public final class TestSupport {

    /** The seed's celebrity of the app. */
    public static final String CELEBRITY_EMAIL = "alex.morgan@tallero.example";

    private TestSupport() {
    }

    public static void startBackend() throws IOException {
        BackendServer.start();
    }

    /** A test's steps, which may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the backend out of reach, then starts it again (from its seed). */
    public static void withBackendDown(Steps steps) throws Exception {
        // The finally restarts the backend even when the steps throw or fail an assertion, so
        // later tests find it running.
        BackendServer.stop();
        try {
            steps.run();
        } finally {
            startBackend();
        }
    }

    /** Waits until the activity has started another one, and returns that one's intent. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // peek leaves the intent queued while waiting; get then removes it, so a second call waits
        // for the next start.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline of ten seconds. A condition already true returns before any idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after the condition fails, so a condition that turns
            // true on the last pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs what is due on the main looper, such as reply callbacks posted from
            // network threads. The 5 ms sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Signs a new Google user up on the backend and keeps the session as the app does. */
    public static LoginResponseModel signIn(String name, String email) throws IOException {
        // A fresh random UUID string fills one sign-up field on every call.
        BaseResponseModel<LoginResponseModel> reply = ApiConstants.API_INTERFACE.registerUser(
                RequestGenerator.getSignUpObject(name, email, null, "gmail", null,
                        UUID.randomUUID().toString(), "token", "login", "android")).execute().body();
        // Any status other than 1 fails the test, with the backend's errorMsg as the message.
        assertEquals(reply.errorMsg, 1, reply.status);
        MySharedPreference preferences = MySharedPreference.getInstance();
        preferences.setStringData("AUTH_TOKEN", reply.data.jwtToken);
        preferences.setStringData("USER_ROLE", reply.data.userData.role);
        // The wallet here comes from the sign-up reply, unlike LiveTestSupport.use, which asks the
        // backend. USER_ID is not written.
        preferences.setIntData("WALLET_BALANCE", reply.data.userData.walletCoin);
        preferences.setStringData("LOGIN_DATA", new Gson().toJson(reply.data));
        return reply.data;
    }

    /**
     * The signed-in fan follows the app's celebrity: a home screen sends a fan who follows nobody
     * to pick celebrities first.
     */
    public static void followTheCelebrity() throws IOException {
        // Follows the celebrity named in the signed-in login's celebInfo. The reply is not
        // checked.
        ApiConstants.API_INTERFACE.submitFollowArtist(RequestGenerator.getsingleArtist(
                DataConstants.getInstance().getLoginResponseModel().celebInfo.celebrityId)).execute();
    }

    /** Signs the seed's celebrity in. */
    public static LoginResponseModel signInCelebrity() throws IOException {
        return signIn("Alex Morgan", CELEBRITY_EMAIL);
    }
}
