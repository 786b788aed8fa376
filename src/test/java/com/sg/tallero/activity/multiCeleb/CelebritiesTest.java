/*
 * Covers how a fan follows celebrities: the list used to choose them, the home screen's strip of
 * followed ones, and a celebrity's details page. On that page a tab grid shows the posts, and a
 * menu follows or unfollows. Results are checked both on screen and straight against the API. row
 * and rowOrNull find laid-out list rows by text. followedNames and artist read the backend's
 * lists. allTab, first and tile locate the All tab, a free or locked post, and that post's tile in
 * the grid. Every test signs in its own fan, so each starts with 100 coins and follows nobody.
 */
package com.sg.tallero.activity.multiCeleb;

import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.postLanding.PostLandingActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.CeleblistResponseModel;
import com.sg.tallero.models.IndividualPostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Following celebrities: the home screen's strip of followed ones, the list to pick from, a
 * celebrity's page with their posts, and following or unfollowing from it.
 */
@RunWith(RobolectricTestRunner.class)
public class CelebritiesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** The row of a laid-out list whose text view shows that text. */
    static View row(RecyclerView list, int textId, String text) throws InterruptedException {
        // Waits until the row appears, then scans once more to return it.
        TestSupport.idleUntil(() -> rowOrNull(list, textId, text) != null);
        return rowOrNull(list, textId, text);
    }

    /**
     * Scans only the laid-out children, not the adapter's items, so a row scrolled out of view is
     * not found. Every child must hold a TextView under textId, or the cast fails.
     */
    private static View rowOrNull(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> followedNames() throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the follow list straight from the API, in the order the backend returns it.
        for (CeleblistResponseModel artist : ApiConstants.API_INTERFACE.getfollowedArtistList().execute().body().data) {
            names.add(artist.name);
        }
        return names;
    }

    @Test
    public void homeWithNoneFollowedOpensTheListAndItsChoiceFillsTheStrip() throws Exception {
        TestSupport.signIn("Stella Fan", "stella@strip.example");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A signed-in fan who follows nobody is sent straight to the celebrity list.
        Intent pick = nextStarted(home);
        assertEquals(CelebListActivity.class.getName(), pick.getComponent().getClassName());
        CelebListActivity list = Robolectric.buildActivity(CelebListActivity.class, pick).setup().get();
        // Clicking a row selects it, and getSelected submits the selection.
        row(list.findViewById(R.id.celeb_recycler_view), R.id.celeblist_select_name, "Alex Morgan").performClick();
        list.findViewById(R.id.getSelected).performClick();

        // the list's "updateArtistList" reloads the strip, which names each one by first name
        View alex = row(home.findViewById(R.id.home_recycleviewList_celebList), R.id.celeb_name, "Alex");
        // Clicking a strip entry opens the details screen, with the full artist model as the
        // Celeb_details extra.
        alex.performClick();
        Intent details = nextStarted(home);
        assertEquals(CelebDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Alex Morgan", ((CeleblistResponseModel) details.getSerializableExtra("Celeb_details")).name);
    }

    @Test
    public void listShowsCoinsAndArtistsAndFollowsThoseChosen() throws Exception {
        TestSupport.signIn("Lena Fan", "lena@list.example");
        CelebListActivity list = Robolectric.buildActivity(CelebListActivity.class).setup().get();
        TextView coins = list.findViewById(R.id.icon_coin_text);
        RecyclerView artists = list.findViewById(R.id.celeb_recycler_view);
        // The coin count comes from the wallet, where a new fan has 100.
        TestSupport.idleUntil(() -> "100".equals(coins.getText().toString()));

        // Submitting with nothing selected is refused with a toast and follows no one.
        list.findViewById(R.id.getSelected).performClick();
        assertEquals("No Selection", ShadowToast.getTextOfLatestToast());

        row(artists, R.id.celeblist_select_name, "Jamie Lee").performClick();
        View riley = row(artists, R.id.celeblist_select_name, "Riley Fox");
        riley.performClick();
        // A selected row shows its selected_celeb mark.
        assertEquals(View.VISIBLE, riley.findViewById(R.id.selected_celeb).getVisibility());
        list.findViewById(R.id.getSelected).performClick();

        // Success finishes the list and toasts Done.
        TestSupport.idleUntil(list::isFinishing);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Jamie Lee", "Riley Fox"), followedNames());
    }

    /**
     * Finds an artist by exact name in the full list, and fails with that name when it is absent.
     */
    private static CeleblistResponseModel artist(String name) throws Exception {
        for (CeleblistResponseModel artist : ApiConstants.API_INTERFACE.getArtistList().execute().body().data) {
            if (artist.name.equals(name)) {
                return artist;
            }
        }
        throw new AssertionError(name);
    }

    private static void pickFromMenu(int item) throws InterruptedException {
        // Fires the menu item the way a tap would, then waits for the Done toast that confirms the
        // backend call.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        TestSupport.idleUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts keeps the next pickFromMenu from matching this Done.
        ShadowToast.reset();
    }

    @Test
    public void detailsShowThePostTabsAndTheMenuFollowsOrUnfollowsForTheStrip() throws Exception {
        TestSupport.signIn("Dora Fan", "dora@details.example");
        // Follows two artists through the API first, with their ids joined by a comma, so the
        // strip starts with two entries.
        ApiConstants.API_INTERFACE.submitUMultipleFollowArtist(RequestGenerator.getMultipleArtist(
                artist("Alex Morgan").id + "," + artist("Jamie Lee").id)).execute();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.home_recycleviewList_celebList);
        row(strip, R.id.celeb_name, "Alex").performClick();
        CelebDetailsActivity details = Robolectric.buildActivity(CelebDetailsActivity.class, nextStarted(home)).setup().get();

        assertEquals("Alex Morgan", ((TextView) details.findViewById(R.id.celeb_nm)).getText().toString());
        List<IndividualPostModel> posts = ApiConstants.API_INTERFACE.getIndividualArtistList(
                RequestGenerator.getIndividualArtist(artist("Alex Morgan").id)).execute().body().data.artist.get(0).posts;
        int videos = 0;
        int photos = 0;
        // Counts the way the tabs must: a post with a video URL counts in VIDEOS, one with an
        // image URL in PHOTOS, and one with both in each. For example, 2 video and 3 image posts
        // out of 5 give ALL 5, VIDEOS 2 and PHOTOS 3.
        for (IndividualPostModel post : posts) {
            videos += post.videoUrl.isEmpty() ? 0 : 1;
            photos += post.imageUrl.isEmpty() ? 0 : 1;
        }
        TabLayout tabs = details.findViewById(R.id.tabs_celebitem);
        TestSupport.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("ALL " + posts.size(), tabs.getTabAt(0).getText().toString());
        assertEquals("VIDEOS " + videos, tabs.getTabAt(1).getText().toString());
        assertEquals("PHOTOS " + photos, tabs.getTabAt(2).getText().toString());

        // The follow button opens a popup menu. Unfollowing there reloads the home screen's strip,
        // which drops to one entry.
        details.findViewById(R.id.celeb_fol_unfol_button).performClick();
        pickFromMenu(R.id.celeb_unfollow);
        TestSupport.idleUntil(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Jamie Lee"), followedNames());

        details.findViewById(R.id.celeb_fol_unfol_button).performClick();
        pickFromMenu(R.id.celeb_follow);
        // Following again puts the artist after the one still followed.
        assertEquals(List.of("Jamie Lee", "Alex Morgan"), followedNames());
    }

    @Test
    public void postsGridOpensAFreePostAndALockedOneOnlyAfterPaying() throws Exception {
        TestSupport.signIn("Gwen Fan", "gwen@grid.example");
        CeleblistResponseModel alex = artist("Alex Morgan");
        // Opened directly with the artist model as the extra, bypassing the strip.
        ActivityController<CelebDetailsActivity> screen = Robolectric.buildActivity(CelebDetailsActivity.class,
                new Intent().putExtra("Celeb_details", alex)).setup();
        CelebDetailsActivity details = screen.get();
        List<IndividualPostModel> posts = ApiConstants.API_INTERFACE.getIndividualArtistList(
                RequestGenerator.getIndividualArtist(alex.id)).execute().body().data.artist.get(0).posts;
        // The All tab's fragment is attached only after the screen has loaded.
        TestSupport.idleUntil(() -> allTab(details) != null);
        RecyclerView grid = allTab(details).getView().findViewById(R.id.individual_post_recycleview_list);

        // The first unpaid post, whose tile opens PostLandingActivity with that post.
        int free = first(posts, false);
        tile(grid, free).performClick();
        Intent opened = nextStarted(details);
        assertEquals(PostLandingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(posts.get(free).p_id, ((IndividualPostModel) opened.getSerializableExtra("Post_details")).p_id);

        int locked = first(posts, true);
        assertEquals(View.VISIBLE, tile(grid, locked).findViewById(R.id.ll_premium_lock).getVisibility());
        // A locked tile starts nothing and shows the payment dialog instead.
        tile(grid, locked).performClick();
        assertEquals(null, shadowOf(details).peekNextStartedActivity());
        // Paying opens the post and takes its price from the 100-coin wallet, so a price of 30
        // would leave 70.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_token).performClick();

        opened = nextStarted(details);
        assertEquals(posts.get(locked).p_id, ((IndividualPostModel) opened.getSerializableExtra("Post_details")).p_id);
        assertEquals(100 - posts.get(locked).price, ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin);
        // After payment, the tile's lock disappears.
        TestSupport.idleUntil(() -> tile(grid, locked).findViewById(R.id.ll_premium_lock).getVisibility() == View.GONE);
        // The grid still has exactly one item decoration, so the refresh after payment added none.
        assertEquals(1, grid.getItemDecorationCount());

        // the system recreates the tabs (rotation), which come back with their posts
        CelebDetailsActivity again = screen.recreate().get();
        // After recreate, the fragment manager restores the tabs, and both the fragment and its
        // view must exist before the grid is read.
        TestSupport.idleUntil(() -> allTab(again) != null && allTab(again).getView() != null);
        RecyclerView regrid = allTab(again).getView().findViewById(R.id.individual_post_recycleview_list);
        TestSupport.idleUntil(() -> regrid.getAdapter() != null && regrid.getAdapter().getItemCount() == posts.size());
    }

    private static CelebPostDetailsFragment allTab(CelebDetailsActivity details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // The All tab is told apart from the other tabs by its dataname field.
            if (fragment instanceof CelebPostDetailsFragment && "All".equals(((CelebPostDetailsFragment) fragment).dataname)) {
                return (CelebPostDetailsFragment) fragment;
            }
        }
        return null;
    }

    private static int first(List<IndividualPostModel> posts, boolean locked) {
        int i = 0;
        // Walks to the first post whose isPaid equals locked. If there is none, get runs past the
        // end of the list and throws.
        while (posts.get(i).isPaid != locked) {
            i++;
        }
        return i;
    }

    /** The grid's tile of that post, scrolled into view. */
    private static View tile(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the scroll and the idle must come first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
