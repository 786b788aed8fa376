/*
 * Binds payment_rounded_bottom_sheet, with its root RelativeLayout exposed as baseRl in the base
 * class. mapBindings fills seven slots, the root plus six ids. The constructor passes them to the
 * base class in slot order 0 to 6: the root, an AppCompatImageView, a LinearLayout and four
 * TextViews. After that, the only state that changes is the dirty flag.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

/**
 * Concrete binding for payment_rounded_bottom_sheet with no variables. It looks up views once, and its rebinds only
 * clear the dirty flag.
 */
public class PaymentRoundedBottomSheetBindingImpl extends PaymentRoundedBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slot 0 is the root, which is also a field.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.ll_payment_main, 2);
        sViewsWithIds.put(R.id.tv_challenge_price, 3);
        sViewsWithIds.put(R.id.tv_current_balance, 4);
        sViewsWithIds.put(R.id.tv_low_balance, 5);
        sViewsWithIds.put(R.id.tv_recharge_token, 6);
    }

    public PaymentRoundedBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root plus six ids; the put calls above number them 1 through 6 with no
        // gaps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PaymentRoundedBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // baseRl is the root view, so its tag is cleared here and no separate mboundView0 field is
        // needed.
        this.baseRl.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1. The scheduled rebind later calls executeBindings, which sets it
        // back to 0.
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
                // Reading inside the lock keeps this check in step with an executeBindings that is
                // clearing the flag at the same time.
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
        // Returns false for any field id, because nothing observed here can trigger a rebind.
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
