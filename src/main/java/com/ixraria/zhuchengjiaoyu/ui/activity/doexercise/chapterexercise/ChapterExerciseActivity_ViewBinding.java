/*
 * Binds the layout views of ChapterExerciseActivity to its public fields and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it; the answer card, favourite and action-bar views also get a debouncing click
 * listener and are kept in fields of their own. unbind clears the activity's fields and removes
 * those three listeners, and it may run only once: a second call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChapterExerciseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  public ChapterExerciseActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  public View answerCardView;

  public View collectionView;

  public View actionLayoutView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ChapterExerciseActivity_ViewBinding(ChapterExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterExerciseActivity_ViewBinding(final ChapterExerciseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type; the quoted text names the
    // field in that error message.
    target.chapterNameText = Utils.findRequiredViewAsType(source, R.id.chapter_name_text, "field 'chapterNameText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.subjectNumText = Utils.findRequiredViewAsType(source, R.id.subject_num_text, "field 'subjectNumText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    answerCardView = view;
    // All three clickable views send clicks to the single onViewClicked, which switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_constraint_layout, "field 'actionConstraintLayout' and method 'onViewClicked'");
    target.actionConstraintLayout = Utils.castView(view, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
    actionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSplit = Utils.findRequiredView(source, R.id.tv_split, "field 'tvSplit'");
    // The delete icon field is bound from the action-bar image view id.
    target.delete_img = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'delete_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterExerciseActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the already nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterNameText = null;
    target.progress = null;
    target.subjectNumText = null;
    target.viewPager = null;
    target.tvAnswerCard = null;
    target.tvCollection = null;
    target.bottomLayout = null;
    target.actionConstraintLayout = null;
    target.tvSplit = null;
    target.delete_img = null;

    // Removing the listeners drops their references to the activity.
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
  }
}
