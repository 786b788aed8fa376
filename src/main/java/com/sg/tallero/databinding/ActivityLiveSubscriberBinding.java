/*
 * Holds typed references to five views of the activity_live_subscriber layout. Static factories
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_live_subscriber. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its matching component
 * overload. The view fields are final and are set once by the protected constructor, which a
 * concrete subclass calls.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityLiveSubscriberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvSubscribers;

  /**
   * _localFieldCount goes straight to the superclass. The views must arrive in this parameter
   * order, because each one is stored under the field of the same name and nothing checks the
   * types beyond the declared parameter types.
   */
  protected ActivityLiveSubscriberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonBack, TextView noDataFound, ProgressBar progressBar,
      RelativeLayout rlHead, RecyclerView rvSubscribers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.rvSubscribers = rvSubscribers;
  }

  @NonNull
  public static ActivityLiveSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set a component get the same
    // behaviour as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<ActivityLiveSubscriberBinding>inflateInternal(inflater, R.layout.activity_live_subscriber, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ActivityLiveSubscriberBinding>inflateInternal(inflater, R.layout.activity_live_subscriber, null, false, component);
  }

  @NonNull
  public static ActivityLiveSubscriberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveSubscriberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_live_subscriber, since the base
    // bind is asked for that layout id.
    return (ActivityLiveSubscriberBinding)bind(component, view, R.layout.activity_live_subscriber);
  }
}
