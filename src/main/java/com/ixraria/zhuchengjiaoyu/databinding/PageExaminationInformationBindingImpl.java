/*
 * Concrete binding for page_examination_information. When constructed on a root view, it collects
 * the thirteen id'd views plus the root into an array, casts them into the superclass fields and
 * marks itself for a first rebind. mDirtyFlags is the only state its methods share, all under a
 * lock on this: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 * No values are pushed into views, so every rebind leaves them as inflated.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class PageExaminationInformationBindingImpl extends PageExaminationInformationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout. The thirteen ids
        // plus the root give the array size 14 used in the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_constraint_layout, 1);
        sViewsWithIds.put(R.id.first_card_view, 2);
        sViewsWithIds.put(R.id.first_info_image_view, 3);
        sViewsWithIds.put(R.id.first_title_text_view, 4);
        sViewsWithIds.put(R.id.first_time_text_view, 5);
        sViewsWithIds.put(R.id.first_recommended_image_view, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.second_constraint_layout, 8);
        sViewsWithIds.put(R.id.second_card_view, 9);
        sViewsWithIds.put(R.id.second_info_image_view, 10);
        sViewsWithIds.put(R.id.second_title_text_view, 11);
        sViewsWithIds.put(R.id.second_time_text_view, 12);
        sViewsWithIds.put(R.id.second_recommended_image_view, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageExaminationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PageExaminationInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot of the view the superclass expects at that position. For
        // example, firstCardView is slot 2 while firstConstraintLayout is slot 1, so argument
        // order and slot order differ.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then tags the root with this binding. invalidateAll goes
        // last so the rebind is requested only once every field is ready.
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
            // Nonzero from the initial all-ones value or invalidateAll until executeBindings
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value dropped, so no call here changes what the views show.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
