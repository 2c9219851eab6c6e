/*
 * Concrete binding for the receipt layout: it gathers the layout's views into typed references and
 * passes them to the abstract parent's constructor. A static table gives each view id a slot in
 * the array that mapBindings builds. The array constructor then reads those slots back out in the
 * order the super call expects. The layout has no bound expressions, so the dirty-flag methods
 * only track whether a rebind was asked for: invalidateAll sets the flag, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Instances come from the two constructors below; the first maps a live view tree into slots, and
 * the second turns those slots into typed views.
 */
public class LayoutReciptBindingImpl extends LayoutReciptBinding  {

    /**
     * Null because this layout has no include tags, so mapBindings has no nested bindings to
     * create for it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 48 with no gaps or repeats. Slot 0 is not listed, because the
        // constructor reads it back as the root ConstraintLayout. That is why the mapped array
        // needs 49 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_page, 2);
        sViewsWithIds.put(R.id.r_tv_time, 3);
        sViewsWithIds.put(R.id.r_tv_year, 4);
        sViewsWithIds.put(R.id.r_tv_year_tip, 5);
        sViewsWithIds.put(R.id.r_tv_month, 6);
        sViewsWithIds.put(R.id.r_tv_month_tip, 7);
        sViewsWithIds.put(R.id.r_tv_day, 8);
        sViewsWithIds.put(R.id.tv_day_tip, 9);
        sViewsWithIds.put(R.id.r_tv_number, 10);
        sViewsWithIds.put(R.id.r_tv_name_tip, 11);
        sViewsWithIds.put(R.id.view_split_tv_name_tip, 12);
        sViewsWithIds.put(R.id.r_tv_name, 13);
        sViewsWithIds.put(R.id.view_split_tv_name, 14);
        sViewsWithIds.put(R.id.r_tv_company, 15);
        sViewsWithIds.put(R.id.lin_customer_number, 16);
        sViewsWithIds.put(R.id.r_tv_phone, 17);
        sViewsWithIds.put(R.id.r_tv_id_card, 18);
        sViewsWithIds.put(R.id.r_lin_project, 19);
        sViewsWithIds.put(R.id.lin_type_train, 20);
        sViewsWithIds.put(R.id.r_tv_project, 21);
        sViewsWithIds.put(R.id.r_tv_subject, 22);
        sViewsWithIds.put(R.id.r_tv_class, 23);
        sViewsWithIds.put(R.id.r_tv_face, 24);
        sViewsWithIds.put(R.id.lin_type_education, 25);
        sViewsWithIds.put(R.id.r_tv_school, 26);
        sViewsWithIds.put(R.id.r_tv_education, 27);
        sViewsWithIds.put(R.id.r_tv_job, 28);
        sViewsWithIds.put(R.id.lin_type_service, 29);
        sViewsWithIds.put(R.id.r_tv_service, 30);
        sViewsWithIds.put(R.id.r_tv_pay, 31);
        sViewsWithIds.put(R.id.tv_price_tip, 32);
        sViewsWithIds.put(R.id.tv_price_big_tip, 33);
        sViewsWithIds.put(R.id.tv_price_chinese, 34);
        sViewsWithIds.put(R.id.r_tv_money8, 35);
        sViewsWithIds.put(R.id.r_tv_money7, 36);
        sViewsWithIds.put(R.id.r_tv_money6, 37);
        sViewsWithIds.put(R.id.r_tv_money5, 38);
        sViewsWithIds.put(R.id.r_tv_money4, 39);
        sViewsWithIds.put(R.id.r_tv_money3, 40);
        sViewsWithIds.put(R.id.r_tv_money2, 41);
        sViewsWithIds.put(R.id.r_tv_money1, 42);
        sViewsWithIds.put(R.id.r_tv_remark, 43);
        sViewsWithIds.put(R.id.r_tv_pay_method, 44);
        sViewsWithIds.put(R.id.r_tv_course_person, 45);
        sViewsWithIds.put(R.id.r_tv_ticket_person, 46);
        sViewsWithIds.put(R.id.r_tv_check_man, 47);
        sViewsWithIds.put(R.id.r_iv_state, 48);
    }

    public LayoutReciptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 49 slots, which is the 48 listed ids plus slot 0, and then
        // delegates. If a view with an id is added to the layout, the table and this count must
        // both grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    public LayoutReciptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed. The super call is
        // positional, so each cast slot must match the parameter it fills: slot 1 (iv_top) goes
        // first and slot 0 second. If a view's type changes in the layout, its cast throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Clears the tag on the root view, and setRootTag then stores this binding on the root, so
        // later bind lookups on that view find this instance.
        this.layoutReceipt.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once even though
        // there are no expressions to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, which the field initializer set, with the
                // single flag this binding uses. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a request made from another thread is seen. There are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id, since this class has no variable
        // fields to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields no observable is registered to report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock, since there is no view expression to evaluate.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
