/*
 * Gives typed references to four id-bearing views of the activity_celebyte_requested layout: the
 * buttonBack ImageView, the rlHead container, the myCelebyteMessagesRv RecyclerView and the
 * noDataFound TextView. An instance comes from inflate, which builds the layout, or from bind,
 * which wraps a tree already inflated from it. Both paths end in ViewDataBinding helpers given
 * R.layout.activity_celebyte_requested, and the constructor fills the final fields once.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityCelebyteRequestedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView myCelebyteMessagesRv;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RelativeLayout rlHead;

  protected ActivityCelebyteRequestedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBack, RecyclerView myCelebyteMessagesRv,
      TextView noDataFound, RelativeLayout rlHead) {
    // _localFieldCount tells the base class how many observable fields it tracks. The four views
    // are then stored in parameter order, which any subclass must match when it passes them in.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.myCelebyteMessagesRv = myCelebyteMessagesRv;
    this.noDataFound = noDataFound;
    this.rlHead = rlHead;
  }

  @NonNull
  public static ActivityCelebyteRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCelebyteRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root view.
    return ViewDataBinding.<ActivityCelebyteRequestedBinding>inflateInternal(inflater, R.layout.activity_celebyte_requested, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCelebyteRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component; the result has
    // no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCelebyteRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCelebyteRequestedBinding>inflateInternal(inflater, R.layout.activity_celebyte_requested, null, false, component);
  }

  public static ActivityCelebyteRequestedBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_celebyte_requested; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCelebyteRequestedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind(Object, View, int) rather than these
    // overloads, then casts the result.
    return (ActivityCelebyteRequestedBinding)bind(component, view, R.layout.activity_celebyte_requested);
  }
}
