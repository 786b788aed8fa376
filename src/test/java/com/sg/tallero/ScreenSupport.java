/*
 * Screen helpers for the account and payment tests. They read texts by view id from a view, an
 * activity window or a dialog window, reach list rows, open the home screen, check which screen a
 * tap started, and query the backend directly for the seed's locked post and the wallet. Every
 * wait goes through TestSupport.idleUntil, so each is bounded to ten seconds while the main looper
 * runs.
 */
package com.sg.tallero;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.activity.Home.HomeNewsFeedFragment;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * What the account and payment tests do on screens: open the home screen, read a text, reach a
 * list row, follow the screen a tap opened, and read the wallet the backend holds.
 */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /**
     * The cast is unchecked: the id must name a TextView, or a subclass of one, somewhere under
     * root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so ids in any part of the window are found.
     */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /**
     * The row at that position, scrolled into view and laid out. The scroll is asked for again
     * while the row is not laid out, as a screen may itself scroll away (a chat to its last
     * message).
     */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // First waits for an adapter holding more than position items, for example at least one
        // for position 0, since scrolling to a row that does not exist yet would reach nothing.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Each failed poll asks for the scroll again, and idleUntil then runs the looper that lays
        // it out. This repeats until a holder exists for the position.
        TestSupport.idleUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) != null) return true;
            list.scrollToPosition(position);
            return false;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the home screen and waits for its news feed: a reply still on its way when a test ends
     * would otherwise fill the feed during a later test.
     */
    public static ActivityController<MainActivity> openHome(Intent intent) throws Exception {
        // Must follow a sign-in, since it reads the stored login. It runs before the activity is
        // built so the home screen does not redirect to picking celebrities.
        TestSupport.followTheCelebrity();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        RecyclerView feed = homeFeed(home.get());
        // Waits only for the feed's adapter to be set, not for any particular row.
        TestSupport.idleUntil(() -> feed.getAdapter() != null);
        return home;
    }

    public static RecyclerView homeFeed(MainActivity home) {
        // Returns the first HomeNewsFeedFragment the manager holds. If none is held the test fails
        // with "no news feed".
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeNewsFeedFragment) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no news feed");
    }

    /** Waits for the activity to start another and returns its intent, checking its screen. */
    public static Intent nextStarted(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        Intent intent = TestSupport.nextStarted(activity);
        // Compares fully qualified class names of the started intent's component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The seed's locked post (10 coins; a new user holds 100) as the signed-in user sees it. */
    public static PostModel lockedPost() throws IOException {
        // Picks the post by its caption from the signed-in user's feed. get() throws if that feed
        // lacks it.
        return ApiConstants.API_INTERFACE.getHomeNewsFeed().execute().body().posts.stream()
                .filter(post -> "Backstage, only for you".equals(post.caption)).findFirst().get();
    }

    /** The coins the signed-in user's wallet holds on the backend. */
    public static int wallet() throws IOException {
        return ApiConstants.API_INTERFACE.getWalletCoin().execute().body().data.walletCoin;
    }
}
