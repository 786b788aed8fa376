/*
 * Exposes the CircleImageView, TextView and plain View of the live_subscriber_item_view layout as
 * final fields. The inflate overloads build the tree from that layout id and the bind overloads
 * attach to an existing one. Each returns the concrete subclass, which fills the fields through
 * the protected constructor. Overloads without a component use DataBindingUtil's default.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveSubscriberItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgSubscriber;

  @NonNull
  public final TextView tvSubscriberName;

  /**
   * This field is typed only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The arguments run image, then name text, then line view, matching slots 1 to 3 of the binding
   * array that the subclass reads.
   */
  protected LiveSubscriberItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgSubscriber, TextView tvSubscriberName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSubscriber = imgSubscriber;
    this.tvSubscriberName = tvSubscriberName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LiveSubscriberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveSubscriberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false only uses root for layout parameters.
    return ViewDataBinding.<LiveSubscriberItemViewBinding>inflateInternal(inflater, R.layout.live_subscriber_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LiveSubscriberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveSubscriberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<LiveSubscriberItemViewBinding>inflateInternal(inflater, R.layout.live_subscriber_item_view, null, false, component);
  }

  public static LiveSubscriberItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveSubscriberItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a live_subscriber_item_view tree, since the binding is
    // built for that layout id.
    return (LiveSubscriberItemViewBinding)bind(component, view, R.layout.live_subscriber_item_view);
  }
}
