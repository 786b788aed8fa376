/*
 * Declares typed, final handles to the comment screen's views: a back button, three RecyclerViews,
 * the sticker image and sticker row, the message input, a progress bar and the send button. The
 * inflate overloads all reach inflateInternal with comment_activity, the shorter ones supplying
 * DataBindingUtil's default component, while bind wraps a view tree inflated elsewhere. Only a
 * subclass can construct it, passing the views it found.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;

/**
 * Typed access to the views of R.layout.comment_activity, the comments of a post, with the preset
 * messages, the stickers and the input row.
 */
public abstract class CommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView imgStickers;

  @NonNull
  public final LinearLayout llStickers;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  @NonNull
  public final RecyclerView recyclerViewStickers;

  @NonNull
  public final ImageView sendButton;

  /**
   * Three RecyclerView parameters sit side by side; the subclass passes slots 6, 7 and 8 in that
   * order, so swapping two of them would still compile but wire the comment, message and sticker
   * lists to the wrong views.
   */
  protected CommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, ImageView imgStickers, LinearLayout llStickers, EditText messageInput, ProgressBar progressBar, RecyclerView recyclerViewComment, RecyclerView recyclerViewMessages, RecyclerView recyclerViewStickers, ImageView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.imgStickers = imgStickers;
    this.llStickers = llStickers;
    this.messageInput = messageInput;
    this.progressBar = progressBar;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewMessages = recyclerViewMessages;
    this.recyclerViewStickers = recyclerViewStickers;
    this.sendButton = sendButton;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component, which stays null unless
    // DataBindingUtil was given one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentActivityBinding>inflateInternal(inflater, R.layout.comment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes are not
    // applied; the caller must add the view itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentActivityBinding>inflateInternal(inflater, R.layout.comment_activity, null, false, component);
  }

  public static CommentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentActivityBinding)bind(component, view, R.layout.comment_activity);
  }
}
