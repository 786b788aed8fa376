/*
 * Holds final references to the views of the premium_videos_fragment layout: an empty-state text,
 * a progress bar, a recycler list and the swipe-to-refresh wrapper around it. Every factory here
 * resolves to ViewDataBinding.inflateInternal or the base bind with that one layout id, so all of
 * them yield the same kind of object. The short overloads differ only in supplying
 * DataBindingUtil's default component or a null parent.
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

public abstract class PremiumVideosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * _localFieldCount is forwarded to the base class untouched, and the four views are assigned in
   * the same order they are declared.
   */
  protected PremiumVideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFound, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PremiumVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumVideosFragmentBinding>inflateInternal(inflater, R.layout.premium_videos_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the layout's root
   * are not turned into layout parameters.
   */
  @NonNull
  public static PremiumVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PremiumVideosFragmentBinding>inflateInternal(inflater, R.layout.premium_videos_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the result is cast to this type, so the view has
   * to come from premium_videos_fragment.
   */
  public static PremiumVideosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumVideosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PremiumVideosFragmentBinding)bind(component, view, R.layout.premium_videos_fragment);
  }
}
