package com.sg.tallero.activity.Home;

import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.post;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.FeedTestSupport.rows;
import static com.sg.tallero.FeedTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home page of strips and the news feed page, which nothing in the app opens yet: shown on the
 * home screen, they list what the backend serves them, and a strip's "More" opens its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UnjoinedPagesTest {

    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signInCelebrity();
        post("Press day", "News Feed", "image/png", 0);
        post("Strip video", "Normal", "video/mp4", 0);
        TestSupport.signIn("Strip Fan", "strip@fan.example");
        home = home();
    }

    private View show(Fragment page) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    @Test
    public void moreOpensTheTabOfItsStrip() throws Exception {
        RecyclerView strips = rows(show(new HomeFragment()).findViewById(R.id.home_recycleview_catlist));
        ViewPager pager = home.findViewById(R.id.viewpager);
        int[] tabs = {8, 5};
        for (int i = 0; i < tabs.length; i++) {
            View strip = row(strips, i);
            assertEquals(i == 0 ? "Photos" : "Premium Videos", text(strip, R.id.tvCategory));
            strip.findViewById(R.id.btnMore).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], pager.getCurrentItem());
        }
        // the strip holds the posts of its tab
        rows(row(strips, 1).findViewById(R.id.rvSubcategory));
    }

    @Test
    public void theNewsFeedPageListsItsCategory() throws Exception {
        RecyclerView list = rows(show(new NewsFeedFragment()).findViewById(R.id.recycler_view));
        assertEquals("Press day", text(row(list, 0), R.id.tv_post_caption));
    }
}
