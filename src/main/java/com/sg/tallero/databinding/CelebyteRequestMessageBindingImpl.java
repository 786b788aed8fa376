/*
 * Fills in the request-message binding by finding its 28 views and tracking whether a rebind is
 * pending. A static table maps view ids to slot numbers, mapBindings fills a 29-slot array from
 * the inflated root, and the private constructor casts each slot into the parent's fields in
 * parameter order. One dirty-flag long, guarded by the instance lock, records pending work. The
 * class stores no variables and observes no fields, so a rebind only clears the flag.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class CelebyteRequestMessageBindingImpl extends CelebyteRequestMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout table is supplied, so mapBindings fills every slot from the id table
        // alone.
        sIncludes = null;
        // Slot 0 belongs to the root view, so ids take 1 to 28. The constructor must cast the same
        // index for each field: R.id.write_msg maps to 4, bindings[4] is cast to EditText and
        // becomes writeMsg, the last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.rel1, 3);
        sViewsWithIds.put(R.id.write_msg, 4);
        sViewsWithIds.put(R.id.text_count, 5);
        sViewsWithIds.put(R.id.rel2, 6);
        sViewsWithIds.put(R.id.date_layout, 7);
        sViewsWithIds.put(R.id.date_day, 8);
        sViewsWithIds.put(R.id.date_month, 9);
        sViewsWithIds.put(R.id.date_year, 10);
        sViewsWithIds.put(R.id.ll_mobile, 11);
        sViewsWithIds.put(R.id.spinner_country, 12);
        sViewsWithIds.put(R.id.tv_country_code, 13);
        sViewsWithIds.put(R.id.et_mob_num, 14);
        sViewsWithIds.put(R.id.rel3, 15);
        sViewsWithIds.put(R.id.mob_num, 16);
        sViewsWithIds.put(R.id.rel5, 17);
        sViewsWithIds.put(R.id.chk_terms_cond, 18);
        sViewsWithIds.put(R.id.tv_terms_condition, 19);
        sViewsWithIds.put(R.id.rel7, 20);
        sViewsWithIds.put(R.id.chk_privacity, 21);
        sViewsWithIds.put(R.id.tv_privacy_r, 22);
        sViewsWithIds.put(R.id.rel8, 23);
        sViewsWithIds.put(R.id.chk_mkt_pvt, 24);
        sViewsWithIds.put(R.id.ll_request_celebyte, 25);
        sViewsWithIds.put(R.id.tv_request_now_cost, 26);
        sViewsWithIds.put(R.id.tv_book_now, 27);
        sViewsWithIds.put(R.id.rel6, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CelebyteRequestMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 29 is the root slot plus the 28 mapped ids; it has to exceed the highest
        // index, 28, used for rel6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CelebyteRequestMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[4]
            );
        // Slot 0 is the root LinearLayout, which is not in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so hasPendingBindings reports true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means the last invalidation has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, yet the call always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the local field count of 0 given to the parent, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing bindings only resets the flag to show nothing
            // is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
