/*
 * Tests three post viewers: LandingActivity for feed posts and PDF courses, PostLandingActivity
 * for a post from a celebrity's page, and VideoLandingActivity opened from the home screen's third
 * tab. Each screen is built from an intent that carries the post as a Serializable extra.
 * Robolectric never plays media, so the tests fire the VideoView shadow's error and prepared
 * listeners themselves and then check how each screen reacts. setUp signs in as a celebrity; the
 * last test signs in again as a fan before opening home.
 */
package com.sg.tallero.activity.postLanding;

import static com.sg.tallero.FeedTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sg.tallero.FeedTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.baseClasses.AppController;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.IndividualPostModel;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The post viewers: LandingActivity (a feed post, a course or a PDF's trailer), PostLandingActivity
 * (a post of a celebrity's page) and VideoLandingActivity (a tab's intro video in full screen).
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signInCelebrity();
    }

    /**
     * Puts the post in the intent under the given key and runs the screen through setup, so its
     * views are ready. LandingActivity reads "POST_MODEL" and PostLandingActivity reads
     * "Post_details".
     */
    private static <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, post);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void videosPlayThroughTheProxyAndPicturesAndPdfTrailersShow() throws Exception {
        PostModel video = post("Backstage clip", "Normal", "video/mp4", 0);
        LandingActivity shown = open(LandingActivity.class, "POST_MODEL", video);
        VideoView player = shown.findViewById(R.id.videoView_post);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player must get the proxy's URL for the post's first media item rather than the raw
        // URL, so playback goes through AppController's proxy.
        assertEquals(AppController.getProxy().getProxyUrl(video.mediaContent.get(0)), shadowOf(player).getVideoPath());

        // Fires the error listener the activity registered, as a failing player would. The screen
        // must then show the error toast and finish.
        shadowOf(player).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(shown.getString(R.string.oops_an_error_occur), ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isFinishing());

        PostModel picture = post("Backstage still", "Normal", "image/png", 0);
        PostModel pdf = ApiConstants.API_INTERFACE.getPdfCourses(1).execute().body().data.courses.get(0);
        // A picture post and the backend's first PDF course both take the image path. The video
        // view and full-screen button stay hidden, and the image must receive a drawable, which
        // loads asynchronously.
        for (PostModel post : new PostModel[] {picture, pdf}) {
            shown = open(LandingActivity.class, "POST_MODEL", post);
            ImageView image = shown.findViewById(R.id.img_post);
            assertEquals(View.GONE, shown.findViewById(R.id.videoView_post).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.fullscreen).getVisibility());
            TestSupport.idleUntil(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void aVideoLeftAndReturnedToResumesThroughItsView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra("POST_MODEL", post("Backstage clip", "Normal", "video/mp4", 0));
        ActivityController<LandingActivity> screen = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        VideoView player = screen.get().findViewById(R.id.videoView_post);
        // The shadow MediaPlayer needs media info registered for the "clip" source before
        // setDataSource and prepare can succeed on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer prepared = new MediaPlayer();
        prepared.setDataSource("clip");
        prepared.prepare();
        shadowOf(player).getOnPreparedListener().onPrepared(prepared);

        // leaving destroys the view's surface, and the view releases that player
        screen.pause().stop();
        // With EMULATE, calls on this player after release behave as they would on a real released
        // player instead of being ignored silently.
        shadowOf(prepared).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // This release matches what the view does when its surface is destroyed. Resuming must
        // therefore restart playback without touching this player.
        prepared.release();
        screen.restart().start().resume();
        // The START state shows that resume restarted playback through the VideoView itself.
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void aCelebrityPagePostPlaysItsVideoAndGoesBackUp() {
        IndividualPostModel post = new IndividualPostModel();
        post.imageUrl = new ArrayList<>();
        // With no images and one video, the screen must show the video view and hide the image
        // view.
        post.videoUrl = new ArrayList<>(List.of("clip.mp4"));
        PostLandingActivity shown = open(PostLandingActivity.class, "Post_details", post);
        VideoView player = shown.findViewById(R.id.subVideoclass_Video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.subphotoclass_image).getVisibility());
        // The stored name is relative, so the screen must put a base URL in front of it before
        // playing.
        assertEquals("https://cdn.example/clip.mp4", shadowOf(player).getVideoURIString());

        shadowOf(shown).clickMenuItem(android.R.id.home);
        assertTrue(shown.isFinishing());
    }

    @Test
    public void theCelebyteTabsVideoOpensFullScreenWithMuteAndBack() throws Exception {
        TestSupport.signIn("Video Fan", "video@fan.example");
        MainActivity home = FeedTestSupport.home();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Item 2 is the third tab, which holds the full-screen button. Idling lets the pager
        // attach that fragment's view before requireView reads it.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).requireView().findViewById(R.id.fullscreen).performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        VideoLandingActivity shown = Robolectric.buildActivity(VideoLandingActivity.class, started).setup().get();
        VideoView player = shown.findViewById(R.id.videoView);
        // The video comes from the app's raw resources, so its URI ends with the resource id.
        assertTrue(shadowOf(player).getVideoURIString().endsWith("/" + R.raw.celeb_byte));
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Passes a player the test keeps, so the effect of the mute button can be read from that
        // player's shadow.
        shadowOf(player).getOnPreparedListener().onPrepared(mediaPlayer);
        ImageView volume = shown.findViewById(R.id.img_volume);
        volume.performClick();
        assertEquals(R.drawable.ic_volume_off, shadowOf(volume.getDrawable()).getCreatedFromResId());
        // Muting must both switch the icon to volume-off and set the player's left volume to 0.
        assertEquals(0f, shadowOf(mediaPlayer).getLeftVolume(), 0f);

        shown.findViewById(R.id.img_back).performClick();
        assertTrue(shown.isFinishing());
    }
}
