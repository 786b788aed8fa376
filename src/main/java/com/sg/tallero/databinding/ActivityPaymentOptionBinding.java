/*
 * Exposes three views of the activity_payment_option layout as final fields: two LinearLayouts and
 * the package name TextView. The static methods inflate R.layout.activity_payment_option or bind
 * an existing view of it. Every call without a component adds
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated component overload. That
 * overload performs the inflateInternal or bind call and casts the result.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityPaymentOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGooglePlay;

  @NonNull
  public final LinearLayout llStripePay;

  @NonNull
  public final TextView tvPackageName;

  /**
   * The two LinearLayout parameters share a type, so llGooglePlay and llStripePay are told apart
   * only by their position.
   */
  protected ActivityPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGooglePlay, LinearLayout llStripePay, TextView tvPackageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGooglePlay = llGooglePlay;
    this.llStripePay = llStripePay;
    this.tvPackageName = tvPackageName;
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root affects only the layout parameters of
    // the inflated root.
    return ViewDataBinding.<ActivityPaymentOptionBinding>inflateInternal(inflater, R.layout.activity_payment_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller attaches it.
    return ViewDataBinding.<ActivityPaymentOptionBinding>inflateInternal(inflater, R.layout.activity_payment_option, null, false, component);
  }

  @NonNull
  public static ActivityPaymentOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given activity_payment_option, so this method fits only views inflated from
    // that layout.
    return (ActivityPaymentOptionBinding)bind(component, view, R.layout.activity_payment_option);
  }
}
