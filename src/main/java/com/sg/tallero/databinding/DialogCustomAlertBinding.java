/*
 * Gives code typed access to the heading, message and OK text views of the dialog_custom_alert
 * layout. The static inflate overloads build a new view tree from that layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that already exists.
 * Either way the caller gets back a concrete subclass instance, whose final fields the protected
 * constructor fills. The overloads without a component argument forward to the ones that take one,
 * passing DataBindingUtil's default component.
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

public abstract class DialogCustomAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView headingTxt;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final TextView okBtn;

  /**
   * Only subclasses call this, passing views they have already found in the layout;
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected DialogCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingTxt, TextView msgTxt, TextView okBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingTxt = headingTxt;
    this.msgTxt = msgTxt;
    this.okBtn = okBtn;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component, which stays
    // null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller must add the returned view itself.
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached tree that has no parent
    // layout parameters applied.
    return ViewDataBinding.<DialogCustomAlertBinding>inflateInternal(inflater, R.layout.dialog_custom_alert, null, false, component);
  }

  public static DialogCustomAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the dialog_custom_alert layout id, so the cast holds only when view
    // is the root of a tree inflated from that layout.
    return (DialogCustomAlertBinding)bind(component, view, R.layout.dialog_custom_alert);
  }
}
