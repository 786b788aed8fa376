/*
 * Concrete binding for activity_con_call. A static table assigns each of the 15 id-bearing views a
 * slot, and the public constructor has mapBindings fill a 16-slot array in one pass over the tree.
 * The private constructor casts those slots into the parent's fields and keeps the root in a
 * private field. No variables or observables are bound, so the rebind cycle reduces to a dirty
 * flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public class ActivityConCallBindingImpl extends ActivityConCallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 15, with slot 0 left for the root; for example
        // R.id.tv_cancel_go_live is slot 9, which the private constructor passes as
        // tvCancelGoLive.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.ll_celebrity, 3);
        sViewsWithIds.put(R.id.tv_celeb_head, 4);
        sViewsWithIds.put(R.id.tv_celeb_subhead, 5);
        sViewsWithIds.put(R.id.tv_celeb_timer, 6);
        sViewsWithIds.put(R.id.tv_schedule_go_live, 7);
        sViewsWithIds.put(R.id.tv_start_go_live, 8);
        sViewsWithIds.put(R.id.tv_cancel_go_live, 9);
        sViewsWithIds.put(R.id.tv_start_go_live_now, 10);
        sViewsWithIds.put(R.id.ll_subscriber, 11);
        sViewsWithIds.put(R.id.tv_subscriber_head, 12);
        sViewsWithIds.put(R.id.tv_subscriber_subhead, 13);
        sViewsWithIds.put(R.id.ll_join_go_live, 14);
        sViewsWithIds.put(R.id.tv_join_go_live, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the 15 table entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityConCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // tvCancelGoLive is sixth but reads slot 9, while tvCelebHead right after it reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so the binding
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass: the flag becomes 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because Java does not guarantee atomic writes of a plain long across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, e.g. 0x1 after invalidateAll, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Just resets the flag; no view here depends on a binding expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
