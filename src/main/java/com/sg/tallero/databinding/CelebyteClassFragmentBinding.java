/*
 * Exposes the views of the celebyte_class_fragment layout: a video player with volume and
 * fullscreen images, a background image, a RecyclerView and a SlidingUpPanelLayout. It also
 * exposes celebyteDialog, the binding of an included dialog layout. Static inflate and bind
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the ones that take it. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.celebyte_class_fragment. A subclass locates the views and passes them to the
 * constructor.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CelebyteClassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SlidingUpPanelLayout activityMain;

  @NonNull
  public final ImageView bgImageCelebyte;

  /**
   * A nested binding rather than a View; callers reach the dialog's views through its own fields,
   * and CelebyteClassFragmentBindingImpl keeps it refreshed together with this binding.
   */
  @NonNull
  public final CelebyteDialogLayoutBinding celebyteDialog;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final RecyclerView homeRecycleviewListCelebList;

  @NonNull
  public final AppCompatImageView imgVolume;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow alphabetical field order; each is stored once and never reassigned.
   */
  protected CelebyteClassFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingUpPanelLayout activityMain, ImageView bgImageCelebyte,
      CelebyteDialogLayoutBinding celebyteDialog, AppCompatImageView fullscreen,
      RecyclerView homeRecycleviewListCelebList, AppCompatImageView imgVolume, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.bgImageCelebyte = bgImageCelebyte;
    this.celebyteDialog = celebyteDialog;
    this.fullscreen = fullscreen;
    this.homeRecycleviewListCelebList = homeRecycleviewListCelebList;
    this.imgVolume = imgVolume;
    this.videoView = videoView;
  }

  @NonNull
  public static CelebyteClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the view under root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebyteClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CelebyteClassFragmentBinding>inflateInternal(inflater, R.layout.celebyte_class_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CelebyteClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CelebyteClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back unattached, since no parent is given and attachToRoot is false.
    return ViewDataBinding.<CelebyteClassFragmentBinding>inflateInternal(inflater, R.layout.celebyte_class_fragment, null, false, component);
  }

  public static CelebyteClassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CelebyteClassFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast down here.
    return (CelebyteClassFragmentBinding)bind(component, view, R.layout.celebyte_class_fragment);
  }
}
