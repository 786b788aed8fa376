/*
 * Concrete binding for selection_adapter that looks its views up by id and keeps only a dirty
 * flag, since it has no variables or observed fields. Construction maps the views into slots,
 * registers the binding on its root and marks it dirty; executeBindings later just clears the
 * flag.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class SelectionAdapterBindingImpl extends SelectionAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views found by id. Slot 0 is the root, which is why mapBindings is
        // asked for 3 slots and rlTag comes from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag_name, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
    }

    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll narrows it to 0x1. executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SelectionAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectionAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        rlTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
