/*
 * Finds the views of the audition-course layout and hands them to the abstract holder. The first
 * constructor maps 22 slots with no includes and an id table for slots 1 to 21, then the second
 * constructor casts the slots into superclass order. It has no variables, observed fields or
 * nested bindings. Its dirty flag only records that a first bind was requested, and executing
 * bindings just clears it.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class FragmentHomeAuditionCourseBindingImpl extends FragmentHomeAuditionCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table is needed because this layout nests no other binding layouts.
        sIncludes = null;
        // Slots are numbered in the order ids are listed, 1 to 21. Slot 0 is the root, which is
        // tagged rather than given an id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.audition_text_view, 1);
        sViewsWithIds.put(R.id.audition_more_text_view, 2);
        sViewsWithIds.put(R.id.iv_audition_more, 3);
        sViewsWithIds.put(R.id.first_constraint_layout, 4);
        sViewsWithIds.put(R.id.first_card_view, 5);
        sViewsWithIds.put(R.id.first_image_view, 6);
        sViewsWithIds.put(R.id.first_quote_image_view, 7);
        sViewsWithIds.put(R.id.first_title_text_view, 8);
        sViewsWithIds.put(R.id.first_subtitle_text_view, 9);
        sViewsWithIds.put(R.id.first_play_image_view, 10);
        sViewsWithIds.put(R.id.first_play_text_view, 11);
        sViewsWithIds.put(R.id.first_teacher_text_view, 12);
        sViewsWithIds.put(R.id.second_constraint_layout, 13);
        sViewsWithIds.put(R.id.second_card_view, 14);
        sViewsWithIds.put(R.id.second_image_view, 15);
        sViewsWithIds.put(R.id.second_quote_image_view, 16);
        sViewsWithIds.put(R.id.second_title_text_view, 17);
        sViewsWithIds.put(R.id.second_subtitle_text_view, 18);
        sViewsWithIds.put(R.id.second_play_image_view, 19);
        sViewsWithIds.put(R.id.second_play_text_view, 20);
        sViewsWithIds.put(R.id.second_teacher_text_view, 21);
    }

    public FragmentHomeAuditionCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one root slot plus 21 id slots. It must be at least the highest slot index plus
        // one, or mapBindings cannot place slot 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentHomeAuditionCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, bindings[2] goes first as
        // auditionMoreTextView and bindings[1] second as auditionTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // conAudition is slot 0, the root. Its tag is cleared here because mapping has already
        // used it.
        this.conAudition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it replaces the all-ones start value with 1,
                // meaning one bind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flag is consulted, since no nested binding exists to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout. The method stores nothing and returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, because no view takes a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
