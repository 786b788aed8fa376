/*
 * Declares the views of the video_call_fragment layout: a sliding panel, a background image, two
 * image views, a RecyclerView, a VideoView, and the nested binding for the included dialog layout.
 * The static inflate and bind overloads follow the same pattern as the other bindings. Each passes
 * this layout id to ViewDataBinding and falls back to DataBindingUtil's default component.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class VideoCallFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Unlike the plain views, this field is a whole binding for the included dialog layout. The
     * subclass calls methods on it without a null check, so a non-null value is required there.
     */
    @Nullable
    public final VideoCallDialogLayoutBinding videoCallDialog;
    @NonNull
    public final SlidingUpPanelLayout activityMain;
    @NonNull
    public final ImageView bgImageCelebyte;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView fullscreen;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView homeRecycleviewListCelebList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgVolume;
    @NonNull
    public final VideoView videoView;

    /**
     * videoCallDialog is the sixth parameter, between imgVolume and videoView, not first as in the
     * field list. The subclass passes its slot 2 in exactly that position.
     */
    protected VideoCallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingUpPanelLayout activityMain, ImageView bgImageCelebyte, androidx.appcompat.widget.AppCompatImageView fullscreen, androidx.recyclerview.widget.RecyclerView homeRecycleviewListCelebList, androidx.appcompat.widget.AppCompatImageView imgVolume, VideoCallDialogLayoutBinding videoCallDialog, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.bgImageCelebyte = bgImageCelebyte;
        this.fullscreen = fullscreen;
        this.homeRecycleviewListCelebList = homeRecycleviewListCelebList;
        this.imgVolume = imgVolume;
        this.videoCallDialog = videoCallDialog;
        this.videoView = videoView;
    }

    @NonNull
    public static VideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A non-null root supplies layout params and, with
        // attachToRoot true, also receives the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating this way also creates the nested dialog binding, since the subclass reads it
        // from the mapped slots.
        return androidx.databinding.ViewDataBinding.<VideoCallFragmentBinding>inflateInternal(inflater, R.layout.video_call_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload below to return a detached view tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoCallFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag leave attaching the returned root to the caller, as a
        // fragment does when returning its view.
        return androidx.databinding.ViewDataBinding.<VideoCallFragmentBinding>inflateInternal(inflater, R.layout.video_call_fragment, null, false, component);
    }

    public static VideoCallFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from video_call_fragment, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoCallFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The unchecked cast assumes the layout id resolves to this binding type.
        return (VideoCallFragmentBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.video_call_fragment);
    }
}
