/*
 * Holds the four views of the home_news_feed_fragment layout: a TextView, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. Callers get an instance either through the static inflate
 * overloads, which build the tree from the layout id, or through the bind overloads, which attach
 * to an existing tree. Each returns the concrete subclass, which passes the views it found into
 * the protected constructor. Overloads without a component forward with DataBindingUtil's default
 * component.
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

public abstract class HomeNewsFeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow the alphabetical order of the field names. All four have different,
   * unrelated types, so a misordered call fails to compile instead of binding the wrong view.
   */
  protected HomeNewsFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFound, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static HomeNewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the feed tree to root; false only applies root's layout parameters to
    // the returned view.
    return ViewDataBinding.<HomeNewsFeedFragmentBinding>inflateInternal(inflater, R.layout.home_news_feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewsFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller receives a detached tree to add itself.
    return ViewDataBinding.<HomeNewsFeedFragmentBinding>inflateInternal(inflater, R.layout.home_news_feed_fragment, null, false, component);
  }

  public static HomeNewsFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewsFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is made for the home_news_feed_fragment layout id, so view should be the root of
    // a tree inflated from it.
    return (HomeNewsFeedFragmentBinding)bind(component, view, R.layout.home_news_feed_fragment);
  }
}
