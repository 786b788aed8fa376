/*
 * Exposes the views of the activity_account_balance screen as public final fields: a back image,
 * wallet-recharge and subscription rows, coin, token and subscription labels, an order-history
 * RecyclerView, a progress bar and an empty-state label. It also provides the same inflate and
 * bind factories as the other bindings in this package. Callers get an instance from a factory and
 * then work with the fields directly. ActivityAccountBalanceBindingImpl resolves each view and
 * passes it to the protected constructor. Because that subclass binds no variables, this binding
 * carries views only, and showing data is left to the caller.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityAccountBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llRechargeWallet;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final LinearLayout llSubscriptionInfo;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final TextView tvAboutTokens;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvWalletCoins;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. A subclass must pass
   * each view to the matching parameter, or a field will hold the wrong view, or a
   * ClassCastException will occur in the subclass's cast.
   */
  protected ActivityAccountBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgBack, LinearLayout llRechargeWallet,
      LinearLayout llSubscription, LinearLayout llSubscriptionInfo, TextView noDataFound,
      ProgressBar progressBar, RecyclerView rvOrderHistory, TextView tvAboutTokens,
      TextView tvSubscription, TextView tvWalletCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llRechargeWallet = llRechargeWallet;
    this.llSubscription = llSubscription;
    this.llSubscriptionInfo = llSubscriptionInfo;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rvOrderHistory = rvOrderHistory;
    this.tvAboutTokens = tvAboutTokens;
    this.tvSubscription = tvSubscription;
    this.tvWalletCoins = tvWalletCoins;
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true. Otherwise
    // root, if given, only shapes the layout parameters.
    return ViewDataBinding.<ActivityAccountBalanceBinding>inflateInternal(inflater, R.layout.activity_account_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a hierarchy or set it as content.
    return ViewDataBinding.<ActivityAccountBalanceBinding>inflateInternal(inflater, R.layout.activity_account_balance, null, false, component);
  }

  public static ActivityAccountBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_account_balance layout. The result is
    // cast, so a binding of another type ends in ClassCastException.
    return (ActivityAccountBalanceBinding)bind(component, view, R.layout.activity_account_balance);
  }
}
