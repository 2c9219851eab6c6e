/*
 * Declares the binding for course_father_item_layout, which exposes one TextView and one ImageView
 * as non-null fields set once by the constructor. The static inflate methods build a new view tree
 * from the layout, and the bind methods wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that
 * take it explicitly.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class CourseFatherItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fatherTitleText;

  @NonNull
  public final ImageView fatherTopDownImg;

  /**
   * Stores the views a subclass has already found; _localFieldCount is passed on so the base class
   * can size its observed-field tracking.
   */
  public CourseFatherItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fatherTitleText, ImageView fatherTopDownImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fatherTitleText = fatherTitleText;
    this.fatherTopDownImg = fatherTopDownImg;
  }

  @NonNull
  public static CourseFatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseFatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CourseFatherItemLayoutBinding>inflateInternal(inflater, R.layout.course_father_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CourseFatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CourseFatherItemLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<CourseFatherItemLayoutBinding>inflateInternal(inflater, R.layout.course_father_item_layout, null, false, component);
  }

  public static CourseFatherItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseFatherItemLayoutBinding bind(@NonNull View view, Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // course_father_item_layout.
    return (CourseFatherItemLayoutBinding)bind(component, view, R.layout.course_father_item_layout);
  }
}
