/*
 * Tests the home screen's account parts, signing in a new user with a random email before each
 * test, so records looked up by that email belong only to that test. AccountApi.record reads
 * backend records directly, letting the tests check what the app sent. The outbox record holds the
 * sent codes, and the users record holds the phone flag and the push token. phoneSheet finds the
 * phone sheet among the shown dialogs.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.ScreenSupport.lockedPost;
import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.openHome;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.register.SocialLoginActivity;
import com.sg.tallero.activity.settings.SettingActivity;
import com.sg.tallero.backend.AccountApi;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.utils.MySharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * The home screen's account parts: the wallet counters, the ways to the account balance and the
 * settings, the phone check and the push token.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAccountTest {

    private String email;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // A new user each time, so the wallet starts at the 100 coins the first test expects.
        email = "hal-" + UUID.randomUUID() + "@fan.example";
        TestSupport.signIn("Hal Home", email);
    }

    /**
     * Returns the first BottomSheetDialog among all dialogs shown so far, or null when none was
     * shown.
     */
    private static BottomSheetDialog phoneSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof BottomSheetDialog) {
                return (BottomSheetDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Reads the code of the outbox record whose to field equals the number; the resend step waits
     * until this differs from the first code.
     */
    private static String sentCode(String to) {
        return AccountApi.record("outbox", "to", to).get("code").getAsString();
    }

    @Test
    public void walletCountersFollowTheBackendOnResume() throws Exception {
        ActivityController<MainActivity> controller = openHome(new Intent());
        MainActivity home = controller.get();
        assertEquals("100", text(home, R.id.icon_coin_text));
        PostModel locked = lockedPost();
        // Paying through the API, outside the screen, lowers the balance by the post's price. The
        // screen shows it only after the pause and resume below; a price of 30 would leave 70 in
        // both the toolbar counter and the drawer.
        ApiConstants.API_INTERFACE.doPaymentViaWallet(locked.id).execute();

        controller.pause().resume();

        String left = String.valueOf(100 - locked.price);
        TestSupport.idleUntil(() -> left.equals(text(home, R.id.icon_coin_text)));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        assertEquals(left, text(drawer.getMenu().findItem(R.id.nav_account_balance).getActionView(), R.id.nav_total_coin));
    }

    @Test
    public void coinDrawerAndSettingsOpenTheirScreens() throws Exception {
        MainActivity home = openHome(new Intent()).get();
        NavigationView drawer = home.findViewById(R.id.nav_view);

        // Each of the three entry points must start its own screen, checked in this order.
        home.findViewById(R.id.icon_coin).performClick();
        nextStarted(home, AccountBalanceActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.nav_account_balance, 0);
        nextStarted(home, AccountBalanceActivity.class);
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        nextStarted(home, SettingActivity.class);
    }

    @Test
    public void phoneSheetVerifiesTheNumberWithTheLastCodeSent() throws Exception {
        openHome(new Intent());
        // The sheet shows by itself for an unverified user once home opens.
        BottomSheetDialog sheet = phoneSheet();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.mobile)).setText("9876543210");
        // The number is sent with 91 in front, so the outbox is searched for 919876543210.
        sheet.findViewById(R.id.submit).performClick();
        TestSupport.idleUntil(() -> sheet.findViewById(R.id.verifyOTP).getVisibility() == View.VISIBLE);
        String firstCode = sentCode("919876543210");

        sheet.findViewById(R.id.resendotp).performClick();
        TestSupport.idleUntil(() -> !firstCode.equals(sentCode("919876543210")));
        EditText otp = sheet.findViewById(R.id.otp);
        // The first code, now replaced, must be refused: the sheet stays open and USER_VERIFIED
        // stays false.
        otp.setText(firstCode);
        sheet.findViewById(R.id.verify).performClick();
        // The latest dialog after verify is the progress dialog; its closing marks the check as
        // finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> !progress.isShowing());
        assertTrue(sheet.isShowing());
        assertFalse(MySharedPreference.getInstance().getBooleanData("USER_VERIFIED"));

        // The latest code must pass: the sheet closes, and the flag is set both locally and in the
        // user's record.
        otp.setText(sentCode("919876543210"));
        sheet.findViewById(R.id.verify).performClick();

        TestSupport.idleUntil(() -> !sheet.isShowing());
        assertTrue(MySharedPreference.getInstance().getBooleanData("USER_VERIFIED"));
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.verification_successfully)));
        // Idling runs queued work, so a late failure toast would be caught by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("Mobile not verified..."));
        assertTrue(AccountApi.record("users", "email", email).get("phoneverified").getAsBoolean());
    }

    @Test
    public void aVerifiedUserGetsNoPhoneSheet() throws Exception {
        // With the flag already stored, home must show no sheet.
        MySharedPreference.getInstance().setBooleanData("USER_VERIFIED", true);

        openHome(new Intent());

        assertEquals(null, phoneSheet());
    }

    @Test
    public void pushTokenIsKeptOnceAndSentFromHome() throws Exception {
        // With an empty stored token, SocialLoginActivity must obtain and store one.
        MySharedPreference.getInstance().setStringData("FIREBASE_TOKEN", "");
        Robolectric.buildActivity(SocialLoginActivity.class).setup();
        TestSupport.idleUntil(() -> !MySharedPreference.getInstance().getStringData("FIREBASE_TOKEN").isEmpty());
        String token = MySharedPreference.getInstance().getStringData("FIREBASE_TOKEN");
        // A different token is stored, and a second SocialLoginActivity must keep it rather than
        // replace it.
        MySharedPreference.getInstance().setStringData("FIREBASE_TOKEN", "earlier-" + token);
        Robolectric.buildActivity(SocialLoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("earlier-" + token, MySharedPreference.getInstance().getStringData("FIREBASE_TOKEN"));

        openHome(new Intent());

        // Home sends the stored token, so the user's record must hold the earlier- value.
        TestSupport.idleUntil(() -> AccountApi.record("users", "email", email).has("fcmtoken"));
        assertEquals("earlier-" + token, AccountApi.record("users", "email", email).get("fcmtoken").getAsString());
    }
}
