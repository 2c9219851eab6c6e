/*
 * Concrete binding for activity_face_detail. A static table gives each named view a slot index,
 * the base mapBindings walks the inflated tree into an array with that many slots, and the
 * constructor casts each slot into the matching parent field. The layout declares no variables or
 * observed fields, so binding only tracks a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class ActivityFaceDetailBindingImpl extends ActivityFaceDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root view, so the
     * named views take slots 1 to 13 and the array requested from mapBindings is 14 long.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_open_course_time, 1);
        sViewsWithIds.put(R.id.tv_course_stage, 2);
        sViewsWithIds.put(R.id.tv_map, 3);
        sViewsWithIds.put(R.id.lin_project, 4);
        sViewsWithIds.put(R.id.tv_time_start, 5);
        sViewsWithIds.put(R.id.lin_service, 6);
        sViewsWithIds.put(R.id.tv_time_end, 7);
        sViewsWithIds.put(R.id.tv_tip_time, 8);
        sViewsWithIds.put(R.id.tv_course_teacher, 9);
        sViewsWithIds.put(R.id.card_data, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tv_sign, 12);
        sViewsWithIds.put(R.id.tv_join, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor, not the slot numbers: cardData is
     * bindings[10] because card_data was put at 10, while linOpenCourseTime is bindings[1].
     */
    public ActivityFaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meetsl.scardview.SCardView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and the root is then tagged with this binding, so the base can
        // find this instance again from the view; invalidateAll then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 marks a rebind as pending until executeBindings runs. The field
        // starts at all ones, so hasPendingBindings already reports true before this first call.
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
     * Accepts any variable id and stores nothing, since this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag, because with no variables there are no values to push into
     * views; hasPendingBindings returns false afterwards.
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
