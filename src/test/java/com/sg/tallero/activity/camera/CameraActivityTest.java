/*
 * Follows a celebrity's new picture post from the home screen's create button to the backend and
 * back. With no camera to record, the photo button falls back to the gallery that TestGallery
 * fills with a stub PNG. The details dialog then takes a caption and a price, and its confirm
 * uploads the post and finishes the screen. The test reads the post back through the API, compares
 * the uploaded bytes with the file, and opens a fresh home screen to find the caption in its tab.
 */
package com.sg.tallero.activity.camera;

import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sg.tallero.R;
import com.sg.tallero.TestGallery;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/**
 * A celebrity's new post: from the home screen's button to the camera screen, a picture picked
 * from the gallery, caption, category and price, the upload, and the post in its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * The same bytes are installed in the gallery and compared with the uploaded media, so both
     * must come from this one file.
     */
    private static final File PICTURE = new File("stubs/backend/media/stage.png");

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signInCelebrity();
        // Installs the picture as an image, so the gallery fallback has something to show.
        TestGallery.install(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", Files.readAllBytes(PICTURE.toPath()));
    }

    @Test
    public void aPickedPictureIsPostedAndShowsInItsTab() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.fab_create_post).performClick();
        // The camera screen is built from the intent the button started, so it gets whatever
        // extras the home screen set.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // no camera records here: the shutter sends the celebrity to the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        camera.findViewById(R.id.photoButton).performClick();
        // Idling the main looper lets the fallback's toast and preview appear before the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(camera.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(camera.findViewById(R.id.rl_gallery_preview).isShown());
        // What TestGallery handed out first must be closed once the picture has been read.
        assertTrue(TestGallery.first.isClosed());

        camera.findViewById(R.id.imgNext).performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) details.findViewById(R.id.et_caption)).setText("Straight from the gallery");
        ((EditText) details.findViewById(R.id.et_price)).setText("3");
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The upload is asynchronous, and the screen finishes only after it succeeds.
        TestSupport.idleUntil(camera::isFinishing);
        assertEquals(camera.getString(R.string.post_created), ShadowToast.getTextOfLatestToast());

        PostModel post = ApiConstants.API_INTERFACE.getPhotos(1, "5faab0b204dcd03ab83f280c").execute().body().data.posts.get(0);
        assertEquals("Straight from the gallery", post.caption);
        assertEquals(3, post.price);
        // Fetching the media URL checks the stored file byte for byte, not just that a URL exists.
        assertArrayEquals(Files.readAllBytes(PICTURE.toPath()), new URL(post.mediaContent.get(0)).openStream().readAllBytes());
        // A new home screen loads fresh, so the caption in row 0 of page 8 comes from the backend
        // and not from the old screen.
        assertEquals("Straight from the gallery", text(row(page(home(), 8), 0), R.id.tv_post_caption));
    }
}
