/*
 * Gives typed access to the 49 views of the layout_recipt layout that a caller fills in: two
 * ImageViews, a ConstraintLayout, five LinearLayouts, two plain Views and 39 TextViews. The static
 * inflate methods build the tree from that layout id through ViewDataBinding.inflateInternal, and
 * the bind methods wrap an existing tree; the overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The constructor copies each view into a final field, so
 * the set of views is fixed once the binding exists and code that fills the layout reaches each
 * view by its field name.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class LayoutReciptBinding extends ViewDataBinding {
  /**
   * Most parameters are TextViews placed one after another, so the compiler cannot catch two being
   * swapped; a subclass must pass them in exactly this order, e.g. rTvMoney1 through rTvMoney8
   * fill eight adjacent TextView slots.
   */
  public LayoutReciptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop, ConstraintLayout layoutReceipt, LinearLayout linCustomerNumber,
      LinearLayout linTypeEducation, LinearLayout linTypeService, LinearLayout linTypeTrain,
      ImageView rIvState, LinearLayout rLinProject, TextView rTvCheckMan, TextView rTvClass,
      TextView rTvCompany, TextView rTvCoursePerson, TextView rTvDay, TextView rTvEducation,
      TextView rTvFace, TextView rTvIdCard, TextView rTvJob, TextView rTvMoney1, TextView rTvMoney2,
      TextView rTvMoney3, TextView rTvMoney4, TextView rTvMoney5, TextView rTvMoney6,
      TextView rTvMoney7, TextView rTvMoney8, TextView rTvMonth, TextView rTvMonthTip,
      TextView rTvName, TextView rTvNameTip, TextView rTvNumber, TextView rTvPay,
      TextView rTvPayMethod, TextView rTvPhone, TextView rTvProject, TextView rTvRemark,
      TextView rTvSchool, TextView rTvService, TextView rTvSubject, TextView rTvTicketPerson,
      TextView rTvTime, TextView rTvYear, TextView rTvYearTip, TextView tvDayTip, TextView tvPage,
      TextView tvPriceBigTip, TextView tvPriceChinese, TextView tvPriceTip, View viewSplitTvName,
      View viewSplitTvNameTip) {
    // The parent constructor runs first; the assignments below then store every view argument in
    // its field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.layoutReceipt = layoutReceipt;
    this.linCustomerNumber = linCustomerNumber;
    this.linTypeEducation = linTypeEducation;
    this.linTypeService = linTypeService;
    this.linTypeTrain = linTypeTrain;
    this.rIvState = rIvState;
    this.rLinProject = rLinProject;
    this.rTvCheckMan = rTvCheckMan;
    this.rTvClass = rTvClass;
    this.rTvCompany = rTvCompany;
    this.rTvCoursePerson = rTvCoursePerson;
    this.rTvDay = rTvDay;
    this.rTvEducation = rTvEducation;
    this.rTvFace = rTvFace;
    this.rTvIdCard = rTvIdCard;
    this.rTvJob = rTvJob;
    this.rTvMoney1 = rTvMoney1;
    this.rTvMoney2 = rTvMoney2;
    this.rTvMoney3 = rTvMoney3;
    this.rTvMoney4 = rTvMoney4;
    this.rTvMoney5 = rTvMoney5;
    this.rTvMoney6 = rTvMoney6;
    this.rTvMoney7 = rTvMoney7;
    this.rTvMoney8 = rTvMoney8;
    this.rTvMonth = rTvMonth;
    this.rTvMonthTip = rTvMonthTip;
    this.rTvName = rTvName;
    this.rTvNameTip = rTvNameTip;
    this.rTvNumber = rTvNumber;
    this.rTvPay = rTvPay;
    this.rTvPayMethod = rTvPayMethod;
    this.rTvPhone = rTvPhone;
    this.rTvProject = rTvProject;
    this.rTvRemark = rTvRemark;
    this.rTvSchool = rTvSchool;
    this.rTvService = rTvService;
    this.rTvSubject = rTvSubject;
    this.rTvTicketPerson = rTvTicketPerson;
    this.rTvTime = rTvTime;
    this.rTvYear = rTvYear;
    this.rTvYearTip = rTvYearTip;
    this.tvDayTip = tvDayTip;
    this.tvPage = tvPage;
    this.tvPriceBigTip = tvPriceBigTip;
    this.tvPriceChinese = tvPriceChinese;
    this.tvPriceTip = tvPriceTip;
    this.viewSplitTvName = viewSplitTvName;
    this.viewSplitTvNameTip = viewSplitTvNameTip;
  }

  public final ImageView ivTop;

  /**
   * Typed as ConstraintLayout, so the view passed in must be of that class.
   */
  public final ConstraintLayout layoutReceipt;

  /**
   * These are LinearLayout groups, so a caller can hide or show a whole group at once instead of
   * each view inside it.
   */
  public final LinearLayout linCustomerNumber;

  public final LinearLayout linTypeEducation;

  public final LinearLayout linTypeService;

  public final LinearLayout linTypeTrain;

  /**
   * An ImageView apart from ivTop; each is a distinct view and can show its own image.
   */
  public final ImageView rIvState;

  public final LinearLayout rLinProject;

  public final TextView rTvCheckMan;

  public final TextView rTvClass;

  public final TextView rTvCompany;

  public final TextView rTvCoursePerson;

  public final TextView rTvDay;

  public final TextView rTvEducation;

  public final TextView rTvFace;

  public final TextView rTvIdCard;

  public final TextView rTvJob;

  /**
   * Eight separate fields rather than an array, so code that fills them must name each one.
   */
  public final TextView rTvMoney1;

  public final TextView rTvMoney2;

  public final TextView rTvMoney3;

  public final TextView rTvMoney4;

  public final TextView rTvMoney5;

  public final TextView rTvMoney6;

  public final TextView rTvMoney7;

  public final TextView rTvMoney8;

  /**
   * Each value view and its matching Tip view are separate TextViews, so setting one leaves the
   * other's text unchanged.
   */
  public final TextView rTvMonth;

  public final TextView rTvMonthTip;

  public final TextView rTvName;

  public final TextView rTvNameTip;

  public final TextView rTvNumber;

  public final TextView rTvPay;

  public final TextView rTvPayMethod;

  public final TextView rTvPhone;

  public final TextView rTvProject;

  public final TextView rTvRemark;

  public final TextView rTvSchool;

  public final TextView rTvService;

  public final TextView rTvSubject;

  public final TextView rTvTicketPerson;

  public final TextView rTvTime;

  public final TextView rTvYear;

  public final TextView rTvYearTip;

  public final TextView tvDayTip;

  public final TextView tvPage;

  public final TextView tvPriceBigTip;

  public final TextView tvPriceChinese;

  public final TextView tvPriceTip;

  /**
   * Held as plain Views, so only View-level properties such as visibility or background are
   * reachable without a cast.
   */
  public final View viewSplitTvName;

  public final View viewSplitTvNameTip;

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static LayoutReciptBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, handing R.layout.layout_recipt and the component
   * to inflateInternal.
   */
  @Deprecated
  public static LayoutReciptBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutReciptBinding>inflateInternal(inflater, R.layout.layout_recipt, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached.
   */
  public static LayoutReciptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with a null parent and attachToRoot false.
   */
  @Deprecated
  public static LayoutReciptBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<LayoutReciptBinding>inflateInternal(inflater, R.layout.layout_recipt, null, false, bindingComponent);
  }

  /**
   * The result is cast to this type, so the view must come from layout_recipt.
   */
  public static LayoutReciptBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the view so bind returns the binding for this layout, then casts it.
   */
  @Deprecated
  public static LayoutReciptBinding bind(View view, Object bindingComponent) {
    return (LayoutReciptBinding)bind(bindingComponent, view, R.layout.layout_recipt);
  }
}
