package com.sg.tallero.activity.payment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.List;

/**
 * What IAPHelper reports to its screen.
 */
public interface IAPHelperListener {

    /** The store's details of the asked products, by product id and as a list. */
    void onSkuListResponse(HashMap<String, SkuDetails> skuDetailsHashMap, List<SkuDetails> skuDetails);

    /** The purchases the user already holds of the asked kind. */
    void onPurchaseHistoryResponse(List<Purchase> purchasedItem);

    /** A purchase went through in the store; the screen reports it to the backend. */
    void onPurchaseCompleted(Purchase purchase);
}
