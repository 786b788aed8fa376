/*
 * Drives the Celebyte tab under Robolectric against a backend started before each test. The fan's
 * flow goes through the home screen's drawer, while the mute and celebrity cases host the fragment
 * alone in a bare AppCompatActivity. celebyteTab opens the tab from the drawer and waits until its
 * view exists. opened clicks a button, waits for an activity start and returns the started class
 * name. The first test seeds its data by switching sign-ins in order: a fan asks, the celebrity
 * answers, and a second fan follows two celebrities. It relies on each sign-in changing the user
 * that the following API calls act as.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.activity.celebByte.CelebyteSupport.answer;
import static com.sg.tallero.activity.celebByte.CelebyteSupport.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.celebByte.CelebByteAllVideosActivity;
import com.sg.tallero.activity.celebByte.CelebByteRequestActivity;
import com.sg.tallero.activity.celebByte.CelebByteRequestedActivity;
import com.sg.tallero.activity.celebByte.MyCelebByteRequestActivity;
import com.sg.tallero.activity.postLanding.VideoLandingActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CeleblistResponseModel;
import com.sg.tallero.models.LoginResponseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The Celebyte tab: the chosen celebrity's answered celebytes, the video, and the ways on by role.
 */
@RunWith(RobolectricTestRunner.class)
public class CelebByteFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** The Celebyte tab's view, opened from the home screen's drawer. */
    private static View celebyteTab(MainActivity home) throws InterruptedException {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_celebyte, 0);
        // Waits until a CelebByteFragment with a created view is attached; only after that does
        // the lookup below run, so findFirst().get() never meets an empty Optional.
        TestSupport.idleUntil(() -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CelebByteFragment && fragment.getView() != null));
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CelebByteFragment).findFirst().get().getView();
    }

    private static String opened(Activity home, View button) throws InterruptedException {
        button.performClick();
        // peekNextStartedActivity only looks, so the wait does not consume the intent;
        // getNextStartedActivity then takes it, which lets consecutive calls to opened each see
        // their own start.
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fanSeesTheChosenCelebritysCelebytesTheVideoAndTheWaysOn() throws Exception {
        LoginResponseModel asker = TestSupport.signIn("Ada Asker", "ada@tab.example");
        String request = ask(asker.celebInfo.celebrityId, false, "Sing me happy birthday");
        TestSupport.signInCelebrity();
        answer(request, "Happy birthday, Ada");
        TestSupport.signIn("Ben Fan", "ben@tab.example");
        String jamie = null;
        // Keeps the id of the last artist with that name; jamie stays null when none has it.
        for (CeleblistResponseModel artist : ApiConstants.API_INTERFACE.getArtistList().execute().body().data) {
            jamie = artist.name.equals("Jamie Lee") ? artist.id : jamie;
        }
        // Follows both the asker's celebrity and the other artist, which is why the celebrity
        // strip is later expected to hold exactly two entries.
        ApiConstants.API_INTERFACE.submitUMultipleFollowArtist(RequestGenerator.getMultipleArtist(
                asker.celebInfo.celebrityId + "," + jamie)).execute();
        // The answered count is read from the backend before the screen opens; the tab's list must
        // then reach exactly this many rows.
        int answered = ApiConstants.API_INTERFACE.getAllCelebyteResponse(null).execute().body().data.celebyteData.size();
        assertTrue(answered > 0);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = celebyteTab(home);
        RecyclerView celebytes = tab.findViewById(R.id.post_recycleview_list);
        TestSupport.idleUntil(() -> celebytes.getAdapter() != null && celebytes.getAdapter().getItemCount() == answered);
        RecyclerView strip = home.findViewById(R.id.home_recycleviewList_celebList);
        TestSupport.idleUntil(() -> strip.getChildCount() == 2);
        // Starts from child 0 and swaps in whichever of the two children shows "Jamie" as its
        // name, so the strip's order does not matter.
        View jamieInStrip = strip.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            jamieInStrip = "Jamie".equals(((TextView) strip.getChildAt(i).findViewById(R.id.celeb_name)).getText().toString())
                    ? strip.getChildAt(i) : jamieInStrip;
        }
        jamieInStrip.performClick();
        // Choosing the other followed celebrity must empty the list, because that celebrity has no
        // answered celebytes in this test's data.
        TestSupport.idleUntil(() -> celebytes.getAdapter().getItemCount() == 0);

        VideoView video = tab.findViewById(R.id.videoView);
        MediaPlayer player = new MediaPlayer();
        // The video's prepared listener is called directly with a new MediaPlayer, giving the
        // volume toggle a player to act on.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        tab.findViewById(R.id.img_volume).performClick();
        // A left volume of 0 shows that the volume button muted the prepared player.
        assertEquals(0f, ((ShadowMediaPlayer) shadowOf(player)).getLeftVolume(), 0f);
        tab.findViewById(R.id.fullscreen).performClick();
        // The full-screen start is read without waiting, so the click must start the activity
        // synchronously.
        Intent fullScreen = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoLandingActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("CB", fullScreen.getStringExtra("CALL_TYPE"));

        // Each call consumes its own started intent, so the three checks do not see one another's
        // activity.
        assertEquals(CelebByteRequestActivity.class.getName(), opened(home, tab.findViewById(R.id.ll_request_now)));
        assertEquals(MyCelebByteRequestActivity.class.getName(), opened(home, tab.findViewById(R.id.ll_my_celebyte_request)));
        assertEquals(CelebByteAllVideosActivity.class.getName(), opened(home, tab.findViewById(R.id.view_all)));
        // The celebrity's own section stays hidden for a fan.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_celebyte_celebrity).getVisibility());
    }

    @Test
    public void aMuteTappedBeforeTheVideoIsReadyHoldsOnceItIs() throws Exception {
        TestSupport.signInCelebrity();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist immediately, so the clicks below need no
        // waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CelebByteFragment()).commitNow();
        // Mute is tapped before any player exists.
        host.findViewById(R.id.img_volume).performClick();
        MediaPlayer player = new MediaPlayer();
        // The player starts at full volume, so a left volume of 0 afterwards can only come from
        // the prepared listener applying the earlier tap.
        player.setVolume(1, 1);
        shadowOf((VideoView) host.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(player);
        assertEquals(0f, ((ShadowMediaPlayer) shadowOf(player)).getLeftVolume(), 0f);
    }

    @Test
    public void celebrityOpensTheRequestsTheyReceived() throws Exception {
        TestSupport.signInCelebrity();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CelebByteFragment()).commitNow();
        View tab = host.findViewById(R.id.celebyte_dialog);

        // For the celebrity the subscriber section is hidden, the mirror of the fan case.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_celebyte_subscriber).getVisibility());
        assertEquals(CelebByteRequestedActivity.class.getName(), opened(host, tab.findViewById(R.id.ll_my_celebyte)));
    }
}
