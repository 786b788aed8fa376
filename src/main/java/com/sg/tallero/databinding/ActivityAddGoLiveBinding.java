/*
 * Gives typed access to the views of the activity_add_go_live form. These are a caption EditText
 * with a counter label, date and time TextViews inside RelativeLayouts, a duration Spinner, amount
 * and mobile-number EditTexts, three LinearLayout sections, a header with a back ImageView, and a
 * tvScheduleGoLive label. Callers obtain an instance from one of the inflate or bind factories and
 * then read or write the form through these fields. ActivityAddGoLiveBindingImpl finds each view
 * and passes it to the protected constructor. The fields are final, so a binding stays tied to one
 * view tree for its whole life.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityAddGoLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCaption;

  /**
   * Despite the et prefix, etDuration is a Spinner and etTime is a TextView. Read the selection
   * from etDuration through the Spinner API and set etTime's text directly; neither is editable
   * text.
   */
  @NonNull
  public final Spinner etDuration;

  @NonNull
  public final TextView etTime;

  /**
   * mobNum is an EditText like etAmount and etCaption, so its content comes from getText().
   */
  @NonNull
  public final EditText mobNum;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final LinearLayout rel3;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvAmountHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDurationHead;

  @NonNull
  public final TextView tvScheduleGoLive;

  @NonNull
  public final TextView tvTimeHead;

  /**
   * The eighteen views arrive in alphabetical order of field name and are stored unchanged.
   * Swapping two parameters of the same type, such as rel1 and rel2, would compile but bind the
   * wrong view.
   */
  protected ActivityAddGoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, EditText etAmount, EditText etCaption, Spinner etDuration,
      TextView etTime, EditText mobNum, LinearLayout rel1, LinearLayout rel2, LinearLayout rel3,
      RelativeLayout rlDate, RelativeLayout rlHead, RelativeLayout rlTime, TextView textCount,
      TextView tvAmountHead, TextView tvDate, TextView tvDurationHead, TextView tvScheduleGoLive,
      TextView tvTimeHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.etAmount = etAmount;
    this.etCaption = etCaption;
    this.etDuration = etDuration;
    this.etTime = etTime;
    this.mobNum = mobNum;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rlDate = rlDate;
    this.rlHead = rlHead;
    this.rlTime = rlTime;
    this.textCount = textCount;
    this.tvAmountHead = tvAmountHead;
    this.tvDate = tvDate;
    this.tvDurationHead = tvDurationHead;
    this.tvScheduleGoLive = tvScheduleGoLive;
    this.tvTimeHead = tvTimeHead;
  }

  @NonNull
  public static ActivityAddGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true. Otherwise
    // root, if given, only shapes the layout parameters.
    return ViewDataBinding.<ActivityAddGoLiveBinding>inflateInternal(inflater, R.layout.activity_add_go_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must place it
    // in a hierarchy.
    return ViewDataBinding.<ActivityAddGoLiveBinding>inflateInternal(inflater, R.layout.activity_add_go_live, null, false, component);
  }

  public static ActivityAddGoLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_add_go_live layout. The result is cast,
    // so a binding of another type ends in ClassCastException.
    return (ActivityAddGoLiveBinding)bind(component, view, R.layout.activity_add_go_live);
  }
}
