/*
 * Holds references to four views of the challenges_class_fragment layout: a text view, a progress
 * bar, a RecyclerView and a SwipeRefreshLayout. Static inflate factories end in
 * ViewDataBinding.inflateInternal, and bind factories end in ViewDataBinding.bind, both with
 * R.layout.challenges_class_fragment. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the Object-typed overloads.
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

public abstract class ChallengesClassFragmentBinding extends ViewDataBinding {
  /**
   * noDataFound and progressBar are plain views; this class never changes their visibility, so the
   * caller switches them as its data state changes.
   */
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout is only referenced here; no refresh listener is attached by this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A subclass passes the views in the order noDataFound, progressBar, recyclerView,
   * refreshLayout; each is stored once in a final field.
   */
  protected ChallengesClassFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDataFound, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * With attachToRoot false, root only shapes the LayoutParams of the inflated root view; with
   * true, the tree is also added to root.
   */
  @NonNull
  public static ChallengesClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChallengesClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChallengesClassFragmentBinding>inflateInternal(inflater, R.layout.challenges_class_fragment, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller must place getRoot() into a container, and
   * the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ChallengesClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChallengesClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChallengesClassFragmentBinding>inflateInternal(inflater, R.layout.challenges_class_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated challenges_class_fragment root instead of inflating a new tree.
   */
  public static ChallengesClassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChallengesClassFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind returns a subclass of this type for this
    // layout id.
    return (ChallengesClassFragmentBinding)bind(component, view, R.layout.challenges_class_fragment);
  }
}
