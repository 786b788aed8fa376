/*
 * Concrete binding for activity_calender_days. A single mapBindings pass fills an array with the
 * root ScrollView in slot 0 and the eleven id'd views in the slots the SparseIntArray assigns. The
 * private constructor then casts those slots into the parent's fields. There are no variables or
 * observed fields, so the dirty flag only marks a pending pass, and executeBindings clears it
 * without touching any view.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class ActivityCalenderDaysBindingImpl extends ActivityCalenderDaysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Day views take slots in week order, ctMon 4 through ctSun 10, followed by ctExtra 11 and
        // llSaveNow 12. With the root in slot 0, the array size is 13.
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.rel1, 3);
        sViewsWithIds.put(R.id.ct_mon, 4);
        sViewsWithIds.put(R.id.ct_tue, 5);
        sViewsWithIds.put(R.id.ct_wed, 6);
        sViewsWithIds.put(R.id.ct_thu, 7);
        sViewsWithIds.put(R.id.ct_fri, 8);
        sViewsWithIds.put(R.id.ct_sat, 9);
        sViewsWithIds.put(R.id.ct_sun, 10);
        sViewsWithIds.put(R.id.ct_extra, 11);
        sViewsWithIds.put(R.id.ll_save_now, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityCalenderDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCalenderDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order. For example, ctExtra, the
        // second parameter, is slot 11, and ctFri is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckedTextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[10]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root is a ScrollView, so this cast fails if the layout's top-level view becomes
        // another type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root, so the binding
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit. It leaves just bit 0 set, which
        // marks a single pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the check sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag to 0. The CheckedTextViews keep whatever state the
            // user or caller gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
