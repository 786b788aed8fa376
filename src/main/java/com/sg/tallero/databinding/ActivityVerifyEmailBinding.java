/*
 * Gives typed access to the activity_verify_email layout: two EditTexts, an AppCompatImageView and
 * two TextViews, each kept in a final, non-null field. The class is abstract, and its static
 * inflate and bind factories return instances for this layout. Every factory ends in a
 * ViewDataBinding helper keyed by R.layout.activity_verify_email, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  /**
   * The field types follow the layout's view classes, so a view whose class changes in the layout
   * must change here too.
   */
  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Assigns each view reference exactly once; _localFieldCount passes to ViewDataBinding
   * unchanged.
   */
  protected ActivityVerifyEmailBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, EditText etMail, EditText etOtp, AppCompatImageView ivBack,
      TextView tvProceed, TextView tvResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMail = etMail;
    this.etOtp = etOtp;
    this.ivBack = ivBack;
    this.tvProceed = tvProceed;
    this.tvResendCode = tvResendCode;
  }

  /**
   * Inflates against the given parent; attachToRoot decides whether the result is also added to
   * it.
   */
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and its
    // layout_ params are not resolved.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  /**
   * Wraps an existing view from this layout rather than inflating a new one.
   */
  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding helper's result, which assumes the view was inflated from
   * activity_verify_email.
   */
  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
