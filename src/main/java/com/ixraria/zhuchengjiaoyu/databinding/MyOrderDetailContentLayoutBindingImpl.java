/*
 * Concrete binding for the order-detail content layout, which also wires in the nested receipt
 * binding. Static tables map view ids and the include to slots in the array from mapBindings. The
 * array constructor casts those slots into the parent's fields and keeps the two unnamed scroll
 * containers, in slots 0 and 1, for itself. One long of dirty flags tracks two events: a change
 * reported by the receipt binding, and a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the receipt binding, so parent and child
 * rebind together.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public class MyOrderDetailContentLayoutBindingImpl extends MyOrderDetailContentLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 31 slots: slot 0 is the NestedScrollView, slot 1 is the HorizontalScrollView
        // holding the include, slot 2 is the receipt binding, and slots 3 to 30 come from the id
        // table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Declares that the view in slot 1 contains one include, tagged layout_recipt. Its binding
        // goes into slot 2 and is built from R.layout.layout_recipt.
        sIncludes.setIncludes(1
            , new String[] {"layout_recipt"}
            , new int[] {2}
            , new int[] {R.layout.layout_recipt});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 are already taken by the two scroll views and
        // the include.
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_tip_money, 5);
        sViewsWithIds.put(R.id.tv_money_receipt, 6);
        sViewsWithIds.put(R.id.lin_receipt, 7);
        sViewsWithIds.put(R.id.tv_see, 8);
        sViewsWithIds.put(R.id.tv_order_type, 9);
        sViewsWithIds.put(R.id.tv_order_type_state, 10);
        sViewsWithIds.put(R.id.lin_open_class, 11);
        sViewsWithIds.put(R.id.tv_class_type, 12);
        sViewsWithIds.put(R.id.tv_classes, 13);
        sViewsWithIds.put(R.id.lin_education, 14);
        sViewsWithIds.put(R.id.tv_education_type, 15);
        sViewsWithIds.put(R.id.tv_school, 16);
        sViewsWithIds.put(R.id.tv_education_level, 17);
        sViewsWithIds.put(R.id.tv_education_suject, 18);
        sViewsWithIds.put(R.id.tv_education_major, 19);
        sViewsWithIds.put(R.id.tv_education_year, 20);
        sViewsWithIds.put(R.id.lin_open_course_time, 21);
        sViewsWithIds.put(R.id.tv_time_course, 22);
        sViewsWithIds.put(R.id.tv_time_expire, 23);
        sViewsWithIds.put(R.id.lin_project, 24);
        sViewsWithIds.put(R.id.tv_project, 25);
        sViewsWithIds.put(R.id.lin_service, 26);
        sViewsWithIds.put(R.id.tv_service_type, 27);
        sViewsWithIds.put(R.id.tv_tip_time, 28);
        sViewsWithIds.put(R.id.tv_time, 29);
        sViewsWithIds.put(R.id.tv_tel, 30);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.HorizontalScrollView mboundView1;

    public MyOrderDetailContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 31 must equal the highest slot (30) plus one. Adding a view means updating the
        // table, this count and the super call together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public MyOrderDetailContentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is includeReceipt, and its changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            );
        // Slots 0 and 1 have no matching field in the parent, so this class keeps them itself and
        // clears their tags after reading them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.HorizontalScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the invalidate-all bit, and leaves flag 0 free for receipt
                // changes. During construction this also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the receipt binding as well, so a full refresh of this layout also refreshes
        // the included one before the rebind is requested.
        includeReceipt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding's flags are set or the receipt binding still has
        // work. Checking only the local flags would return false while the child is still waiting.
        if (includeReceipt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, as this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the receipt binding observes with the same lifecycle as this
        // one.
        includeReceipt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id: id 0 is includeReceipt, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReceipt((com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReceipt(com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding IncludeReceipt, int fieldId) {
        // Only fieldId 0 from the receipt binding sets flag 0 and returns true, which asks for a
        // rebind. Any other field id returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both flags first, then runs the receipt binding's pending work through
            // executeBindingsOn. This layout's own views have no expressions, so nothing else is
            // applied.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includeReceipt);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReceipt
        flag 1 (0x2L): null
    flag mapping end*/
}
