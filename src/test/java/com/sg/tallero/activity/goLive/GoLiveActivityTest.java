/*
 * Exercises the go-live screen end to end for both roles: a celebrity who starts, schedules,
 * resumes, cancels or ends a live, and a fan who joins and pays. It also supplies the static
 * helpers the other go-live tests import. open builds a screen and waits until it has loaded, and
 * click fires a button. startedRoom takes the room start the screen queued, and live reads the
 * model carried by that intent. idleUntilNoLiveIsOpen waits for the backend and the screen to
 * settle after a live ends. Sessions are switched with TestSupport sign-ins, and every fresh fan
 * starts with 100 coins, which the payment tests rely on.
 */
package com.sg.tallero.activity.goLive;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.goLive.activities.MainGoLiveActivity;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.UUID;

/**
 * The go-live screen: the celebrity's next or running live, which they start, resume, cancel or
 * end, and a fan's join, paid from the wallet or through the recharge popup.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** The screen as MainActivity opens it, once it shows the live (or that there is none). */
    static <T extends Activity> T open(Class<T> screen, String callType) throws Exception {
        // setup drives the activity through create, start and resume, which sends its request for
        // the live.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("CALL_TYPE", callType)).setup().get();
        // Waiting for either panel lets the same helper serve celebrity and fan sessions.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.ll_celebrity).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.ll_subscriber).getVisibility() == View.VISIBLE);
        return activity;
    }

    static void click(Activity activity, int id) {
        // performClick calls the view's click listener directly, so the view need not be on
        // screen.
        activity.findViewById(id).performClick();
    }

    /** The live room the screen opens for request 403, checked to be a start of that channel. */
    static ShadowActivity.IntentForResult startedRoom(Activity activity, String channel) throws Exception {
        // The room starts only after the screen's request returns. It is awaited with peek, which
        // leaves it queued, and then taken with get, which removes it so that a later call sees
        // the next start.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult room = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(403, room.requestCode);
        assertEquals(MainGoLiveActivity.class.getName(), room.intent.getComponent().getClassName());
        assertEquals("START_GO_LIVE", room.intent.getStringExtra("CALL_FOR"));
        assertEquals(channel, room.intent.getStringExtra("GO_LIVE_CHANNEL"));
        return room;
    }

    static GoLiveModel live(Intent room) {
        // The model travels as a Serializable extra. When it is missing, this returns null and the
        // caller fails on its first field access.
        return (GoLiveModel) room.getSerializableExtra("GoLiveModel");
    }

    /** Waits until the backend holds no open live, and the recreated screen has shown so. */
    static void idleUntilNoLiveIsOpen() throws Exception {
        TestSupport.idleUntil(() -> {
            try {
                // Polls the scheduled-live list rather than the status, so a live that is only
                // scheduled still counts as open. A failed request becomes an assertion error
                // instead of a false result.
                return API.getScheduledGoLive().execute().body().data.goLiveModels.isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Then waits for the screen's progress to end, so its reload does not spill into the next
        // test.
        LiveTestSupport.idleUntilNoProgress();
    }

    @Test
    public void startingALiveNowOpensTheRoomAndItsClosedReturnEndsIt() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        GoLiveActivity screen = open(GoLiveActivity.class, "GoLive");
        // With no live, the celebrity is offered the schedule button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_schedule_go_live).getVisibility());

        click(screen, R.id.tv_start_go_live_now);
        ShadowActivity.IntentForResult room = startedRoom(screen, "averylane_golive");
        // Start now builds the live from defaults: the join_me_now caption, status 1 for running,
        // and a price of 20 coins.
        assertEquals(screen.getString(R.string.join_me_now), live(room.intent).caption);
        assertEquals(1, live(room.intent).status);
        assertEquals(20, live(room.intent).price);
        // The backend agrees that the live is running.
        assertEquals(1, API.getGoLiveStatus().execute().body().data.status);

        // Handing back RESULT_CANCELED as the room's result makes the screen end the live, after
        // which the status falls to 0.
        shadowOf(screen).receiveResult(room.intent, Activity.RESULT_CANCELED, null);
        idleUntilNoLiveIsOpen();
        assertEquals(0, API.getGoLiveStatus().execute().body().data.status);
    }

    @Test
    public void aScheduledLiveCountsDownAndCanBeCancelled() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        // At 7200 seconds, two hours away, the live is too far off to start, so its start button
        // stays GONE.
        LiveTestSupport.scheduleLive("averylane_golive", "Acoustic night", 7200);
        GoLiveActivity screen = open(GoLiveActivity.class, "GoLive");
        assertEquals("Acoustic night", text(screen, R.id.tv_celeb_head));
        assertTrue(text(screen, R.id.tv_celeb_subhead).startsWith(screen.getString(R.string.next_go_live)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_start_go_live).getVisibility());
        TestSupport.idleUntil(() -> screen.findViewById(R.id.tv_celeb_timer).getVisibility() == View.VISIBLE);
        // Two hours counted down: the first tick reads 02 : 00 : 00, or 01 : 59 : ss once a second
        // has passed. The hh : mm : ss label sits above the digits and the left string below them.
        // The message argument reports the actual text on failure.
        assertTrue(text(screen, R.id.tv_celeb_timer), text(screen, R.id.tv_celeb_timer)
                .matches("hh : mm : ss\n(01 : 59 : \\d\\d|02 : 00 : 00)\n" + screen.getString(R.string.left)));

        // A fan opening a second screen sees the same countdown.
        TestSupport.signIn("Wes Waiter", UUID.randomUUID() + "@fan.example");
        GoLiveActivity fans = open(GoLiveActivity.class, "GoLive");
        TestSupport.idleUntil(() -> fans.findViewById(R.id.tv_celeb_timer).isShown());
        assertTrue(text(fans, R.id.tv_celeb_timer).startsWith("hh : mm : ss\n"));

        // Cancelling needs the celebrity's session back, since the fan's sign-in replaced it.
        TestSupport.signInCelebrity();
        click(screen, R.id.tv_cancel_go_live);
        idleUntilNoLiveIsOpen();
    }

    @Test
    public void aFansCountdownRunsOnceAndStopsWithTheScreen() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        LiveTestSupport.scheduleLive("averylane_golive", "Late show", 7200);
        TestSupport.signIn("Cal Counter", UUID.randomUUID() + "@fan.example");
        ActivityController<GoLiveActivity> screen = Robolectric.buildActivity(GoLiveActivity.class,
                new Intent().putExtra("CALL_TYPE", "GoLive")).setup();
        TextView timer = screen.get().findViewById(R.id.tv_celeb_timer);
        TestSupport.idleUntil(timer::isShown);
        // each return to the screen asks for the live again
        screen.pause().resume();
        // Waits for that second request. If it started another countdown beside the first, that
        // one must also stop with the screen.
        LiveTestSupport.idleUntilNoProgress();

        screen.pause().stop().destroy();
        String shown = timer.getText().toString();
        // Had any countdown survived destroy, these three seconds of looper time would have moved
        // the text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, timer.getText().toString());
        LiveTestSupport.celebrityWithNoLive();
    }

    @Test
    public void aDueLiveStartsAndARunningOneResumesOrEnds() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        // Due in 30 seconds, the live can be started at once, and the start button starts this
        // scheduled live rather than a new one.
        GoLiveModel due = LiveTestSupport.scheduleLive("averylane_golive", "Q and A", 30);
        GoLiveActivity screen = open(GoLiveActivity.class, "GoLive");
        click(screen, R.id.tv_start_go_live);
        assertEquals(due._id, live(startedRoom(screen, "averylane_golive").intent)._id);

        // A fresh screen now finds the live running under go_live_is_on, and the same button
        // resumes it with the same id.
        GoLiveActivity again = open(GoLiveActivity.class, "GoLive");
        assertTrue(text(again, R.id.tv_celeb_subhead).startsWith(again.getString(R.string.go_live_is_on)));
        click(again, R.id.tv_start_go_live);
        assertEquals(due._id, live(startedRoom(again, "averylane_golive").intent)._id);

        // Cancel on a running live ends it.
        click(again, R.id.tv_cancel_go_live);
        idleUntilNoLiveIsOpen();
    }

    @Test
    public void aFanWithEnoughCoinsJoinsARunningLive() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        GoLiveModel live = LiveTestSupport.startLive("averylane_golive", 20);
        TestSupport.signIn("Jo Joiner", UUID.randomUUID() + "@fan.example");
        GoLiveActivity screen = open(GoLiveActivity.class, "GoLive");
        assertEquals(screen.getString(R.string.join_me_on_live), text(screen, R.id.tv_subscriber_head));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_join_go_live).getVisibility());
        // The label joins join_now, the price and the coins string, so a price of 20 reads "Join
        // Now @20 Coins" in English.
        assertEquals(screen.getString(R.string.join_now) + " @20 " + screen.getString(R.string.coins), text(screen, R.id.tv_join_go_live));

        click(screen, R.id.tv_join_go_live);
        Intent room = nextStarted(screen);
        assertEquals("JOIN_GO_LIVE", room.getStringExtra("CALL_FOR"));
        assertEquals("averylane_golive", room.getStringExtra("GO_LIVE_CHANNEL"));
        assertEquals(live._id, live(room)._id);
        // 100 − 20 = 80: the join was paid from the wallet.
        assertEquals(80, API.getWalletCoin().execute().body().data.walletCoin);
    }

    @Test
    public void tooFewCoinsOpenTheRechargePopupWhichPaysFromTheWalletOrSellsCoins() throws Exception {
        LiveTestSupport.celebrityWithNoLive();
        GoLiveModel live = LiveTestSupport.startLive("averylane_golive", 20);
        TestSupport.signIn("Ray Recharge", UUID.randomUUID() + "@fan.example");
        // the balance the app keeps is behind the wallet: the popup asks the wallet again
        MySharedPreference.getInstance().setIntData("WALLET_BALANCE", 0);
        GoLiveActivity screen = open(GoLiveActivity.class, "GoLive");
        click(screen, R.id.tv_join_go_live);
        // The popup first shows the stale stored balance of 0.
        assertEquals("0", ((TextView) screen.popupWindow.getContentView().findViewById(R.id.tv_current_balance)).getText().toString());
        // It then asks the wallet, and the stored balance becomes the real 100.
        TestSupport.idleUntil(() -> MySharedPreference.getInstance().getIntData("WALLET_BALANCE") == 100);
        // With 100 ≥ 20, the recharge button pays from the wallet and opens the room for that
        // live.
        screen.popupWindow.getContentView().findViewById(R.id.tv_recharge_token).performClick();
        assertEquals(live._id, live(nextStarted(screen))._id);
        assertEquals(80, API.getWalletCoin().execute().body().data.walletCoin);

        LiveTestSupport.celebrityWithNoLive();
        // A 150-coin live is more than a new fan's 100, so the same button has to sell coins
        // instead.
        LiveTestSupport.startLive("averylane_golive", 150);
        TestSupport.signIn("Sue Short", UUID.randomUUID() + "@fan.example");
        MySharedPreference.getInstance().setIntData("WALLET_BALANCE", 0);
        GoLiveActivity poorer = open(GoLiveActivity.class, "GoLive");
        click(poorer, R.id.tv_join_go_live);
        TestSupport.idleUntil(() -> MySharedPreference.getInstance().getIntData("WALLET_BALANCE") == 100);
        poorer.popupWindow.getContentView().findViewById(R.id.tv_recharge_token).performClick();
        // It opens PackagesActivity and closes the popup without charging, so the wallet stays at
        // 100.
        assertEquals(PackagesActivity.class.getName(), nextStarted(poorer).getComponent().getClassName());
        assertTrue(!poorer.popupWindow.isShowing());
        assertEquals(100, API.getWalletCoin().execute().body().data.walletCoin);
    }
}
