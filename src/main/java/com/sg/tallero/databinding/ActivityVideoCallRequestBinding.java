/*
 * Gives typed access to the activity_video_call_request layout, whose 30 views are held as final,
 * non-null fields: three EditTexts, two Spinners, two CheckBoxes, seven container layouts, an
 * ImageView and fifteen TextViews. The abstract class only stores the references passed to its
 * protected constructor. Static inflate and bind factories keyed by
 * R.layout.activity_video_call_request produce instances, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class ActivityVideoCallRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final CheckBox chkPrivacity;

  @NonNull
  public final CheckBox chkTermsCond;

  /**
   * Despite the et prefix, this field is a Spinner, so its value comes from the selected item, not
   * from typed text.
   */
  @NonNull
  public final Spinner etDuration;

  /**
   * etEmail, etMobNum and writeMsg are the only EditText fields here.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobNum;

  /**
   * The container layouts are exposed alongside their children, so a whole group can be reached as
   * a single View.
   */
  @NonNull
  public final LinearLayout llBookNow;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout rel5;

  @NonNull
  public final LinearLayout rel6;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDaysHead;

  @NonNull
  public final TextView tvDurationHead;

  /**
   * The seven day TextViews are declared alphabetically, Fri, Mon, Sat, Sun, Thu, Tue, Wed, not in
   * weekday order, and the constructor takes them in the same order.
   */
  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvPrivacyR;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvTermsCond;

  @NonNull
  public final TextView tvThu;

  @NonNull
  public final TextView tvTue;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final EditText writeMsg;

  /**
   * The parameters follow the alphabetical field order. Neighbours often share a type (six
   * LinearLayouts in a row, then fifteen TextViews from textCount to tvWed), so a swapped pair
   * would still type-check and silently bind the wrong view.
   */
  protected ActivityVideoCallRequestBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView buttonBack, CheckBox chkPrivacity, CheckBox chkTermsCond,
      Spinner etDuration, EditText etEmail, EditText etMobNum, LinearLayout llBookNow,
      LinearLayout llDescription, LinearLayout llEmail, LinearLayout llMobile, LinearLayout rel5,
      LinearLayout rel6, RelativeLayout rlHead, Spinner spinnerCountry, TextView textCount,
      TextView tvBookNow, TextView tvCost, TextView tvCountryCode, TextView tvDaysHead,
      TextView tvDurationHead, TextView tvFri, TextView tvMon, TextView tvPrivacyR, TextView tvSat,
      TextView tvSun, TextView tvTermsCond, TextView tvThu, TextView tvTue, TextView tvWed,
      EditText writeMsg) {
    // Each field is set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.chkPrivacity = chkPrivacity;
    this.chkTermsCond = chkTermsCond;
    this.etDuration = etDuration;
    this.etEmail = etEmail;
    this.etMobNum = etMobNum;
    this.llBookNow = llBookNow;
    this.llDescription = llDescription;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.rlHead = rlHead;
    this.spinnerCountry = spinnerCountry;
    this.textCount = textCount;
    this.tvBookNow = tvBookNow;
    this.tvCost = tvCost;
    this.tvCountryCode = tvCountryCode;
    this.tvDaysHead = tvDaysHead;
    this.tvDurationHead = tvDurationHead;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvPrivacyR = tvPrivacyR;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvTermsCond = tvTermsCond;
    this.tvThu = tvThu;
    this.tvTue = tvTue;
    this.tvWed = tvWed;
    this.writeMsg = writeMsg;
  }

  /**
   * Inflates against the given parent; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ActivityVideoCallRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCallRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCallRequestBinding>inflateInternal(inflater, R.layout.activity_video_call_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoCallRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCallRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout_ params are not resolved.
    return ViewDataBinding.<ActivityVideoCallRequestBinding>inflateInternal(inflater, R.layout.activity_video_call_request, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityVideoCallRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCallRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_call_request.
    return (ActivityVideoCallRequestBinding)bind(component, view, R.layout.activity_video_call_request);
  }
}
