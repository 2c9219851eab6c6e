/*
 * Abstract binding for the order-detail content layout. It holds final references to the layout's
 * views and to the nested receipt binding, and it offers static factories that inflate this layout
 * or bind an existing view of it. The constructor only stores what
 * MyOrderDetailContentLayoutBindingImpl passes in; that subclass supplies the views and the
 * dirty-flag logic. The factories without a component argument fetch the default component from
 * DataBindingUtil. They then forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding's inflate or bind helpers.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Fields are public and final, so callers read views directly off the binding. Each one is marked
 * non-null, which depends on every referenced view being present in the inflated layout.
 */
public abstract class MyOrderDetailContentLayoutBinding extends ViewDataBinding {

    /**
     * The included receipt layout is held as its own binding, not as a plain view, so its views
     * are reached through this field's fields.
     */
    @NonNull
    public final LayoutReciptBinding includeReceipt;
    @NonNull
    public final LinearLayout linEducation;
    @NonNull
    public final LinearLayout linOpenClass;
    @NonNull
    public final LinearLayout linOpenCourseTime;
    @NonNull
    public final LinearLayout linProject;
    @NonNull
    public final LinearLayout linReceipt;
    @NonNull
    public final LinearLayout linService;
    @NonNull
    public final TextView tvClassType;
    @NonNull
    public final TextView tvClasses;
    @NonNull
    public final TextView tvEducationLevel;
    @NonNull
    public final TextView tvEducationMajor;
    @NonNull
    public final TextView tvEducationSuject;
    @NonNull
    public final TextView tvEducationType;
    @NonNull
    public final TextView tvEducationYear;
    @NonNull
    public final TextView tvMoneyReceipt;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvOrderTypeState;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvProject;
    @NonNull
    public final TextView tvSchool;
    @NonNull
    public final TextView tvSee;
    @NonNull
    public final TextView tvServiceType;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeCourse;
    @NonNull
    public final TextView tvTimeExpire;
    @NonNull
    public final TextView tvTipMoney;
    @NonNull
    public final TextView tvTipTime;

    /**
     * Parameters follow the fields in alphabetical order, and the subclass's super call must pass
     * views in exactly this order. Swapping two views of the same type, such as two TextViews,
     * still compiles but binds the wrong view. _localFieldCount tells ViewDataBinding how many
     * observable slots the subclass tracks.
     */
    public MyOrderDetailContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutReciptBinding includeReceipt, LinearLayout linEducation, LinearLayout linOpenClass,
        LinearLayout linOpenCourseTime, LinearLayout linProject, LinearLayout linReceipt,
        LinearLayout linService, TextView tvClassType, TextView tvClasses, TextView tvEducationLevel,
        TextView tvEducationMajor, TextView tvEducationSuject, TextView tvEducationType,
        TextView tvEducationYear, TextView tvMoneyReceipt, TextView tvName, TextView tvOrderType,
        TextView tvOrderTypeState, TextView tvPhone, TextView tvProject, TextView tvSchool,
        TextView tvSee, TextView tvServiceType, TextView tvTel, TextView tvTime,
        TextView tvTimeCourse, TextView tvTimeExpire, TextView tvTipMoney, TextView tvTipTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeReceipt = includeReceipt;
        // Registers the receipt binding as contained in this one. The field is assigned first
        // because the registration reads the stored reference.
        setContainedBinding(this.includeReceipt);
        this.linEducation = linEducation;
        this.linOpenClass = linOpenClass;
        this.linOpenCourseTime = linOpenCourseTime;
        this.linProject = linProject;
        this.linReceipt = linReceipt;
        this.linService = linService;
        this.tvClassType = tvClassType;
        this.tvClasses = tvClasses;
        this.tvEducationLevel = tvEducationLevel;
        this.tvEducationMajor = tvEducationMajor;
        this.tvEducationSuject = tvEducationSuject;
        this.tvEducationType = tvEducationType;
        this.tvEducationYear = tvEducationYear;
        this.tvMoneyReceipt = tvMoneyReceipt;
        this.tvName = tvName;
        this.tvOrderType = tvOrderType;
        this.tvOrderTypeState = tvOrderTypeState;
        this.tvPhone = tvPhone;
        this.tvProject = tvProject;
        this.tvSchool = tvSchool;
        this.tvSee = tvSee;
        this.tvServiceType = tvServiceType;
        this.tvTel = tvTel;
        this.tvTime = tvTime;
        this.tvTimeCourse = tvTimeCourse;
        this.tvTimeExpire = tvTimeExpire;
        this.tvTipMoney = tvTipMoney;
        this.tvTipTime = tvTipTime;
    }

    /**
     * Inflates with no parent and without attaching, then finishes through the deprecated overload
     * using the default component.
     */
    public static MyOrderDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a parent lets the inflated root take layout params from it; attachToRoot decides
     * whether the view is also added to that parent.
     */
    public static MyOrderDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyOrderDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates R.layout.my_order_detail_content_layout with no parent. The generic argument
        // fixes the returned type, so this layout must map to this binding class.
        return ViewDataBinding.<MyOrderDetailContentLayoutBinding>inflateInternal(inflater, R.layout.my_order_detail_content_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static MyOrderDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Same as the overload above, but hands the caller's parent and attach choice to
        // inflateInternal.
        return ViewDataBinding.<MyOrderDetailContentLayoutBinding>inflateInternal(inflater, R.layout.my_order_detail_content_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static MyOrderDetailContentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyOrderDetailContentLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the existing view against R.layout.my_order_detail_content_layout and casts the
        // result to this type.
        return (MyOrderDetailContentLayoutBinding)bind(bindingComponent, view, R.layout.my_order_detail_content_layout);
    }
}
