/*
 * Gives list code one object that holds the 23 named views of a post row, so each row's views are
 * found once when it is inflated or bound. Callers get an instance only through the static inflate
 * and bind methods. These pass the layout id to ViewDataBinding, which builds the concrete
 * subclass, and that subclass hands the found views to the protected constructor. The fields are
 * final, so a binding always points at the views of the one row it was made for.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the views of R.layout.common_list_items, one post of a feed list: creator,
 * media, caption, like, comment, share and the buy row.
 */
public abstract class CommonListItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final ImageView btnPopup;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final CircleImageView imgCreator;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgVideoPost;

  @NonNull
  public final LinearLayout linPdf;

  @NonNull
  public final LinearLayout llPremiumLock;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlShowTrailer;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvDownloadPdf;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPostCaption;

  @NonNull
  public final TextView tvViewCourse;

  /**
   * Only a subclass calls this, with the views already looked up. _localFieldCount is the number
   * of observed objects the base class tracks. Each view argument is stored unchanged in the field
   * of the same name, so the subclass must pass the views in this parameter order.
   */
  protected CommonListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBuy, LinearLayout btnComment, LinearLayout btnLike, ImageView btnPopup, LinearLayout btnShare, CircleImageView imgCreator, ImageView imgLike, ImageView imgLock, ImageView imgPlay, ImageView imgPost, ImageView imgVideoPost, LinearLayout linPdf, LinearLayout llPremiumLock, LinearLayout llPrice, RelativeLayout rlShowTrailer, TextView tvBuyCourse, TextView tvCoins, TextView tvCommentCount, TextView tvCreatorName, TextView tvDownloadPdf, TextView tvLikeCount, TextView tvPostCaption, TextView tvViewCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnPopup = btnPopup;
    this.btnShare = btnShare;
    this.imgCreator = imgCreator;
    this.imgLike = imgLike;
    this.imgLock = imgLock;
    this.imgPlay = imgPlay;
    this.imgPost = imgPost;
    this.imgVideoPost = imgVideoPost;
    this.linPdf = linPdf;
    this.llPremiumLock = llPremiumLock;
    this.llPrice = llPrice;
    this.rlShowTrailer = rlShowTrailer;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCoins = tvCoins;
    this.tvCommentCount = tvCommentCount;
    this.tvCreatorName = tvCreatorName;
    this.tvDownloadPdf = tvDownloadPdf;
    this.tvLikeCount = tvLikeCount;
    this.tvPostCaption = tvPostCaption;
    this.tvViewCourse = tvViewCourse;
  }

  /**
   * This is the entry point that needs no component. root supplies layout parameters for the row,
   * and with attachToRoot true LayoutInflater also adds the row to root at once.
   */
  @NonNull
  public static CommonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonListItemsBinding>inflateInternal(inflater, R.layout.common_list_items, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters on the row's root are
   * not resolved against any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static CommonListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonListItemsBinding>inflateInternal(inflater, R.layout.common_list_items, null, false, component);
  }

  /**
   * Wraps a view already inflated from common_list_items. The layout id passed on decides which
   * binding is built, so the cast in the two-argument form holds only for views of that layout.
   */
  public static CommonListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonListItemsBinding)bind(component, view, R.layout.common_list_items);
  }
}
