/*
 * Bundles the views of one sticker_list_items row: the sticker image, the coin icon and count, the
 * sticker name label, and the three linear layouts that hold them. A subclass supplies the views
 * through the protected constructor. Callers get instances through inflate, which builds the row,
 * or through bind on an existing row; the short forms add the default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class StickerListItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSticker;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout linStickerDetails;

  @NonNull
  public final LinearLayout linStickerName;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvStickerName;

  /**
   * Seven views arrive in field order. Three share the LinearLayout type and two share TextView,
   * so the compiler cannot catch a swap among those.
   */
  protected StickerListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSticker, ImageView ivCoin, LinearLayout linStickerDetails,
      LinearLayout linStickerName, LinearLayout llSticker, TextView tvCoinsCount,
      TextView tvStickerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSticker = imgSticker;
    this.ivCoin = ivCoin;
    this.linStickerDetails = linStickerDetails;
    this.linStickerName = linStickerName;
    this.llSticker = llSticker;
    this.tvCoinsCount = tvCoinsCount;
    this.tvStickerName = tvStickerName;
  }

  /**
   * Each inflate overload reaches inflateInternal with R.layout.sticker_list_items. This one fills
   * in the default component, and attachToRoot decides whether the row is added to root right
   * away.
   */
  @NonNull
  public static StickerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerListItemsBinding>inflateInternal(inflater, R.layout.sticker_list_items, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: null parent and no attaching, through the component overload.
   */
  @NonNull
  public static StickerListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StickerListItemsBinding>inflateInternal(inflater, R.layout.sticker_list_items, null, false, component);
  }

  /**
   * Returns a binding for a view that already carries the row layout, cast from the base bind
   * result.
   */
  public static StickerListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StickerListItemsBinding)bind(component, view, R.layout.sticker_list_items);
  }
}
