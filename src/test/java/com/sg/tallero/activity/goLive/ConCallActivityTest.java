/*
 * Drives the conference-call screen under Robolectric against the test backend, borrowing the
 * go-live test's helpers to open the screen, press its buttons and check the room it launches.
 * Every test begins from a celebrity with no live. The conference screen shares its layout and
 * flows with the go-live screen but works on its own conference channel. A test that opens a room
 * as the celebrity hands back a cancelled result and waits until no live is open, so the channel
 * is empty for the next test.
 */
package com.sg.tallero.activity.goLive;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.rows;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.TestSupport.nextStarted;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.click;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.idleUntilNoLiveIsOpen;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.live;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.open;
import static com.sg.tallero.activity.goLive.GoLiveActivityTest.startedRoom;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.goLive.activities.LiveActivity;
import com.sg.tallero.goLive.activities.MainGoLiveActivity;
import com.sg.tallero.models.GoLiveModel;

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
 * Conference calls: the go-live flows on the conference channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ConCallActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        LiveTestSupport.celebrityWithNoLive();
    }

    @Test
    public void theCelebritySchedulesOrStartsACallOnTheConferenceChannel() throws Exception {
        ConCallActivity screen = open(ConCallActivity.class, "ConCall");
        click(screen, R.id.tv_schedule_go_live);
        // Scheduling opens the form for a result, and the channel it passes must be the conference
        // channel, not the go-live channel that the plain go-live screen uses.
        assertEquals("celebhost_concall", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("GO_LIVE_CHANNEL"));

        click(screen, R.id.tv_start_go_live_now);
        ShadowActivity.IntentForResult room = startedRoom(screen, "celebhost_concall");
        // The room's model also carries the conference channel, as its agoraId, besides the intent
        // extra.
        assertEquals("celebhost_concall", live(room.intent).agoraId);
        // Returning RESULT_CANCELED as the room's result makes the screen end the live, and
        // waiting until none is open keeps it out of later tests.
        shadowOf(screen).receiveResult(room.intent, Activity.RESULT_CANCELED, null);
        idleUntilNoLiveIsOpen();
    }

    @Test
    public void aScheduledCallStartsWithItsModelAndItsRoomOpens() throws Exception {
        // Scheduled only 30 seconds ahead, the call is already due, so the screen offers a start
        // button and not just a countdown.
        GoLiveModel due = LiveTestSupport.scheduleLive("celebhost_concall", "Team call", 30);
        ConCallActivity screen = open(ConCallActivity.class, "ConCall");
        assertEquals("Team call", text(screen, R.id.tv_celeb_head));
        click(screen, R.id.tv_start_go_live);
        Intent room = startedRoom(screen, "celebhost_concall").intent;
        assertEquals(due._id, live(room)._id);

        // The room intent is replayed into the real room chain: MainGoLiveActivity starts
        // LiveActivity, whose chat list must then show the host's join notice.
        MainGoLiveActivity main = Robolectric.buildActivity(MainGoLiveActivity.class, room).setup().get();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, nextStarted(main)).setup().get();
        TestSupport.idleUntil(() -> rows(live.findViewById(R.id.rv_chats)).toString().contains("Alex Morgan joined"));
        live.finish();
    }

    @Test
    public void aLaterCallsCountdownStopsWithTheScreen() throws Exception {
        // At 7200 seconds, two hours ahead, the call is not due and the screen runs its countdown
        // instead.
        LiveTestSupport.scheduleLive("celebhost_concall", "Late call", 7200);
        ActivityController<ConCallActivity> screen = Robolectric.buildActivity(ConCallActivity.class,
                new Intent().putExtra("CALL_TYPE", "ConCall")).setup();
        TextView timer = screen.get().findViewById(R.id.tv_celeb_timer);
        TestSupport.idleUntil(() -> timer.getVisibility() == View.VISIBLE);

        // After destroy, three seconds of main-looper time would change the text if any countdown
        // tick were still posted.
        screen.pause().stop().destroy();
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, timer.getText().toString());
        // Returns the backend to a celebrity with no live, so the two-hour call does not carry
        // into other tests.
        LiveTestSupport.celebrityWithNoLive();
    }

    @Test
    public void aFanJoinsAFreeCallAtOnce() throws Exception {
        // A price of 0 makes the call free to join.
        GoLiveModel call = LiveTestSupport.startLive("celebhost_concall", 0);
        TestSupport.signIn("Fay Free", UUID.randomUUID() + "@fan.example");
        ConCallActivity screen = open(ConCallActivity.class, "ConCall");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_join_go_live).getVisibility());
        assertEquals("Join Now @0 Coins", text(screen, R.id.tv_join_go_live));

        click(screen, R.id.tv_join_go_live);
        Intent room = nextStarted(screen);
        assertEquals("JOIN_GO_LIVE", room.getStringExtra("CALL_FOR"));
        assertEquals("celebhost_concall", room.getStringExtra("GO_LIVE_CHANNEL"));
        assertEquals(call._id, live(room)._id);
        // A free join leaves the new fan's 100 coins untouched, whereas the go-live test sees 20
        // taken for a paid one.
        assertEquals(100, API.getWalletCoin().execute().body().data.walletCoin);
    }
}
