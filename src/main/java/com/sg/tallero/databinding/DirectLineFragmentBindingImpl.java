/*
 * Fills the DirectLineFragmentBinding fields by locating views in an inflated direct_line_fragment
 * tree, and tracks rebind state in a single dirty-flag word. The static table maps each view id to
 * a slot in the array that mapBindings returns. The private constructor casts those slots into the
 * parent constructor's arguments and keeps slot 0 as the root LinearLayout. No variables are
 * stored and no views are updated, so executeBindings only clears the flags.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sg.tallero.R;

public class DirectLineFragmentBindingImpl extends DirectLineFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because the constructor reads slot 0 as the root view; 17 ids plus
        // that root slot give the array size of 18 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout_conversation, 1);
        sViewsWithIds.put(R.id.recycler_view_conversation, 2);
        sViewsWithIds.put(R.id.progress_bar_conversation, 3);
        sViewsWithIds.put(R.id.no_data_found_conversation, 4);
        sViewsWithIds.put(R.id.rl_subscriber_chat, 5);
        sViewsWithIds.put(R.id.frame1, 6);
        sViewsWithIds.put(R.id.recyclerViewComment, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.no_data_found, 9);
        sViewsWithIds.put(R.id.recyclerViewStickers, 10);
        sViewsWithIds.put(R.id.rl_send_message, 11);
        sViewsWithIds.put(R.id.rl_message, 12);
        sViewsWithIds.put(R.id.ll_message_count, 13);
        sViewsWithIds.put(R.id.tv_message_count, 14);
        sViewsWithIds.put(R.id.et_write_msg, 15);
        sViewsWithIds.put(R.id.ll_send_message, 16);
        sViewsWithIds.put(R.id.tv_coins, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DirectLineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DirectLineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which fits onFieldChange never reporting a change. Each index
        // matches the table above: et_write_msg was given 15, so bindings[15] is cast to EditText
        // and becomes etWriteMsg.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag once the slots are mapped; setRootTag then records this
        // binding on root, so a later lookup of that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single set bit, since nothing finer
                // than "everything" is tracked here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any invalidateAll, until executeBindings
            // zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for any variableId.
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
            // Zeroing under the same lock used by invalidateAll and hasPendingBindings keeps the
            // long read and written whole; clearing it is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
