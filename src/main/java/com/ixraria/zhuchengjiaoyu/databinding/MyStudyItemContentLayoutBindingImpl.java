/*
 * Connects one inflated view tree to the typed view fields of its abstract binding. A static id
 * table tells mapBindings which array slot each id'd view lands in, and the second constructor
 * casts those slots into the superclass fields. The rest only tracks whether a rebind is pending.
 * The one piece of state the methods share is mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, both under the same lock. No expressions are bound, so a rebind
 * changes no view.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class MyStudyItemContentLayoutBindingImpl extends MyStudyItemContentLayoutBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and binds only views inside
     * this tree.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1, and twenty ids need an array of 21, the size passed in the first
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_chart, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.rg_chart, 3);
        sViewsWithIds.put(R.id.rb_time, 4);
        sViewsWithIds.put(R.id.rb_count, 5);
        sViewsWithIds.put(R.id.rb_percent, 6);
        sViewsWithIds.put(R.id.lin_chart, 7);
        sViewsWithIds.put(R.id.video_progress, 8);
        sViewsWithIds.put(R.id.video_progress_text, 9);
        sViewsWithIds.put(R.id.video_text, 10);
        sViewsWithIds.put(R.id.chapter_progress, 11);
        sViewsWithIds.put(R.id.chapter_progress_text, 12);
        sViewsWithIds.put(R.id.chapter_all_text, 13);
        sViewsWithIds.put(R.id.chapter_rate_text, 14);
        sViewsWithIds.put(R.id.old_exam_progress, 15);
        sViewsWithIds.put(R.id.old_exam_progress_text, 16);
        sViewsWithIds.put(R.id.old_exam_text, 17);
        sViewsWithIds.put(R.id.simulation_exam_progress, 18);
        sViewsWithIds.put(R.id.simulation_exam_progress_text, 19);
        sViewsWithIds.put(R.id.simulation_exam_text, 20);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public MyStudyItemContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MyStudyItemContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order, so each cast
        // picks the slot assigned above. For example, card_chart is slot 1 and goes first, while
        // chapter_all_text is slot 13 and goes second. A slot holding another view type would
        // throw ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.meetsl.scardview.SCardView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings used, then stores this binding on the root so a
        // later bind on the same view can find it. invalidateAll comes last so the first rebind is
        // scheduled only after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops a flag write from another thread being lost against executeBindings
        // clearing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run. The field
            // starts at all ones, so it already reads as pending before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing, so setting a variable never triggers a
        // rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change because no observable fields were registered, so nothing marks the
        // binding dirty through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, running the bindings only resets the flag. That makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
