/*
 * Concrete binding for activity_my_teacher. It collects the root and three id views into an array,
 * casts them into the parent's fields, and keeps one dirty-flag word for pending bind passes. No
 * variables are bound.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivityMyTeacherBindingImpl extends ActivityMyTeacherBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots start at 1 because slot 0 holds the root. The constructor must read the same slots:
     * recyclerView is put at 3 and read as bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_name_text, 1);
        sViewsWithIds.put(R.id.teacher_phone_text, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    /**
     * The root LinearLayout from slot 0. It has no id, so it is kept here rather than in a parent
     * field.
     */
    public final android.widget.LinearLayout mboundView0;

    public ActivityMyTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMyTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings.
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
        boolean variableSet = true;
        // No variable is stored; every id is reported as set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
