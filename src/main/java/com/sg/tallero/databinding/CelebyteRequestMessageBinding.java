/*
 * Holds typed references to the views of the celebyte_request_message layout resource and offers
 * static factories that inflate that layout or wrap an already inflated root. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with R.layout.celebyte_request_message. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the Object-typed
 * overloads. The class is abstract: a subclass that has found the views passes them to the
 * protected constructor, which stores each in a final field.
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

public abstract class CelebyteRequestMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  /**
   * chkMktPvt, chkPrivacity and chkTermsCond are three separate CheckBox references; nothing in
   * this class links their checked states, so callers read each one on its own.
   */
  @NonNull
  public final CheckBox chkMktPvt;

  @NonNull
  public final CheckBox chkPrivacity;

  @NonNull
  public final CheckBox chkTermsCond;

  /**
   * dateDay, dateMonth and dateYear are three separate TextViews, so a caller that needs a full
   * date must read and combine the three strings itself.
   */
  @NonNull
  public final TextView dateDay;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final TextView dateYear;

  /**
   * etMobNum and mobNum are both EditText fields, so the compiler will not catch a caller reading
   * the wrong one.
   */
  @NonNull
  public final EditText etMobNum;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llRequestCelebyte;

  @NonNull
  public final EditText mobNum;

  @NonNull
  public final LinearLayout rel1;

  @NonNull
  public final LinearLayout rel2;

  @NonNull
  public final LinearLayout rel3;

  @NonNull
  public final LinearLayout rel5;

  /**
   * rel6 is a TextView, unlike the other rel fields, which are LinearLayouts, so code that treats
   * it as a layout will not compile.
   */
  @NonNull
  public final TextView rel6;

  @NonNull
  public final LinearLayout rel7;

  @NonNull
  public final LinearLayout rel8;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * spinnerCountry and tvCountryCode are independent references; this class does nothing to keep
   * the shown code in step with the spinner's selection.
   */
  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView tvBookNow;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPrivacyR;

  @NonNull
  public final TextView tvRequestNowCost;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * writeMsg is an EditText and textCount is a plain TextView; this class does not update
   * textCount as the text in writeMsg changes.
   */
  @NonNull
  public final EditText writeMsg;

  /**
   * The view parameters follow this class's field order, not the order of the views in the layout,
   * so a subclass must pass all 28 views in exactly this sequence.
   */
  protected CelebyteRequestMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, CheckBox chkMktPvt, CheckBox chkPrivacity, CheckBox chkTermsCond,
      TextView dateDay, LinearLayout dateLayout, TextView dateMonth, TextView dateYear,
      EditText etMobNum, LinearLayout llMobile, LinearLayout llRequestCelebyte, EditText mobNum,
      LinearLayout rel1, LinearLayout rel2, LinearLayout rel3, LinearLayout rel5, TextView rel6,
      LinearLayout rel7, LinearLayout rel8, RelativeLayout rlHead, Spinner spinnerCountry,
      TextView textCount, TextView tvBookNow, TextView tvCountryCode, TextView tvPrivacyR,
      TextView tvRequestNowCost, TextView tvTermsCondition, EditText writeMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.chkMktPvt = chkMktPvt;
    this.chkPrivacity = chkPrivacity;
    this.chkTermsCond = chkTermsCond;
    this.dateDay = dateDay;
    this.dateLayout = dateLayout;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
    this.etMobNum = etMobNum;
    this.llMobile = llMobile;
    this.llRequestCelebyte = llRequestCelebyte;
    this.mobNum = mobNum;
    this.rel1 = rel1;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.rel5 = rel5;
    this.rel6 = rel6;
    this.rel7 = rel7;
    this.rel8 = rel8;
    this.rlHead = rlHead;
    this.spinnerCountry = spinnerCountry;
    this.textCount = textCount;
    this.tvBookNow = tvBookNow;
    this.tvCountryCode = tvCountryCode;
    this.tvPrivacyR = tvPrivacyR;
    this.tvRequestNowCost = tvRequestNowCost;
    this.tvTermsCondition = tvTermsCondition;
    this.writeMsg = writeMsg;
  }

  /**
   * With attachToRoot false and a non-null root, root only shapes the LayoutParams of the inflated
   * root view; with attachToRoot true, the tree is also added to root.
   */
  @NonNull
  public static CelebyteRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CelebyteRequestMessageBinding>inflateInternal(inflater, R.layout.celebyte_request_message, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the caller must add getRoot() to a container, and the
   * root view's layout_ attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static CelebyteRequestMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CelebyteRequestMessageBinding>inflateInternal(inflater, R.layout.celebyte_request_message, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, so the view passed in is expected to be the root
   * of a celebyte_request_message layout.
   */
  public static CelebyteRequestMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CelebyteRequestMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind resolves this layout id to a subclass of this
    // type.
    return (CelebyteRequestMessageBinding)bind(component, view, R.layout.celebyte_request_message);
  }
}
