/*
 * Builds the concrete binding for activity_verify_email, which finds its five views with ids in
 * one pass over the tree and keeps them in the parent's final fields. The layout has no includes,
 * variables or observed fields. The only state is one dirty bit: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 5 and the root takes slot 0, which gives the array size of 6 passed
    // to mapBindings.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_mail, 2);
    sViewsWithIds.put(R.id.et_otp, 3);
    sViewsWithIds.put(R.id.tv_proceed, 4);
    sViewsWithIds.put(R.id.tv_resend_code, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // With zero local fields nothing is observed, so onFieldChange returns false. The arguments
      // follow the parent constructor's order, not slot order: etMail takes slot 2 and ivBack
      // takes slot 1.
      super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, and setRootTag then records this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with 0x1, so hasPendingBindings stays true until
        // the first executeBindings.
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
    // Ignores any variable id and returns true, because the layout declares none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
