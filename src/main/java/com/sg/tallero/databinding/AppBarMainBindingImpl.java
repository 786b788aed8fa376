/*
 * Builds the concrete AppBarMainBinding. It walks the inflated view tree once into a 14-slot
 * array, hands each slot to the parent constructor, and then tracks one piece of state,
 * mDirtyFlags, to know whether a rebind is pending. The included contentmain binding is observed
 * as local field 0, so a change it reports marks bit 0 dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so both bindings refresh together. The
 * layout declares no variables, so executeBindings only clears the flags and runs the nested
 * binding's pending work.
 */
package com.sg.tallero.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included binding and slots 2 to 13 the views with ids,
        // giving 14 entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include is found inside the view at slot 0, and its binding is stored at slot 1
        // under the name content_main.
        sIncludes.setIncludes(0, 
            new String[] {"content_main"},
            new int[] {1},
            new int[] {R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; for example R.id.img_celeb goes to slot 11, which the
        // constructor passes on as imgCeleb.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.icon_coin, 3);
        sViewsWithIds.put(R.id.icon_coin_img, 4);
        sViewsWithIds.put(R.id.icon_coin_text, 5);
        sViewsWithIds.put(R.id.menu_icon_sett, 6);
        sViewsWithIds.put(R.id.rl_con_call, 7);
        sViewsWithIds.put(R.id.img_con_call, 8);
        sViewsWithIds.put(R.id.tv_con_call, 9);
        sViewsWithIds.put(R.id.rl_go_live, 10);
        sViewsWithIds.put(R.id.img_celeb, 11);
        sViewsWithIds.put(R.id.tv_live, 12);
        sViewsWithIds.put(R.id.img_live_blink, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inside the this(...) arguments because that call must be the
        // constructor's first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only contentmain is observed, with local field id 0.
        super(bindingComponent, root, 1
            , (com.sg.tallero.databinding.ContentMainBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Links the nested binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.contentmain);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too; otherwise its views would wait for a change of
        // their own before updating.
        contentmain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x2, so this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentmain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentmain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentmain((com.sg.tallero.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentmain(com.sg.tallero.databinding.ContentMainBinding Contentmain, int fieldId) {
        // 0 is BR._all: the whole included binding changed
        if (fieldId == com.sg.tallero.BR._all) {
            synchronized(this) {
                    // Sets bit 0, so from a clean 0 the flags become 0x1; returning true makes the
                    // caller request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings in this same pass rather than on its own
        // schedule.
        executeBindingsOn(contentmain);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is reported as set and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentmain
        flag 1 (0x2L): null
    flag mapping end*/
}
