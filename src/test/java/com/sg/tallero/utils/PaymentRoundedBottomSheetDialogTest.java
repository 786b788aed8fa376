/*
 * Drives the payment sheet under Robolectric against the backend started in setUp. Each test uses
 * a newly signed-in fan and an item costing 500 coins. It opens the sheet, taps its button and
 * checks which screen started, whether the sheet closed, what the callback got and that the wallet
 * still holds 100. Locked posts are created through the API as the celebrity and reached through
 * the home feed. Course, PDF and Celebyte sheets are built directly on a bare Activity.
 */
package com.sg.tallero.utils;

import static com.sg.tallero.ScreenSupport.homeFeed;
import static com.sg.tallero.ScreenSupport.lockedPost;
import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.openHome;
import static com.sg.tallero.ScreenSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.ScreenSupport.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.MainActivity;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.activity.payment.SubscriptionActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Paying for locked content with wallet coins through the payment sheet, in each of its modes:
 * from a locked post of the home feed, and as the course, PDF and Celebyte callers open it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRoundedBottomSheetDialogTest {

    /**
     * Set by postRow as a side effect, so tests that call postRow read the home screen from here
     * afterwards.
     */
    private MainActivity home;
    /**
     * Boxed so that null can mean the sheet's callback never ran. JUnit makes a new test instance
     * for each test, so it starts null every time.
     */
    private Boolean paid;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // A random e-mail gives every test its own new account, so each begins with the same
        // untouched wallet that the assertions of 100 compare against.
        TestSupport.signIn("Pia Payer", "pia-" + UUID.randomUUID() + "@fan.example");
    }

    /** A new locked picture post of the celebrity, costing 500 coins; the fan signs in again. */
    private static String lockedPostOf500(String caption) throws IOException {
        // Read before the celebrity signs in, so the fan's name and e-mail are still at hand to
        // sign back in with at the end.
        LoginResponseModel fan = DataConstants.getInstance().getLoginResponseModel();
        TestSupport.signInCelebrity();
        MultipartBody.Part media = MultipartBody.Part.createFormData("media", "post.png",
                RequestBody.create(new byte[] {1, 2, 3}, MediaType.parse("image/png")));
        // Status 1 means the post was created. Its price of 500 is above the fan's 100 coins,
        // which sends the sheet down its short-of-coins paths.
        assertEquals(1, ApiConstants.API_INTERFACE.createPost(
                RequestGenerator.getNewPostObject(caption, "Exclusive", "500"), media).execute().body().status);
        TestSupport.signIn(fan.userData.name, fan.userData.email);
        return caption;
    }

    /**
     * Opens the home screen and shows the post with that caption in its feed; a tap on its locked
     * picture opens the payment sheet.
     */
    private View postRow(String caption) throws Exception {
        // The post's index in the API feed is taken as its row in the app's feed. If no post has
        // the caption, get throws once the index passes the end of the list.
        List<PostModel> posts = ApiConstants.API_INTERFACE.getHomeNewsFeed().execute().body().posts;
        int position = 0;
        while (!caption.equals(posts.get(position).caption)) {
            position++;
        }
        home = openHome(new Intent()).get();
        return row(homeFeed(home), position).findViewById(R.id.img_video_post);
    }

    @Test
    public void tooFewCoinsForAPostSendTheUserToSubscribeAndTakeNothing() throws Exception {
        postRow(lockedPostOf500("The whole concert " + UUID.randomUUID())).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();

        // A fan with 100 coins facing a price of 500 is sent to subscribe rather than charged.
        nextStarted(home, SubscriptionActivity.class);
        // Runs 20 ms of main-looper work so the sheet's dismissal has had time to run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(sheet.isShowing());
        assertEquals(100, wallet());
    }

    @Test
    public void shortCoursesSubscribeAndShortCelebytesRecharge() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PostModel course = new PostModel();
        course.id = "course-without-coins";
        course.price = 500;
        course.mediaType = "image";
        course.courseName = "Songwriting";
        // A post with a courseName is paid as a course. At a price of 500 it takes the same
        // subscribe path as the feed post.
        Dialog courseSheet = new PaymentRoundedBottomSheetDialog(screen, course, result -> paid = result);
        courseSheet.show();

        nextStarted(screen, SubscriptionActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(courseSheet.isShowing());

        // as CelebByteRequestActivity opens it, when the request costs more than the wallet holds
        Dialog celebyteSheet = new PaymentRoundedBottomSheetDialog(screen, null, 500, result -> paid = result, "Celebyte");
        celebyteSheet.show();
        assertEquals(screen.getString(R.string.recharge_tokens), text(celebyteSheet, R.id.tv_recharge_token));
        celebyteSheet.findViewById(R.id.tv_recharge_token).performClick();

        nextStarted(screen, PackagesActivity.class);
        assertFalse(celebyteSheet.isShowing());
        // The recharge path ends without calling the callback, so paid is still null and the
        // wallet keeps its 100.
        assertNull(paid);
        assertEquals(100, wallet());
    }

    @Test
    public void pdfPostsPayThroughThePdfPurchaseNotTheWalletPayment() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the locked post's id, but as a PDF: the PDF purchase knows no such PDF, so nothing is paid
        PostModel pdf = lockedPost();
        pdf.mediaType = "pdf";
        Dialog sheet = new PaymentRoundedBottomSheetDialog(screen, pdf, result -> paid = result);
        sheet.show();
        assertEquals(screen.getString(R.string.pay_and_unlock), text(sheet, R.id.tv_recharge_token));

        sheet.findViewById(R.id.tv_recharge_token).performClick();

        // The callback arrives only after the PDF purchase request answers, so the test waits for
        // it instead of asserting at once.
        TestSupport.idleUntil(() -> paid != null);
        assertFalse(paid);
        assertEquals(100, wallet());
    }

    @Test
    public void theBackendNotTheCachedBalanceDecidesAndAPostIsBoughtOnce() throws Exception {
        View lockedPicture = postRow(lockedPostOf500("Studio diary " + UUID.randomUUID()));
        TextView coins = home.findViewById(R.id.icon_coin_text);
        // Waits until the home screen shows the balance of 100, so the 1000 written next lands
        // after that screen has loaded the balance.
        TestSupport.idleUntil(() -> "100".equals(coins.getText().toString()));
        // a balance cached before coins were spent elsewhere
        MySharedPreference.getInstance().setIntData("WALLET_BALANCE", 1000);

        lockedPicture.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With 1000 cached, the sheet goes on to pay. The backend still holds 100 and refuses, so
        // the sheet closes with the try-again toast and the wallet is unchanged.
        sheet.findViewById(R.id.tv_recharge_token).performClick();

        TestSupport.idleUntil(() -> !sheet.isShowing());
        assertEquals(home.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(100, wallet());
    }
}
