/*
 * Tests of CoursesDataActivity against the seeded courses, each found by name in the courses list
 * and opened with the course as the POST_MODEL extra. posts reads page 1 of a course's posts
 * straight from the backend and wraps IOException as unchecked, so it can run inside idleUntil
 * lambdas and streams. A fan sees a locked course with a buy bar until buying it from the dialog a
 * video tap opens. Likes and comments go through the screen and are confirmed on the backend.
 * Deletes are made with the celebrity signed in.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.deleteWhileAnotherMenuOpens;
import static com.sg.tallero.FeedTestSupport.courses;
import static com.sg.tallero.FeedTestSupport.delete;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.FeedTestSupport.rows;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.FeedTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.backend.BackendServer;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * A course's contents: its posts, locked until the course is bought from the buy bar; likes and
 * comments on them; the celebrity's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesDataActivityTest {

    @Before
    public void setUp() throws Exception {
        // No sign-in here: each test signs in its own user before looking up courses, which are
        // read as that user.
        TestSupport.startBackend();
    }

    private static PostModel course(String name) throws IOException {
        // get() fails the test when no course has that name.
        return courses().stream().filter(course -> name.equals(course.courseName)).findFirst().get();
    }

    private static CoursesDataActivity open(PostModel course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursesDataActivity.class).putExtra("POST_MODEL", course);
        return FeedTestSupport.open(CoursesDataActivity.class, intent);
    }

    private static List<PostModel> posts(PostModel course) {
        try {
            // Only page 1 is read; the tests rely on the posts they check being on it.
            return ApiConstants.API_INTERFACE.getAllPostFromCourse(course.id, 1).execute().body().data.courses;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void anUnboughtCourseIsLockedUntilBoughtFromItsBar() throws Exception {
        TestSupport.signIn("Learning Fan", "learning@fan.example");
        CoursesDataActivity screen = open(course("Vocal warm-ups"));
        RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
        // Vocal warm-ups holds 4 posts. Row 0 is the first day's video, still shown locked.
        assertEquals(4, count(list));
        assertEquals("Day 1: humming", text(row(list, 0), R.id.tv_post_caption));
        assertTrue(row(list, 0).findViewById(R.id.img_video_post).isShown());
        // The buy bar shows the course price, here 5 coins.
        assertEquals("5 " + screen.getString(R.string.coins), text(screen.findViewById(R.id.rl_buy_course), R.id.tv_buy_course));

        // the PDF post asks for the storage permission before anything
        row(list, 3).findViewById(R.id.tv_download_pdf).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        row(list, 0).findViewById(R.id.img_video_post).performClick();
        // Idling shows the dialog the video tap opened. Its tv_recharge_token button buys the
        // course.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_token).performClick();
        // Bought once the buy text is hidden and row 0 shows an image post in place of the locked
        // video.
        TestSupport.idleUntil(() -> !screen.findViewById(R.id.tv_buy_course).isShown() && row(list, 0).findViewById(R.id.img_post).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_buy_course).getVisibility());
        // The backend must mark the post purchased as well, checked with a fresh course lookup.
        assertTrue(posts(course("Vocal warm-ups")).get(0).isPurchased);
    }

    @Test
    public void aCoursePostTakesLikesAndComments() throws Exception {
        TestSupport.signIn("Keen Fan", "keen@fan.example");
        PostModel course = course("Vocal warm-ups");
        CoursesDataActivity screen = open(course);
        RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
        row(list, 1).findViewById(R.id.btn_like).performClick();
        // Polls the backend, since the like request runs asynchronously.
        TestSupport.idleUntil(() -> posts(course).get(1).isLiked);

        row(list, 1).findViewById(R.id.btn_comment).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Course rows start comments with request code 407, and the result is delivered back under
        // it.
        assertEquals(407, request.requestCode);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, request.intent).setup().get();
        ((EditText) comments.findViewById(R.id.message_input)).setText("Day 2 done");
        comments.findViewById(R.id.send_button).performClick();
        rows(comments.findViewById(R.id.recyclerViewComment));
        comments.onBackPressed();
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(comments).getResultIntent());
        // One comment was sent, so row 1's count turns to 1 once the result comes back.
        TestSupport.idleUntil(() -> text(row(list, 1), R.id.tv_comment_count).equals("1"));
        assertEquals("Day 2 done", ApiConstants.API_INTERFACE.getCoursePostComments(posts(course).get(1).id, 1)
                .execute().body().data.commentModels.get(0).comment);
    }

    @Test
    public void onlyTheCelebrityDeletesACoursePost() throws Exception {
        TestSupport.signInCelebrity();
        PostModel course = course("Songwriting basics");
        String first = posts(course).get(0).id;
        CoursesDataActivity screen = open(course);
        // The celebrity never sees the buy bar on their own course.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_buy_course).getVisibility());
        RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
        // Deleting row 0 leaves 1 row, so Songwriting basics held 2 posts.
        delete(row(list, 0).findViewById(R.id.btn_popup));
        TestSupport.idleUntil(() -> count(list) == 1);
        assertFalse(posts(course).stream().anyMatch(post -> post.id.equals(first)));
    }

    /** The delete's reply removes the chosen post, though another post's menu opened before it came. */
    @Test
    public void aDeleteRemovesTheChosenPostThoughAnotherMenuOpensMeanwhile() throws Exception {
        TestSupport.signInCelebrity();
        CoursesDataActivity screen = open(course("Vocal warm-ups"));
        RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
        // The finally restarts the backend from its seed, since this delete changes Vocal
        // warm-ups, which other tests count as 4 posts.
        try {
            deleteWhileAnotherMenuOpens(list, 0, 1);
            // 4 minus the deleted row 0 leaves 3, with Day 2 now first.
            assertEquals(3, count(list));
            assertEquals("Day 2: lip trills", text(row(list, 0), R.id.tv_post_caption));
        } finally {
            BackendServer.stop();
            TestSupport.startBackend();
        }
    }

    /** With the backend out of reach, the failed page ends the progress. */
    @Test
    public void aLostConnectionEndsTheProgress() throws Exception {
        TestSupport.signIn("Offline Fan", "offline@fan.example");
        PostModel course = course("Vocal warm-ups");
        // The course is looked up before the backend goes down, so only opening the screen meets
        // the failure.
        TestSupport.withBackendDown(() -> {
            CoursesDataActivity screen = open(course);
            TestSupport.idleUntil(() -> !screen.findViewById(R.id.progress_bar).isShown());
        });
    }
}
