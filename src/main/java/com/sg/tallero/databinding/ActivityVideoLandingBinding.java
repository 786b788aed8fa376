/*
 * Holds typed references to the back image, volume image and video player of the
 * activity_video_landing layout, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and passes it to the matching overload
 * that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_video_landing. The fields are final and are filled
 * once by the constructor, which a concrete subclass calls after it has located the views.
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

import com.sg.tallero.R;

public abstract class ActivityVideoLandingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final VideoView videoView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the three views arrive already found, so
   * this constructor only stores them.
   */
  protected ActivityVideoLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack, ImageView imgVolume, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgVolume = imgVolume;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoLandingBinding>inflateInternal(inflater, R.layout.activity_video_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a hierarchy or set it as content itself.
    return ViewDataBinding.<ActivityVideoLandingBinding>inflateInternal(inflater, R.layout.activity_video_landing, null, false, component);
  }

  public static ActivityVideoLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoLandingBinding)bind(component, view, R.layout.activity_video_landing);
  }
}
