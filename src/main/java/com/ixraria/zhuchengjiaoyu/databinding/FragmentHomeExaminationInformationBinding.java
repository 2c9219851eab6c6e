/*
 * Gives typed access to the views of the fragment_home_examination_information layout: a title
 * TextView, a "more" ImageView and TextView, a WrapContentHeightViewPager and a CircleIndicator.
 * The static inflate methods build the view tree from that layout id through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already exists. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin
 * that takes one. The constructor keeps the views a subclass hands it in final fields, so callers
 * reach them without findViewById.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.WrapContentHeightViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentHomeExaminationInformationBinding extends ViewDataBinding {
  /**
   * The view parameters are plain positional arguments, and two of them are TextViews, so a
   * subclass that swaps examinationMoreTextView and examinationTextView compiles and silently
   * mixes them up; the order here must match what the subclass passes.
   */
  public FragmentHomeExaminationInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator circleIndicator, ImageView examinationMoreImageView,
      TextView examinationMoreTextView, TextView examinationTextView,
      WrapContentHeightViewPager examinationViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicator = circleIndicator;
    this.examinationMoreImageView = examinationMoreImageView;
    this.examinationMoreTextView = examinationMoreTextView;
    this.examinationTextView = examinationTextView;
    this.examinationViewPager = examinationViewPager;
  }

  public final CircleIndicator circleIndicator;

  public final ImageView examinationMoreImageView;

  public final TextView examinationMoreTextView;

  public final TextView examinationTextView;

  /**
   * Typed as the project's own pager class rather than a plain ViewPager, so its extra methods are
   * reachable without a cast.
   */
  public final WrapContentHeightViewPager examinationViewPager;

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
   * root only supplies layout parameters.
   */
  public static FragmentHomeExaminationInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here: inflateInternal inflates this layout id with the
   * given component and returns the binding for the new tree.
   */
  @Deprecated
  public static FragmentHomeExaminationInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeExaminationInformationBinding>inflateInternal(inflater, R.layout.fragment_home_examination_information, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static FragmentHomeExaminationInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExaminationInformationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeExaminationInformationBinding>inflateInternal(inflater, R.layout.fragment_home_examination_information, null, false, bindingComponent);
  }

  /**
   * The result is cast to this type, so the view must come from this same layout.
   */
  public static FragmentHomeExaminationInformationBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeExaminationInformationBinding bind(View view, Object bindingComponent) {
    return (FragmentHomeExaminationInformationBinding)bind(bindingComponent, view, R.layout.fragment_home_examination_information);
  }
}
