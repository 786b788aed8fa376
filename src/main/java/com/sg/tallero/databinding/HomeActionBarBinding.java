/*
 * Wraps the home_action_bar layout and exposes its one CircleImageView, from the de.hdodenhof
 * circleimageview library, as menuIcon. The inflate overloads create the tree from the layout id
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that already
 * exists. Overloads without a component forward with DataBindingUtil's default one.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeActionBarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView menuIcon;

  /**
   * Subclasses supply menuIcon after finding it in the tree; the field is final and never
   * reassigned.
   */
  protected HomeActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
  }

  @NonNull
  public static HomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<HomeActionBarBinding>inflateInternal(inflater, R.layout.home_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the action bar view comes back detached.
    return ViewDataBinding.<HomeActionBarBinding>inflateInternal(inflater, R.layout.home_action_bar, null, false, component);
  }

  public static HomeActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_action_bar tree for this cast to hold.
    return (HomeActionBarBinding)bind(component, view, R.layout.home_action_bar);
  }
}
