/*
 * Exposes seventeen views of the direct_line_fragment layout as final typed fields: an EditText,
 * three RecyclerViews, two ProgressBars, four TextViews, a SwipeRefreshLayout and six layout
 * containers. A subclass locates these views and hands them to the protected constructor. The
 * static inflate and bind overloads are the entry points that produce that subclass from the
 * direct_line_fragment layout id. Overloads without a component forward to their component-taking
 * twins, passing DataBindingUtil's default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sg.tallero.R;

public abstract class DirectLineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWriteMsg;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LinearLayout llMessageCount;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final TextView noDataFoundConversation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarConversation;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewConversation;

  @NonNull
  public final RecyclerView recyclerViewStickers;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutConversation;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSendMessage;

  @NonNull
  public final RelativeLayout rlSubscriberChat;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvMessageCount;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout,
   * and each is stored unchanged. Many share a type: four TextViews, three RecyclerViews, three
   * RelativeLayouts, two ProgressBars and two LinearLayouts. A caller that swaps two arguments of
   * the same type still compiles, but wires the wrong view to a field.
   */
  protected DirectLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWriteMsg, FrameLayout frame1, LinearLayout llMessageCount,
      LinearLayout llSendMessage, TextView noDataFound, TextView noDataFoundConversation,
      ProgressBar progressBar, ProgressBar progressBarConversation, RecyclerView recyclerViewComment,
      RecyclerView recyclerViewConversation, RecyclerView recyclerViewStickers,
      SwipeRefreshLayout refreshLayoutConversation, RelativeLayout rlMessage,
      RelativeLayout rlSendMessage, RelativeLayout rlSubscriberChat, TextView tvCoins,
      TextView tvMessageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWriteMsg = etWriteMsg;
    this.frame1 = frame1;
    this.llMessageCount = llMessageCount;
    this.llSendMessage = llSendMessage;
    this.noDataFound = noDataFound;
    this.noDataFoundConversation = noDataFoundConversation;
    this.progressBar = progressBar;
    this.progressBarConversation = progressBarConversation;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewConversation = recyclerViewConversation;
    this.recyclerViewStickers = recyclerViewStickers;
    this.refreshLayoutConversation = refreshLayoutConversation;
    this.rlMessage = rlMessage;
    this.rlSendMessage = rlSendMessage;
    this.rlSubscriberChat = rlSubscriberChat;
    this.tvCoins = tvCoins;
    this.tvMessageCount = tvMessageCount;
  }

  @NonNull
  public static DirectLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates direct_line_fragment under root; attachToRoot decides whether the tree is added to
    // root or only takes root's layout parameters.
    return ViewDataBinding.<DirectLineFragmentBinding>inflateInternal(inflater, R.layout.direct_line_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DirectLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectLineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and carries no parent layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<DirectLineFragmentBinding>inflateInternal(inflater, R.layout.direct_line_fragment, null, false, component);
  }

  public static DirectLineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DirectLineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a direct_line_fragment tree, because the binding
    // is created for that layout id.
    return (DirectLineFragmentBinding)bind(component, view, R.layout.direct_line_fragment);
  }
}
