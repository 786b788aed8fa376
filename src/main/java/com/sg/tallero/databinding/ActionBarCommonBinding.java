/*
 * Holds typed references to the four views of the action_bar_common layout: two
 * AppCompatImageViews and two TextViews. It also offers static factories that either inflate that
 * layout or attach to a copy that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id, so the caller gets whatever binding the data
 * binding library pairs with action_bar_common. The fields are final and set once in the
 * constructor.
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

public abstract class ActionBarCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views they have already found under _root. This class only stores them, so
   * each field stays tied to that one view tree.
   */
  protected ActionBarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgEdit, AppCompatImageView ivBack, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEdit = imgEdit;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which stays null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With false,
    // root only supplies layout parameters and the view is returned detached.
    return ViewDataBinding.<ActionBarCommonBinding>inflateInternal(inflater, R.layout.action_bar_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActionBarCommonBinding>inflateInternal(inflater, R.layout.action_bar_common, null, false, component);
  }

  public static ActionBarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is not an
    // ActionBarCommonBinding.
    return (ActionBarCommonBinding)bind(component, view, R.layout.action_bar_common);
  }
}
