/*
 * Builds the dialog binding from an inflated view tree. mapBindings walks the tree and uses the
 * static id table to put each view into a numbered slot, and the private constructor casts those
 * slots into the parent's field order. The layout has no variables or observed fields. Its state
 * is one dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public class VideoCallDialogLayoutBindingImpl extends VideoCallDialogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 23 ids take slots 1 through 23, and slot 0 is the root LinearLayout. That gives the
        // 24 slots asked of mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_video_subscriber, 1);
        sViewsWithIds.put(R.id.lay1, 2);
        sViewsWithIds.put(R.id.topArrowSubscriber, 3);
        sViewsWithIds.put(R.id.downArrowSubscriber, 4);
        sViewsWithIds.put(R.id.ll_request_now, 5);
        sViewsWithIds.put(R.id.tv_request_now_cost, 6);
        sViewsWithIds.put(R.id.lay3, 7);
        sViewsWithIds.put(R.id.lay4, 8);
        sViewsWithIds.put(R.id.tv_mon, 9);
        sViewsWithIds.put(R.id.tv_tue, 10);
        sViewsWithIds.put(R.id.tv_wed, 11);
        sViewsWithIds.put(R.id.tv_thu, 12);
        sViewsWithIds.put(R.id.tv_fri, 13);
        sViewsWithIds.put(R.id.tv_sat, 14);
        sViewsWithIds.put(R.id.tv_sun, 15);
        sViewsWithIds.put(R.id.ll_request_now2, 16);
        sViewsWithIds.put(R.id.lay6, 17);
        sViewsWithIds.put(R.id.ll_my_video_request, 18);
        sViewsWithIds.put(R.id.ll_video_celebrity, 19);
        sViewsWithIds.put(R.id.top_arrow, 20);
        sViewsWithIds.put(R.id.down_arrow, 21);
        sViewsWithIds.put(R.id.ll_video_requests, 22);
        sViewsWithIds.put(R.id.ll_my_calender, 23);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 so a pending rebind is reported from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public VideoCallDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private VideoCallDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. For example, downArrow comes first
        // there but sits in slot 21 (down_arrow), and topArrowSubscriber sits in slot 3. Swapping
        // two same-typed slots would still compile and cast, but it would bind the wrong view.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[16], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[20], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, and setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no finer-grained change exists to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id, although this layout has no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, matching the 0 given to the superclass, so no field
        // change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no view property is bound to an expression.
            mDirtyFlags = 0;
        }
    }
}
