/*
 * Checks the screen that lists a live's viewers, which it loads page by page from the backend for
 * the live id it is given. Twenty-one fans join one live, so the first page fills with 20 and a
 * scroll to the bottom fetches the one viewer left. A broken session makes a page request fail,
 * and the test shows that the same page is asked for again once the list is scrolled back to the
 * end. A second test shows that the progress bar is hidden when no backend answers.
 */
package com.sg.tallero.activity.goLive;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.LiveTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * The viewers of a live, twenty to a page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSubscriberActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private static LiveSubscriberActivity open(GoLiveModel live) {
        // The screen takes only the live's id, under GoLiveId.
        return Robolectric.buildActivity(LiveSubscriberActivity.class,
                new Intent().putExtra("GoLiveId", live._id)).setup().get();
    }

    @Test
    public void theViewersComePageByPage() throws Exception {
        LoginResponseModel celebrity = LiveTestSupport.celebrityWithNoLive();
        GoLiveModel live = LiveTestSupport.startLive("averylane_golive", 0);
        LiveSubscriberActivity none = open(live);
        // Before anyone joins, the empty state shows.
        TestSupport.idleUntil(() -> none.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);

        // Twenty-one fresh fans join, one more than a page of twenty.
        for (int i = 1; i <= 21; i++) {
            TestSupport.signIn("Viewer " + i, UUID.randomUUID() + "@fan.example");
            API.joinGoLive(live._id).execute();
        }
        // The celebrity's session is restored to ask for the viewers.
        LiveTestSupport.use(celebrity);
        LiveSubscriberActivity screen = open(live);
        RecyclerView list = screen.findViewById(R.id.rv_subscribers);
        // Only the first page loads at first, with the earliest joiner on top.
        TestSupport.idleUntil(() -> rows(list).size() == 20);
        assertEquals("Viewer 1", rows(list).get(0).trim());

        // the second page fails (the session has ended) and is asked for again on the next scroll
        MySharedPreference.getInstance().setStringData("AUTH_TOKEN", "ended");
        // Scrolling to the last loaded row asks for page two.
        list.scrollToPosition(19);
        TestSupport.idleUntil(() -> ShadowToast.showedToast("Your session has ended, please sign in again."));
        // The failed page keeps the first page's rows, so the empty state stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.no_data_found).getVisibility());
        LiveTestSupport.use(celebrity);
        // Scrolling away and back to the last row sends the page request again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(19);
        // Page two adds the one remaining viewer, at index 20.
        TestSupport.idleUntil(() -> rows(list).size() == 21);
        assertEquals("Viewer 21", rows(list).get(20).trim());
    }

    /** With the backend out of reach, the failed page hides the progress bar. */
    @Test
    public void aLostConnectionHidesTheProgressBar() throws Exception {
        // A bare model with a made-up id is enough, since no request reaches a backend.
        GoLiveModel live = new GoLiveModel();
        live._id = "offline";
        TestSupport.withBackendDown(() -> {
            LiveSubscriberActivity screen = open(live);
            TestSupport.idleUntil(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        });
    }
}
