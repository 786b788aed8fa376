/*
 * Gives typed access to the fourteen views of a subscription_list_item row: a card, a check icon,
 * price and plan layouts, a customer container, and labels for amounts, coins, currency, plan
 * description, period, prices and a popular marker. Instances come from the inflate overloads,
 * which create the layout, or from the bind overloads, which wrap an existing view. The short
 * forms supply DataBindingUtil's default component, and the inflate form without a parent passes
 * null and false.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sg.tallero.R;

/**
 * No variables are declared here; the class only exposes view fields, which are set once in the
 * constructor and cannot be reassigned.
 */
public abstract class SubscriptionListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSubscriptionPlan;

  @NonNull
  public final AppCompatImageView ivCheckSubscription;

  @NonNull
  public final LinearLayout linPlan;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsDesc;

  /**
   * Three labels, tvCurrency, tvPlanPer and tvPlanPrice2, are declared as MaterialTextView while
   * the other labels are plain TextView, so any code that assigns these fields needs that narrower
   * type.
   */
  @NonNull
  public final MaterialTextView tvCurrency;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final MaterialTextView tvPlanPer;

  @NonNull
  public final TextView tvPlanPrice1;

  @NonNull
  public final MaterialTextView tvPlanPrice2;

  @NonNull
  public final TextView tvPopular;

  /**
   * Fourteen views arrive in field order, and nine of them are text views. Two text arguments of
   * the same declared type can be swapped without a compile error, and the wrong labels would be
   * filled.
   */
  protected SubscriptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSubscriptionPlan, AppCompatImageView ivCheckSubscription, LinearLayout linPlan,
      LinearLayout llPrice, RelativeLayout rlCustomer, TextView tvActualAmount, TextView tvCoins,
      TextView tvCoinsDesc, MaterialTextView tvCurrency, TextView tvPlanDesc,
      MaterialTextView tvPlanPer, TextView tvPlanPrice1, MaterialTextView tvPlanPrice2,
      TextView tvPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSubscriptionPlan = cvSubscriptionPlan;
    this.ivCheckSubscription = ivCheckSubscription;
    this.linPlan = linPlan;
    this.llPrice = llPrice;
    this.rlCustomer = rlCustomer;
    this.tvActualAmount = tvActualAmount;
    this.tvCoins = tvCoins;
    this.tvCoinsDesc = tvCoinsDesc;
    this.tvCurrency = tvCurrency;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanPer = tvPlanPer;
    this.tvPlanPrice1 = tvPlanPrice1;
    this.tvPlanPrice2 = tvPlanPrice2;
    this.tvPopular = tvPopular;
  }

  /**
   * attachToRoot true adds the row to root immediately, while false only borrows root's layout
   * parameters. In both cases the binding's root view is the layout's own root.
   */
  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListItemBinding>inflateInternal(inflater, R.layout.subscription_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is used here, so the row's root gets no layout parameters from a parent until it is
   * added to one.
   */
  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListItemBinding>inflateInternal(inflater, R.layout.subscription_list_item, null, false, component);
  }

  /**
   * Wraps a row that is already inflated, using the default component; the cast expects the view
   * to be built from subscription_list_item.
   */
  public static SubscriptionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionListItemBinding)bind(component, view, R.layout.subscription_list_item);
  }
}
