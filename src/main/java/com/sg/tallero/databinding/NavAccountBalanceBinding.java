/*
 * Holds the four named views of the nav_account_balance layout: an AppCompatImageView and three
 * TextViews. Static factories either inflate that layout or bind to a tree that already exists.
 * Every short overload fills in DataBindingUtil's default component and calls its longer
 * counterpart. That counterpart passes R.layout.nav_account_balance to ViewDataBinding, which
 * returns an instance of this type.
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

import com.sg.tallero.R;

public abstract class NavAccountBalanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView navRecharge;

  @NonNull
  public final TextView navTotalCoin;

  @NonNull
  public final TextView txtAb;

  /**
   * The three TextViews share one type, so only their argument order decides which one becomes
   * navRecharge, navTotalCoin or txtAb. Swapping two arguments would still compile.
   */
  protected NavAccountBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgIcon, TextView navRecharge, TextView navTotalCoin, TextView txtAb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.navRecharge = navRecharge;
    this.navTotalCoin = navTotalCoin;
    this.txtAb = txtAb;
  }

  /**
   * With attachToRoot false, root is still used to build layout params for the inflated root
   * element.
   */
  @NonNull
  public static NavAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null, in place of the default one.
   */
  @Deprecated
  @NonNull
  public static NavAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavAccountBalanceBinding>inflateInternal(inflater, R.layout.nav_account_balance, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static NavAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NavAccountBalanceBinding>inflateInternal(inflater, R.layout.nav_account_balance, null, false, component);
  }

  /**
   * The binding is looked up by layout id, so the view must come from nav_account_balance.
   */
  public static NavAccountBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavAccountBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavAccountBalanceBinding)bind(component, view, R.layout.nav_account_balance);
  }
}
