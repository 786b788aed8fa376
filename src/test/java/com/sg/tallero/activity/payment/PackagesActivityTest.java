/*
 * Tests the coin-package screen against the test backend. setUp starts the backend, signs in a new
 * random user and builds the activity. The test reads the package prices and then taps a package
 * twice: once with nothing queued, which must leave the wallet unchanged, and once after
 * BillingClient.queueTestPurchase, which must credit the coins and add a credit entry to the order
 * history.
 */
package com.sg.tallero.activity.payment;

import static com.sg.tallero.ScreenSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static com.sg.tallero.ScreenSupport.wallet;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.OrderHistoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * Coin packages: the backend's packages at the store's prices, bought on Google Play as in-app
 * products; the backend credits a package's coins when the store reports its purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PackagesActivityTest {

    private PackagesActivity activity;
    private RecyclerView packages;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("Cora Coins", "cora-" + UUID.randomUUID() + "@fan.example");
        activity = Robolectric.buildActivity(PackagesActivity.class).setup().get();
        packages = activity.findViewById(R.id.rv_packages);
    }

    /** Taps the 500-coin package's price, as the user buys it. */
    private void buy500() throws InterruptedException {
        // Row 1 is the second package, the one expected to credit 500 coins. Idling the main
        // looper runs the work the click posted before the caller asserts.
        row(packages, 1).findViewById(R.id.tv_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packagesShowAndOnlyAPaidOneCreditsCoins() throws Exception {
        // The wallet label fills in asynchronously. Waiting for the starting 100 coins ensures the
        // screen has loaded before its rows are read.
        TestSupport.idleUntil(() -> "100 coins".equals(text(activity, R.id.tv_wallet_coins)));
        assertEquals("$0.99", text(row(packages, 0), R.id.tv_price));
        assertEquals("$3.99", text(row(packages, 1), R.id.tv_price));
        assertEquals(3, packages.getAdapter().getItemCount());

        buy500();
        // No purchase was queued, so this tap must credit nothing and the balance stays at 100.
        assertEquals(100, wallet());

        // The random order and token values make this purchase unlike any from an earlier run, so
        // the next tap finds a new paid purchase.
        BillingClient.queueTestPurchase("GPA.coins-" + UUID.randomUUID(), "coins-" + UUID.randomUUID());
        buy500();

        // The starting 100 coins plus the 500-coin package give 600. Waiting rather than asserting
        // at once lets the backend credit and the wallet refresh finish.
        TestSupport.idleUntil(() -> "600 coins".equals(text(activity, R.id.tv_wallet_coins)));
        assertEquals(activity.getString(R.string.purchase_successful), ShadowToast.getTextOfLatestToast());
        // The first transaction on page 1 is taken as the newest one, the credit this purchase
        // made.
        OrderHistoryModel.TransactionModel credit = ApiConstants.API_INTERFACE.getOrderHistory(1).execute().body().data.transactions.get(0);
        assertEquals("credit", credit.txnAction);
        assertEquals(500, credit.coin);
    }
}
