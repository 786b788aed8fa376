/*
 * Keeps typed references to the four named views of package_list_item: an image, a RelativeLayout
 * container and two TextViews. Static inflate overloads create the layout, and bind overloads wrap
 * one that already exists. Each overload without a component passes DataBindingUtil's default
 * component on to the overload that takes one explicitly. Both the inflate and bind paths go
 * through ViewDataBinding with R.layout.package_list_item.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class PackageListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCoins;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvCoins and tvPrice have the same type, so only their position in the argument list tells them
   * apart. Swapping them would still compile.
   */
  protected PackageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCoins, RelativeLayout rlCustomer, TextView tvCoins, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoins = imgCoins;
    this.rlCustomer = rlCustomer;
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
  }

  /**
   * In a list adapter, attachToRoot is normally false so that the parent can add the row itself. A
   * true value adds the row under root right away.
   */
  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the component the caller supplies instead of the default one.
   */
  @Deprecated
  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackageListItemBinding>inflateInternal(inflater, R.layout.package_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params from the item's root element are not resolved.
   */
  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackageListItemBinding>inflateInternal(inflater, R.layout.package_list_item, null, false, component);
  }

  /**
   * The view must be the root of a package_list_item tree, since the binding is chosen by that
   * layout id.
   */
  public static PackageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PackageListItemBinding)bind(component, view, R.layout.package_list_item);
  }
}
