/*
 * Binds five views of the activity_post_landing layout to final fields: a fullscreen image, a back
 * image, a post image, a VideoView and a RelativeLayout. Callers obtain an instance from the
 * static inflate methods, which load R.layout.activity_post_landing, or from bind for a view that
 * is already inflated. The default-component overloads call the deprecated component overloads
 * with DataBindingUtil.getDefaultComponent(). Those overloads are the only place inflateInternal
 * or the base bind is called.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityPostLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final VideoView videoViewPost;

  @NonNull
  public final RelativeLayout videohidelayout;

  /**
   * fullscreen and imgPost are both ImageView, so a subclass must pass them in this order to keep
   * each field on its own view.
   */
  protected ActivityPostLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fullscreen, AppCompatImageView imgBack, ImageView imgPost,
      VideoView videoViewPost, RelativeLayout videohidelayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
    this.imgBack = imgBack;
    this.imgPost = imgPost;
    this.videoViewPost = videoViewPost;
    this.videohidelayout = videohidelayout;
  }

  @NonNull
  public static ActivityPostLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the layout id is fixed in the overload it calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root is used only to build the inflated root's
    // layout parameters.
    return ViewDataBinding.<ActivityPostLandingBinding>inflateInternal(inflater, R.layout.activity_post_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give back a detached root for the caller to place.
    return ViewDataBinding.<ActivityPostLandingBinding>inflateInternal(inflater, R.layout.activity_post_landing, null, false, component);
  }

  @NonNull
  public static ActivityPostLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from activity_post_landing.
    return (ActivityPostLandingBinding)bind(component, view, R.layout.activity_post_landing);
  }
}
