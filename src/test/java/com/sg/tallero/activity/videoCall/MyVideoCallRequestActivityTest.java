/*
 * A fan books two calls, and the celebrity accepts and starts one of them through the API. The
 * fan's request list must then show the started call first, with a join button, and the pending
 * one after it. Tapping join starts VideoChatViewActivity for result with the call's channel id.
 * When the celebrity ends the call and the fan's screen gets the result back, the first row must
 * come to show the ended state. signInCelebrity and LiveTestSupport.use(fan) decide whose session
 * the API calls and the screen run under, so each API call sits between the right pair.
 */
package com.sg.tallero.activity.videoCall;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.row;
import static com.sg.tallero.LiveTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.VideoChatViewActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.VideoCallModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.UUID;

/**
 * A fan's own video call requests, with their state, and joining a started call.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVideoCallRequestActivityTest {

    @Test
    public void theFanJoinsAStartedCallAndTheListFollowsItsEnd() throws Exception {
        TestSupport.startBackend();
        LoginResponseModel fan = TestSupport.signIn("Mo Mine", UUID.randomUUID() + "@fan.example");
        VideoCallModel waiting = LiveTestSupport.bookCall(fan, "Still waiting");
        VideoCallModel call = LiveTestSupport.bookCall(fan, "Let's talk");
        TestSupport.signInCelebrity();
        API.acceptVideoCall(call._id, RequestGenerator.getScheduleVideoCallObject("2030-01-07T10:00:00Z")).execute();
        API.startEndVideoCall(call._id, RequestGenerator.getStatusVideoCallObject("start")).execute();
        LiveTestSupport.use(fan);

        MyVideoCallRequestActivity screen = Robolectric.buildActivity(MyVideoCallRequestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_video_request);
        // The list fills from the backend after setup, so rows are read only once both requests
        // are shown.
        TestSupport.idleUntil(() -> rows(list).size() == 2);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("Mo Mine " + screen.getString(R.string.video_call_started)));
        assertTrue(rows(list).get(0), rows(list).get(0).endsWith(" Join call "));
        assertTrue(rows(list).get(1), rows(list).get(1).startsWith("Mo Mine " + screen.getString(R.string.pending)));
        assertTrue(rows(list).get(1), rows(list).get(1).endsWith(waiting.reason + " "));

        row(list, 0).findViewById(R.id.btn_start).performClick();
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult join = shadowOf(screen).getNextStartedActivityForResult();
        // 405 is the request code the screen uses to open a call; the celebrity's screen is
        // checked for the same code.
        assertEquals(405, join.requestCode);
        assertEquals(VideoChatViewActivity.class.getName(), join.intent.getComponent().getClassName());
        assertEquals(call.agoraId, ((VideoCallModel) join.intent.getSerializableExtra("videoModel")).agoraId);

        // the celebrity ends the call while the fan is in it
        TestSupport.signInCelebrity();
        API.startEndVideoCall(call._id, RequestGenerator.getStatusVideoCallObject("end")).execute();
        LiveTestSupport.use(fan);
        // Handing RESULT_OK back to the screen is what the test expects to make the first row pick
        // up the end recorded on the backend.
        shadowOf(screen).receiveResult(join.intent, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> rows(list).get(0).contains(screen.getString(R.string.video_call_ended)));
    }
}
