/*
 * Declares typed references to the 23 views of video_call_dialog_layout, plus static factories
 * that inflate the layout or bind an existing view of it. The subclass fills every field once
 * through the protected constructor. VideoCallFragmentBinding also holds an instance of this type
 * for the copy of the layout it includes. Each factory passes the layout id to ViewDataBinding,
 * and DataBindingUtil's default component stands in when none is supplied.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public abstract class VideoCallDialogLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is Nullable, so callers should null-check each one before touching it. All
     * fields are final, so a binding keeps the same views for its whole life.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView downArrow;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView downArrowSubscriber;
    @Nullable
    public final android.widget.LinearLayout lay1;
    @Nullable
    public final android.widget.LinearLayout lay3;
    @Nullable
    public final android.widget.LinearLayout lay4;
    @Nullable
    public final android.widget.LinearLayout lay6;
    @Nullable
    public final android.widget.LinearLayout llMyCalender;
    @Nullable
    public final android.widget.LinearLayout llMyVideoRequest;
    @Nullable
    public final android.widget.LinearLayout llRequestNow;
    @Nullable
    public final android.widget.LinearLayout llRequestNow2;
    @Nullable
    public final android.widget.LinearLayout llVideoCelebrity;
    @Nullable
    public final android.widget.LinearLayout llVideoRequests;
    @Nullable
    public final android.widget.LinearLayout llVideoSubscriber;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView topArrow;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView topArrowSubscriber;
    @Nullable
    public final android.widget.TextView tvFri;
    @Nullable
    public final android.widget.TextView tvMon;
    @Nullable
    public final android.widget.TextView tvRequestNowCost;
    @Nullable
    public final android.widget.TextView tvSat;
    @Nullable
    public final android.widget.TextView tvSun;
    @Nullable
    public final android.widget.TextView tvThu;
    @Nullable
    public final android.widget.TextView tvTue;
    @Nullable
    public final android.widget.TextView tvWed;

    /**
     * The Impl constructor passes views by position in this order. Many parameters share a type
     * (11 LinearLayouts, 8 TextViews, 4 image views), so a reorder would not fail on a cast. It
     * would quietly swap views.
     */
    protected VideoCallDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView downArrow, androidx.appcompat.widget.AppCompatImageView downArrowSubscriber, android.widget.LinearLayout lay1, android.widget.LinearLayout lay3, android.widget.LinearLayout lay4, android.widget.LinearLayout lay6, android.widget.LinearLayout llMyCalender, android.widget.LinearLayout llMyVideoRequest, android.widget.LinearLayout llRequestNow, android.widget.LinearLayout llRequestNow2, android.widget.LinearLayout llVideoCelebrity, android.widget.LinearLayout llVideoRequests, android.widget.LinearLayout llVideoSubscriber, androidx.appcompat.widget.AppCompatImageView topArrow, androidx.appcompat.widget.AppCompatImageView topArrowSubscriber, android.widget.TextView tvFri, android.widget.TextView tvMon, android.widget.TextView tvRequestNowCost, android.widget.TextView tvSat, android.widget.TextView tvSun, android.widget.TextView tvThu, android.widget.TextView tvTue, android.widget.TextView tvWed) {
        // The local field count is passed through unchanged. The subclass gives 0 because this
        // layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.downArrow = downArrow;
        this.downArrowSubscriber = downArrowSubscriber;
        this.lay1 = lay1;
        this.lay3 = lay3;
        this.lay4 = lay4;
        this.lay6 = lay6;
        this.llMyCalender = llMyCalender;
        this.llMyVideoRequest = llMyVideoRequest;
        this.llRequestNow = llRequestNow;
        this.llRequestNow2 = llRequestNow2;
        this.llVideoCelebrity = llVideoCelebrity;
        this.llVideoRequests = llVideoRequests;
        this.llVideoSubscriber = llVideoSubscriber;
        this.topArrow = topArrow;
        this.topArrowSubscriber = topArrowSubscriber;
        this.tvFri = tvFri;
        this.tvMon = tvMon;
        this.tvRequestNowCost = tvRequestNowCost;
        this.tvSat = tvSat;
        this.tvSun = tvSun;
        this.tvThu = tvThu;
        this.tvTue = tvTue;
        this.tvWed = tvWed;
    }

    @NonNull
    public static VideoCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params, and attachToRoot true also adds the inflated
        // view to it. Both paths return the binding for the new view tree.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument assumes video_call_dialog_layout resolves to this binding type.
        return androidx.databinding.ViewDataBinding.<VideoCallDialogLayoutBinding>inflateInternal(inflater, R.layout.video_call_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VideoCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the two-argument overload below, so the returned root
        // is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCallDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the null parent and false flag, so a caller such as a dialog must attach the root
        // view itself.
        return androidx.databinding.ViewDataBinding.<VideoCallDialogLayoutBinding>inflateInternal(inflater, R.layout.video_call_dialog_layout, null, false, component);
    }

    public static VideoCallDialogLayoutBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from video_call_dialog_layout. The layout id
        // passed on is what selects the binding type, so the view must be the root of this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCallDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts without a check, so the cast fails if the binding found for the view is not this
        // type.
        return (VideoCallDialogLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.video_call_dialog_layout);
    }
}
