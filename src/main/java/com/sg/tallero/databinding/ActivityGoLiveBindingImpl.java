/*
 * Fills the seventeen view fields of ActivityGoLiveBinding from a single lookup over the inflated
 * go-live layout, whose RelativeLayout root takes slot 0. Construction passes the cast slots to
 * the base, links the root to this binding and schedules a first pass; since the layout declares
 * no variables, every pass just clears the dirty bit that invalidateAll sets.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for activity_go_live with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag.
 */
public class ActivityGoLiveBindingImpl extends ActivityGoLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root.
        sIncludes = null;
        // Slots follow the ids' alphabetical order and must match the casts below: tv_celeb_timer
        // is slot 10, so bindings[10] becomes the tvCelebTimer argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.ll_celebrity, 2);
        sViewsWithIds.put(R.id.ll_join_go_live, 3);
        sViewsWithIds.put(R.id.ll_subscriber, 4);
        sViewsWithIds.put(R.id.ll_subscriber_buy, 5);
        sViewsWithIds.put(R.id.tv_buy_go_live, 6);
        sViewsWithIds.put(R.id.tv_cancel_go_live, 7);
        sViewsWithIds.put(R.id.tv_celeb_head, 8);
        sViewsWithIds.put(R.id.tv_celeb_subhead, 9);
        sViewsWithIds.put(R.id.tv_celeb_timer, 10);
        sViewsWithIds.put(R.id.tv_join_go_live, 11);
        sViewsWithIds.put(R.id.tv_or, 12);
        sViewsWithIds.put(R.id.tv_schedule_go_live, 13);
        sViewsWithIds.put(R.id.tv_start_go_live, 14);
        sViewsWithIds.put(R.id.tv_start_go_live_now, 15);
        sViewsWithIds.put(R.id.tv_subscriber_head, 16);
        sViewsWithIds.put(R.id.tv_subscriber_subhead, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGoLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityGoLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered and onFieldChange always answers
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; hasPendingBindings reports true while it
                // is set.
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
        // With no layout variables, every id and value is ignored, and true is returned
        // regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the bit is the whole pass; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
