/*
 * Concrete binding for activity_camera. A static table gives each id-bearing view a slot, and the
 * public constructor has mapBindings walk the inflated tree once to fill a 32-slot array: slot 0
 * is the root and slots 1 to 31 come from the table. The private constructor then casts those
 * slots into the parent's typed fields. No variables or observables are bound, so the rebind cycle
 * only moves a dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.sg.tallero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; for example R.id.camera_close_button
        // goes to slot 8, which the private constructor passes as cameraCloseButton. Slots must be
        // unique and stay within 1 to 31, because slot 0 is the root and the array has 32 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_camera_preview, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.rl_top_action, 3);
        sViewsWithIds.put(R.id.rl_timer, 4);
        sViewsWithIds.put(R.id.img_oval, 5);
        sViewsWithIds.put(R.id.tv_timer, 6);
        sViewsWithIds.put(R.id.camera_torch_button, 7);
        sViewsWithIds.put(R.id.camera_close_button, 8);
        sViewsWithIds.put(R.id.rl_action_cam, 9);
        sViewsWithIds.put(R.id.imgPickFromGallery, 10);
        sViewsWithIds.put(R.id.photoButton, 11);
        sViewsWithIds.put(R.id.videoButton, 12);
        sViewsWithIds.put(R.id.facingBackButton, 13);
        sViewsWithIds.put(R.id.rl_gallery_preview, 14);
        sViewsWithIds.put(R.id.rl_gallery_action, 15);
        sViewsWithIds.put(R.id.img_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.imgNext, 18);
        sViewsWithIds.put(R.id.rl_show_selection, 19);
        sViewsWithIds.put(R.id.img_selected_image, 20);
        sViewsWithIds.put(R.id.rlVideoView, 21);
        sViewsWithIds.put(R.id.videoView, 22);
        sViewsWithIds.put(R.id.imgPlay, 23);
        sViewsWithIds.put(R.id.rv_gallery, 24);
        sViewsWithIds.put(R.id.rl_action, 25);
        sViewsWithIds.put(R.id.tab_layout, 26);
        sViewsWithIds.put(R.id.tab_gallery, 27);
        sViewsWithIds.put(R.id.tab_photo, 28);
        sViewsWithIds.put(R.id.tab_video, 29);
        sViewsWithIds.put(R.id.rl_progress_bar, 30);
        sViewsWithIds.put(R.id.progress_bar, 31);
    }

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count: 31 table entries plus the root in slot 0. A new entry at slot 32
        // would index past the array unless this number is raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot the table gives that view, and its position must follow the
        // parent constructor's parameter order. For example, the second argument is slot 8
        // (camera_close_button) and the third is slot 7 (camera_torch_button). Passing 0 as the
        // local field count matches onFieldChange having nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[2]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.google.android.material.tabs.TabItem) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (com.google.android.material.tabs.TabItem) bindings[28]
            , (com.google.android.material.tabs.TabItem) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.VideoView) bindings[22]
            );
        // Clears the root's tag, which mapping no longer needs; setRootTag then stores this
        // binding on the root so the binding can be traced back from that view.
        this.activityMain.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings is true from
        // construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is a plain long, and Java does not guarantee atomic writes of a non-volatile
        // long across threads, so every read and write takes this lock.
        synchronized(this) {
                // 0x1L is the only bit ever set; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever the flag is nonzero, e.g. 0x1 after invalidateAll; there are no
            // included bindings to consult as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: both arguments are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With the local field count at 0, no observable is registered, so there is never a change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is updated, because no view depends on a binding
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
