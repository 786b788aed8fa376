/*
 * Exposes the seven named views of payment_rounded_bottom_sheet: a base RelativeLayout, a close
 * image, a LinearLayout and four TextViews. Static inflate overloads build the layout, and bind
 * overloads attach to a tree that is already inflated. Each overload without a component hands
 * DataBindingUtil's default component to the overload that takes one. That overload calls
 * ViewDataBinding with R.layout.payment_rounded_bottom_sheet and casts the result to this type.
 * All fields are final and set once in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class PaymentRoundedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout baseRl;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llPaymentMain;

  @NonNull
  public final TextView tvChallengePrice;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvLowBalance;

  @NonNull
  public final TextView tvRechargeToken;

  /**
   * The four TextViews share one type, so only argument order decides which one becomes
   * tvChallengePrice, tvCurrentBalance, tvLowBalance or tvRechargeToken. A swap between them would
   * compile and then show text in the wrong place. No view is checked for null.
   */
  protected PaymentRoundedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout baseRl, AppCompatImageView imgClose,
      LinearLayout llPaymentMain, TextView tvChallengePrice, TextView tvCurrentBalance,
      TextView tvLowBalance, TextView tvRechargeToken) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRl = baseRl;
    this.imgClose = imgClose;
    this.llPaymentMain = llPaymentMain;
    this.tvChallengePrice = tvChallengePrice;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvLowBalance = tvLowBalance;
    this.tvRechargeToken = tvRechargeToken;
  }

  /**
   * With attachToRoot true, root gains the sheet's tree. Either way, root is used to build the
   * layout params.
   */
  @NonNull
  public static PaymentRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the three-argument form, but with a component the caller chooses, which may be
   * null.
   */
  @Deprecated
  @NonNull
  public static PaymentRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentRoundedBottomSheetBinding>inflateInternal(inflater, R.layout.payment_rounded_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static PaymentRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentRoundedBottomSheetBinding>inflateInternal(inflater, R.layout.payment_rounded_bottom_sheet, null, false, component);
  }

  /**
   * Works only on the root of a payment_rounded_bottom_sheet tree.
   */
  public static PaymentRoundedBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the lookup for this layout id returning a subtype of this class.
   */
  @Deprecated
  public static PaymentRoundedBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PaymentRoundedBottomSheetBinding)bind(component, view, R.layout.payment_rounded_bottom_sheet);
  }
}
