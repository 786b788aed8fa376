package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase (the 3.x shape, with a single getSku()). The stand-in
 * BillingClient makes one only from a purchase a test queued with
 * BillingClient.queueTestPurchase.
 */
public final class Purchase {
    private final String sku;
    private final String orderId;
    private final String purchaseToken;
    private final String packageName;
    private boolean acknowledged;

    /**
     * Built from plain fields, while the real one parses Play's JSON and has getOriginalJson and
     * getSignature.
     */
    Purchase(String sku, String orderId, String purchaseToken, String packageName) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Always PURCHASED: the stand-in has no pending purchases. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }

    /**
     * Only PURCHASED here; the real class also has UNSPECIFIED_STATE (0) and PENDING (2).
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /** What BillingClient.queryPurchases answers. */
    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
