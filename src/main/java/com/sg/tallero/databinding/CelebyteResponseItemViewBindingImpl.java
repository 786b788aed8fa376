/*
 * Wraps one celebyte result item: a FrameLayout root holding an image and a play icon. Unlike the
 * sibling bindings, the root is not kept in a private field but passed to the base class, so
 * callers reach it as frameLayout. Construction maps three slots, clears the root's tag, attaches
 * the binding to it and marks it dirty for one empty rebind.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for celebyte_response_item_view with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag.
 */
public class CelebyteResponseItemViewBindingImpl extends CelebyteResponseItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root, which is also a field.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.celebyte_image, 1);
        sViewsWithIds.put(R.id.celebyte_play, 2);
    }

    public CelebyteResponseItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CelebyteResponseItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes last in the argument list, so the base class's parameter order
        // and not the slot order decides where each cast sits.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // frameLayout is the root received from slot 0, so this clears the root's tag just as the
        // other bindings do through mboundView0.
        this.frameLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
