/*
 * Binds the DrawerLayout root and wraps the included app_bar_main's binding as a child, so one
 * pass drives both. Two dirty bits are kept, 0x2 for a full rebind and 0x1 for a change reported
 * by the include, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to appBarMain.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for activity_main with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag and rebind the include.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the binding of the included app_bar_main, a direct child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Parent slot 0 holds one include, tagged app_bar_main, whose binding goes in slot 1 and
        // whose layout is app_bar_main.
        sIncludes.setIncludes(0,
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the include, which onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.sg.tallero.databinding.AppBarMainBinding) bindings[1]
            );
        // Registering the include as contained makes its own rebind requests defer to this
        // binding's pass.
        setContainedBinding(this.appBarMain);
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 stays free for onFieldChange, so 0x3
                // would mean both.
                mDirtyFlags = 0x2L;
        }
        appBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work, e.g. appBarMain dirty
        // alone still returns true.
        return appBarMain.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarMain.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's own pending bindings inside this pass, after this binding's bits are
        // cleared.
        executeBindingsOn(appBarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
