/*
 * Builds the concrete CelebyteClassFragmentBinding. A single walk of the view tree fills a 9-slot
 * array, the parent constructor receives the typed slots, and mDirtyFlags records whether a rebind
 * is due. The included celebyte_dialog_layout binding is observed as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it, so the two
 * bindings refresh together. No variables are declared, so a rebind only clears the flags and runs
 * the dialog binding's pending work.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class CelebyteClassFragmentBindingImpl extends CelebyteClassFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the RelativeLayout holding the include, 2 the dialog binding and
        // 3 to 8 the views with ids, so 9 in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include is found inside the view at slot 1 rather than the root, and its binding
        // goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"celebyte_dialog_layout"},
            new int[] {2},
            new int[] {R.layout.celebyte_dialog_layout});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.videoView maps to slot 3, which the constructor passes on as
        // videoView.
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

    public CelebyteClassFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CelebyteClassFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, for celebyteDialog, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.sg.tallero.databinding.CelebyteDialogLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.VideoView) bindings[3]
            );
        // Links the dialog binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.celebyteDialog);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept only so its lookup tag can be cleared; it is not exposed to callers.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the dialog binding as well keeps its views from lagging behind this
        // layout's.
        celebyteDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the dialog binding counts as pending here, even when this binding's own
        // flags are 0.
        if (celebyteDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the dialog binding uses the same lifecycle owner.
        celebyteDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCelebyteDialog((com.sg.tallero.databinding.CelebyteDialogLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCelebyteDialog(com.sg.tallero.databinding.CelebyteDialogLayoutBinding CelebyteDialog, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == com.sg.tallero.BR._all) {
            synchronized(this) {
                    // From flags of 0 this gives 0x1; returning true tells the caller to request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the dialog binding's pending bindings in this same pass.
        executeBindingsOn(celebyteDialog);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): celebyteDialog
        flag 1 (0x2L): null
    flag mapping end*/
}
