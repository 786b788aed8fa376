/*
 * Binds the emoticon_list_items layout to two final fields, an AppCompatImageView and a
 * LinearLayout. The static inflate overloads build a new tree from the layout id, and the bind
 * overloads wrap a tree that already exists. Both return the concrete subclass, which passes the
 * two views found in the tree to the protected constructor. Overloads lacking a component pass
 * DataBindingUtil's default one.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public abstract class EmoticonListItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgEmoticon;

  @NonNull
  public final LinearLayout llEmoticon;

  /**
   * Arguments arrive as the image view first and then the layout, and each is stored exactly as
   * given.
   */
  protected EmoticonListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgEmoticon, LinearLayout llEmoticon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmoticon = imgEmoticon;
    this.llEmoticon = llEmoticon;
  }

  @NonNull
  public static EmoticonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmoticonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters and
    // leaves adding the view to the caller.
    return ViewDataBinding.<EmoticonListItemsBinding>inflateInternal(inflater, R.layout.emoticon_list_items, root, attachToRoot, component);
  }

  @NonNull
  public static EmoticonListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmoticonListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned item tree is detached and has no parent layout parameters
    // applied.
    return ViewDataBinding.<EmoticonListItemsBinding>inflateInternal(inflater, R.layout.emoticon_list_items, null, false, component);
  }

  public static EmoticonListItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoticonListItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an emoticon_list_items tree, since the binding is
    // built for that layout id.
    return (EmoticonListItemsBinding)bind(component, view, R.layout.emoticon_list_items);
  }
}
