/*
 * Declares typed, final handles to the views of one chat message row and the static factories that
 * create them. Every inflate overload ends in inflateInternal with chat_message_list_view; the
 * ones without a component argument fill in DataBindingUtil's default. bind wraps a row that was
 * inflated elsewhere. The concrete subclass hands the views in through the protected constructor,
 * after which the fields never change.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the views of R.layout.chat_message_list_view, one direct-line message: the other
 * side's (receiver) or one's own (sender).
 */
public abstract class ChatMessageListViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView commentUserImage;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView imgMediaSender;

  @NonNull
  public final RelativeLayout rlReceiver;

  @NonNull
  public final RelativeLayout rlSender;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvSenderComment;

  @NonNull
  public final TextView tvSenderCommentTime;

  @NonNull
  public final TextView tvUserComment;

  /**
   * The subclass passes views in the order it casts bindings slots 1 to 9; swapping two of the
   * same type, such as two of the four TextViews, would still compile but point the fields at the
   * wrong views.
   */
  protected ChatMessageListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView commentUserImage, ImageView imgMedia, ImageView imgMediaSender, RelativeLayout rlReceiver, RelativeLayout rlSender, TextView tvCommentTime, TextView tvSenderComment, TextView tvSenderCommentTime, TextView tvUserComment) {
    // The subclass passes 0 here, as this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentUserImage = commentUserImage;
    this.imgMedia = imgMedia;
    this.imgMediaSender = imgMediaSender;
    this.rlReceiver = rlReceiver;
    this.rlSender = rlSender;
    this.tvCommentTime = tvCommentTime;
    this.tvSenderComment = tvSenderComment;
    this.tvSenderCommentTime = tvSenderCommentTime;
    this.tvUserComment = tvUserComment;
  }

  @NonNull
  public static ChatMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes its layout params from root but
    // is not added to it, the usual setup for a RecyclerView row.
    return ViewDataBinding.<ChatMessageListViewBinding>inflateInternal(inflater, R.layout.chat_message_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to be resolved against and
    // are not applied.
    return ViewDataBinding.<ChatMessageListViewBinding>inflateInternal(inflater, R.layout.chat_message_list_view, null, false, component);
  }

  public static ChatMessageListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatMessageListViewBinding)bind(component, view, R.layout.chat_message_list_view);
  }
}
