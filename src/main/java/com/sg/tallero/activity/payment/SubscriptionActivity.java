/*
 * Shows the Google Play subscription plans and runs the purchase for the plan the user taps.
 * initUi creates an IAPHelper for the three product ids, with this activity as its listener.
 * onSkuListResponse turns each returned SkuDetails into a Package, keeps the id-to-details map and
 * fills the list sorted by price. A tap marks that row selected, remembers it and launches billing
 * from the stored map. onPurchaseCompleted sends the order for the remembered package to the
 * server under flag 364; a successful reply ends the activity with RESULT_OK.
 */
package com.sg.tallero.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.sg.tallero.R;
import com.sg.tallero.activity.settings.TNCActivity;
import com.sg.tallero.adapter.SubscriptionAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PackageCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.ActivitySubscriptionBinding;
import com.sg.tallero.models.PackageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SubscriptionActivity extends BaseActivity implements ApiResponseErrorCallback, PackageCallback, IAPHelperListener {
    /**
     * These ids are what the billing query asks for. Rows built from its reply carry them in
     * gp_product_id, and launch uses that value as the key into skuDetailsHashMap.
     */
    final String SUB_001 = "gp_sampleapp_1xweek_v80b3";
    final String SUB_002 = "gp_sampleapp_1xmonth_9ukgr";
    final String SUB_003 = "gp_sampleapp_3xmonth_vawcx";

    /**
     * Written only by onSubscriptionSelected, together with position.
     */
    PackageModel.Package aPackage;
    IAPHelper iapHelper;
    int position = -1;
    /**
     * Replaced whole by onSkuListResponse. Until that reply arrives the map is empty, and launch
     * ignores taps.
     */
    HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();
    private List<String> skuList = Arrays.asList(SUB_001, SUB_002, SUB_003);

    private ActivitySubscriptionBinding binding;
    private Context mContext;
    SubscriptionAdapter packagesAdapter;
    /**
     * Set on every tap before billing starts. onPurchaseCompleted reads its product id, so a tap
     * must come before any purchase result.
     */
    private PackageModel.Package selectedPackage = null;
    private ArrayList<PackageModel.Package> pkgList = new ArrayList<>();

    @Override
    protected void initUi() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        mContext = this;
        binding = (ActivitySubscriptionBinding) viewBaseBinding;

        binding.imgBack.setOnClickListener(view -> onBackPressed());

        // SkuType.SUBS makes the ids be queried as subscriptions. Passing this as the listener
        // routes the helper's replies to the IAPHelperListener methods below.
        iapHelper = new IAPHelper(mContext, this, skuList, BillingClient.SkuType.SUBS);

        // OR-ing in the underline flag keeps the paint flags the view already has.
        binding.tvTermsCond.setPaintFlags(binding.tvTermsCond.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvTermsCond.setOnClickListener(view -> {
            Intent intent = new Intent(SubscriptionActivity.this, TNCActivity.class);
            intent.putExtra("head", getStringFromResource(R.string.t_n_c));
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_subscription;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a child started with request code 401 that returns RESULT_OK has its success passed
        // on to this activity's caller, which then closes.
        if (requestCode == 401 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Server variant: keeps the order the server sent. A null or empty package list leaves the
     * current rows untouched.
     */
    private void updatePackages(PackageModel data) {
        if (data.packages != null && data.packages.size() > 0) {
            pkgList = data.packages;
            binding.rvSubscriptionPackages.setLayoutManager(new LinearLayoutManager(this));
            packagesAdapter = new SubscriptionAdapter(this, pkgList, this);
            binding.rvSubscriptionPackages.setAdapter(packagesAdapter);
            packagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Billing variant: sorts a copy so the caller's list is not reordered. Rows go in ascending
     * priceAmountMicros, e.g. 1990000 before 4990000. An empty list keeps the previous adapter.
     */
    private void updatePackages(List<PackageModel.Package> packages) {
        if (packages.size() > 0) {
            pkgList = new ArrayList<>(packages);
            Collections.sort(pkgList, (o1, o2) -> {
                return Long.compare(o1.priceAmountMicros, o2.priceAmountMicros);
            });
            binding.rvSubscriptionPackages.setLayoutManager(new LinearLayoutManager(this));
            packagesAdapter = new SubscriptionAdapter(this, pkgList, this);
            binding.rvSubscriptionPackages.setAdapter(packagesAdapter);
            packagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getApiResponse(Object object, int flag) {
        // Flag 336 carries a PackageModel and flag 364 is the reply to the payment call in
        // onPurchaseCompleted. In both, status 1 means success and anything else shows errorMsg.
        if (flag == 336) {
            BaseResponseModel response = (BaseResponseModel) object;
            if (response.status == 1) {
                updatePackages((PackageModel) response.data);
            } else {
                showToast(response.errorMsg);
            }
        } else if (flag == 364) {
            BaseResponseModel response = (BaseResponseModel) object;
            if (response.status == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                showToast(response.errorMsg);
            }
        }
    }

    @Override
    public void getApiError(Throwable throwable, int flag) {
        // Failures on every flag end up here and only raise a toast; the screen stays open.
        showToast(throwable.getMessage());
    }

    @Override
    public void onPackageClick(int position, PackageModel.Package pack) {
        // Clearing every flag first leaves exactly one row selected after the refresh.
        for (PackageModel.Package p : pkgList) {
            p.isSelected = false;
        }
        pack.isSelected = true;
        pkgList.set(position, pack);
        packagesAdapter.notifyDataSetChanged();
        setSelectedPackage(pack);
        launch(pack.gp_product_id);
    }

    @Override
    public void onSubscriptionSelected(int position, PackageModel.Package pkg) {
        this.position = position;
        aPackage = pkg;
    }

    private void launch(String sku) {
        // Before the SkuDetails reply the map is empty, so the tap only selects the row and opens
        // no billing flow.
        if (!skuDetailsHashMap.isEmpty()) {
            iapHelper.launchBillingFLow(skuDetailsHashMap.get(sku));
        }
    }

    @Override
    public void onSkuListResponse(HashMap<String, SkuDetails> skuDetailsHashMap, List<SkuDetails> skuDetails) {
        // The Package list is built in reply order and is then re-sorted by price in
        // updatePackages.
        this.skuDetailsHashMap = skuDetailsHashMap;
        List<PackageModel.Package> list = new ArrayList<>();
        for (SkuDetails sd : skuDetails) {
            PackageModel.Package pkg = new PackageModel.Package();
            pkg.gp_product_id = sd.getSku();
            pkg.packageName = sd.getTitle();
            pkg.planDescription = sd.getDescription();
            pkg.price = sd.getPrice();
            pkg.type = sd.getType();
            pkg.currency = sd.getPriceCurrencyCode();
            pkg.subscriptionPeriod = sd.getSubscriptionPeriod();
            pkg.priceAmountMicros = sd.getPriceAmountMicros();
            list.add(pkg);
        }
        updatePackages(list);
    }

    @Override
    public void onPurchaseHistoryResponse(List<Purchase> purchasedItem) {
        // Nothing from the history is restored here. Each purchase only has its sku passed through
        // requireNonNull, which throws if the sku is null.
        if (purchasedItem != null) {
            for (Purchase purchase : purchasedItem) {
                Objects.requireNonNull(purchase.getSku());
            }
        }
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        Toast.makeText(getApplicationContext(), getString(R.string.purchase_successful), Toast.LENGTH_SHORT).show();
        // The success toast appears before the server has answered. ApiCallBack with flag 364
        // routes the server's reply back into getApiResponse.
        ApiConstants.API_INTERFACE.doGooglePlaySubscriptionPayment(RequestGenerator.getGooglePlayPaySubObject(getSelectedPackage().gp_product_id, purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPackageName()))
                .enqueue(new ApiCallBack<>(this, this, 364, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // iapHelper is assigned in initUi, hence the null check before ending the connection.
        if (iapHelper != null) {
            iapHelper.endConnection();
        }
    }

    public PackageModel.Package getSelectedPackage() {
        return selectedPackage;
    }

    public void setSelectedPackage(PackageModel.Package selectedPackage) {
        this.selectedPackage = selectedPackage;
    }
}
