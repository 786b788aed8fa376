/*
 * Holds one final reference to each named view of the message_activity layout, and offers static
 * factories that either inflate that layout or wrap a view tree that already exists. The overloads
 * without a component argument fill in DataBindingUtil's default component and pass it to the
 * overload that does the work. The inflate path ends in ViewDataBinding.inflateInternal and the
 * bind path ends in ViewDataBinding.bind, both with the same layout id. A concrete subclass
 * chooses which view goes into which field, and this class stores each one once in the
 * constructor.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class MessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText etWriteMsg;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LinearLayout llMessageCount;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewStickers;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSendMessage;

  @NonNull
  public final TextView tvMessageCount;

  protected MessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, EditText etWriteMsg, FrameLayout frame1, LinearLayout llMessageCount,
      LinearLayout llSendMessage, TextView noDataFound, ProgressBar progressBar,
      RecyclerView recyclerViewComment, RecyclerView recyclerViewStickers, RelativeLayout rlHead,
      RelativeLayout rlMessage, RelativeLayout rlSendMessage, TextView tvMessageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.etWriteMsg = etWriteMsg;
    this.frame1 = frame1;
    this.llMessageCount = llMessageCount;
    this.llSendMessage = llSendMessage;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewStickers = recyclerViewStickers;
    this.rlHead = rlHead;
    this.rlMessage = rlMessage;
    this.rlSendMessage = rlSendMessage;
    this.tvMessageCount = tvMessageCount;
  }

  /**
   * This follows LayoutInflater rules: with attachToRoot true the new tree is added under root.
   * With a null root there is no parent, so the root element's layout params cannot be resolved.
   */
  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the caller picks the component instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, which is the same as passing a null root and false.
   */
  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageActivityBinding>inflateInternal(inflater, R.layout.message_activity, null, false, component);
  }

  /**
   * The view must be the root of a message_activity tree, because the lookup is keyed by that
   * layout id and the result is cast to this type.
   */
  public static MessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageActivityBinding)bind(component, view, R.layout.message_activity);
  }
}
