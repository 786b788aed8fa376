/*
 * Fills LiveSubscriberItemViewBinding from an inflated live_subscriber_item_view tree and tracks
 * rebind state in one dirty-flag word. The static table gives each of the three view ids a slot.
 * mapBindings returns a four-slot array, and the constructor keeps slot 0 as the root
 * LinearLayout. Nothing is stored or bound, so a rebind only clears the flags.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class LiveSubscriberItemViewBindingImpl extends LiveSubscriberItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers match the indices that the private constructor casts; for example,
        // img_subscriber at 1 becomes imgSubscriber.
        sViewsWithIds.put(R.id.img_subscriber, 1);
        sViewsWithIds.put(R.id.tv_subscriber_name, 2);
        sViewsWithIds.put(R.id.view_line, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiveSubscriberItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveSubscriberItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on root, so a later
        // lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty and replaces the all-ones initial
                // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole rebind; hasPendingBindings reports false from here
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
