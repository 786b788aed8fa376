package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's result: a BillingClient.BillingResponseCode.
 */
public final class BillingResult {
    /**
     * Lacks the real class's getDebugMessage().
     */
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
