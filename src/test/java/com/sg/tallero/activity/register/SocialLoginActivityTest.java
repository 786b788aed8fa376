/*
 * Tests Google and Facebook sign-in. Tapping either button starts the provider's flow, and the
 * test answers with a result intent that carries the account's extras. The screen must send the
 * account to the backend, keep the session and start MainActivity. home waits for that start and
 * builds the home screen from its intent; assertHomeShows checks the drawer header and the bottom
 * tab count. Cancelled flows must show a toast and start nothing.
 */
package com.sg.tallero.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.databinding.ActivityMainBinding;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with Google or Facebook: the account from the sign-in result goes to the backend,
 * the session is kept, and the home screen opens on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginActivityTest {

    private SocialLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        activity = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
    }

    private Intent openGoogleSignIn() {
        activity.findViewById(R.id.tv_login_gmail).performClick();
        // startActivityForResult records the sign-in intent in both of the shadow's lists. Popping
        // it from the plain list keeps home() from mistaking it for the home screen's intent.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Waits for the home screen to be started, then opens it as the system would. */
    private MainActivity home() throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // The backend call runs asynchronously, so this waits until any activity has been started
        // and then requires that it be MainActivity.
        TestSupport.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    private static void assertHomeShows(MainActivity home, String name, String email) {
        assertEquals(name, ((TextView) home.findViewById(R.id.nav_header_title)).getText().toString());
        assertEquals(email, ((TextView) home.findViewById(R.id.nav_header_subtitle)).getText().toString());
        // The drawer layout is the root of the data-bound layout, so its binding reaches the
        // bottom tab bar, which must have nine tabs.
        ActivityMainBinding binding = androidx.databinding.DataBindingUtil.getBinding(home.findViewById(R.id.drawer_layout));
        assertEquals(9, binding.appBarMain.contentmain.bottomBar.tabsBottom.getTabCount());
    }

    @Test
    public void googleAccountSignsInAndOpensHome() throws Exception {
        Intent signIn = openGoogleSignIn();
        // These extras carry the account in the sign-in result: its id, display name and e-mail.
        Intent account = new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "google-gina")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gina Fan")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "gina@fan.example");
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, account);

        MainActivity home = home();

        assertEquals("Gina Fan", MySharedPreference.getInstance().getStringData("USER_NAME"));
        assertHomeShows(home, "Gina Fan", "gina@fan.example");
    }

    @Test
    public void cancelledGoogleSignInStaysWithItsMessage() throws Exception {
        Intent signIn = openGoogleSignIn();

        // A cancelled result with no data must show the failure toast, keep this screen open and
        // start nothing.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);

        assertEquals(activity.getString(R.string.google_sign_in_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void facebookAccountSignsInThroughTheGraphRequest() throws Exception {
        activity.findViewById(R.id.tv_login_fb).performClick();
        // The Facebook result goes straight to onActivityResult with the Facebook login request
        // code. After a cancel the screen shows its toast, and the button can then be tapped
        // again.
        activity.onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.login_cancelled), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_login_fb).performClick();
        // The first and last names arrive separately, and the home header must show them joined by
        // a space.
        Intent account = new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, "fb-frank")
                .putExtra(LoginManager.EXTRA_FIRST_NAME, "Frank")
                .putExtra(LoginManager.EXTRA_LAST_NAME, "Fan")
                .putExtra(LoginManager.EXTRA_EMAIL, "frank@fan.example");
        activity.onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_OK, account);

        MainActivity home = home();

        assertHomeShows(home, "Frank Fan", "frank@fan.example");
    }
}
