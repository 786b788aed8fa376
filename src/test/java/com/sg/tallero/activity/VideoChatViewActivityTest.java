/*
 * Runs a whole video call through two VideoChatViewActivity instances on one backend. The fan
 * books a call, and the celebrity accepts and schedules it, then starts it from the requests
 * screen; the intent started for a result opens the host screen. The fan's connect reply opens the
 * guest screen. Once each side shows the other's remote view, the guest toggles mute and camera.
 * The celebrity's end then finishes the host with a result that is handed back to the requests
 * screen, which marks the call ended.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.row;
import static com.sg.tallero.LiveTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.videoCall.VideoCallRequestedActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.VideoCallModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.UUID;

/**
 * The video call itself, on the RTC stand-in: the celebrity starts it from the requests, the fan
 * joins, both see each other, and the celebrity's end closes the call on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatViewActivityTest {

    /**
     * Counts the views placed in a video container, which shows one per video stream.
     */
    private static int views(Activity call, int container) {
        return ((FrameLayout) call.findViewById(container)).getChildCount();
    }

    @Test
    public void bothSidesSeeEachOtherAndTheCelebritysEndClosesTheCall() throws Exception {
        // There is no setUp here, so the test starts the backend itself.
        TestSupport.startBackend();
        // Random addresses and reasons keep this call apart from others the backend holds, so the
        // row wait below finds this one.
        LoginResponseModel fan = TestSupport.signIn("Cal Caller", UUID.randomUUID() + "@fan.example");
        VideoCallModel call = LiveTestSupport.bookCall(fan, "Cal's call " + UUID.randomUUID());
        LoginResponseModel celebrity = TestSupport.signInCelebrity();
        API.acceptVideoCall(call._id, RequestGenerator.getScheduleVideoCallObject("2030-01-07T10:00:00Z")).execute();
        VideoCallRequestedActivity requests = Robolectric.buildActivity(VideoCallRequestedActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.rv_video_requested);
        // Waits until the requests list has loaded a first row that shows this call's reason.
        TestSupport.idleUntil(() -> !rows(list).isEmpty() && rows(list).get(0).contains(call.reason));
        row(list, 0).findViewById(R.id.btn_start).performClick();
        // Starting a call is asynchronous; the intent started for a result only appears after the
        // click is handled.
        TestSupport.idleUntil(() -> shadowOf(requests).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult start = shadowOf(requests).getNextStartedActivityForResult();

        ActivityController<VideoChatViewActivity> host = Robolectric.buildActivity(VideoChatViewActivity.class, start.intent).setup();
        // Before anyone joins, the host shows its own video and no remote one.
        assertEquals(1, views(host.get(), R.id.local_video_view_container));
        assertEquals(0, views(host.get(), R.id.remote_video_view_container));
        // Switching to the fan makes the connect call on the fan's behalf.
        LiveTestSupport.use(fan);
        VideoCallModel joined = API.connectVideoCall(call._id).execute().body().data;
        ActivityController<VideoChatViewActivity> guest = Robolectric.buildActivity(VideoChatViewActivity.class,
                new Intent().putExtra("videoModel", joined)).setup();
        // Each side must show exactly one remote view, the other side's video.
        TestSupport.idleUntil(() -> views(host.get(), R.id.remote_video_view_container) == 1
                && views(guest.get(), R.id.remote_video_view_container) == 1);

        Button mute = guest.get().findViewById(R.id.btn_mute);
        mute.performClick();
        // After one click the mute button offers to unmute.
        assertEquals(guest.get().getString(R.string.video_call_unmute), mute.getText().toString());
        guest.get().findViewById(R.id.btn_switch_camera).performClick();

        // Ending is done as the celebrity, so later API calls run under the celebrity's sign-in.
        LiveTestSupport.use(celebrity);
        host.get().findViewById(R.id.btn_end_call).performClick();
        assertTrue(host.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host.get()).getResultCode());
        // Robolectric does not pass results between activities by itself, so the host's result is
        // handed to the requests screen by hand.
        shadowOf(requests).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(host.get()).getResultIntent());
        TestSupport.idleUntil(() -> rows(list).get(0).contains(requests.getString(R.string.video_call_ended)));
        // The backend's first listed request ends with status 4 once the celebrity ends the call.
        assertEquals(4, API.getVideoCallRequest(1).execute().body().data.videoCallModels.get(0).status);
    }
}
