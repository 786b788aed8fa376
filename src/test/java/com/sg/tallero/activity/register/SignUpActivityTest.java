/*
 * Tests e-mail sign-up. signUp fills the name, e-mail and password fields and taps sign up. A new
 * address must start MainActivity with the SIGN_UP flag set; opening home then shows the
 * first-login and video pop-ups and clears the flag. An address that already has an account must
 * be refused with the backend's message.
 */
package com.sg.tallero.activity.register;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.openHome;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * E-mail sign-up: a new account opens the home screen with its welcome; a taken e-mail is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    private void signUp(String email) {
        ((EditText) activity.findViewById(R.id.et_name)).setText("Nia New");
        ((EditText) activity.findViewById(R.id.et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret-1");
        activity.findViewById(R.id.tv_sign_up).performClick();
    }

    /**
     * Returns the first shown dialog whose content holds the given view, or null if none does.
     * This lets the test find each welcome pop-up without knowing the order they appear in.
     */
    private static Dialog shownWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void newAccountOpensHomeWithTheWelcome() throws Exception {
        signUp("nia-" + UUID.randomUUID() + "@fan.example");

        Intent home = nextStarted(activity, MainActivity.class);
        // The flag is set before home opens and must be cleared once home has shown the welcome,
        // so the welcome appears only the first time.
        assertTrue(MySharedPreference.getInstance().getBooleanData("SIGN_UP"));
        openHome(home);

        assertNotNull(shownWith(R.id.ll_first_login_main));
        assertNotNull(shownWith(R.id.video_popup));
        assertFalse(MySharedPreference.getInstance().getBooleanData("SIGN_UP"));
    }

    @Test
    public void takenEmailShowsTheBackendsMessage() throws Exception {
        String email = "nia-" + UUID.randomUUID() + "@fan.example";
        // Signing in with this address first creates its account, so the sign-up below must be
        // refused.
        TestSupport.signIn("Nia Google", email);

        signUp(email);

        TestSupport.idleUntil(() -> "This e-mail is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
