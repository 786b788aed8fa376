/*
 * Checks that the home screen's live button follows the celebrity's live state, which is asked
 * again on each resume, and that its polling threads end when the screen pauses. Live state is set
 * through LiveTestSupport before the screen is built or resumed. Results are waited for rather
 * than read at once, because the answer arrives asynchronously.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.LiveTestSupport.API;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.models.GoLiveModel;
import com.sg.tallero.models.LoginResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

/**
 * A fan's home screen asks on every resume whether the celebrity is live, and shows it on the
 * live button.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStatusTest {

    @Test
    public void theLiveButtonIsOnlineWhileTheCelebrityIsLive() throws Exception {
        TestSupport.startBackend();
        // Any earlier live is cleared first, so the one started next decides the state.
        LiveTestSupport.celebrityWithNoLive();
        GoLiveModel live = LiveTestSupport.startLive("averylane_golive", 0);
        LoginResponseModel fan = TestSupport.signIn("Olive Online", UUID.randomUUID() + "@fan.example");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView button = home.get().findViewById(R.id.tv_live);
        // Online means the live_now text, a visible blink icon and the online background together.
        TestSupport.idleUntil(() -> button.getText().toString().equals(home.get().getString(R.string.live_now)));
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.img_live_blink).getVisibility());
        assertEquals(R.drawable.live_bg_online, shadowOf(home.get().findViewById(R.id.rl_go_live).getBackground()).getCreatedFromResId());

        // The live is ended and the fan's session restored, so the pause and resume below ask
        // again as the fan and must show the offline state.
        LiveTestSupport.celebrityWithNoLive();
        LiveTestSupport.use(fan);
        home.pause().resume();
        TestSupport.idleUntil(() -> button.getText().toString().equals(home.get().getString(R.string.live)));
        assertEquals(View.GONE, home.get().findViewById(R.id.img_live_blink).getVisibility());
        assertEquals(R.drawable.live_bg, shadowOf(home.get().findViewById(R.id.rl_go_live).getBackground()).getCreatedFromResId());
        LiveTestSupport.idleUntilNoProgress();
    }

    /** The poll stops while the screen is paused, so resumes do not pile up polling threads. */
    @Test
    public void thePollStopsWhenTheScreenPauses() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("Paula Pause", UUID.randomUUID() + "@fan.example");
        // Baseline taken before the screen opens; java.util.Timer names its threads Timer-0,
        // Timer-1 and so on.
        long before = timers();
        // The second resume starts another poll; after the last pause the count must fall back to
        // at most the baseline.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause();
        TestSupport.idleUntil(() -> timers() <= before);
    }

    /**
     * Counts every thread in the JVM whose name starts with Timer-, including ones from other
     * code, which is why the test compares with a baseline.
     */
    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }
}
