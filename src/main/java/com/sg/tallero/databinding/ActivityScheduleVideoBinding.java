/*
 * Gives typed, non-null access to the views of the scheduling layout, plus static factories to
 * obtain it. Callers either inflate R.layout.activity_schedule_video, choosing a parent and attach
 * mode, or bind a view already inflated from it; the short overloads all fill in DataBindingUtil's
 * default component. The protected constructor stores the six views once, and the class has no
 * mutable state of its own.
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

import com.sg.tallero.R;

/**
 * Typed access to the views of R.layout.activity_schedule_video, the screen where a celebrity
 * picks the date and time of a video call.
 */
public abstract class ActivityScheduleVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView etTime;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScheduleCall;

  /**
   * A subclass passes the six views in parameter order, and each is kept in the field of the same
   * name.
   */
  protected ActivityScheduleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, TextView etTime, RelativeLayout rlDate, RelativeLayout rlTime, TextView tvDate, TextView tvScheduleCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.etTime = etTime;
    this.rlDate = rlDate;
    this.rlTime = rlTime;
    this.tvDate = tvDate;
    this.tvScheduleCall = tvScheduleCall;
  }

  @NonNull
  public static ActivityScheduleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same call as the deprecated four-argument overload, with the default component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleVideoBinding>inflateInternal(inflater, R.layout.activity_schedule_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleVideoBinding>inflateInternal(inflater, R.layout.activity_schedule_video, null, false, component);
  }

  public static ActivityScheduleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can pick this layout's binding for the view.
    return (ActivityScheduleVideoBinding)bind(component, view, R.layout.activity_schedule_video);
  }
}
