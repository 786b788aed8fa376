/*
 * Gives the main screen's content area typed handles: the create-post button as a view, and the
 * tab bar as its own binding object whose views are reached through bottomBar. Instances come only
 * from the static inflate and bind methods, which pass R.layout.content_main to ViewDataBinding to
 * build the concrete subclass.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sg.tallero.R;

/**
 * Typed access to the views of R.layout.content_main, the include of app_bar_main: the post button
 * and the bottom tab bar (an include of bottom_bar).
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarBinding bottomBar;

  @NonNull
  public final FloatingActionButton fabCreatePost;

  /**
   * bottomBar is a child binding, not a view, so the subclass must register it to receive its
   * changes. Both fields are stored exactly as passed.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarBinding bottomBar, FloatingActionButton fabCreatePost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.fabCreatePost = fabCreatePost;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_main. The layout id passed on selects which binding
   * is built.
   */
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
