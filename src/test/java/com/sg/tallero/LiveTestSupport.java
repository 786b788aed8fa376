/*
 * Helpers that the live and video call tests run against the backend through the app's API
 * interface, plus readers of what Robolectric screens show. celebrityWithNoLive signs the
 * celebrity in and ends every live that the scheduled list returns, so startLive and scheduleLive
 * create lives with none already open. use rewrites the stored session: token, role, id, login
 * data and current wallet. The tests call it to switch between the users they signed in before
 * further screens or calls. rows and text flatten lists and view trees into space-separated
 * strings for assertions, and idleUntilNoProgress keeps replies from leaking into the next test.
 */
package com.sg.tallero;


import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sg.tallero.apiConnections.ApiInterface;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.VideoCallModel;
import com.sg.tallero.utils.MySharedPreference;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * What the live and video call tests share: the celebrity's lives (the seed celebrity is shared,
 * so each test starts from none of them open) and a fan's booked call, switching the session
 * between the users of one test, and reading what lists and started screens show.
 */
public final class LiveTestSupport {

    /**
     * The same interface object the app uses, so helper requests and screen requests reach one
     * backend.
     */
    public static final ApiInterface API = ApiConstants.API_INTERFACE;

    private LiveTestSupport() {
    }

    /** Signs the celebrity in and ends their lives and conference calls that are still open. */
    public static LoginResponseModel celebrityWithNoLive() throws IOException {
        LoginResponseModel celebrity = TestSupport.signInCelebrity();
        // One blocking call per live that the scheduled list returns. With none open the loop does
        // nothing and the celebrity is returned still signed in.
        for (GoLiveModel live : API.getScheduledGoLive().execute().body().data.goLiveModels) {
            API.endGoLive(live._id, RequestGenerator.getEndGoLiveObject("end")).execute();
        }
        return celebrity;
    }

    /** A live the signed-in celebrity starts now on that channel, at that price. */
    public static GoLiveModel startLive(String channel, int price) throws IOException {
        // The price travels as a string, for example 20 becomes "20". The caption and "Flexible"
        // are the same for every live started here.
        return API.scheduleGoLive(RequestGenerator.scheduleGoLiveNowObject("Join me now",
                String.valueOf(price), "Flexible", channel)).execute().body().data;
    }

    /** A live the signed-in celebrity schedules that many seconds from now. */
    public static GoLiveModel scheduleLive(String channel, String caption, long seconds) throws IOException {
        // The start is now plus seconds, cut to whole seconds and written in ISO-8601 UTC. For
        // example, seconds 60 at 12:00:00.450Z gives 12:01:00Z. The price is always "0".
        return API.scheduleGoLive(RequestGenerator.scheduleGoLiveObject(caption, "0",
                Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString(), "30", channel))
                .execute().body().data;
    }

    /** A video call the signed-in fan books with the celebrity, for the celebrity's first day. */
    public static VideoCallModel bookCall(LoginResponseModel fan, String reason) throws IOException {
        // Books the fan's celebrity for the first entry of its otoAvailability, with the fan's
        // email and fixed phone and country code values. The booking reply itself is not read.
        API.bookVideoCall(RequestGenerator.getBookVideoCallObject(fan.celebInfo.celebrityId, reason, "15 minutes",
                fan.celebInfo.otoAvailability.get(0), fan.userData.email, "+573001234567", "(CO) +57")).execute();
        // Reads back whatever request heads page 1, so this expects the new booking to be first
        // there.
        return API.getVideoCallRequest(1).execute().body().data.videoCallModels.get(0);
    }

    /** Makes that signed-in user the app's user again, with their wallet as it is now. */
    public static void use(LoginResponseModel login) throws IOException {
        // Writes the same keys TestSupport.signIn writes, plus USER_ID, which signIn leaves alone.
        MySharedPreference preferences = MySharedPreference.getInstance();
        preferences.setStringData("AUTH_TOKEN", login.jwtToken);
        preferences.setStringData("USER_ROLE", login.userData.role);
        preferences.setStringData("USER_ID", login.userData.id);
        preferences.setStringData("LOGIN_DATA", new Gson().toJson(login));
        // The balance is fetched from the backend now rather than taken from login.userData, whose
        // coin count dates from sign-in.
        preferences.setIntData("WALLET_BALANCE", API.getWalletCoin().execute().body().data.walletCoin);
    }

    /**
     * Waits for the replies that screens show progress for. A reply that came only in the next
     * test would close its dialog there, taking that test's looper barrier of the same number
     * (Robolectric numbers them again in each test).
     */
    public static void idleUntilNoProgress() throws InterruptedException {
        // Polls until no ProgressDialog that Robolectric has recorded is still showing. Dialogs
        // already dismissed do not count, so an empty history passes at once.
        TestSupport.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
    }

    /** The row of the list at that position, once it is laid out. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // Unlike ScreenSupport.row this never scrolls, so the row must come into layout by itself
        // within idleUntil's ten seconds.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row of the list, every row bound whether it is on screen or not. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // A null adapter gives an empty list. Each position gets a fresh holder, created and bound
        // apart from the RecyclerView's own views, so rows off screen are read too and the list
        // shown is left as it is.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView));
        }
        return rows;
    }

    /** The shown texts of a view and its children, one after the other. */
    public static String text(View view) {
        // A hidden or gone view contributes nothing, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Each text ends in a space, so a row holding "A" then "B" reads "A B ". A TextView's
            // own text is taken whole and nothing inside it is visited.
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        // Views that are neither text nor groups, such as images, add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
