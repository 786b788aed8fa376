/*
 * Drives the bought-courses screen against the test backend. One test checks that a user with no
 * purchases gets a list without an adapter. It then buys every course for a second user and checks
 * the first ten rows, the paging to the rest, and where a row's video and view buttons lead. The
 * other test buys two courses as the celebrity and checks that a delete removes the chosen row
 * even though another row's menu opens before the reply. Each test starts the backend first, and
 * the delete test restarts it afterwards.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.deleteWhileAnotherMenuOpens;
import static com.sg.tallero.FeedTestSupport.courses;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.FeedTestSupport.rows;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.FeedTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.backend.BackendServer;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * My courses: the courses the user bought, page by page, each opening its trailer and its contents.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one signs in and buys against a running backend.
        TestSupport.startBackend();
    }

    @Test
    public void listsTheBoughtCoursesPageByPage() throws Exception {
        TestSupport.signIn("Idle Fan", "idle@fan.example");
        MyCoursesActivity none = FeedTestSupport.open(MyCoursesActivity.class, null);
        // The progress bar hides once the empty reply is handled; waiting for it keeps the adapter
        // check from passing just because the load had not finished yet.
        TestSupport.idleUntil(() -> !none.findViewById(R.id.progress_bar).isShown());
        assertNull(((RecyclerView) none.findViewById(R.id.rv_courses)).getAdapter());

        TestSupport.signIn("Collecting Fan", "collecting@fan.example");
        List<PostModel> courses = courses();
        for (PostModel course : courses) {
            // Buying every course makes courses.size() the total that the paging below must reach.
            ApiConstants.API_INTERFACE.buyCoursePost(course.id).execute();
        }
        MyCoursesActivity screen = FeedTestSupport.open(MyCoursesActivity.class, null);
        RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
        // The first page holds ten rows.
        assertEquals(10, count(list));
        // Binding the tenth row, the last of the first page, is what asks for the next page.
        row(list, 9);
        TestSupport.idleUntil(() -> count(list) == courses.size());

        View first = row(list, 0);
        // A bought course hides its buy button.
        assertEquals(View.GONE, first.findViewById(R.id.tv_buy_course).getVisibility());
        first.findViewById(R.id.img_video_post).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(((PostModel) opened.getSerializableExtra("POST_MODEL")).isPurchased);
        first.findViewById(R.id.tv_view_course).performClick();
        Intent contents = shadowOf(screen).getNextStartedActivity();
        assertEquals(CoursesDataActivity.class.getName(), contents.getComponent().getClassName());
        // Both buttons of a row carry the same course, compared by id.
        assertEquals(((PostModel) opened.getSerializableExtra("POST_MODEL")).id, ((PostModel) contents.getSerializableExtra("POST_MODEL")).id);
    }

    /** The delete's reply removes the chosen course, though another course's menu opened before it came. */
    @Test
    public void aDeleteRemovesTheChosenCourseThoughAnotherMenuOpensMeanwhile() throws Exception {
        TestSupport.signInCelebrity();
        List<PostModel> courses = courses();
        try {
            ApiConstants.API_INTERFACE.buyCoursePost(courses.get(0).id).execute();
            ApiConstants.API_INTERFACE.buyCoursePost(courses.get(1).id).execute();
            MyCoursesActivity screen = FeedTestSupport.open(MyCoursesActivity.class, null);
            RecyclerView list = rows(screen.findViewById(R.id.rv_courses));
            // With arguments 1 and 0 the only row left must be course 0, so the delete's reply has
            // to take the chosen row and not the one whose menu opened meanwhile.
            deleteWhileAnotherMenuOpens(list, 1, 0);
            assertEquals(1, count(list));
            assertEquals(courses.get(0).courseName, text(row(list, 0), R.id.tv_post_caption));
        } finally {
            // The purchases and the delete change backend data, so the backend is stopped and
            // started again even when an assertion fails.
            BackendServer.stop();
            TestSupport.startBackend();
        }
    }
}
