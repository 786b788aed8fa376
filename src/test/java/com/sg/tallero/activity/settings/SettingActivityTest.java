/*
 * Signs a new user in against the test backend, opens the settings screen and follows its two
 * links. The courses entry must start MyCoursesActivity, and the terms entry must start
 * TNCActivity. That intent is then used to build the terms screen, so the test can check its title
 * and the URL its web view last loaded.
 */
package com.sg.tallero.activity.settings;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MyCoursesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * Settings lead to the terms, which show their title and the page shipped with the app, and to
 * the user's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsOpenTheTermsPageAndMyCourses() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("Set Tings", "set-" + UUID.randomUUID() + "@fan.example");
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the taps below.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.tv_my_courses).performClick();
        nextStarted(settings, MyCoursesActivity.class);
        settings.findViewById(R.id.tv_terms).performClick();
        Intent terms = nextStarted(settings, TNCActivity.class);
        // The captured intent is passed unchanged into a real TNCActivity, so the checks below see
        // whatever extras the settings screen put on it.
        TNCActivity page = Robolectric.buildActivity(TNCActivity.class, terms).setup().get();

        assertEquals(settings.getString(R.string.t_n_c), text(page, R.id.tv_title));
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
