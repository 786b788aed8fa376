/*
 * Gives typed access to the caught_on_camera_fragment layout: a SwipeRefreshLayout, a
 * RecyclerView, a ProgressBar and a no-data TextView. Static inflate overloads create the layout
 * and bind overloads wrap one that is already inflated. Each variant without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates, so all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.caught_on_camera_fragment.
 * The views are final and are set once by the constructor.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sg.tallero.R;

public abstract class CaughtOnCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Called by a subclass after it has located the four views; the fields are simply assigned.
   */
  protected CaughtOnCameraFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDataFound, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CaughtOnCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever was last passed to
    // DataBindingUtil.setDefaultComponent, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaughtOnCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaughtOnCameraFragmentBinding>inflateInternal(inflater, R.layout.caught_on_camera_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CaughtOnCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaughtOnCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root view comes back unattached.
    return ViewDataBinding.<CaughtOnCameraFragmentBinding>inflateInternal(inflater, R.layout.caught_on_camera_fragment, null, false, component);
  }

  public static CaughtOnCameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaughtOnCameraFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (CaughtOnCameraFragmentBinding)bind(component, view, R.layout.caught_on_camera_fragment);
  }
}
