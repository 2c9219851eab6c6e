/*
 * Concrete binding for the live announcement layout: it maps the text and list views into an
 * array, passes them with the root to the parent, and keeps one dirty flag. With no variables or
 * observed fields, invalidateAll sets the flag and asks for a rebind, executeBindings only clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import com.ixraria.zhuchengjiaoyu.R;

public class FragmentHomeLatestLiveAnnouncementBindingImpl extends FragmentHomeLatestLiveAnnouncementBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 holds the root; the TextView takes slot 1 and the RecyclerView slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_text_view, 1);
        sViewsWithIds.put(R.id.live_recycler_view, 2);
    }

    public FragmentHomeLatestLiveAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 3 slots holds the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentHomeLatestLiveAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings, the root in slot 0 is passed as conLive, so no separate root
        // field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag before setRootTag links it to this binding.
        this.conLive.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first bindings pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    /**
     * Always false, so no field change can schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to write into the views, so a pass only resets the flag to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
