/*
 * Concrete binding for watch_video_content_layout. It maps the six id'd views and the root
 * ConstraintLayout into a seven-slot array, casts them into the superclass fields and then
 * requests a first rebind. Its methods share only mDirtyFlags, guarded by a lock on this. Since no
 * expressions are bound, executeBindings just clears the flag.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class WatchVideoContentLayoutBindingImpl extends WatchVideoContentLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the player is slot 1 and contact_qq_img is slot 6, giving the
        // array size 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.lin_tip, 2);
        sViewsWithIds.put(R.id.play_title_text, 3);
        sViewsWithIds.put(R.id.play_teacher_text, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.contact_qq_img, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WatchVideoContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WatchVideoContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, so contactQqImg takes slot 6 first and
        // videoPlayer takes slot 1 last. A mismatched view type in a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared and replaced by this binding before invalidateAll
        // requests the rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Pending from the all-ones start value or from invalidateAll until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and the value ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
