/*
 * Tests the profile screen. It must show the signed-in user's name, e-mail and coin balance.
 * Renaming through the edit dialog must change the name on the backend and in the home drawer. Its
 * rows must start the balance, terms and password-reset screens. setUp signs in a new random user
 * and puts the same name and e-mail into MySharedPreference.
 */
package com.sg.tallero.activity.profile;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.openHome;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.AccountBalanceActivity;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.register.VerifyEmailActivity;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.backend.AccountApi;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/**
 * The profile: the user and their coins, a name change the drawer header follows, and the rows
 * to the account's other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        email = "pat-" + UUID.randomUUID() + "@fan.example";
        TestSupport.signIn("Pat Profile", email);
        // kept by the sign-in screen, which the shared sign-in leaves out
        MySharedPreference.getInstance().setStringData("USER_NAME", "Pat Profile");
        MySharedPreference.getInstance().setStringData("USER_EMAIL", email);
    }

    /**
     * Searches the view tree depth-first and returns the first EditText found, or null if there is
     * none, so the dialog's input is found without knowing its id. For a view that is not a
     * ViewGroup, the loop condition fails at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheUserAndANewNameReachesTheDrawer() throws Exception {
        // Home is opened before the rename so that pausing and resuming it afterwards shows
        // whether its drawer header picks up the new name.
        ActivityController<MainActivity> home = openHome(new Intent());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Pat Profile", text(profile, R.id.profile_user_name));
        assertEquals(email, text(profile, R.id.profile_user_email));
        // The balance arrives asynchronously; 100 is what a freshly signed-in account shows in
        // these tests.
        TestSupport.idleUntil(() -> "100 coins".equals(text(profile, R.id.tv_coins)));

        profile.findViewById(R.id.profile_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(edit.getWindow().getDecorView()).setText("Pat Renamed");
        // The positive button sends the rename. The test then waits for the profile to show the
        // new name and reads the users record on the backend directly.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestSupport.idleUntil(() -> "Pat Renamed".equals(text(profile, R.id.profile_user_name)));
        assertEquals("Pat Renamed", AccountApi.record("users", "email", email).get("name").getAsString());
        // Pausing and resuming home, without rebuilding it, must be enough for the drawer header
        // to show the new name.
        home.pause().resume();
        assertEquals("Pat Renamed", text(home.get(), R.id.nav_header_title));
    }

    @Test
    public void rowsOpenTheBalanceTheTermsAndThePasswordReset() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.ll_account_balance).performClick();
        // The balance row only needs to start AccountBalanceActivity. The other rows must also
        // pass the terms heading or the user's e-mail.
        nextStarted(profile, AccountBalanceActivity.class);
        profile.findViewById(R.id.ll_tnc).performClick();
        assertEquals(profile.getString(R.string.t_n_c), nextStarted(profile, TNCActivity.class).getStringExtra("head"));
        profile.findViewById(R.id.ll_change_password).performClick();
        assertEquals(email, nextStarted(profile, VerifyEmailActivity.class).getStringExtra("EMAIL"));
        // The deactivate row has no click listener, so tapping it does nothing.
        assertFalse(profile.findViewById(R.id.ll_deactivate_account).hasOnClickListeners());
    }
}
