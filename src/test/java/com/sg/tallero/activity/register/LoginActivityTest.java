/*
 * Tests e-mail login against the test backend. setUp registers a new random account through the
 * API with a known password and opens the login screen; logIn fills both fields and taps login. A
 * correct password must start MainActivity, finish this screen and store the e-mail, the login
 * flag and a token that later calls accept. Empty fields or a wrong password must show a toast and
 * start nothing.
 */
package com.sg.tallero.activity.register;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * E-mail login: the session is kept as after a social sign-in and the home screen opens; the
 * backend's refusal and empty fields keep the user here.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private String email;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        email = "lou-" + UUID.randomUUID() + "@fan.example";
        // The account is created through the API before the screen opens, so this test exercises
        // login alone.
        ApiConstants.API_INTERFACE.registerUser(RequestGenerator.getSignUpObject("Lou Login", email, "secret-1",
                "email", null, null, null, "signup", "android")).execute();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String address, String password) {
        ((EditText) activity.findViewById(R.id.et_email)).setText(address);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void rightPasswordKeepsTheSessionAndOpensHome() throws Exception {
        logIn(email, "secret-1");

        nextStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(email, MySharedPreference.getInstance().getStringData("USER_EMAIL"));
        assertTrue(MySharedPreference.getInstance().getBooleanData("islogin"));
        // A 200 from the wallet call shows that the stored session is accepted on later requests.
        assertEquals(200, ApiConstants.API_INTERFACE.getWalletCoin().execute().body().code);
    }

    @Test
    public void theSignInScreenLeadsHereAndHereToSignUp() throws Exception {
        // The sign-in screen's e-mail link must lead here, and both that screen and this one must
        // lead to sign-up.
        SocialLoginActivity signIn = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        signIn.findViewById(R.id.tv_login_email).performClick();
        nextStarted(signIn, LoginActivity.class);
        signIn.findViewById(R.id.tv_sign_up).performClick();
        nextStarted(signIn, SignUpActivity.class);

        activity.findViewById(R.id.tv_sign_up).performClick();
        nextStarted(activity, SignUpActivity.class);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        // These empty-field checks show their toast at once, with no waiting: first the password
        // is empty with the e-mail filled in, then the e-mail is empty with the password filled
        // in.
        logIn(email, "");
        assertEquals(activity.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        logIn("", "secret-1");
        assertEquals(activity.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());

        logIn(email, "secret-2");

        // This message comes from the backend's refusal, so the test waits for it to arrive.
        TestSupport.idleUntil(() -> "The e-mail or password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login must leave AUTH_TOKEN empty, so no session is kept.
        assertEquals("", MySharedPreference.getInstance().getStringData("AUTH_TOKEN"));
    }
}
