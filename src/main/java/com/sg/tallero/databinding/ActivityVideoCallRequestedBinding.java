/*
 * Gives typed access to the activity_video_call_requested layout: a back ImageView, a TextView, a
 * ProgressBar, a header RelativeLayout and an androidx RecyclerView, each held in a final,
 * non-null field. The class is abstract and stores only the references passed to its protected
 * constructor. Static inflate and bind factories keyed by R.layout.activity_video_call_requested
 * create instances, and the shorter overloads pass DataBindingUtil's default component to the
 * longer ones.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityVideoCallRequestedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * The field is the androidx RecyclerView, so the layout must declare that class for the
   * binding's cast to succeed.
   */
  @NonNull
  public final RecyclerView rvVideoRequested;

  /**
   * Stores each view once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityVideoCallRequestedBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView buttonBack, TextView noDataFound,
      ProgressBar progressBar, RelativeLayout rlHead, RecyclerView rvVideoRequested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.rvVideoRequested = rvVideoRequested;
  }

  /**
   * Inflates against the given parent; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityVideoCallRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCallRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCallRequestedBinding>inflateInternal(inflater, R.layout.activity_video_call_requested, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCallRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ params are not
    // resolved.
    return ViewDataBinding.<ActivityVideoCallRequestedBinding>inflateInternal(inflater, R.layout.activity_video_call_requested, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, so no new inflation happens.
   */
  public static ActivityVideoCallRequestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallRequestedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_call_requested.
    return (ActivityVideoCallRequestedBinding)bind(component, view, R.layout.activity_video_call_requested);
  }
}
