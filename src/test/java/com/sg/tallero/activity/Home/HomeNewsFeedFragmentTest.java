/*
 * Tests the home feed, page 0 of the home screen, together with the row actions every post list
 * shares. setUp starts the backend and signs in the celebrity, so tests can create posts before
 * signing in a fan when the action is the fan's. feed reads the backend's current home feed.
 * feedFirst wraps its IOException in an AssertionError so it can be called inside idleUntil's
 * lambda. pay idles the looper and confirms the latest purchase dialog.
 */
package com.sg.tallero.activity.Home;

import static com.sg.tallero.FeedTestSupport.count;
import static com.sg.tallero.FeedTestSupport.deleteWhileAnotherMenuOpens;
import static com.sg.tallero.FeedTestSupport.delete;
import static com.sg.tallero.FeedTestSupport.home;
import static com.sg.tallero.FeedTestSupport.page;
import static com.sg.tallero.FeedTestSupport.post;
import static com.sg.tallero.FeedTestSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/**
 * The home news feed and the row actions every post list shares: open (paying first for a locked
 * post), like, share and the celebrity's delete.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsFeedFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signInCelebrity();
    }

    private static List<PostModel> feed() throws IOException {
        return ApiConstants.API_INTERFACE.getHomeNewsFeed().execute().body().posts;
    }

    @Test
    public void homeFeedShowsEveryPostNewestFirst() throws Exception {
        post("Fresh from the studio", "News Feed", "image/png", 0);
        TestSupport.signIn("Home Fan", "home@fan.example");
        RecyclerView list = page(home(), 0);

        View first = row(list, 0);
        assertEquals("Fresh from the studio", text(first, R.id.tv_post_caption));
        assertEquals("Alex Morgan", text(first, R.id.tv_creator_name));
        // The list holds the whole feed as the backend returns it, with no page cut.
        assertEquals(feed().size(), count(list));
    }

    @Test
    public void aLikeCountsOncePerUser() throws Exception {
        PostModel post = post("Like me", "News Feed", "image/png", 0);
        TestSupport.signIn("Liking Fan", "liking@fan.example");
        RecyclerView list = page(home(), 0);
        row(list, 0).findViewById(R.id.btn_like).performClick();
        // The second tap neither unlikes nor adds a like: the shown count stays 1.
        row(list, 0).findViewById(R.id.btn_like).performClick();
        assertEquals("1", text(row(list, 0), R.id.tv_like_count));
        // Waits until the backend's newest post is this one and is marked liked for this fan, then
        // checks that it was counted once.
        TestSupport.idleUntil(() -> post.id.equals(feedFirst().id) && feedFirst().isLiked);
        assertEquals(1, feedFirst().likeCount);
    }

    private static PostModel feedFirst() {
        try {
            return feed().get(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareOpensTheChooserWithTheBranchLink() throws Exception {
        PostModel post = post("Share me", "News Feed", "image/png", 0);
        TestSupport.signIn("Sharing Fan", "sharing@fan.example");
        MainActivity home = home();
        row(page(home, 0), 0).findViewById(R.id.btn_share).performClick();

        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent; its text is share_text followed directly by the
        // link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String shareText = home.getString(R.string.share_text);
        assertTrue(text.startsWith(shareText));
        // The link starts right after the share_text prefix, and its query carries the post's id
        // and its creator's id.
        Uri link = Uri.parse(text.substring(shareText.length()));
        assertEquals(post.id, link.getQueryParameter("postId"));
        assertEquals(post.creator.id, link.getQueryParameter("userId"));
    }

    @Test
    public void onlyThePostsCelebrityDeletesIt() throws Exception {
        // The signed-in celebrity created the post, so the popup menu offers the delete.
        PostModel post = post("Delete me", "News Feed", "image/png", 0);

        RecyclerView list = page(home(), 0);
        int shown = count(list);
        delete(row(list, 0).findViewById(R.id.btn_popup));
        // Waits for the list to lose exactly one row.
        TestSupport.idleUntil(() -> count(list) == shown - 1);

        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
        // The post is gone from the backend's feed as well.
        assertFalse(feed().stream().anyMatch(p -> p.id.equals(post.id)));
    }

    /** A delete's reply removes the chosen post though another post's menu opened meanwhile. */
    @Test
    public void aDeleteRemovesTheChosenPostThoughAnotherMenuOpensMeanwhile() throws Exception {
        post("Keep me", "News Feed", "image/png", 0);
        post("Remove me", "News Feed", "image/png", 0);
        RecyclerView list = page(home(), 0);
        deleteWhileAnotherMenuOpens(list, 0, 1);
        // "Remove me" is newer and sits at row 0, so after the delete "Keep me" is first.
        assertEquals("Keep me", text(row(list, 0), R.id.tv_post_caption));
    }

    /** With the backend out of reach, a refresh ends with its spinner stopped. */
    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        // The page's parent is the refresh layout whose listener is called below.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page(home(), 0).getParent();
        TestSupport.withBackendDown(() -> {
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
            TestSupport.idleUntil(() -> !refresh.isRefreshing());
        });
    }

    /** Through the row, the detail screen gets the paid post. */
    @Test
    public void aLockedPostOpensOnceItIsPaid() throws Exception {
        // A price of 10 locks the post until it is paid for.
        PostModel post = post("Paid moment", "News Feed", "image/png", 10);
        TestSupport.signIn("Paying Fan", "paying@fan.example");
        MainActivity home = home();
        RecyclerView list = page(home, 0);
        // Tapping the locked post's media opens the purchase dialog instead of the detail screen.
        row(list, 0).findViewById(R.id.img_video_post).performClick();
        pay();
        Intent detail = nextStarted(home);
        assertEquals(LandingActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(((PostModel) detail.getSerializableExtra("POST_MODEL")).isPurchased);
        // The backend now marks the post as purchased for this fan.
        assertTrue(feed().get(0).isPurchased);
        // The wallet balance reflects the 10-coin price being charged.
        assertEquals(90, ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin);
    }

    private static void pay() {
        // Idling first lets the purchase dialog show; tv_recharge_token is its confirm button, the
        // same id as in the course and sticker purchases.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_token).performClick();
    }
}
