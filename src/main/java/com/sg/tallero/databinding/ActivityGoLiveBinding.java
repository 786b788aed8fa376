/*
 * Declares the seventeen view fields of activity_go_live and the static ways to get a binding for
 * it. inflate builds the views and a binding from the layout, bind wraps a view that is already
 * inflated, and both delegate to ViewDataBinding, which creates the concrete subclass; the fields
 * are set once in the constructor and never change.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Typed access to the views of R.layout.activity_go_live, the go-live screen, for a celebrity
 * (schedule, start, cancel) and for a fan (join, buy).
 */
public abstract class ActivityGoLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llCelebrity;

  @NonNull
  public final LinearLayout llJoinGoLive;

  @NonNull
  public final LinearLayout llSubscriber;

  @NonNull
  public final LinearLayout llSubscriberBuy;

  @NonNull
  public final TextView tvBuyGoLive;

  @NonNull
  public final TextView tvCancelGoLive;

  @NonNull
  public final TextView tvCelebHead;

  @NonNull
  public final TextView tvCelebSubhead;

  @NonNull
  public final TextView tvCelebTimer;

  @NonNull
  public final TextView tvJoinGoLive;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvScheduleGoLive;

  @NonNull
  public final TextView tvStartGoLive;

  @NonNull
  public final TextView tvStartGoLiveNow;

  @NonNull
  public final TextView tvSubscriberHead;

  @NonNull
  public final TextView tvSubscriberSubhead;

  /**
   * Argument order is the slot order the concrete binding reads from its bindings array;
   * _localFieldCount is the number of observable fields it watches.
   */
  protected ActivityGoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llCelebrity, LinearLayout llJoinGoLive, LinearLayout llSubscriber, LinearLayout llSubscriberBuy, TextView tvBuyGoLive, TextView tvCancelGoLive, TextView tvCelebHead, TextView tvCelebSubhead, TextView tvCelebTimer, TextView tvJoinGoLive, TextView tvOr, TextView tvScheduleGoLive, TextView tvStartGoLive, TextView tvStartGoLiveNow, TextView tvSubscriberHead, TextView tvSubscriberSubhead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llCelebrity = llCelebrity;
    this.llJoinGoLive = llJoinGoLive;
    this.llSubscriber = llSubscriber;
    this.llSubscriberBuy = llSubscriberBuy;
    this.tvBuyGoLive = tvBuyGoLive;
    this.tvCancelGoLive = tvCancelGoLive;
    this.tvCelebHead = tvCelebHead;
    this.tvCelebSubhead = tvCelebSubhead;
    this.tvCelebTimer = tvCelebTimer;
    this.tvJoinGoLive = tvJoinGoLive;
    this.tvOr = tvOr;
    this.tvScheduleGoLive = tvScheduleGoLive;
    this.tvStartGoLive = tvStartGoLive;
    this.tvStartGoLiveNow = tvStartGoLiveNow;
    this.tvSubscriberHead = tvSubscriberHead;
    this.tvSubscriberSubhead = tvSubscriberSubhead;
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGoLiveBinding>inflateInternal(inflater, R.layout.activity_go_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<ActivityGoLiveBinding>inflateInternal(inflater, R.layout.activity_go_live, null, false, component);
  }

  public static ActivityGoLiveBinding bind(@NonNull View view) {
    // view must be the root of an activity_go_live inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which concrete class is built for the view.
    return (ActivityGoLiveBinding)bind(component, view, R.layout.activity_go_live);
  }
}
