/*
 * Gives typed access to five views of the activity_my_video_request layout: a back button, an
 * empty-state text, a progress bar, a header and the video request list. There are two ways in,
 * inflating R.layout.activity_my_video_request or binding a view already built from it. The
 * overloads without a component look up DataBindingUtil.getDefaultComponent() and pass it to the
 * deprecated versions. Those versions contain the single inflateInternal or bind call and cast the
 * result.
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

public abstract class ActivityMyVideoRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvVideoRequest;

  /**
   * Takes the views positionally. A subclass has to pass them in this order, because same-typed
   * neighbours would otherwise land in the wrong field.
   */
  protected ActivityMyVideoRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, TextView noDataFound, ProgressBar progressBar, RelativeLayout rlHead,
      RecyclerView rvVideoRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.rvVideoRequest = rvVideoRequest;
  }

  @NonNull
  public static ActivityMyVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so non-deprecated callers never handle the component argument
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has nothing to attach to, and the tree is returned without
    // parent layout parameters.
    return ViewDataBinding.<ActivityMyVideoRequestBinding>inflateInternal(inflater, R.layout.activity_my_video_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVideoRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits callers that attach the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyVideoRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for parent and attachment, so only the component differs from the
    // parent-taking form.
    return ViewDataBinding.<ActivityMyVideoRequestBinding>inflateInternal(inflater, R.layout.activity_my_video_request, null, false, component);
  }

  @NonNull
  public static ActivityMyVideoRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVideoRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view whose layout is activity_my_video_request, because that id is what the
    // base bind is given.
    return (ActivityMyVideoRequestBinding)bind(component, view, R.layout.activity_my_video_request);
  }
}
