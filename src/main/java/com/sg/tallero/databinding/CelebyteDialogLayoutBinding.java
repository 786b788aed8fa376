/*
 * Holds typed references to the views of the celebyte_dialog_layout resource and offers static
 * factories that either inflate that layout or wrap an already inflated root. Every inflate path
 * ends in ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, both
 * with R.layout.celebyte_dialog_layout. That shared id is what ties the factories to this type.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the Object-typed overloads. The class is abstract, so a subclass that has found the
 * views in the inflated tree hands them to the protected constructor.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class CelebyteDialogLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a reference read once stays
   * valid for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatImageView downArrowSubscriber;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout llCelebyteCelebrity;

  @NonNull
  public final LinearLayout llCelebyteSubscriber;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llMyCelebyte;

  @NonNull
  public final LinearLayout llMyCelebyteRequest;

  @NonNull
  public final LinearLayout llRequestNow;

  @NonNull
  public final RecyclerView postRecycleviewList;

  @NonNull
  public final RelativeLayout rlYourCelebyte;

  @NonNull
  public final AppCompatImageView topArrow;

  @NonNull
  public final AppCompatImageView topArrowSubscriber;

  @NonNull
  public final TextView tvRequestNowCost;

  @NonNull
  public final TextView viewAll;

  /**
   * The view parameters follow the field order of this class, not the order of views in the
   * layout, so a subclass must pass each view in the matching position; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected CelebyteDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downArrow, AppCompatImageView downArrowSubscriber, LinearLayout lay1,
      LinearLayout lay3, LinearLayout lay4, LinearLayout llCelebyteCelebrity,
      LinearLayout llCelebyteSubscriber, LinearLayout llMy, LinearLayout llMyCelebyte,
      LinearLayout llMyCelebyteRequest, LinearLayout llRequestNow, RecyclerView postRecycleviewList,
      RelativeLayout rlYourCelebyte, AppCompatImageView topArrow,
      AppCompatImageView topArrowSubscriber, TextView tvRequestNowCost, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downArrow = downArrow;
    this.downArrowSubscriber = downArrowSubscriber;
    this.lay1 = lay1;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.llCelebyteCelebrity = llCelebyteCelebrity;
    this.llCelebyteSubscriber = llCelebyteSubscriber;
    this.llMy = llMy;
    this.llMyCelebyte = llMyCelebyte;
    this.llMyCelebyteRequest = llMyCelebyteRequest;
    this.llRequestNow = llRequestNow;
    this.postRecycleviewList = postRecycleviewList;
    this.rlYourCelebyte = rlYourCelebyte;
    this.topArrow = topArrow;
    this.topArrowSubscriber = topArrowSubscriber;
    this.tvRequestNowCost = tvRequestNowCost;
    this.viewAll = viewAll;
  }

  /**
   * When attachToRoot is false and root is given, root only supplies LayoutParams for the inflated
   * root view and the tree is not added to it; when attachToRoot is true, the tree is added to
   * root.
   */
  @NonNull
  public static CelebyteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CelebyteDialogLayoutBinding>inflateInternal(inflater, R.layout.celebyte_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout_ attributes on the root view get no
   * parent to build LayoutParams from; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CelebyteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CelebyteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CelebyteDialogLayoutBinding>inflateInternal(inflater, R.layout.celebyte_dialog_layout, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, so the view passed in is expected
   * to be the root of an inflated celebyte_dialog_layout.
   */
  public static CelebyteDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CelebyteDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind resolves this layout id to a subclass of this
    // type.
    return (CelebyteDialogLayoutBinding)bind(component, view, R.layout.celebyte_dialog_layout);
  }
}
