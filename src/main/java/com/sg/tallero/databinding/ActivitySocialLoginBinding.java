/*
 * Exposes the four text views of the sign-in layout as final non-null fields and offers static
 * factories for them. Each inflate overload either takes a parent and an attach flag or inflates
 * detached, and bind wraps a view already inflated from R.layout.activity_social_login. The
 * overloads without a component fill in DataBindingUtil's default one and forward to their
 * deprecated forms.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Typed access to the views of R.layout.activity_social_login, the sign-in choices.
 */
public abstract class ActivitySocialLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoginEmail;

  @NonNull
  public final TextView tvLoginFb;

  @NonNull
  public final TextView tvLoginGmail;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Stores each text view once; the four must be given in the order of the parameters.
   */
  protected ActivitySocialLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoginEmail, TextView tvLoginFb, TextView tvLoginGmail, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoginEmail = tvLoginEmail;
    this.tvLoginFb = tvLoginFb;
    this.tvLoginGmail = tvLoginGmail;
    this.tvSignUp = tvSignUp;
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result has no parent and no parent layout params.
    return ViewDataBinding.<ActivitySocialLoginBinding>inflateInternal(inflater, R.layout.activity_social_login, null, false, component);
  }

  public static ActivitySocialLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocialLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from activity_social_login; the layout id tells the base bind which
    // binding to build.
    return (ActivitySocialLoginBinding)bind(component, view, R.layout.activity_social_login);
  }
}
