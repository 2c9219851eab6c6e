/*
 * Binds the order-info dialog, which embeds a layout_recipt layout inside a HorizontalScrollView.
 * The root takes slot 0, the scroll view slot 1, the included binding slot 2, and 22 id-mapped
 * views slots 3 to 24, for 25 slots in all. Each lifecycle call also reaches the included binding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each deal with this
 * binding's own state first and then with the included one.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class DialogOrderInfoBindingImpl extends DialogOrderInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size, 25, matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include sits inside the view at slot 1, and its layout_recipt binding goes into slot
        // 2; the three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_recipt"},
            new int[] {2},
            new int[] {com.ixraria.zhuchengjiaoyu.R.layout.layout_recipt});
        // Ids take slots 3 to 24, after the root and the two slots used by the scroll view and the
        // include.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_sure, 23);
        sViewsWithIds.put(R.id.tv_cancel, 24);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView mboundView1;
    /**
     * Holds the included layout's binding, read from slot 2; it is owned as a child of this
     * binding.
     */
    @NonNull
    public final com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding mboundView11;

    public DialogOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the abstract class's parameter order, and slot 0 becomes
     * rootConstraintLayout; slots 1 and 2 are kept only in this class.
     */
    public DialogOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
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
        this.mboundView1 = (android.widget.HorizontalScrollView) bindings[1];
        // Resets the scroll view's tag to null after mapping, the same as for the root below.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding) bindings[2];
        // Registers the included binding as a child, so the base class ties its rebinding and
        // lifecycle to this one.
        setContainedBinding(this.mboundView11);
        // rootConstraintLayout is the slot-0 root, so this resets the root's tag.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so one call marks the whole dialog, receipt section
        // included, for rebinding.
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
        // Checked only when this binding's own flag is clear; pending work in either binding makes
        // the dialog report pending bindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so the included binding uses the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because 0 local fields were registered and no observed field can
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
