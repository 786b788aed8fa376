/*
 * Tests the video call tab hosted on its own in a bare AppCompatActivity, so only this fragment's
 * views and started intents are checked. Each test signs in first and then calls openTab, so the
 * tab is built for that user. opened taps a button and returns the class name of the activity it
 * started. The fan test covers the intro video, mute, fullscreen, the day picker against the
 * celebrity's otoAvailability, and the booking intent. Another test checks that a mute tapped
 * before the video is prepared takes effect once it is, and the celebrity test checks the other
 * role's menu.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.postLanding.VideoLandingActivity;
import com.sg.tallero.activity.videoCall.CalenderDaysActivity;
import com.sg.tallero.activity.videoCall.MyVideoCallRequestActivity;
import com.sg.tallero.activity.videoCall.VideoCallRequestActivity;
import com.sg.tallero.activity.videoCall.VideoCallRequestedActivity;
import com.sg.tallero.models.LoginResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.UUID;

/**
 * The video call tab: the intro video, and the menu of each role, whose day picker shows the
 * celebrity's days.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallFragmentTest {

    /**
     * DAYS and DAY_NAMES share positions, with index 0 Monday in both, so DAYS[i] is checked
     * against DAY_NAMES[i].
     */
    private static final int[] DAYS = {R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat, R.id.tv_sun};
    private static final String[] DAY_NAMES = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    /**
     * Both are set by openTab and read by opened, so openTab must run before either is used.
     */
    private AppCompatActivity home;
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** The tab on its own (the home screen's other tabs are not what is tested here). */
    private void openTab() {
        // The fragment goes into android.R.id.content; commitNow creates its view at once, so
        // getView is not null.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoCallFragment fragment = VideoCallFragment.newInstance();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        tab = fragment.getView();
    }

    private String opened(int button) throws InterruptedException {
        tab.findViewById(button).performClick();
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void aFanWatchesTheIntroPicksOneOfTheCelebritysDaysAndBooks() throws Exception {
        // A random email makes a new fan account on every run.
        LoginResponseModel fan = TestSupport.signIn("Vic Caller", UUID.randomUUID() + "@fan.example");
        openTab();
        VideoView video = tab.findViewById(R.id.videoView);
        assertEquals("android.resource://com.sg.tallero/" + R.raw.video_call_intro, shadowOf(video).getVideoURIString());
        // The prepared listener is called by hand with a new MediaPlayer, so the mute tap below
        // has a player to act on.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        tab.findViewById(R.id.img_volume).performClick();
        // One tap must switch the icon to the muted drawable.
        assertEquals(R.drawable.ic_volume_off, shadowOf(((ImageView) tab.findViewById(R.id.img_volume)).getDrawable()).getCreatedFromResId());
        assertEquals(VideoLandingActivity.class.getName(), opened(R.id.fullscreen));

        // Each day is visible only if otoAvailability names it, and the first visible one is
        // tapped. With TUESDAY and FRIDAY, Monday is GONE and Tuesday is picked. With no days, day
        // stays null and CALL_FOR must be absent.
        String day = null;
        for (int i = 0; i < DAYS.length; i++) {
            boolean available = fan.celebInfo.otoAvailability.contains(DAY_NAMES[i]);
            assertEquals(DAY_NAMES[i], available ? View.VISIBLE : View.GONE, tab.findViewById(DAYS[i]).getVisibility());
            if (available && day == null) {
                day = DAY_NAMES[i];
                tab.findViewById(DAYS[i]).performClick();
            }
        }
        tab.findViewById(R.id.ll_request_now).performClick();
        Intent booking = nextStarted(home);
        assertEquals(VideoCallRequestActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the picked day's name in CALL_FOR.
        assertEquals(day, booking.getStringExtra("CALL_FOR"));
        assertEquals(MyVideoCallRequestActivity.class.getName(), opened(R.id.ll_my_video_request));
    }

    @Test
    public void aMuteTappedBeforeTheVideoIsReadyHoldsOnceItIs() throws Exception {
        TestSupport.signIn("Mae Muted", UUID.randomUUID() + "@fan.example");
        openTab();
        // Mute is tapped before the player is prepared; the player starts at full volume, so a
        // left volume of 0 shows the mute was applied on prepare.
        tab.findViewById(R.id.img_volume).performClick();
        MediaPlayer player = new MediaPlayer();
        player.setVolume(1, 1);
        shadowOf((VideoView) tab.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(player);
        assertEquals(0f, ((ShadowMediaPlayer) shadowOf(player)).getLeftVolume(), 0f);
    }

    @Test
    public void theCelebrityOpensTheRequestsAndTheirDays() throws Exception {
        TestSupport.signInCelebrity();
        openTab();
        // The subscriber row is hidden for the celebrity, whose menu opens the requests and the
        // calendar instead.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_video_subscriber).getVisibility());
        assertEquals(VideoCallRequestedActivity.class.getName(), opened(R.id.ll_video_requests));
        assertEquals(CalenderDaysActivity.class.getName(), opened(R.id.ll_my_calender));
    }
}
