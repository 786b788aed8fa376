/*
 * Tests the subscription screen against the test backend. The plans list must show three plans in
 * price order. Tapping a plan with no store purchase queued must record nothing. Tapping one after
 * BillingClient.queueTestPurchase must record the subscription, finish the screen with RESULT_OK
 * and mark home-feed posts as subscribed. A second test checks that the terms link opens
 * TNCActivity with the terms heading.
 */
package com.sg.tallero.activity.payment;

import static com.sg.tallero.ScreenSupport.nextStarted;
import static com.sg.tallero.ScreenSupport.row;
import static com.sg.tallero.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.sg.tallero.R;
import com.sg.tallero.TestSupport;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.models.OrderHistoryModel;
import com.sg.tallero.models.PostModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * Google Play subscriptions: the store's three plans, bought through IAPHelper and recorded on
 * the backend only when the store reports a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private SubscriptionActivity activity;
    private RecyclerView plans;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("Sue Scriber", "sue-" + UUID.randomUUID() + "@fan.example");
        activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        plans = activity.findViewById(R.id.rv_subscription_packages);
    }

    /**
     * Reads page 1 of the signed-in user's order history. Its subscription field stays null until
     * a paid purchase has been recorded.
     */
    private static OrderHistoryModel history() throws IOException {
        return ApiConstants.API_INTERFACE.getOrderHistory(1).execute().body().data;
    }

    @Test
    public void plansAreSortedByPriceAndOnlyAPaidOneIsRecorded() throws Exception {
        // Rows 0 to 2 must hold one week, a plan priced at $4.99, then three months. In this list
        // tv_coins carries the plan's length, not a coin count.
        assertEquals("1 week", text(row(plans, 0), R.id.tv_coins));
        assertEquals("$4.99", text(row(plans, 1), R.id.tvActualAmount));
        assertEquals("3 months", text(row(plans, 2), R.id.tv_coins));

        row(plans, 0).findViewById(R.id.cv_subscription_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no queued purchase the screen must stay open and the backend must hold no
        // subscription.
        assertFalse(activity.isFinishing());
        assertNull(history().subscription);

        BillingClient.queueTestPurchase("GPA.sub-" + UUID.randomUUID(), "sub-" + UUID.randomUUID());
        row(plans, 1).findViewById(R.id.cv_subscription_plan).performClick();

        // The purchase and the backend call finish asynchronously, so the test waits for the
        // activity to finish instead of idling the looper once.
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.purchase_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The recorded subscription comes back untyped, so it is cast to a map to read its
        // productId. That id must be the plan tapped at row 1.
        assertEquals("gp_sampleapp_1xmonth_9ukgr", ((Map<?, ?>) history().subscription).get("productId"));
        // Every home-feed post must now report isSubscribed, which shows the recorded subscription
        // reaches other endpoints too.
        for (PostModel post : ApiConstants.API_INTERFACE.getHomeNewsFeed().execute().body().posts) {
            assertTrue(post.isSubscribed);
        }
    }

    @Test
    public void termsLinkOpensTheTerms() throws Exception {
        activity.findViewById(R.id.tv_terms_cond).performClick();

        // The started intent must be for TNCActivity, and its "head" extra must be the terms
        // title.
        assertEquals(activity.getString(R.string.t_n_c), nextStarted(activity, TNCActivity.class).getStringExtra("head"));
    }
}
