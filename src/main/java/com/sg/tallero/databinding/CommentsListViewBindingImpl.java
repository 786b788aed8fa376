/*
 * Wraps one comment row in typed references on a RelativeLayout root. mapBindings fills a
 * seven-slot array in one walk over the tree; the private constructor casts slots 1 to 6 into the
 * base class's fields, clears the root's tag, records this binding on the root and requests the
 * first rebind. The dirty bits, touched only under the instance lock, are the sole state the
 * binding methods share.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for comments_list_view with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag.
 */
public class CommentsListViewBindingImpl extends CommentsListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_popup, 1);
        // The slot numbers must match the casts in the private constructor: slot 2 is read as a
        // CircleImageView.
        sViewsWithIds.put(R.id.comment_user_image, 2);
        sViewsWithIds.put(R.id.img_media, 3);
        sViewsWithIds.put(R.id.tv_comment_time, 4);
        sViewsWithIds.put(R.id.tv_user_comment, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommentsListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CommentsListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one bit this binding uses; hasPendingBindings then reports true until
                // executeBindings sets the flags back to 0.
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
        // The value is discarded and no rebind is requested.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs on the rebind that invalidateAll requested; with no expressions to evaluate,
            // clearing the flags is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
