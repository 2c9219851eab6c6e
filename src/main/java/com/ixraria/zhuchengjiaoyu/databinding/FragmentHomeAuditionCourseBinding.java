/*
 * Declares the typed view holder for the fragment_home_audition_course layout. It has a header
 * text, a "more" text and image, the outer ConstraintLayout, and two matching groups of card,
 * layout, image, quote image, title, subtitle, play image, play text and teacher text, prefixed
 * first and second. Every field is final and set once by the constructor, which a concrete
 * subclass calls after locating the views. Static inflate and bind factories pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Abstract because the view-finding constructor and the binding logic live in the concrete
 * subclass. Callers should hold this type.
 */
public abstract class FragmentHomeAuditionCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView auditionMoreTextView;

  @NonNull
  public final TextView auditionTextView;

  /**
   * The concrete subclass fills this from slot 0, the layout's root view.
   */
  @NonNull
  public final ConstraintLayout conAudition;

  @NonNull
  public final CardView firstCardView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView firstPlayImageView;

  @NonNull
  public final TextView firstPlayTextView;

  @NonNull
  public final ImageView firstQuoteImageView;

  @NonNull
  public final TextView firstSubtitleTextView;

  @NonNull
  public final TextView firstTeacherTextView;

  @NonNull
  public final TextView firstTitleTextView;

  @NonNull
  public final ImageView ivAuditionMore;

  @NonNull
  public final CardView secondCardView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView secondPlayImageView;

  @NonNull
  public final TextView secondPlayTextView;

  @NonNull
  public final ImageView secondQuoteImageView;

  @NonNull
  public final TextView secondSubtitleTextView;

  @NonNull
  public final TextView secondTeacherTextView;

  @NonNull
  public final TextView secondTitleTextView;

  /**
   * The parameter order is a contract with the subclass constructor, which passes casts in exactly
   * this order. Adding or reordering a view means changing both sides together.
   */
  public FragmentHomeAuditionCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView auditionMoreTextView, TextView auditionTextView, ConstraintLayout conAudition,
      CardView firstCardView, ConstraintLayout firstConstraintLayout, ImageView firstImageView,
      ImageView firstPlayImageView, TextView firstPlayTextView, ImageView firstQuoteImageView,
      TextView firstSubtitleTextView, TextView firstTeacherTextView, TextView firstTitleTextView,
      ImageView ivAuditionMore, CardView secondCardView, ConstraintLayout secondConstraintLayout,
      ImageView secondImageView, ImageView secondPlayImageView, TextView secondPlayTextView,
      ImageView secondQuoteImageView, TextView secondSubtitleTextView, TextView secondTeacherTextView,
      TextView secondTitleTextView) {
    // _localFieldCount sizes the superclass's table of observed fields. The concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.auditionMoreTextView = auditionMoreTextView;
    this.auditionTextView = auditionTextView;
    this.conAudition = conAudition;
    this.firstCardView = firstCardView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstImageView = firstImageView;
    this.firstPlayImageView = firstPlayImageView;
    this.firstPlayTextView = firstPlayTextView;
    this.firstQuoteImageView = firstQuoteImageView;
    this.firstSubtitleTextView = firstSubtitleTextView;
    this.firstTeacherTextView = firstTeacherTextView;
    this.firstTitleTextView = firstTitleTextView;
    this.ivAuditionMore = ivAuditionMore;
    this.secondCardView = secondCardView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.secondImageView = secondImageView;
    this.secondPlayImageView = secondPlayImageView;
    this.secondPlayTextView = secondPlayTextView;
    this.secondQuoteImageView = secondQuoteImageView;
    this.secondSubtitleTextView = secondSubtitleTextView;
    this.secondTeacherTextView = secondTeacherTextView;
    this.secondTitleTextView = secondTitleTextView;
  }

  @NonNull
  public static FragmentHomeAuditionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeAuditionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that is already inflated. The view should be the root of this layout, since bind
   * looks it up by that layout id.
   */
  public static FragmentHomeAuditionCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAuditionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a
    // FragmentHomeAuditionCourseBinding.
    return ((FragmentHomeAuditionCourseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_audition_course, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static FragmentHomeAuditionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated view is neither attached nor given parent layout
    // parameters.
    return ((FragmentHomeAuditionCourseBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_audition_course, null, false, component));
  }

  @Deprecated
  public static FragmentHomeAuditionCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind with this layout id. The result is cast to this
    // type in the same way.
    return (FragmentHomeAuditionCourseBinding)bind(component, view, R.layout.fragment_home_audition_course);
  }
}
