/*
 * Fills in the dialog layout binding by locating its views and tracking whether a rebind is
 * pending. A static table maps view ids to slot numbers, mapBindings fills an 18-slot array from
 * the inflated root, and the private constructor casts each slot into the parent's fields. One
 * dirty-flag long, read and written under the instance lock, records pending work. The class holds
 * no variables and observes no fields, so a rebind does nothing but clear that flag.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class CelebyteDialogLayoutBindingImpl extends CelebyteDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings receives no included-layout table, so every slot is filled from the id table
        // below.
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids are numbered 1 to 17. Each number must equal
        // the index the constructor casts for the matching field: R.id.down_arrow maps to 12, and
        // bindings[12] becomes downArrow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_celebyte_subscriber, 1);
        sViewsWithIds.put(R.id.lay1, 2);
        sViewsWithIds.put(R.id.topArrowSubscriber, 3);
        sViewsWithIds.put(R.id.downArrowSubscriber, 4);
        sViewsWithIds.put(R.id.ll_request_now, 5);
        sViewsWithIds.put(R.id.tv_request_now_cost, 6);
        sViewsWithIds.put(R.id.lay3, 7);
        sViewsWithIds.put(R.id.lay4, 8);
        sViewsWithIds.put(R.id.ll_my_celebyte_request, 9);
        sViewsWithIds.put(R.id.ll_celebyte_celebrity, 10);
        sViewsWithIds.put(R.id.top_arrow, 11);
        sViewsWithIds.put(R.id.down_arrow, 12);
        sViewsWithIds.put(R.id.ll_my, 13);
        sViewsWithIds.put(R.id.ll_my_celebyte, 14);
        sViewsWithIds.put(R.id.rl_your_celebyte, 15);
        sViewsWithIds.put(R.id.view_all, 16);
        sViewsWithIds.put(R.id.post_recycleview_list, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CelebyteDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 18 is the root slot plus the 17 mapped ids; it must exceed the highest
        // index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CelebyteDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done; setRootTag then stores this binding on
        // the root so a later bind or getBinding on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 bits before this body runs; invalidateAll
        // narrows them to 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings stays true until that run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is accepted and the call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field, matching the local field count of 0 passed to the
        // parent constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a rebind only marks the work as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
