/*
 * Exposes the views of the app_bar_main layout as final typed fields: the toolbar, coin icon and
 * text, settings icon, conference-call and go-live controls, and contentmain, which is the binding
 * of a layout included inside it. Static inflate overloads create the layout and bind overloads
 * wrap an existing view. Overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.app_bar_main. A subclass
 * supplies the located views to the constructor, which only stores them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AppBarMainBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a View; callers reach the included layout's views through
   * its own fields, and AppBarMainBindingImpl keeps it refreshed together with this binding.
   */
  @NonNull
  public final ContentMainBinding contentmain;

  @NonNull
  public final RelativeLayout iconCoin;

  @NonNull
  public final AppCompatImageView iconCoinImg;

  @NonNull
  public final TextView iconCoinText;

  @NonNull
  public final CircleImageView imgCeleb;

  @NonNull
  public final AppCompatImageView imgConCall;

  @NonNull
  public final AVLoadingIndicatorView imgLiveBlink;

  @NonNull
  public final AppCompatImageView menuIconSett;

  @NonNull
  public final RelativeLayout rlConCall;

  @NonNull
  public final RelativeLayout rlGoLive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConCall;

  @NonNull
  public final TextView tvLive;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass picks each one
   * from its slot in the bound-views array.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding contentmain, RelativeLayout iconCoin, AppCompatImageView iconCoinImg,
      TextView iconCoinText, CircleImageView imgCeleb, AppCompatImageView imgConCall,
      AVLoadingIndicatorView imgLiveBlink, AppCompatImageView menuIconSett, RelativeLayout rlConCall,
      RelativeLayout rlGoLive, Toolbar toolbar, TextView tvConCall, TextView tvLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentmain = contentmain;
    this.iconCoin = iconCoin;
    this.iconCoinImg = iconCoinImg;
    this.iconCoinText = iconCoinText;
    this.imgCeleb = imgCeleb;
    this.imgConCall = imgConCall;
    this.imgLiveBlink = imgLiveBlink;
    this.menuIconSett = menuIconSett;
    this.rlConCall = rlConCall;
    this.rlGoLive = rlGoLive;
    this.toolbar = toolbar;
    this.tvConCall = tvConCall;
    this.tvLive = tvLive;
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the new view under root, while false
   * uses root only to build layout parameters.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down to this class.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
