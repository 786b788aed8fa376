/*
 * Gives the code for a conversation row typed handles to that row's views, including the row's
 * root layout, so each view is found once per row. Instances come only from the static inflate and
 * bind methods. These pass R.layout.conversation_list_view to ViewDataBinding, which builds the
 * concrete subclass, and that subclass passes the views to the protected constructor.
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
 * Typed access to the views of R.layout.conversation_list_view, one conversation of the
 * celebrity's direct line; the row itself is rlConversationInfo.
 */
public abstract class ConversationListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final CircleImageView imgSender;

  @NonNull
  public final RelativeLayout rlConversationInfo;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvSenderComment;

  @NonNull
  public final TextView tvSenderName;

  /**
   * rlConversationInfo is the root view itself, the same object getRoot returns. The other view
   * arguments are its descendants.
   */
  protected ConversationListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMedia, CircleImageView imgSender, RelativeLayout rlConversationInfo, TextView tvCommentTime, TextView tvSenderComment, TextView tvSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMedia = imgMedia;
    this.imgSender = imgSender;
    this.rlConversationInfo = rlConversationInfo;
    this.tvCommentTime = tvCommentTime;
    this.tvSenderComment = tvSenderComment;
    this.tvSenderName = tvSenderName;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the row to root at once. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ConversationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationListViewBinding>inflateInternal(inflater, R.layout.conversation_list_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static ConversationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationListViewBinding>inflateInternal(inflater, R.layout.conversation_list_view, null, false, component);
  }

  /**
   * Wraps a view inflated from conversation_list_view. The layout id passed on selects the
   * matching binding class.
   */
  public static ConversationListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationListViewBinding)bind(component, view, R.layout.conversation_list_view);
  }
}
