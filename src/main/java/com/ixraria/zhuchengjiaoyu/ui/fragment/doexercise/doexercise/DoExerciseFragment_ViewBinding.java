/*
 * Binds the views of the exercise fragment's layout to the fields of a DoExerciseFragment, and
 * sends clicks on four of those views to the fragment's onViewClicked. The constructor does all
 * the lookups and listener wiring at once. unbind reverses it by clearing the fragment's view
 * fields and detaching every listener. The two calls must happen in that order, and only once
 * each.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

public class DoExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here marks the bindings as already cleared.
   */
  public DoExerciseFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view later.
   */
  public View viewTitleConstraintLayout;

  public View viewTvFavorite;

  public View viewTvMistakesQuestions;

  public View viewTvRecords;

  public DoExerciseFragment_ViewBinding(final DoExerciseFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails with an exception carrying the quoted field
    // description if the id is missing from the layout or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.signInTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_text_view, "field 'signInTextView'", TextView.class);
    target.signUpTextView = Utils.findRequiredViewAsType(source, R.id.sign_up_text_view, "field 'signUpTextView'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content_relative_layout, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // The title layout is both a field and a click source, so it is found once as a plain View and
    // then cast, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.title_constraint_layout, "field 'title_layout' and method 'onViewClicked'");
    target.title_layout = Utils.castView(view, R.id.title_constraint_layout, "field 'title_layout'", ConstraintLayout.class);
    viewTitleConstraintLayout = view;
    // A debouncing listener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text'", TextView.class);
    target.ivTextDown = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'ivTextDown'", ImageView.class);
    // The favorite, records and mistakes views are not assigned to any field in the fragment. Only
    // their listener is bound, and the reference is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_favorite, "method 'onViewClicked'");
    viewTvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_records, "method 'onViewClicked'");
    viewTvRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mistakes_questions, "method 'onViewClicked'");
    viewTvMistakesQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoExerciseFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.emptyImg = null;
    target.signInTextView = null;
    target.signUpTextView = null;
    target.relativeLayout = null;
    target.contentRelativeLayout = null;
    target.viewPager = null;
    target.title_layout = null;
    target.title_text = null;
    target.ivTextDown = null;

    // Removing the listeners stops the views from holding anonymous callbacks that still point at
    // the fragment.
    viewTitleConstraintLayout.setOnClickListener(null);
    viewTitleConstraintLayout = null;
    viewTvFavorite.setOnClickListener(null);
    viewTvFavorite = null;
    viewTvRecords.setOnClickListener(null);
    viewTvRecords = null;
    viewTvMistakesQuestions.setOnClickListener(null);
    viewTvMistakesQuestions = null;
  }
}
