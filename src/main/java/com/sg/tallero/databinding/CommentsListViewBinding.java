/*
 * Declares typed, final handles to one comment row: a popup button, the commenter's round image, a
 * media image and the time, comment and name texts. Each inflate overload ends in inflateInternal
 * with comments_list_view, the shorter ones filling in DataBindingUtil's default component, and
 * bind wraps an already-inflated row. The subclass fills the fields once through the protected
 * constructor.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the views of R.layout.comments_list_view, one comment of a post.
 */
public abstract class CommentsListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPopup;

  @NonNull
  public final CircleImageView commentUserImage;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * The three TextViews come last, in time, comment, name order; the subclass passes slots 4, 5
   * and 6 in that order, and a swap would compile but mislabel them.
   */
  protected CommentsListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPopup, CircleImageView commentUserImage, ImageView imgMedia, TextView tvCommentTime, TextView tvUserComment, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPopup = btnPopup;
    this.commentUserImage = commentUserImage;
    this.imgMedia = imgMedia;
    this.tvCommentTime = tvCommentTime;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a list row, pass the parent as root with attachToRoot false so the row gets the parent's
    // layout params without being added to it.
    return ViewDataBinding.<CommentsListViewBinding>inflateInternal(inflater, R.layout.comments_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentsListViewBinding>inflateInternal(inflater, R.layout.comments_list_view, null, false, component);
  }

  public static CommentsListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; it binds the views of a tree that was already inflated from
    // comments_list_view.
    return (CommentsListViewBinding)bind(component, view, R.layout.comments_list_view);
  }
}
