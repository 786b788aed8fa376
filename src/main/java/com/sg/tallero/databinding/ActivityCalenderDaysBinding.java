/*
 * Binds the activity_calender_days screen. It holds eight CheckedTextViews inside a LinearLayout:
 * seven named after days of the week plus ctExtra. It also holds a header RelativeLayout with a
 * back ImageView and a TextView named llSaveNow. Static inflate and bind factories build or attach
 * the binding, and ActivityCalenderDaysBindingImpl supplies the views to the protected
 * constructor. The checked state of each CheckedTextView is not kept by the binding, so callers
 * read it from the views themselves.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class ActivityCalenderDaysBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final CheckedTextView ctExtra;

  @NonNull
  public final CheckedTextView ctFri;

  @NonNull
  public final CheckedTextView ctMon;

  @NonNull
  public final CheckedTextView ctSat;

  @NonNull
  public final CheckedTextView ctSun;

  @NonNull
  public final CheckedTextView ctThu;

  @NonNull
  public final CheckedTextView ctTue;

  @NonNull
  public final CheckedTextView ctWed;

  /**
   * llSaveNow is a TextView, not a LinearLayout, despite its ll prefix.
   */
  @NonNull
  public final TextView llSaveNow;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * The twelve views come in alphabetical order of field name, so the day fields run ctExtra,
   * ctFri, ctMon and onward rather than in week order. Passing two CheckedTextViews in swapped
   * positions would compile but bind the wrong days.
   */
  protected ActivityCalenderDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, CheckedTextView ctExtra, CheckedTextView ctFri, CheckedTextView ctMon,
      CheckedTextView ctSat, CheckedTextView ctSun, CheckedTextView ctThu, CheckedTextView ctTue,
      CheckedTextView ctWed, TextView llSaveNow, LinearLayout rel1, RelativeLayout rlHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.ctExtra = ctExtra;
    this.ctFri = ctFri;
    this.ctMon = ctMon;
    this.ctSat = ctSat;
    this.ctSun = ctSun;
    this.ctThu = ctThu;
    this.ctTue = ctTue;
    this.ctWed = ctWed;
    this.llSaveNow = llSaveNow;
    this.rel1 = rel1;
    this.rlHead = rlHead;
  }

  @NonNull
  public static ActivityCalenderDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true. Otherwise
    // root, if given, only shapes the layout parameters.
    return ViewDataBinding.<ActivityCalenderDaysBinding>inflateInternal(inflater, R.layout.activity_calender_days, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalenderDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must place it
    // in a hierarchy.
    return ViewDataBinding.<ActivityCalenderDaysBinding>inflateInternal(inflater, R.layout.activity_calender_days, null, false, component);
  }

  public static ActivityCalenderDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalenderDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_calender_days layout. The result is
    // cast, so a binding of another type ends in ClassCastException.
    return (ActivityCalenderDaysBinding)bind(component, view, R.layout.activity_calender_days);
  }
}
