/*
 * Tests the home screen's navigation and logout with a fan who follows the celebrity, opening a
 * new MainActivity before each test and keeping its pager and toolbar. pickDrawerItem fires a
 * drawer item through the menu and idles the main looper, so the page change or dialog it causes
 * exists before the checks.
 */
package com.sg.tallero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.register.SocialLoginActivity;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's drawer, tabs and back, and the logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;
    private Toolbar toolbar;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("Nina Fan", "nina@fan.example");
        TestSupport.followTheCelebrity();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager);
        toolbar = activity.findViewById(R.id.toolbar);
    }

    private void pickDrawerItem(int id) throws InterruptedException {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerTabsAndBackMoveBetweenPages() throws Exception {
        // Photos is pager page 8, and the toolbar title follows the page.
        pickDrawerItem(R.id.nav_photos);
        assertEquals(8, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.menu_photos), toolbar.getTitle().toString());

        // Back from any other page returns to page 0 rather than leaving; only back on page 0
        // finishes the activity.
        activity.onBackPressed();
        TestSupport.idleUntil(() -> pager.getCurrentItem() == 0);
        assertEquals(activity.getString(R.string.menu_home), toolbar.getTitle().toString());

        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.bottom_bar);
        // Bottom tab 3 maps to pager page 3, the free videos page.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.menu_freevideos), toolbar.getTitle().toString());

        activity.onBackPressed();
        TestSupport.idleUntil(() -> pager.getCurrentItem() == 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedLogoutClearsTheSessionAndOpensSignIn() throws Exception {
        pickDrawerItem(R.id.nav_logout);
        // Logout asks first; only the positive button, labelled logout, confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.logout), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout finishes asynchronously, so the test waits for the started activity before
        // reading it.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialLoginActivity.class.getName(), started.getComponent().getClassName());
        // The auth token is cleared to an empty string, and home finishes so back cannot return to
        // it.
        assertEquals("", MySharedPreference.getInstance().getStringData("AUTH_TOKEN"));
        assertTrue(activity.isFinishing());
    }
}
