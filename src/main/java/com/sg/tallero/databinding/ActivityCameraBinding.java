/*
 * Holds typed references to the id-bearing views of the activity_camera layout, so callers need no
 * findViewById lookups. These cover the camera preview, the capture and torch buttons, the gallery
 * list, the tabs, the video player and the progress overlay. An instance comes from one of the
 * static inflate methods, which build R.layout.activity_camera, or from bind, which wraps a view
 * tree already inflated from that layout. Every path ends in a ViewDataBinding helper that builds
 * the concrete subclass. The constructor fills the final fields once, so they always point at the
 * views of that one tree.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sg.tallero.R;

/**
 * Abstract because a concrete subclass such as ActivityCameraBindingImpl supplies the dirty-flag
 * handling and executeBindings.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView cameraCloseButton;

  @NonNull
  public final ImageView cameraTorchButton;

  @NonNull
  public final AppCompatImageView facingBackButton;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * imgNext is declared as a TextView, not an image view, so code expecting an ImageView here will
   * not compile.
   */
  @NonNull
  public final TextView imgNext;

  @NonNull
  public final AppCompatImageView imgOval;

  @NonNull
  public final AppCompatImageView imgPickFromGallery;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSelectedImage;

  @NonNull
  public final AppCompatImageView photoButton;

  /**
   * A CameraX PreviewView, the view type that library renders a camera preview into.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlActionCam;

  @NonNull
  public final RelativeLayout rlCameraPreview;

  @NonNull
  public final RelativeLayout rlGalleryAction;

  @NonNull
  public final RelativeLayout rlGalleryPreview;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RelativeLayout rlShowSelection;

  /**
   * rlTimer is a LinearLayout while the other rl fields are RelativeLayouts, so its constructor
   * argument must be cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rlTimer;

  @NonNull
  public final RelativeLayout rlTopAction;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final TabItem tabGallery;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabPhoto;

  @NonNull
  public final TabItem tabVideo;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton videoButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Views are matched to fields by position only. Many parameters share a type (ten
   * RelativeLayouts), so swapping two of them still compiles but binds the wrong views.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMain, ImageView cameraCloseButton, ImageView cameraTorchButton,
      AppCompatImageView facingBackButton, AppCompatImageView imgBack, TextView imgNext,
      AppCompatImageView imgOval, AppCompatImageView imgPickFromGallery, ImageView imgPlay,
      ImageView imgSelectedImage, AppCompatImageView photoButton, PreviewView previewView,
      ProgressBar progressBar, RelativeLayout rlAction, RelativeLayout rlActionCam,
      RelativeLayout rlCameraPreview, RelativeLayout rlGalleryAction, RelativeLayout rlGalleryPreview,
      RelativeLayout rlProgressBar, RelativeLayout rlShowSelection, LinearLayout rlTimer,
      RelativeLayout rlTopAction, RelativeLayout rlVideoView, RecyclerView rvGallery,
      TabItem tabGallery, TabLayout tabLayout, TabItem tabPhoto, TabItem tabVideo, TextView tvTimer,
      TextView tvTitle, ImageButton videoButton, VideoView videoView) {
    // The local field count tells the base class how many observable fields to track;
    // ActivityCameraBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.cameraCloseButton = cameraCloseButton;
    this.cameraTorchButton = cameraTorchButton;
    this.facingBackButton = facingBackButton;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.imgOval = imgOval;
    this.imgPickFromGallery = imgPickFromGallery;
    this.imgPlay = imgPlay;
    this.imgSelectedImage = imgSelectedImage;
    this.photoButton = photoButton;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.rlAction = rlAction;
    this.rlActionCam = rlActionCam;
    this.rlCameraPreview = rlCameraPreview;
    this.rlGalleryAction = rlGalleryAction;
    this.rlGalleryPreview = rlGalleryPreview;
    this.rlProgressBar = rlProgressBar;
    this.rlShowSelection = rlShowSelection;
    this.rlTimer = rlTimer;
    this.rlTopAction = rlTopAction;
    this.rlVideoView = rlVideoView;
    this.rvGallery = rvGallery;
    this.tabGallery = tabGallery;
    this.tabLayout = tabLayout;
    this.tabPhoto = tabPhoto;
    this.tabVideo = tabVideo;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.videoButton = videoButton;
    this.videoView = videoView;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_camera and returns the binding made for its root
    // view.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have nothing to resolve against and the
    // tree is not attached. This non-deprecated overload still routes through the deprecated one
    // below, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_camera; passes the default component.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is the inherited static ViewDataBinding.bind(Object, View, int), not
    // a call back into these overloads; its result is cast to this type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
