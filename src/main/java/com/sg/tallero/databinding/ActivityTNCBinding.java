/*
 * Gives typed access to the views of the activity_t_n_c layout: the included action bar binding
 * and a WebView, each kept in a final field. Static factories either inflate the layout or wrap a
 * view that is already inflated. Every overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_t_n_c, and the shorter ones just supply DataBindingUtil's default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityTNCBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommonBinding actionBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores each reference once and passes _localFieldCount to ViewDataBinding unchanged, so the
   * subclass decides how many observed fields exist.
   */
  protected ActivityTNCBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ActionBarCommonBinding actionBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.webView = webView;
  }

  /**
   * With a non-null root, the root element's layout_ params are resolved against that parent;
   * attachToRoot then decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityTNCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTNCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTNCBinding>inflateInternal(inflater, R.layout.activity_t_n_c, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so layout_ attributes on the root element have no parent to
   * be resolved against.
   */
  @NonNull
  public static ActivityTNCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTNCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTNCBinding>inflateInternal(inflater, R.layout.activity_t_n_c, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTNCBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTNCBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTNCBinding)bind(component, view, R.layout.activity_t_n_c);
  }
}
