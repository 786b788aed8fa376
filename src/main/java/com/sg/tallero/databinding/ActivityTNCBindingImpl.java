/*
 * Builds the concrete binding for activity_t_n_c: the constructor maps the inflated tree into
 * three slots (the root, the included action bar and the WebView), links the action bar as a child
 * binding and schedules a first rebind. A single long of dirty bits, guarded by
 * synchronized(this), records pending work: bit 1 means a full invalidate and bit 0 means the
 * action bar reported a change. The layout declares no variables, so executeBindings only clears
 * the bits and forwards to the action bar.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class ActivityTNCBindingImpl extends ActivityTNCBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is filled by binding the action_bar_common layout included under the root in slot 0;
    // the size 3 matches the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"action_bar_common"},
            new int[] {1},
            new int[] {R.layout.action_bar_common});
    sViewsWithIds = new SparseIntArray();
    // The WebView is found by its id alone and stored in slot 2.
    sViewsWithIds.put(R.id.webView, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTNCBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityTNCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves observer slot 0 for the action bar, which onFieldChange
      // switches on.
      super(bindingComponent, root, 1
      , (com.sg.tallero.databinding.ActionBarCommonBinding) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );
    setContainedBinding(this.actionBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used on the root, then setRootTag stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 becomes 0x2. The action bar is invalidated as
        // well, so both rebind together.
        mDirtyFlags = 0x2L;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when either this binding's bits or the action bar's are non-zero.
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, because the layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActionBar((com.sg.tallero.databinding.ActionBarCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionBar(com.sg.tallero.databinding.ActionBarCommonBinding ActionBar, int fieldId) {
    switch (fieldId) {
      // Only a change to all fields sets bit 0, so flags of 0 become 0x1 and hasPendingBindings
      // turns true. Any other field id returns false.
      case com.sg.tallero.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the bits under the lock before the action bar runs its own pending bindings.
        mDirtyFlags = 0;
    }
    executeBindingsOn(actionBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionBar
      flag 1 (0x2L): null
    flag mapping end*/
}
