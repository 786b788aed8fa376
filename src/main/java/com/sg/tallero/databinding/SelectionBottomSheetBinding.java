/*
 * Typed holder for the selection_bottom_sheet layout: a content container, the list of selection
 * options, a proceed label and a selection-type label. The four inflate overloads create the
 * layout, and the two bind overloads adopt an existing view. The overloads without a component
 * argument look up DataBindingUtil.getDefaultComponent and forward it, so only the
 * deprecated-marked variants call inflateInternal or the base bind.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class SelectionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvSelectionOptions;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvSelectionType;

  /**
   * tvProceed and tvSelectionType share the TextView type, so swapping them at a call site
   * compiles but fills the wrong field.
   */
  protected SelectionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RecyclerView rvSelectionOptions, TextView tvProceed,
      TextView tvSelectionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rvSelectionOptions = rvSelectionOptions;
    this.tvProceed = tvProceed;
    this.tvSelectionType = tvSelectionType;
  }

  /**
   * Passing a parent with attachToRoot false lets that parent's layout parameters apply to the
   * sheet's root without adding it as a child.
   */
  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionBottomSheetBinding>inflateInternal(inflater, R.layout.selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectionBottomSheetBinding>inflateInternal(inflater, R.layout.selection_bottom_sheet, null, false, component);
  }

  /**
   * Adopts a view tree that is already built; only the default component is supplied before
   * delegating.
   */
  public static SelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectionBottomSheetBinding)bind(component, view, R.layout.selection_bottom_sheet);
  }
}
