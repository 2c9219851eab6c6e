/*
 * Declares the binding for dialog_order_info, which holds 23 non-null view references: the root
 * ConstraintLayout, an inner ConstraintLayout, a CardView and twenty TextViews, each set once by
 * the constructor. Callers get an instance through inflate, which inflates the layout and builds
 * the binding, or through bind, which wraps a view already inflated from that layout. Both routes
 * end in ViewDataBinding helpers that are given this layout's id.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class DialogOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvTipRed;

  /**
   * Refers to the layout's root view; the concrete subclass passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTipClass;

  @NonNull
  public final TextView tvTipClassType;

  @NonNull
  public final TextView tvTipMoney;

  @NonNull
  public final TextView tvTipName;

  @NonNull
  public final TextView tvTipOrderType;

  @NonNull
  public final TextView tvTipPhone;

  @NonNull
  public final TextView tvTipReceipt;

  @NonNull
  public final TextView tvTipReceiptConfirm;

  /**
   * Parameters follow field-name order, and a subclass must pass views in exactly this order.
   * Twenty of them share the TextView type, so swapping two still compiles but exposes each view
   * under the other's name.
   */
  public DialogOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, CardView cvTipRed, ConstraintLayout rootConstraintLayout,
      TextView tvCancel, TextView tvClass, TextView tvClassType, TextView tvContact,
      TextView tvMoney, TextView tvName, TextView tvOrderType, TextView tvPhone, TextView tvSee,
      TextView tvSure, TextView tvTime, TextView tvTimeTip, TextView tvTipClass,
      TextView tvTipClassType, TextView tvTipMoney, TextView tvTipName, TextView tvTipOrderType,
      TextView tvTipPhone, TextView tvTipReceipt, TextView tvTipReceiptConfirm) {
    // The concrete subclass passes 0 here, which means no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.cvTipRed = cvTipRed;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvCancel = tvCancel;
    this.tvClass = tvClass;
    this.tvClassType = tvClassType;
    this.tvContact = tvContact;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderType = tvOrderType;
    this.tvPhone = tvPhone;
    this.tvSee = tvSee;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTimeTip = tvTimeTip;
    this.tvTipClass = tvTipClass;
    this.tvTipClassType = tvTipClassType;
    this.tvTipMoney = tvTipMoney;
    this.tvTipName = tvTipName;
    this.tvTipOrderType = tvTipOrderType;
    this.tvTipPhone = tvTipPhone;
    this.tvTipReceipt = tvTipReceipt;
    this.tvTipReceiptConfirm = tvTipReceiptConfirm;
  }

  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Root supplies layout params, and when attachToRoot is true it
    // also becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Takes the component explicitly; the layout id here decides which tree is inflated, and it
    // must be this binding's own layout because the result is typed as DialogOrderInfoBinding.
    return ViewDataBinding.<DialogOrderInfoBinding>inflateInternal(inflater, R.layout.dialog_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller must attach the
    // returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogOrderInfoBinding>inflateInternal(inflater, R.layout.dialog_order_info, null, false, component);
  }

  public static DialogOrderInfoBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderInfoBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view being the root of a dialog_order_info inflation.
    return (DialogOrderInfoBinding)bind(component, view, R.layout.dialog_order_info);
  }
}
