package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing's client (the real one needs the Play Store app). It connects at once,
 * lists the products of its own small catalogue (three subscriptions and the backend's three coin
 * packages as in-app products) and answers unpaid: a billing flow ends with USER_CANCELED and no
 * purchase. A purchase exists only when a test queues one with queueTestPurchase; the next billing
 * flow of a catalogue product then reports it. The purchases a client reported are the ones its
 * queryPurchases lists. Listeners are called on the main looper, and not at all once endConnection
 * has been called.
 */
public final class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final Map<String, SkuDetails> CATALOGUE = new LinkedHashMap<>();

    static {
        addToCatalogue(new SkuDetails("gp_sampleapp_1xweek_v80b3", SkuType.SUBS, "1 week",
                "Premium access for one week", "$1.99", 1_990_000L, "USD", "P1W"));
        addToCatalogue(new SkuDetails("gp_sampleapp_1xmonth_9ukgr", SkuType.SUBS, "1 month",
                "Premium access for one month", "$4.99", 4_990_000L, "USD", "P1M"));
        addToCatalogue(new SkuDetails("gp_sampleapp_3xmonth_vawcx", SkuType.SUBS, "3 months",
                "Premium access for three months", "$12.99", 12_990_000L, "USD", "P3M"));
        addToCatalogue(new SkuDetails("coins_100", SkuType.INAPP, "100 coins", "100 coins for the wallet",
                "$0.99", 990_000L, "USD", null));
        addToCatalogue(new SkuDetails("coins_500", SkuType.INAPP, "500 coins", "500 coins for the wallet",
                "$3.99", 3_990_000L, "USD", null));
        addToCatalogue(new SkuDetails("coins_1200", SkuType.INAPP, "1200 coins", "1200 coins for the wallet",
                "$8.99", 8_990_000L, "USD", null));
    }

    private static void addToCatalogue(SkuDetails skuDetails) {
        CATALOGUE.put(skuDetails.getSku(), skuDetails);
    }

    private static String[] queuedPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    /**
     * Kept per instance and only in memory, so a new client lists nothing as bought. The real
     * client answers from the purchases Play holds for the signed-in account.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * This flag is not exposed, whereas the real client has a public isReady().
     */
    private boolean ready;
    private boolean closed;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * For tests only: the next launchBillingFlow of a catalogue product succeeds with a purchase
     * of that product carrying this order id and token (instead of USER_CANCELED). A later call
     * replaces a purchase still queued.
     */
    public static synchronized void queueTestPurchase(String orderId, String purchaseToken) {
        queuedPurchase = new String[]{orderId, purchaseToken};
    }

    private static synchronized String[] takeQueuedPurchase() {
        String[] queued = queuedPurchase;
        queuedPurchase = null;
        return queued;
    }

    /**
     * The context is neither kept nor checked here, while the real builder keeps it to bind to the
     * Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * onBillingServiceDisconnected is never called here, while the real client calls it when the
     * connection to the Play Store service drops.
     */
    public void startConnection(BillingClientStateListener listener) {
        if (closed) {
            mainHandler.post(() -> listener.onBillingSetupFinished(
                    result(BillingResponseCode.SERVICE_DISCONNECTED)));
            return;
        }
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
        closed = true;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        if (params.getSkuType() == null) {
            post(() -> listener.onSkuDetailsResponse(
                    result(BillingResponseCode.DEVELOPER_ERROR), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails details = CATALOGUE.get(sku);
            if (details != null && details.getType().equals(params.getSkuType())) {
                found.add(details);
            }
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * Returns OK when the (imagined) purchase screen opens; its outcome then reaches the
     * PurchasesUpdatedListener: USER_CANCELED with no purchase, unless a test queued one.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails details = params.getSkuDetails();
        if (!ready) {
            return failFlow(disconnected());
        }
        if (details == null || !CATALOGUE.containsKey(details.getSku())) {
            return failFlow(result(BillingResponseCode.ITEM_UNAVAILABLE));
        }
        String[] queued = takeQueuedPurchase();
        if (queued == null) {
            post(() -> purchasesListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(details.getSku(), queued[0], queued[1], activity.getPackageName());
            purchases.add(purchase);
            List<Purchase> bought = Collections.singletonList(purchase);
            post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        }
        return result(BillingResponseCode.OK);
    }

    private BillingResult failFlow(BillingResult failure) {
        post(() -> purchasesListener.onPurchasesUpdated(failure, null));
        return failure;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.setAcknowledged();
                post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
                return;
            }
        }
        post(() -> listener.onAcknowledgePurchaseResponse(
                result(BillingResponseCode.ITEM_NOT_OWNED)));
    }

    /** The purchases of this type that this client reported, answered at once. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (CATALOGUE.get(purchase.getSku()).getType().equals(skuType)) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!closed) {
                callback.run();
            }
        });
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        /** Like the real one, refuses a client without a listener or without pending purchases. */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
