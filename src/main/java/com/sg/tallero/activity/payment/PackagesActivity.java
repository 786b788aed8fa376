/*
 * Lists the backend's coin packages with their Play prices and sells them. initUi refreshes the
 * wallet and requests the packages, tagged 336. That response builds IAPHelper with the packages'
 * Play product ids, and its onSkuListResponse fills the list with store prices. A click stores the
 * package and launches the purchase. onPurchaseCompleted sends the order and token to the backend,
 * tagged 337, and that success refreshes the wallet and sets RESULT_OK. The helper's connection is
 * closed in onDestroy.
 */
package com.sg.tallero.activity.payment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.sg.tallero.R;
import com.sg.tallero.adapter.PackagesAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.callbacks.PackageCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivityPackagesBinding;
import com.sg.tallero.models.PackageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Coin packages: the backend's packages, each bought on Google Play as an in-app product. A
 * completed purchase is reported to the backend, which credits the package's coins.
 */
public class PackagesActivity extends BaseActivity implements ApiResponseErrorCallback, PackageCallback, IAPHelperListener {

    private ActivityPackagesBinding binding;
    private Context mContext;
    private IAPHelper iapHelper;
    /**
     * Replaced by the backend's list; the adapter only ever receives the subset the store sells.
     */
    private ArrayList<PackageModel.Package> pkgList = new ArrayList<>();
    /**
     * Empty until the store answers; IAPHelper fills it, keyed by Play product id.
     */
    private HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();
    /**
     * Set on click and read when the purchase completes, to name the product to the backend.
     */
    private PackageModel.Package selectedPackage;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_packages;
    }

    @Override
    protected void initUi() {
        mContext = this;
        binding = (ActivityPackagesBinding) viewBaseBinding;
        binding.imgBack.setOnClickListener(view -> onBackPressed());
        binding.rvPackages.setLayoutManager(new LinearLayoutManager(this));
        updateWallet();
        // The tag 336 lets getApiResponse tell this response apart from the payment one.
        ApiConstants.API_INTERFACE.getPackages().enqueue(new ApiCallBack<>(this, this, 336, true));
    }

    private void updateWallet() {
        new WalletCoinBalance(this, coin -> binding.tvWalletCoins.setText(
                String.format("%s %s", coin, getString(R.string.coins)))).execute();
    }

    @Override
    public void getApiResponse(Object response, int flag) {
        BaseResponseModel responseModel = (BaseResponseModel) response;
        // A status other than 1 from either request shows the backend's message and goes no
        // further.
        if (responseModel.status != 1) {
            showToast(responseModel.errorMsg);
        } else if (flag == 336) {
            pkgList = ((PackageModel) responseModel.data).packages;
            // the packages are listed once the store's details, with its prices, arrive
            List<String> skus = new ArrayList<>();
            for (PackageModel.Package pack : pkgList) {
                skus.add(pack.gp_product_id);
            }
            // IAPHelper connects at once; INAPP queries the ids as in-app products rather than
            // subscriptions.
            iapHelper = new IAPHelper(mContext, this, skus, BillingClient.SkuType.INAPP);
        } else if (flag == 337) {
            showToast(getString(R.string.purchase_successful));
            updateWallet();
            // RESULT_OK tells the opening screen that coins were bought; this screen stays open
            // for further purchases.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        showToast(t.getMessage());
    }

    @Override
    public void onPackageClick(int position, PackageModel.Package pack) {
        selectedPackage = pack;
        // Every package the adapter shows came from this map, so a clicked package always has an
        // entry here.
        iapHelper.launchBillingFLow(skuDetailsHashMap.get(pack.gp_product_id));
    }

    /**
     * Packages here are in-app products, so the subscription callback has nothing to do.
     */
    @Override
    public void onSubscriptionSelected(int position, PackageModel.Package pack) {
    }

    @Override
    public void onSkuListResponse(HashMap<String, SkuDetails> skuDetailsHashMap, List<SkuDetails> skuDetails) {
        // Example: backend ids a, b and c, with the store knowing only a and c, gives a list of
        // two packages, a and c, each with the store's price.
        this.skuDetailsHashMap = skuDetailsHashMap;
        // the price is the store's, in the user's currency; a package the store does not sell is left out
        ArrayList<PackageModel.Package> onSale = new ArrayList<>();
        for (PackageModel.Package pack : pkgList) {
            SkuDetails details = skuDetailsHashMap.get(pack.gp_product_id);
            if (details != null) {
                pack.price = details.getPrice();
                onSale.add(pack);
            }
        }
        binding.rvPackages.setAdapter(new PackagesAdapter(this, onSale, this));
    }

    @Override
    public void onPurchaseHistoryResponse(List<Purchase> purchasedItem) {
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        // The order id, product id, token and app package go to the backend; the product id comes
        // from the clicked package, not from the purchase.
        ApiConstants.API_INTERFACE.doGooglePlayPayment(RequestGenerator.getGooglePlayPayObject(purchase.getOrderId(),
                selectedPackage.gp_product_id, purchase.getPurchaseToken(), purchase.getPackageName()))
                .enqueue(new ApiCallBack<>(this, this, 337, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // iapHelper is still null if the package request never succeeded.
        if (iapHelper != null) {
            iapHelper.endConnection();
        }
    }
}
