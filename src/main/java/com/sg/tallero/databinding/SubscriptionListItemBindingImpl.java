/*
 * Holds the views of one subscription list item so code can reach them without repeated lookups. A
 * static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor casts those slots into the order the parent constructor expects. The layout declares
 * no variables and observes no fields, so the dirty flag only records that a rebind was asked for.
 * executeBindings clears that flag without writing to any view.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public class SubscriptionListItemBindingImpl extends SubscriptionListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root FrameLayout, which has no entry in this table. The fourteen
        // ids take slots 1 through 14, which is why mapBindings is told to allocate 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_popular, 1);
        sViewsWithIds.put(R.id.cv_subscription_plan, 2);
        sViewsWithIds.put(R.id.rl_customer, 3);
        sViewsWithIds.put(R.id.iv_check_subscription, 4);
        sViewsWithIds.put(R.id.linPlan, 5);
        sViewsWithIds.put(R.id.tv_coins, 6);
        sViewsWithIds.put(R.id.tv_plan_desc, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.tvActualAmount, 9);
        sViewsWithIds.put(R.id.tv_currency, 10);
        sViewsWithIds.put(R.id.tv_plan_price1, 11);
        sViewsWithIds.put(R.id.tv_plan_price2, 12);
        sViewsWithIds.put(R.id.tv_plan_per, 13);
        sViewsWithIds.put(R.id.tvCoinsDesc, 14);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll runs.
     * invalidateAll sets it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SubscriptionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts must follow the parent's
        // parameter order, not slot order. For example, slot 2 (cv_subscription_plan) is passed
        // first as the CardView, and slot 1 (tv_popular) is passed last.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[8], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[14], (com.google.android.material.textview.MaterialTextView) bindings[10], (android.widget.TextView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[13], (android.widget.TextView) bindings[11], (com.google.android.material.textview.MaterialTextView) bindings[12], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag left on the root FrameLayout. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports success, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
