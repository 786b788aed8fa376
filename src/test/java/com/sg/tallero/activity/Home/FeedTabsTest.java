/*
 * Tests three post lists on the home screen, found by page index: page 8 takes Normal images, page
 * 5 Normal videos and page 6 Exclusive images, as the first test's posts show. setUp starts the
 * backend and signs in the celebrity, so tests can create posts with post before signing in a fan.
 * Paging tests scroll to the last row of the first page and nudge the list to fire its scroll
 * listener. Refreshes are started by calling the SwipeRefreshLayout's listener, read through
 * reflection. The last test binds a CommonListAdapter directly to check picture loading.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.deleteWhileAnotherMenuOpens;
import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.post;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Photos, Premium videos and Caught on camera tabs: each shows its category's posts (of its
 * media type), newest first, in pages of 10, and pull to refresh starts again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signInCelebrity();
    }

    @Test
    public void eachTabShowsItsOwnPostsNewestFirst() throws Exception {
        // The posts are created oldest first, so each of them is the newest in its own tab.
        post("Tour rehearsal", "Normal", "video/mp4", 0);
        post("Hotel lobby", "Exclusive", "image/png", 0);
        post("Sunset", "Normal", "image/png", 0);
        TestSupport.signIn("Tabs Fan", "tabs@fan.example");
        MainActivity home = home();

        assertEquals("Sunset", text(row(page(home, 8), 0), R.id.tv_post_caption));
        assertEquals("Tour rehearsal", text(row(page(home, 5), 0), R.id.tv_post_caption));
        assertEquals("Hotel lobby", text(row(page(home, 6), 0), R.id.tv_post_caption));
    }

    /** Scrolling on at the end while a page is on its way asks for no further page. */
    @Test
    public void photosComeOnePageAtATimeAndRefreshStartsAgain() throws Exception {
        // 21 photos, newest first, make pages of Photo 21 to 12, Photo 11 to 2, and Photo 1.
        for (int i = 1; i <= 21; i++) {
            post("Photo " + i, "Normal", "image/png", 0);
        }
        TestSupport.signIn("Pages Fan", "pages@fan.example");
        RecyclerView list = page(home(), 8);
        assertEquals(10, count(list));

        row(list, 9);
        // Nudging up and down fires the scroll listener again while the second page is still
        // loading.
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        TestSupport.idleUntil(() -> count(list) > 10);
        // The pause and idle give any duplicate request time to land; one would push the count
        // past 20.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, count(list));
        // Row 10 is the first row of page two, Photo 11, as the page split above shows.
        assertEquals("Photo 11", text(row(list, 10), R.id.tv_post_caption));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        TestSupport.idleUntil(() -> count(list) == 10);
        // After the refresh only page 1 is shown again, headed by the newest photo.
        assertEquals("Photo 21", text(row(list, 0), R.id.tv_post_caption));
    }

    /**
     * With the backend out of reach, a next page and a refresh stop their spinners, and the page
     * that failed comes with the next scroll once the backend is back.
     */
    @Test
    public void aFailedPageStopsItsSpinnersAndComesOnTheNextScroll() throws Exception {
        // Ten photos fill exactly one page, so scrolling to the end asks for a page the backend
        // cannot yet supply.
        photos(10);
        MainActivity home = home();
        SwipeRefreshLayout caught = (SwipeRefreshLayout) page(home, 6).getParent();
        RecyclerView list = page(home, 8);
        // The progress bar sits two levels above the list, beside the refresh layout.
        View progress = ((View) list.getParent().getParent()).findViewById(R.id.progress_bar);
        TestSupport.withBackendDown(() -> {
            row(list, 9);
            list.scrollBy(0, -5);
            list.scrollBy(0, 5);
            // The spinner shows as soon as the next page is requested, before the failure arrives.
            assertEquals(View.VISIBLE, progress.getVisibility());
            TestSupport.idleUntil(() -> progress.getVisibility() == View.GONE);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(caught, "mListener").onRefresh();
            TestSupport.idleUntil(() -> !caught.isRefreshing());
        });
        // Signs in as the celebrity again and posts ten more photos, so a second page now exists.
        TestSupport.signInCelebrity();
        photos(10);
        // The same nudge must fetch the page that failed, so a failed page is not counted as
        // loaded.
        list.scrollBy(0, -5);
        list.scrollBy(0, 5);
        TestSupport.idleUntil(() -> count(list) > 10);
    }

    /** A delete's reply removes the chosen post though another post's menu opened meanwhile. */
    @Test
    public void aDeleteRemovesTheChosenPostThoughAnotherMenuOpensMeanwhile() throws Exception {
        post("Backstage pass", "Exclusive", "image/png", 0);
        post("Green room", "Exclusive", "image/png", 0);
        RecyclerView list = page(home(), 6);
        // Rows 0 and 1 are the newest and the second newest; the newest goes, which leaves the
        // older post first.
        deleteWhileAnotherMenuOpens(list, 0, 1);
        assertEquals("Backstage pass", text(row(list, 0), R.id.tv_post_caption));
    }

    private static void photos(int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            post("Photo " + i, "Normal", "image/png", 0);
        }
    }

    /** A row's picture arrives though memory is collected while it loads. */
    @Test
    public void aRowsPictureArrivesThoughMemoryIsCollected() throws Exception {
        PostModel photo = post("Fresh print", "Normal", "image/png", 0);
        Context context = RuntimeEnvironment.getApplication();
        // The adapter is built directly with a null third argument, so only binding and the
        // picture loader take part.
        CommonListAdapter adapter = new CommonListAdapter(context, new ArrayList<>(List.of(photo)), null);
        CommonListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // Memory is collected right after binding, while the picture is still loading.
        System.gc();
        ImageView picture = row.itemView.findViewById(R.id.img_post);
        TestSupport.idleUntil(() -> {
            // the picture loader hands its results over in batches, on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() != null;
        });
    }
}
