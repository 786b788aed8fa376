/*
 * Builds the content area binding and links the tab bar's binding to it as a child, so that calls
 * on the parent drive the child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to bottomBar, and a change reported by the child sets a dirty
 * bit here. Two dirty bits are in use: bit 0 for a change inside the include, and bit 1 for a full
 * rebind.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for content_main with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag and rebind the include.
 */
public class ContentMainBindingImpl extends ContentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the binding of the included bottom_bar, a direct child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The arrays must line up, with one layout name, one slot and one layout id per include.
        // The 3 slots are the root, the include and the button.
        sIncludes.setIncludes(0,
            new String[] {"bottom_bar"},
            new int[] {1},
            new int[] {R.layout.bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_create_post, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 1 local field because the include is watched for changes.
        super(bindingComponent, root, 1
            , (com.sg.tallero.databinding.BottomBarBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        // Registers bottomBar as local field 0, so the changes it reports reach onFieldChange
        // below.
        setContainedBinding(this.bottomBar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 because bit 0 belongs to the include. Invalidating the child as well
                // makes the next pass rebind both.
                mDirtyFlags = 0x2L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the include still counts, so a caller that waits for bindings
        // also waits for the tab bar.
        return bottomBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; fieldId 0 (BR._all) means all of it changed.
        if (localFieldId == 0 && fieldId == com.sg.tallero.BR._all) {
            synchronized(this) {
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
        // Runs the include's own pending bindings after resetting this binding's flags, so one
        // pass settles both.
        executeBindingsOn(bottomBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
