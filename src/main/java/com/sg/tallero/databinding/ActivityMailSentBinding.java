/*
 * Exposes seven views of the activity_mail_sent layout as final fields: three EditTexts, a back
 * image and three TextViews. The static methods produce an instance either by inflating
 * R.layout.activity_mail_sent or by binding an existing view to that layout. The default-component
 * overloads forward DataBindingUtil.getDefaultComponent() to the deprecated component overloads.
 * Those overloads do the actual work through ViewDataBinding.inflateInternal or the base bind.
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

public abstract class ActivityMailSentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResetPassword;

  /**
   * Stores each view argument once, and a subclass decides which inflated view goes into which
   * parameter. Swapping two views of the same type, such as tvResendCode and tvResetPassword,
   * would compile but point the fields at the wrong widgets.
   */
  protected ActivityMailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMail, EditText etOtp, EditText etPassword, AppCompatImageView ivBack,
      TextView tvHead, TextView tvResendCode, TextView tvResetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMail = etMail;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.tvHead = tvHead;
    this.tvResendCode = tvResendCode;
    this.tvResetPassword = tvResetPassword;
  }

  @NonNull
  public static ActivityMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reaches the deprecated overload only to supply the default component; the layout id is fixed
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root's layout parameters are still applied
    // to the inflated root.
    return ViewDataBinding.<ActivityMailSentBinding>inflateInternal(inflater, R.layout.activity_mail_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the caller must attach the returned root itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityMailSentBinding>inflateInternal(inflater, R.layout.activity_mail_sent, null, false, component);
  }

  @NonNull
  public static ActivityMailSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMailSentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. A view not inflated from activity_mail_sent does not belong here.
    return (ActivityMailSentBinding)bind(component, view, R.layout.activity_mail_sent);
  }
}
