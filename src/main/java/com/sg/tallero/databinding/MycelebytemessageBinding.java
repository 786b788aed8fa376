/*
 * Exposes the four named views of the mycelebytemessage layout: a back image, a RecyclerView, a
 * no-data TextView and a header RelativeLayout. The class can inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing tree through ViewDataBinding.bind. Each
 * overload that takes no component uses DataBindingUtil.getDefaultComponent and delegates to the
 * overload that accepts one explicitly. The fields are final and set once, in the constructor.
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

public abstract class MycelebytemessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView myCelebyteMessagesRv;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Stores the four views in the order given, with no checks. A subclass must pass them in this
   * exact order, because two mix-ups would still type-check: the RecyclerView and the TextView are
   * different types, but a wrong cast elsewhere would fail only at run time.
   */
  protected MycelebytemessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, RecyclerView myCelebyteMessagesRv, TextView noDataFound,
      RelativeLayout rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.myCelebyteMessagesRv = myCelebyteMessagesRv;
    this.noDataFound = noDataFound;
    this.rlHead = rlHead;
  }

  @NonNull
  public static MycelebytemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The layout id and the cast are the same as in
   * the other inflate forms.
   */
  @Deprecated
  @NonNull
  public static MycelebytemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MycelebytemessageBinding>inflateInternal(inflater, R.layout.mycelebytemessage, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static MycelebytemessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MycelebytemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MycelebytemessageBinding>inflateInternal(inflater, R.layout.mycelebytemessage, null, false, component);
  }

  /**
   * The view passed in must be the root of a mycelebytemessage tree.
   */
  public static MycelebytemessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MycelebytemessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MycelebytemessageBinding)bind(component, view, R.layout.mycelebytemessage);
  }
}
