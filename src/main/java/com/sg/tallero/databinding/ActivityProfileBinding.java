/*
 * Holds non-null references to the profile layout's views and offers static ways to get an
 * instance, either by inflating R.layout.activity_profile or by binding a view already inflated
 * from it. Every inflate and bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, which calls the ViewDataBinding base. The fields are
 * final and are set only by the protected constructor, which a concrete subclass calls once after
 * locating the views.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the views of R.layout.activity_profile, the profile screen.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llDeactivateAccount;

  @NonNull
  public final LinearLayout llTnc;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final ImageView profileEdit;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView profileUserEmail;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final TextView tvCoins;

  /**
   * _localFieldCount goes to the base class unchanged; the ten views are stored in the order
   * given, so a subclass must pass them in this order.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAccountBalance, LinearLayout llChangePassword, LinearLayout llDeactivateAccount, LinearLayout llTnc, ImageView profileBack, ImageView profileEdit, CircleImageView profileImage, TextView profileUserEmail, TextView profileUserName, TextView tvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountBalance = llAccountBalance;
    this.llChangePassword = llChangePassword;
    this.llDeactivateAccount = llDeactivateAccount;
    this.llTnc = llTnc;
    this.profileBack = profileBack;
    this.profileEdit = profileEdit;
    this.profileImage = profileImage;
    this.profileUserEmail = profileUserEmail;
    this.profileUserName = profileUserName;
    this.tvCoins = tvCoins;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; if attachToRoot is true, the view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_profile layout for the base bind to produce this
    // type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
