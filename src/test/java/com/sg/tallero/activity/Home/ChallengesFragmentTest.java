/*
 * Exercises the Courses tab, reached as page 3 of the home screen through the shared
 * FeedTestSupport helpers, and the CommonListAdapter that draws its rows. The first test pages
 * through the list, buys the first course through a dialog, then checks the started
 * CoursesDataActivity intent, the fan's courses and the wallet on the backend. The second deletes
 * a course as the celebrity. The third binds one view holder to three posts in turn to check what
 * a recycled row shows.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.courses;
import static com.sg.tallero.FeedTestSupport.delete;
import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.CoursesDataActivity;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Courses tab: pages of 10, buying a course with coins, then its contents; likes and comments
 * on a course; the celebrity's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void coursesComeInPagesAndABoughtCourseOpens() throws Exception {
        TestSupport.signIn("Course Fan", "course@fan.example");
        MainActivity home = home();
        // The first page of the list holds 10 courses.
        RecyclerView list = page(home, 3);
        assertEquals(10, count(list));
        // Bringing row 9, the last of the first page, into view makes the list ask for the next
        // page.
        row(list, 9);
        TestSupport.idleUntil(() -> count(list) > 10);
        // Once paging has finished, the list holds every course the backend returns.
        assertEquals(courses().size(), count(list));

        View first = row(list, 0);
        String name = text(first, R.id.tv_post_caption);
        first.findViewById(R.id.tv_buy_course).performClick();
        // Idling the main looper lets the purchase dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.base_rl);
        assertTrue(text(sheet, R.id.tv_challenge_price).startsWith(home.getString(R.string.unlock_the_entire_challenge_with)));
        // The dialog's confirm button pays with coins and then leads on to the course's contents.
        sheet.findViewById(R.id.tv_recharge_token).performClick();
        TestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent contents = shadowOf(home).getNextStartedActivity();
        assertEquals(CoursesDataActivity.class.getName(), contents.getComponent().getClassName());
        PostModel course = (PostModel) contents.getSerializableExtra("POST_MODEL");
        assertEquals(name, course.courseName);
        assertTrue(course.isPurchased);
        // The bought course comes first in the fan's own courses, as the backend reports them.
        assertEquals(course.id, ApiConstants.API_INTERFACE.getMyCourses(1, "yes").execute().body().data.courses.get(0).id);
        // The wallet balance on the backend reflects the coins charged for the course.
        assertEquals(95, ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin);
    }

    @Test
    public void onlyTheCelebrityDeletesACourse() throws Exception {
        TestSupport.signInCelebrity();
        // The newest course's id is taken before the screen opens; row 0 is that same course,
        // since the list shows the newest first.
        String newest = courses().get(0).id;
        RecyclerView list = page(home(), 3);
        delete(row(list, 0).findViewById(R.id.btn_popup));
        // One of the first page's 10 rows is gone.
        TestSupport.idleUntil(() -> count(list) == 9);
        assertFalse(courses().stream().anyMatch(course -> course.id.equals(newest)));
    }

    /** A row reused from a PDF to a course and back shows only what its own post has. */
    @Test
    public void aReusedRowShowsOnlyItsOwnPostsControls() throws Exception {
        TestSupport.signIn("Reusing Fan", "reusing@fan.example");
        PostModel pdf = ApiConstants.API_INTERFACE.getPdfCourses(1).execute().body().data.courses.get(0);
        Context context = RuntimeEnvironment.getApplication();
        // A pdf, a course, then the pdf again, all bound to the single holder below, stands for
        // one row being recycled across post kinds.
        CommonListAdapter adapter = new CommonListAdapter(context, new ArrayList<>(List.of(pdf, courses().get(0), pdf)), null);
        CommonListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After the course is bound, the pdf controls left over from the first bind must be
        // hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.lin_pdf).getVisibility());
        adapter.onBindViewHolder(row, 2);
        // After the pdf is bound again, the course's trailer control must be hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.rl_show_trailer).getVisibility());
    }
}
