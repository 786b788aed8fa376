/*
 * Wraps a Play Billing client for one screen and reports to that screen's listener. The
 * constructor builds the client with this object as its purchase listener and starts the
 * connection. Only a successful setup runs the product-details query and reports the purchases
 * already held. launchBillingFLow needs SkuDetails that onSkuListResponse has already delivered.
 * The flow's outcome comes back through onPurchasesUpdated, which passes on each paid and
 * acknowledged purchase. endConnection releases the client when the screen goes away.
 */
package com.sg.tallero.activity.payment;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.HashMap;
import java.util.List;

/**
 * Google Play purchases for one screen: it connects, looks up the given products (subscriptions
 * or in-app products, by skuType) and the purchases already held, launches a purchase, and hands
 * every completed purchase to the listener once it is acknowledged in the store.
 */
public class IAPHelper implements PurchasesUpdatedListener {

    /**
     * Must be an Activity, because launchBillingFLow casts it to one.
     */
    private final Context mContext;
    private final IAPHelperListener mListener;
    private final List<String> mSkus;
    private final String mSkuType;
    private final BillingClient mBillingClient;

    public IAPHelper(Context context, IAPHelperListener listener, List<String> skus, String skuType) {
        mContext = context;
        mListener = listener;
        mSkus = skus;
        mSkuType = skuType;
        // Pending purchases are allowed; they reach onPurchasesUpdated in a state other than
        // PURCHASED and are skipped there.
        mBillingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // If setup fails, neither query runs, so the listener receives no callbacks at
                // all.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                    // queryPurchases answers synchronously, so the held purchases can reach the
                    // listener before the asynchronous product details do.
                    mListener.onPurchaseHistoryResponse(mBillingClient.queryPurchases(mSkuType).getPurchasesList());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void querySkuDetails() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(mSkus).setType(mSkuType).build();
        mBillingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // A failed query or a null list gives no callback, so the screen never receives a
            // product list.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();
                for (SkuDetails skuDetails : skuDetailsList) {
                    // Keyed by product id so a screen can look up details by its own ids; a
                    // product the store does not know is simply absent.
                    skuDetailsHashMap.put(skuDetails.getSku(), skuDetails);
                }
                mListener.onSkuListResponse(skuDetailsHashMap, skuDetailsList);
            }
        });
    }

    /**
     * Opens the store's purchase screen over the helper's activity; the outcome arrives in
     * onPurchasesUpdated.
     */
    public void launchBillingFLow(SkuDetails skuDetails) {
        mBillingClient.launchBillingFlow((Activity) mContext,
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled flow or an error ends here without any callback.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped, so the listener sees only paid ones.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                mListener.onPurchaseCompleted(purchase);
            } else {
                // the store refunds a purchase that is never acknowledged
                mBillingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        result -> {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                // The listener hears of the purchase only after the
                                // acknowledgement succeeds; if it fails, this purchase is not
                                // reported.
                                mListener.onPurchaseCompleted(purchase);
                            }
                        });
            }
        }
    }

    public void endConnection() {
        mBillingClient.endConnection();
    }
}
