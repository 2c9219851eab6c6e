/*
 * Maps the order-info dialog layout onto the typed view fields of its superclass and owns one
 * nested binding for an included receipt layout. The first constructor fills a 25-slot array with
 * ViewDataBinding.mapBindings, using the include table and the id-to-slot table. The second
 * constructor casts those slots into the superclass. It then registers the nested binding and
 * schedules a first bind. No variables or observable fields are bound here. Invalidation, pending
 * checks, lifecycle owner and binding execution only clear or test this object's dirty flag and
 * pass the same call down to the nested receipt binding.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class DialogOrderInfoListBindingImpl extends DialogOrderInfoListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 must match the slot count given to mapBindings. Slot 0 is the root, slot 1
        // the view holding the include, slot 2 the included binding, and slots 3 to 24 are the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Index 1 says the include sits inside the view at slot 1. The single layout_recipt
        // include is bound as a nested binding stored at slot 2.
        sIncludes.setIncludes(
            1, new String[] {"layout_recipt"},
            new int[] {2}, new int[] {R.layout.layout_recipt});
        // Each view id found under the root is stored at the slot paired with it here. For
        // example, tv_cancel lands at bindings[23], which the constructor then casts to a
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 3);
        sViewsWithIds.put(R.id.tv_tip_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_tip_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.tv_tip_money, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_tip_receipt, 10);
        sViewsWithIds.put(R.id.tv_see, 11);
        sViewsWithIds.put(R.id.cv_tip_red, 12);
        sViewsWithIds.put(R.id.tv_tip_receipt_confirm, 13);
        sViewsWithIds.put(R.id.tv_tip_order_type, 14);
        sViewsWithIds.put(R.id.tv_order_type, 15);
        sViewsWithIds.put(R.id.tv_tip_class_type, 16);
        sViewsWithIds.put(R.id.tv_class_type, 17);
        sViewsWithIds.put(R.id.tv_tip_class, 18);
        sViewsWithIds.put(R.id.tv_class, 19);
        sViewsWithIds.put(R.id.tv_time_tip, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
        sViewsWithIds.put(R.id.tv_contact, 22);
        sViewsWithIds.put(R.id.tv_cancel, 23);
        sViewsWithIds.put(R.id.tv_sure, 24);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView mboundView1;
    @NonNull
    public final LayoutReciptBinding mboundView11;

    public DialogOrderInfoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once. It places each tagged, id-listed or included view
        // at its slot and leaves slots for views it did not find as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public DialogOrderInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order: bindings[3] comes first and the root at bindings[0] third.
        // Swapping two entries would pass the wrong view, or throw ClassCastException when the
        // types differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 1 has no id in the table, so it is reached only through its tag. It is kept as a
        // field because it is the parent of the included layout.
        this.mboundView1 = (android.widget.HorizontalScrollView) bindings[1];
        // Clearing the tag mapBindings used to locate this view leaves the view carrying no
        // binding tag once mapping is done.
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutReciptBinding) bindings[2];
        // Registering the receipt binding as contained lets its rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.mboundView11);

        this.rootConstraintLayout.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups of the binding from
        // that view return this object.
        setRootTag(root);
        // Must run after all fields are set, because invalidateAll dereferences mboundView11.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Any nonzero value means a bind is
                // pending, so this replaces the all-ones start value with 1.
                mDirtyFlags = 0x1L;
        }
        // Without this the nested receipt binding would keep its own clean state and would not
        // refresh on the next pass.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reported as pending when this binding is clean but the nested one still has work, so
        // callers that flush pending bindings also cover the include.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No variable ids exist for this layout. The method stores nothing and returns true
            // for every id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so that any lifecycle-aware observers in the receipt
        // binding follow the dialog's lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work runs, so an invalidateAll arriving
            // after this point sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own needs setting. Executing only flushes the nested receipt
        // binding.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
