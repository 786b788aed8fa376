/*
 * Wraps the activity_my_courses layout with six typed view fields: a back button, an empty-state
 * text, a progress bar, a header, a course list and a course title. The static methods inflate
 * R.layout.activity_my_courses or bind an existing view. Calls without a component route through
 * DataBindingUtil.getDefaultComponent() into the deprecated component overloads. Those overloads
 * delegate to ViewDataBinding.inflateInternal or the base bind and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

public abstract class ActivityMyCoursesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvCourse;

  /**
   * The superclass receives the component, root and _localFieldCount. The view arguments are then
   * assigned one-to-one to the final fields in the order they are declared.
   */
  protected ActivityMyCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, TextView noDataFound, ProgressBar progressBar, RelativeLayout rlHead,
      RecyclerView rvCourses, TextView tvCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.rvCourses = rvCourses;
    this.tvCourse = tvCourse;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the new tree under root. Otherwise root, when non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMyCoursesBinding>inflateInternal(inflater, R.layout.activity_my_courses, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form called with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned unattached, so the caller decides where it goes.
    return ViewDataBinding.<ActivityMyCoursesBinding>inflateInternal(inflater, R.layout.activity_my_courses, null, false, component);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout, or the cast has no matching binding
    // to return.
    return (ActivityMyCoursesBinding)bind(component, view, R.layout.activity_my_courses);
  }
}
