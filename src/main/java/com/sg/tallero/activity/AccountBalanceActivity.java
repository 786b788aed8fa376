/*
 * Shows the wallet's coin count, the subscription state and the order history, and refreshes all
 * three on every onResume, so a purchase made in PackagesActivity or SubscriptionActivity shows up
 * on return. The coin count comes from WalletCoinBalance's callback. The subscription is first
 * shown from the cached login data, then replaced by the value in the order-history reply (flag
 * 334). That value is also written back into the cached login data and saved under "LOGIN_DATA".
 * initUi must run before onResume, since both callbacks write through binding.
 */
package com.sg.tallero.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.sg.tallero.R;
import com.sg.tallero.activity.payment.PackagesActivity;
import com.sg.tallero.activity.payment.SubscriptionActivity;
import com.sg.tallero.adapter.TransactionsAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.baseClasses.WalletCoinBalance;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityAccountBalanceBinding;
import com.sg.tallero.models.LoginResponseModel;
import com.sg.tallero.models.OrderHistoryModel;
import com.sg.tallero.utils.MySharedPreference;

/**
 * The wallet: the coins, the subscription, the ways to get more (coin packages, a subscription)
 * and the transaction history. Both entries return here, which shows the wallet again.
 */
public class AccountBalanceActivity extends BaseActivity implements ApiResponseErrorCallback {

    /**
     * Set in initUi from the base class's inflated binding; every callback here writes through it.
     */
    private ActivityAccountBalanceBinding binding;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initUi() {
        binding = (ActivityAccountBalanceBinding) viewBaseBinding;
        binding.imgBack.setOnClickListener(view -> onBackPressed());
        binding.llRechargeWallet.setOnClickListener(view -> startActivity(new Intent(this, PackagesActivity.class)));
        binding.llSubscription.setOnClickListener(view -> startActivity(new Intent(this, SubscriptionActivity.class)));
        // Only the layout manager is set here; the adapter is set when the history arrives, so the
        // list stays empty until then.
        binding.rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coin count is fetched apart from the history, so the two may show in either order;
        // the text is the count followed by the coins string.
        new WalletCoinBalance(this, coin -> binding.tvWalletCoins.setText(
                String.format("%s %s", coin, getString(R.string.coins)))).execute();
        // Shows the cached state at once, before the history reply updates it.
        showSubscription(DataConstants.getInstance().getLoginResponseModel().subscription);
        binding.progressBar.setVisibility(View.VISIBLE);
        // This screen is both context and callback; the reply or failure comes back to
        // getApiResponse or getApiError with flag 334.
        ApiConstants.API_INTERFACE.getOrderHistory(1).enqueue(new ApiCallBack<>(this, this, 334, false));
    }

    /**
     * Any non-null value counts as subscribed and hides the subscribe entry.
     */
    private void showSubscription(Object subscription) {
        binding.tvSubscription.setText(subscription != null ? R.string.subscribed : R.string.not_subscribed);
        binding.llSubscription.setVisibility(subscription != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getApiResponse(Object response, int flag) {
        // Hidden before the status check, so a failed reply does not leave the spinner running.
        binding.progressBar.setVisibility(View.GONE);
        BaseResponseModel responseModel = (BaseResponseModel) response;
        if (responseModel.status != 1) {
            showToast(responseModel.errorMsg);
            return;
        }
        OrderHistoryModel history = (OrderHistoryModel) responseModel.data;
        // The login data keeps the subscription of the sign-in; it follows the backend from here.
        LoginResponseModel loginData = DataConstants.getInstance().getLoginResponseModel();
        loginData.subscription = history.subscription;
        // Saved as JSON under LOGIN_DATA, so the updated subscription outlasts this run.
        MySharedPreference.getInstance().setStringData("LOGIN_DATA", new Gson().toJson(loginData));
        showSubscription(history.subscription);
        binding.rvOrderHistory.setAdapter(new TransactionsAdapter(this, history.transactions));
        // An empty history shows the no-data text instead of leaving a blank list.
        binding.noDataFound.setVisibility(history.transactions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        showToast(t.getMessage());
    }
}
