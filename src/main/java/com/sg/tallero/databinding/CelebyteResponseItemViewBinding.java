/*
 * Holds three view references for the celebyte_response_item_view layout: two ImageViews and a
 * FrameLayout. It also offers static factories that inflate that layout or wrap an existing root.
 * Inflate calls end in ViewDataBinding.inflateInternal and bind calls end in ViewDataBinding.bind,
 * both with R.layout.celebyte_response_item_view. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class CelebyteResponseItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView celebyteImage;

  @NonNull
  public final ImageView celebytePlay;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The three views arrive from a subclass in the order celebyteImage, celebytePlay, frameLayout
   * and stay fixed in final fields; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected CelebyteResponseItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView celebyteImage, ImageView celebytePlay,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebyteImage = celebyteImage;
    this.celebytePlay = celebytePlay;
    this.frameLayout = frameLayout;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams and the item tree is not added to
   * it.
   */
  @NonNull
  public static CelebyteResponseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteResponseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CelebyteResponseItemViewBinding>inflateInternal(inflater, R.layout.celebyte_response_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the caller
   * adds getRoot() to a container.
   */
  @NonNull
  public static CelebyteResponseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteResponseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CelebyteResponseItemViewBinding>inflateInternal(inflater, R.layout.celebyte_response_item_view, null, false, component);
  }

  /**
   * Expects the root of an already inflated celebyte_response_item_view and wraps it without
   * inflating again.
   */
  public static CelebyteResponseItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CelebyteResponseItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing a subclass of this type for this layout
    // id.
    return (CelebyteResponseItemViewBinding)bind(component, view, R.layout.celebyte_response_item_view);
  }
}
