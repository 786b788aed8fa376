/*
 * Wraps the four named views of pdf_class_fragment: a no-data TextView, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. Static inflate overloads create that layout, and bind
 * overloads attach to an existing tree. An overload with no component falls back to
 * DataBindingUtil.getDefaultComponent and delegates to the overload that names one. That overload
 * reaches ViewDataBinding with R.layout.pdf_class_fragment. The fields are final and filled once,
 * in the constructor.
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

public abstract class PdfClassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Each view is stored as it arrives. Because the four types all differ, a view of the wrong type
   * would fail at the caller's cast, not here.
   */
  protected PdfClassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataFound, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * When attachToRoot is true the tree is added to root. When it is false, root only provides
   * layout params.
   */
  @NonNull
  public static PdfClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static PdfClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdfClassFragmentBinding>inflateInternal(inflater, R.layout.pdf_class_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as a null root and false.
   */
  @NonNull
  public static PdfClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PdfClassFragmentBinding>inflateInternal(inflater, R.layout.pdf_class_fragment, null, false, component);
  }

  /**
   * The view must come from pdf_class_fragment, because the binding is looked up by that layout id
   * and cast to this type.
   */
  public static PdfClassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfClassFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PdfClassFragmentBinding)bind(component, view, R.layout.pdf_class_fragment);
  }
}
