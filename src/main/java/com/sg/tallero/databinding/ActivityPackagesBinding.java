/*
 * Holds four views of the activity_packages layout: a back image, the package list and two
 * TextViews. The static methods create an instance by inflating R.layout.activity_packages or by
 * binding to an existing view of that layout. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component overloads. Those
 * call ViewDataBinding.inflateInternal or the base bind and cast the result to this type.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityPackagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvWalletCoins;

  @NonNull
  public final TextView tvWhatAreTokens;

  /**
   * Assigns each view argument to the field of the same name. tvWalletCoins and tvWhatAreTokens
   * share a type, so their order cannot be checked by the compiler.
   */
  protected ActivityPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack, RecyclerView rvPackages, TextView tvWalletCoins,
      TextView tvWhatAreTokens) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvPackages = rvPackages;
    this.tvWalletCoins = tvWalletCoins;
    this.tvWhatAreTokens = tvWhatAreTokens;
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards unchanged apart from adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true hands ownership of the new tree to root. With false, the caller
    // must add the returned root itself.
    return ViewDataBinding.<ActivityPackagesBinding>inflateInternal(inflater, R.layout.activity_packages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the parent-taking form with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no layout parameters from any parent.
    return ViewDataBinding.<ActivityPackagesBinding>inflateInternal(inflater, R.layout.activity_packages, null, false, component);
  }

  @NonNull
  public static ActivityPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to activity_packages.
    return (ActivityPackagesBinding)bind(component, view, R.layout.activity_packages);
  }
}
