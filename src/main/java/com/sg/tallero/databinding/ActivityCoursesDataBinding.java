/*
 * Gives typed references to nine id-bearing views of the activity_courses_data layout. These are
 * the buttonBack image, the iconCoinImg image, the noDataFound text, a progress bar, the
 * rlBuyCourse and rlHead containers, the rvCourses list, and the tvBuyCourse and tvCourse texts.
 * An instance comes from inflate, which builds R.layout.activity_courses_data, or from bind, which
 * wraps a tree already inflated from it. Both paths end in ViewDataBinding helpers, and the
 * constructor fills the final fields once.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityCoursesDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  /**
   * An AppCompatImageView, while buttonBack is a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView iconCoinImg;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBuyCourse;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final TextView tvCourse;

  /**
   * Views are matched to fields by position. buttonBack and iconCoinImg, or the three TextViews, can
   * be swapped without a compile error.
   */
  protected ActivityCoursesDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, AppCompatImageView iconCoinImg, TextView noDataFound,
      ProgressBar progressBar, RelativeLayout rlBuyCourse, RelativeLayout rlHead,
      RecyclerView rvCourses, TextView tvBuyCourse, TextView tvCourse) {
    // The local field count goes to the base class, which sizes its observable-field tracking by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.iconCoinImg = iconCoinImg;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rlBuyCourse = rlBuyCourse;
    this.rlHead = rlHead;
    this.rvCourses = rvCourses;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourse = tvCourse;
  }

  @NonNull
  public static ActivityCoursesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for its root view.
    return ViewDataBinding.<ActivityCoursesDataBinding>inflateInternal(inflater, R.layout.activity_courses_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoursesDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component; the result
    // has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursesDataBinding>inflateInternal(inflater, R.layout.activity_courses_data, null, false, component);
  }

  public static ActivityCoursesDataBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_courses_data; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursesDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind(Object, View, int), not these
    // overloads, then casts the result.
    return (ActivityCoursesDataBinding)bind(component, view, R.layout.activity_courses_data);
  }
}
