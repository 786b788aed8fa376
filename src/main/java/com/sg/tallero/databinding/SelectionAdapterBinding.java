/*
 * Exposes the check box, the tag container and the tag-name label of the selection_adapter layout
 * as final public fields. Construction goes through a subclass that passes these views in. The
 * static inflate and bind overloads build or wrap the layout and pass the default DataBindingUtil
 * component unless one is given.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class SelectionAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvTagName;

  /**
   * Takes the views in field order, checkBox first; a subclass that fetches them by slot number
   * must reorder them to match this signature.
   */
  protected SelectionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RelativeLayout rlTag, TextView tvTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.rlTag = rlTag;
    this.tvTagName = tvTagName;
  }

  @NonNull
  public static SelectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflating overload of this class ends here, handing the selection_adapter layout id,
   * parent, attach flag and component to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SelectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionAdapterBinding>inflateInternal(inflater, R.layout.selection_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectionAdapterBinding>inflateInternal(inflater, R.layout.selection_adapter, null, false, component);
  }

  /**
   * For a row view that already exists. The cast throws ClassCastException if the base bind
   * returns some other binding type.
   */
  public static SelectionAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectionAdapterBinding)bind(component, view, R.layout.selection_adapter);
  }
}
