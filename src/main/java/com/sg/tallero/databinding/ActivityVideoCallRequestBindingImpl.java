/*
 * Builds the concrete binding for activity_video_call_request. The constructor has mapBindings
 * fill a 31-slot array in one tree walk, using an id-to-slot table for the 30 views with ids and
 * slot 0 for the root, and then casts each slot into the parent's fields. There are no includes,
 * variables or observed fields, so the only state is one dirty bit. invalidateAll sets that bit
 * and requests a rebind, executeBindings clears it and hasPendingBindings reports it, all under
 * synchronized(this).
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class ActivityVideoCallRequestBindingImpl extends ActivityVideoCallRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot from 1 to 30; with the root in slot 0, that gives the count of 31
    // passed to mapBindings, so a new id also needs a larger count.
    sViewsWithIds.put(R.id.rl_head, 1);
    sViewsWithIds.put(R.id.button_back, 2);
    sViewsWithIds.put(R.id.ll_email, 3);
    sViewsWithIds.put(R.id.et_email, 4);
    sViewsWithIds.put(R.id.ll_mobile, 5);
    sViewsWithIds.put(R.id.spinner_country, 6);
    sViewsWithIds.put(R.id.tv_country_code, 7);
    sViewsWithIds.put(R.id.et_mob_num, 8);
    sViewsWithIds.put(R.id.ll_description, 9);
    sViewsWithIds.put(R.id.write_msg, 10);
    sViewsWithIds.put(R.id.text_count, 11);
    sViewsWithIds.put(R.id.tv_duration_head, 12);
    sViewsWithIds.put(R.id.et_duration, 13);
    sViewsWithIds.put(R.id.tv_days_head, 14);
    sViewsWithIds.put(R.id.tv_mon, 15);
    sViewsWithIds.put(R.id.tv_tue, 16);
    sViewsWithIds.put(R.id.tv_wed, 17);
    sViewsWithIds.put(R.id.tv_thu, 18);
    sViewsWithIds.put(R.id.tv_fri, 19);
    sViewsWithIds.put(R.id.tv_sat, 20);
    sViewsWithIds.put(R.id.tv_sun, 21);
    sViewsWithIds.put(R.id.rel5, 22);
    sViewsWithIds.put(R.id.chk_terms_cond, 23);
    sViewsWithIds.put(R.id.tv_terms_cond, 24);
    sViewsWithIds.put(R.id.rel6, 25);
    sViewsWithIds.put(R.id.chk_privacity, 26);
    sViewsWithIds.put(R.id.tv_privacy_r, 27);
    sViewsWithIds.put(R.id.ll_book_now, 28);
    sViewsWithIds.put(R.id.tv_cost, 29);
    sViewsWithIds.put(R.id.tv_book_now, 30);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityVideoCallRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private ActivityVideoCallRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments come in the parent's alphabetical order, so the slot numbers jump:
      // buttonBack is slot 2, chkPrivacity slot 26 and chkTermsCond slot 23. Each cast must match
      // the view's class in the layout, or construction fails with a ClassCastException.
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.CheckBox) bindings[26]
      , (android.widget.CheckBox) bindings[23]
      , (android.widget.Spinner) bindings[13]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[8]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.Spinner) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.EditText) bindings[10]
      );
    // Slot 0 is the root LinearLayout; its tag is cleared, and setRootTag then stores this binding
    // on the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with bit 0 alone, and requestRebind then schedules
        // executeBindings.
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
    // Accepts any id, ignores the value and returns true, because the layout declares no
    // variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observer is registered, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit under the lock is the only work; hasPendingBindings then reports false
    // until the next invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
