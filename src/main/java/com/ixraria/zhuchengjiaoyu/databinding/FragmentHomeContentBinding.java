/*
 * Declares the typed holder for the fragment_home_content layout. It mixes plain views (divider
 * views, a background image, a Banner, a CardView, a BGARefreshLayout and a SimpleScrollView) with
 * four nested bindings for the included menu, audition-course, examination-information and
 * latest-live-announcement layouts. The constructor stores each field once and registers every
 * nested binding as contained, so their rebinds go through this object. Static inflate and bind
 * factories pass the layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.youth.banner.Banner;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.SimpleScrollView;

public abstract class FragmentHomeContentBinding extends ViewDataBinding {
  @NonNull
  public final View aeDividerView;

  /**
   * A nested binding rather than a view. Its views are reached through its own fields, such as
   * auditionLayout.firstTitleTextView.
   */
  @NonNull
  public final FragmentHomeAuditionCourseBinding auditionLayout;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View elDividerView;

  @NonNull
  public final FragmentHomeExaminationInformationBinding examinationLayout;

  @NonNull
  public final View liveBottomView;

  @NonNull
  public final FragmentHomeLatestLiveAnnouncementBinding liveLayout;

  @NonNull
  public final FragmentHomeMenuBinding menuLayout;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final SimpleScrollView scrollView;

  /**
   * The parameter order must match the casts passed by the concrete subclass. Nested bindings are
   * passed already built by mapBindings.
   */
  public FragmentHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aeDividerView, FragmentHomeAuditionCourseBinding auditionLayout,
      AppCompatImageView backgroundImageView, Banner banner, CardView cardView, View elDividerView,
      FragmentHomeExaminationInformationBinding examinationLayout, View liveBottomView,
      FragmentHomeLatestLiveAnnouncementBinding liveLayout, FragmentHomeMenuBinding menuLayout,
      BGARefreshLayout refreshLayout, SimpleScrollView scrollView) {
    // The concrete subclass passes 4 here, one observed slot for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.aeDividerView = aeDividerView;
    this.auditionLayout = auditionLayout;
    // Each nested binding is registered right after it is stored. Skipping this would let it
    // schedule rebinds on its own instead of through this binding.
    setContainedBinding(this.auditionLayout);
    this.backgroundImageView = backgroundImageView;
    this.banner = banner;
    this.cardView = cardView;
    this.elDividerView = elDividerView;
    this.examinationLayout = examinationLayout;
    setContainedBinding(this.examinationLayout);
    this.liveBottomView = liveBottomView;
    this.liveLayout = liveLayout;
    setContainedBinding(this.liveLayout);
    this.menuLayout = menuLayout;
    setContainedBinding(this.menuLayout);
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeContentBinding bind(@NonNull View view) {
    // The view should be the root of this layout, since bind looks it up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a
    // FragmentHomeContentBinding.
    return ((FragmentHomeContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_content, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied.
    return ((FragmentHomeContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_content, null, false, component));
  }

  @Deprecated
  public static FragmentHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind with this layout id.
    return (FragmentHomeContentBinding)bind(component, view, R.layout.fragment_home_content);
  }
}
