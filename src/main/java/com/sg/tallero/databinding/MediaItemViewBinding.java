/*
 * Gives typed access to the two ImageViews of media_item_view, imgPic and imgPlay. The static
 * inflate overloads build the tree from the layout id, and the bind overloads attach to an
 * existing one. Each returns the concrete subclass, which passes both views to the protected
 * constructor. Overloads without a component forward with DataBindingUtil's default.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class MediaItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Both parameters are ImageViews, so swapping them still compiles but binds each field to the
   * other view.
   */
  protected MediaItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPic, ImageView imgPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
    this.imgPlay = imgPlay;
  }

  @NonNull
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false only takes root's layout parameters.
    return ViewDataBinding.<MediaItemViewBinding>inflateInternal(inflater, R.layout.media_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item tree is returned detached.
    return ViewDataBinding.<MediaItemViewBinding>inflateInternal(inflater, R.layout.media_item_view, null, false, component);
  }

  public static MediaItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a media_item_view tree for this cast to hold.
    return (MediaItemViewBinding)bind(component, view, R.layout.media_item_view);
  }
}
