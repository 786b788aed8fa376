/*
 * Binds the fragment layout and manages the dialog layout it includes as a child binding.
 * mapBindings uses the include table to build the nested binding into slot 2, and
 * setContainedBinding links it to this one. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on the child, so the two stay in step. The
 * dirty flags use 0x1 for a change reported by the child and 0x2 for a full invalidation.
 */
package com.sg.tallero.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class VideoCallFragmentBindingImpl extends VideoCallFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares that slot 1, the inner RelativeLayout, contains one include of
        // video_call_dialog_layout. Its binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"video_call_dialog_layout"}, new int[]{2}, new int[]{R.layout.video_call_dialog_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.home_recycleviewList_celebList, 5);
        sViewsWithIds.put(R.id.bg_image_celebyte, 6);
        sViewsWithIds.put(R.id.img_volume, 7);
        sViewsWithIds.put(R.id.fullscreen, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    private long mDirtyFlags = -1L;

    public VideoCallFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoCallFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The included binding is local field 0, which
        // onFieldChange dispatches to onChangeVideoCallDialog.
        super(bindingComponent, root, 1
                , (SlidingUpPanelLayout) bindings[4], (ImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (VideoCallDialogLayoutBinding) bindings[2], (VideoView) bindings[3]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks this binding as the container of the dialog binding, so a rebind the child
        // requests is routed through this one.
        setContainedBinding(this.videoCallDialog);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, kept apart from the 0x1 bit that a child change sets.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both are rebound in the same pass.
        videoCallDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, even when this binding's own flags are
        // clear.
        if (videoCallDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the child, so both stop and resume observing
        // together.
        videoCallDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVideoCallDialog((VideoCallDialogLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideoCallDialog(VideoCallDialogLayoutBinding VideoCallDialog, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole child changed. That sets bit 0x1 and returns true so a
            // rebind follows, while any other field id is ignored.
            case com.sg.tallero.BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then runs the child's pending bindings.
        executeBindingsOn(videoCallDialog);
    }
}
