/*
 * Exposes typed references to fifteen id-bearing views of the activity_con_call layout. These are
 * the rlHead header with imgBack, the llCelebrity group with its head, subhead, timer and go-live
 * texts, the llSubscriber group with its head and subhead, and the llJoinGoLive group with its
 * text. Callers get an instance from inflate or bind, and every path passes
 * R.layout.activity_con_call to a ViewDataBinding helper. The constructor fills the final fields
 * once. The root view itself has no public field here.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityConCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llCelebrity;

  @NonNull
  public final LinearLayout llJoinGoLive;

  @NonNull
  public final LinearLayout llSubscriber;

  @NonNull
  public final RelativeLayout rlHead;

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
   * Ten parameters are TextViews and three are LinearLayouts, so parameter order is the only thing
   * tying each view to its field. Swapping two of the same type still compiles, and the subclass's
   * argument order must follow this list exactly.
   */
  protected ActivityConCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LinearLayout llCelebrity, LinearLayout llJoinGoLive,
      LinearLayout llSubscriber, RelativeLayout rlHead, TextView tvCancelGoLive,
      TextView tvCelebHead, TextView tvCelebSubhead, TextView tvCelebTimer, TextView tvJoinGoLive,
      TextView tvScheduleGoLive, TextView tvStartGoLive, TextView tvStartGoLiveNow,
      TextView tvSubscriberHead, TextView tvSubscriberSubhead) {
    // The local field count sizes the base class's observable tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llCelebrity = llCelebrity;
    this.llJoinGoLive = llJoinGoLive;
    this.llSubscriber = llSubscriber;
    this.rlHead = rlHead;
    this.tvCancelGoLive = tvCancelGoLive;
    this.tvCelebHead = tvCelebHead;
    this.tvCelebSubhead = tvCelebSubhead;
    this.tvCelebTimer = tvCelebTimer;
    this.tvJoinGoLive = tvJoinGoLive;
    this.tvScheduleGoLive = tvScheduleGoLive;
    this.tvStartGoLive = tvStartGoLive;
    this.tvStartGoLiveNow = tvStartGoLiveNow;
    this.tvSubscriberHead = tvSubscriberHead;
    this.tvSubscriberSubhead = tvSubscriberSubhead;
  }

  @NonNull
  public static ActivityConCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root; the component
    // argument is the deprecated route for a custom DataBindingComponent.
    return ViewDataBinding.<ActivityConCallBinding>inflateInternal(inflater, R.layout.activity_con_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, giving an
    // unattached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConCallBinding>inflateInternal(inflater, R.layout.activity_con_call, null, false, component);
  }

  public static ActivityConCallBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_con_call; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument ViewDataBinding.bind rather than recursing, then casts
    // the result.
    return (ActivityConCallBinding)bind(component, view, R.layout.activity_con_call);
  }
}
