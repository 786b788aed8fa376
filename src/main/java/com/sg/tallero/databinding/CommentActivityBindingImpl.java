/*
 * Wraps the comment screen's inflated view, a RelativeLayout root with nine identified views. The
 * public constructor lets mapBindings walk the tree once into a ten-slot array; the private one
 * casts slots 1 to 9 into the base class's fields, keeps slot 0 as mboundView0 and queues the
 * first rebind. Every rebind only resets the dirty bits held under the instance lock.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for comment_activity with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag.
 */
public class CommentActivityBindingImpl extends CommentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_back, 1);
        sViewsWithIds.put(R.id.img_stickers, 2);
        sViewsWithIds.put(R.id.ll_stickers, 3);
        sViewsWithIds.put(R.id.message_input, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        // Comment, message and sticker lists take slots 6, 7 and 8; the private constructor passes
        // them in that order to the matching RecyclerView fields.
        sViewsWithIds.put(R.id.recyclerViewComment, 6);
        sViewsWithIds.put(R.id.recyclerViewMessages, 7);
        sViewsWithIds.put(R.id.recyclerViewStickers, 8);
        sViewsWithIds.put(R.id.send_button, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the largest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CommentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // Slot 0 must be the RelativeLayout root; a different root class fails this cast at
        // construction.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and posts a rebind, which then only clears it again.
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
        // Returns false for every field, so no observable change ever triggers a rebind.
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
