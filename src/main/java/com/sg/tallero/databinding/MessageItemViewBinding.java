/*
 * Gives typed access to the two named views of message_item_view, a LinearLayout container and the
 * TextView inside it. The class can create that layout through inflate or wrap an existing tree
 * through bind. The overloads without a component argument pass DataBindingUtil's default
 * component to the overload that takes one. The views are stored once in the constructor and never
 * replaced.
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

import com.sg.tallero.R;

public abstract class MessageItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvMessage;

  @NonNull
  public final TextView tvMessage;

  protected MessageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvMessage, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMessage = cvMessage;
    this.tvMessage = tvMessage;
  }

  /**
   * When attachToRoot is true the item is added to root at once. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemViewBinding>inflateInternal(inflater, R.layout.message_item_view, root, attachToRoot, component);
  }

  /**
   * With no parent the root element's layout params are not resolved, so they are left for
   * whatever container adds the view later.
   */
  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageItemViewBinding>inflateInternal(inflater, R.layout.message_item_view, null, false, component);
  }

  /**
   * Succeeds only for a tree inflated from message_item_view, since the lookup uses that layout id
   * and casts the result.
   */
  public static MessageItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageItemViewBinding)bind(component, view, R.layout.message_item_view);
  }
}
