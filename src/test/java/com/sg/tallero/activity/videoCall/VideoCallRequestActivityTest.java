/*
 * Signs in a fan with a fresh email and drives the call-booking form. open builds the screen for
 * the celebrity's first available day and waits for the country list. book chooses a duration by
 * list index, fills the fields, ticks both boxes and taps book. The tests trace the wallet from
 * 100 coins: the second length costs 90 and leaves 10, too little for the first length, so the
 * payment sheet appears and no second call is made. Other tests cover a celebrity with no duration
 * list, blank stored login data and a malformed email.
 */
package com.sg.tallero.activity.videoCall;

import static com.sg.tallero.LiveTestSupport.API;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.sg.tallero.LiveTestSupport;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.VideoCallModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * A fan books a video call: the form, the booking, and the payment sheet when coins are short.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallRequestActivityTest {

    private LoginResponseModel fan;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        fan = TestSupport.signIn("Bea Booker", UUID.randomUUID() + "@fan.example");
    }

    /** The form as the tab opens it for the celebrity's first day, with its countries loaded. */
    private VideoCallRequestActivity open() throws Exception {
        VideoCallRequestActivity screen = Robolectric.buildActivity(VideoCallRequestActivity.class,
                new Intent().putExtra("CALL_FOR", fan.celebInfo.otoAvailability.get(0))).setup().get();
        // Waiting for this code text is how the test knows the countries have loaded before the
        // form is filled.
        TestSupport.idleUntil(() -> text(screen, R.id.tv_country_code).equals("(CO) +57"));
        return screen;
    }

    /** Fills in the form for that length of call (its index in the list) and books it. */
    private static void book(VideoCallRequestActivity screen, int length, String email) {
        ((Spinner) screen.findViewById(R.id.et_duration)).setSelection(length);
        // A spinner reports its selection through the main looper, so idling here lets the screen
        // update the cost before the fields are filled and the booking is made.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_mob_num)).setText("3001234567");
        ((EditText) screen.findViewById(R.id.write_msg)).setText("A birthday call for my sister");
        ((CheckBox) screen.findViewById(R.id.chk_terms_cond)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.chk_privacity)).setChecked(true);
        screen.findViewById(R.id.tv_book_now).performClick();
    }

    @Test
    public void aFanBooksACallAndPaysItsLength() throws Exception {
        VideoCallRequestActivity screen = open();
        assertEquals(fan.userData.email, text(screen, R.id.et_email));
        book(screen, 1, fan.userData.email);
        // The length at index 1 is priced at 90 coins, which takes the balance from 100 to the 10
        // asserted below.
        assertEquals("90", text(screen, R.id.tv_cost));
        // the booking's progress first, then the message that it is sent
        TestSupport.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the message is what finishes the screen; the idle lets that run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        VideoCallModel call = API.getVideoCallRequest(1).execute().body().data.videoCallModels.get(0);
        assertEquals("A birthday call for my sister", call.reason);
        assertEquals(fan.celebInfo.otoAvailability.get(0), call.day);
        assertEquals("30 minutes", call.duration);
        assertEquals(0, call.status);
        assertEquals(10, API.getWalletCoin().execute().body().data.walletCoin);

        LiveTestSupport.use(fan);
        VideoCallRequestActivity again = open();
        book(again, 0, fan.userData.email);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With only 10 coins left, the first length costs more than the balance, so the screen
        // shows the payment sheet instead of booking.
        assertEquals(PaymentRoundedBottomSheetDialog.class, sheet.getClass());
        sheet.findViewById(R.id.tv_recharge_token).performClick();
        assertEquals(PackagesActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // Still one request: the booking that lacked coins was never sent.
        assertEquals(1, API.getVideoCallRequest(1).execute().body().data.videoCallModels.size());
    }

    @Test
    public void withoutDurationsTheCallIsBookedAtItsCost() throws Exception {
        // Clearing the duration list on the local copy and storing it with use makes the screen
        // fall back to the single videoCallCost price.
        fan.celebInfo.videoCallDurationCost = null;
        LiveTestSupport.use(fan);
        VideoCallRequestActivity screen = open();
        book(screen, 0, fan.userData.email);
        TestSupport.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("A birthday call for my sister", API.getVideoCallRequest(1).execute().body().data.videoCallModels.get(0).reason);
        // For example, a videoCallCost of 40 would leave 60 of the starting 100 coins.
        assertEquals(100 - fan.celebInfo.videoCallCost, API.getWalletCoin().execute().body().data.walletCoin);
    }

    @Test
    public void opensWithNoStoredLogin() {
        MySharedPreference.getInstance().setStringData("LOGIN_DATA", "");
        VideoCallRequestActivity screen = Robolectric.buildActivity(VideoCallRequestActivity.class).setup().get();
        // Even with blank login data, the screen must open and stay open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMalformedEmailIsRefused() throws Exception {
        VideoCallRequestActivity screen = open();
        book(screen, 0, "bea.booker");
        // The email check runs before any request is made, so the toast is already there right
        // after the click.
        assertEquals(screen.getString(R.string.valid_email_msg), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The balance is still the starting 100, so no coins were taken for the refused booking.
        assertEquals(100, API.getWalletCoin().execute().body().data.walletCoin);
    }
}
