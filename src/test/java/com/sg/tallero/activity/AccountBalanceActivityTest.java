/*
 * Robolectric tests of AccountBalanceActivity against a restarted backend, with a fresh fan whose
 * email a random UUID makes unique per test. The first test checks a new wallet: empty history,
 * 100 coins, not subscribed, and the two buttons that start PackagesActivity and
 * SubscriptionActivity. The second pays for the locked post and buys a weekly subscription through
 * the API before the screen opens. It then checks the history row, the subscribed state and the
 * refreshed login model.
 */
package com.sg.tallero.activity;

import static com.sg.tallero.ScreenSupport.lockedPost;
import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.activity.payment.SubscriptionActivity;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * The account balance: coins, subscription state, the ways to get more and the transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBalanceActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the backend from its seed in each test. The sign-in must follow, as it registers
        // through that backend.
        TestSupport.startBackend();
        TestSupport.signIn("Bea Balance", "bea-" + UUID.randomUUID() + "@fan.example");
    }

    @Test
    public void newWalletShowsItsCoinsNoHistoryAndBothWaysToGetMore() throws Exception {
        AccountBalanceActivity activity = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();

        // Both waits poll because the history and the balance arrive asynchronously.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        TestSupport.idleUntil(() -> "100 coins".equals(text(activity, R.id.tv_wallet_coins)));
        assertEquals(activity.getString(R.string.not_subscribed), text(activity, R.id.tv_subscription));

        activity.findViewById(R.id.ll_recharge_wallet).performClick();
        // Each click is checked before the next, since nextStarted takes the intent it returns off
        // the queue.
        nextStarted(activity, PackagesActivity.class);
        activity.findViewById(R.id.ll_subscription).performClick();
        nextStarted(activity, SubscriptionActivity.class);
    }

    @Test
    public void historyAndSubscriptionFollowTheBackend() throws Exception {
        PostModel locked = lockedPost();
        // Pays from the wallet. locked.price is the amount the history row below must show.
        ApiConstants.API_INTERFACE.doPaymentViaWallet(locked.id).execute();
        // subscribed after the sign-in, whose login data still says not subscribed
        ApiConstants.API_INTERFACE.doGooglePlaySubscriptionPayment(RequestGenerator.getGooglePlayPaySubObject(
                "gp_sampleapp_1xweek_v80b3", "GPA.week", "week-" + UUID.randomUUID(), "com.sg.tallero")).execute();

        AccountBalanceActivity activity = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        RecyclerView history = activity.findViewById(R.id.rv_order_history);

        // The row text is built from the price. For example, a price of 10 reads "debit:   - 10
        // coins", with the spaces as written.
        assertEquals("debit:   - " + locked.price + " coins", text(row(history, 0), R.id.detail_order));
        // Only the wallet payment is a transaction here. The Google Play subscription adds no
        // history row.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.subscribed), text(activity, R.id.tv_subscription));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_subscription).getVisibility());
        // The screen must have stored a login model carrying the subscription, replacing the one
        // from sign-in.
        assertNotNull(DataConstants.getInstance().getLoginResponseModel().subscription);
    }
}
