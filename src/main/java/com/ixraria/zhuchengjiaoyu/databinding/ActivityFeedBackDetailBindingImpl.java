/*
 * Concrete binding for activity_feed_back_detail. A static id-to-slot table drives mapBindings,
 * which fills an 11-slot array from the inflated tree, and the constructor casts each slot into
 * the parent's fields. With no variables or observed fields, binding comes down to setting and
 * clearing one dirty flag.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bokecc.livemodule.R;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root LinearLayout and the ten named views take slots 1 to 10. The ids tv_title
     * and tv_content resolve through the imported R class, and the others through the fully
     * qualified app R class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.recycler_view, 3);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.tv_time_submit, 4);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.lin_result, 5);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.tv_title_result, 6);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.tv_content_result, 7);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.tv_time_result, 8);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.lin_tip, 9);
        sViewsWithIds.put(com.ixraria.zhuchengjiaoyu.R.id.tv_itp, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityFeedBackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityFeedBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so linResult comes from bindings[5] and
        // tvTitle from bindings[1], matching the slots given to lin_result and tv_title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared and the root is then tagged with this binding so the base can
        // find it from the view; invalidateAll then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A value of 1 means a rebind is pending; requestRebind schedules executeBindings, which
        // resets the flag to 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while the flag is nonzero, and reads it under the same lock the
     * writers use.
     */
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

    /**
     * Returns false for every change, because this binding observes no fields, so no change ever
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
