/*
 * Concrete binding for the examination information layout: it collects the layout's id-bearing
 * views into an array, hands them to the abstract parent and keeps the root ConstraintLayout. The
 * layout has no variables or observed fields, so binding reduces to one dirty flag: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero. Each read or write of the flag happens under the instance lock.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import com.ixraria.zhuchengjiaoyu.R;

public class FragmentHomeExaminationInformationBindingImpl extends FragmentHomeExaminationInformationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the five id
     * views take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.examination_text_view, 1);
        sViewsWithIds.put(R.id.examination_more_image_view, 2);
        sViewsWithIds.put(R.id.examination_more_text_view, 3);
        sViewsWithIds.put(R.id.examination_view_pager, 4);
        sViewsWithIds.put(R.id.circle_indicator, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeExaminationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 6 must exceed the largest slot in sViewsWithIds, or mapping the views
        // would overrun it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomeExaminationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of observed fields; each cast follows the
        // slot table, e.g. slot 5 is the CircleIndicator and slot 1 the title TextView.
        super(bindingComponent, root, 0
            , (me.relex.circleindicator.CircleIndicator) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.ixraria.zhuchengjiaoyu.view.WrapContentHeightViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no variables, 0x1 is the only bit the flag ever needs.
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

    /**
     * Reports every variable id as handled without storing anything, since nothing in the layout
     * reads a variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }


    /**
     * Always false, so no observed change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views, so a pass just clears the flag, after which
     * hasPendingBindings returns false.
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
