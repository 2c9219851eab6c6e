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

import d.c.b;
import d.c.c_2;

/**
 * Binds the activity's views by id and routes the answer card, collect and action-area clicks to
 * onViewClicked.
 */
public class ChapterExerciseActivity_ViewBinding implements Unbinder {
  public ChapterExerciseActivity target;

  /**
   * Kept so unbind() can clear the click listeners of the three clickable views.
   */
  public View answerCardView;

  public View collectionView;

  public View actionLayoutView;

  /**
   * Looks views up from the window decor view, so the content layout must already be inflated.
   */
  public ChapterExerciseActivity_ViewBinding(ChapterExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterExerciseActivity_ViewBinding(final ChapterExerciseActivity target, View source) {
    this.target = target;

    target.chapterNameText = c_2.c(source, R.id.chapter_name_text, "field 'chapterNameText'", TextView.class);
    target.progress = c_2.c(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.subjectNumText = c_2.c(source, R.id.subject_num_text, "field 'subjectNumText'", TextView.class);
    target.viewPager = c_2.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view = c_2.a(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = c_2.a(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    answerCardView = view;
    // All three clickable views share one handler, which switches on the view id.
    view.setOnClickListener(new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = c_2.a(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = c_2.a(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    collectionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = c_2.c(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = c_2.a(source, R.id.action_constraint_layout, "field 'actionConstraintLayout' and method 'onViewClicked'");
    target.actionConstraintLayout = c_2.a(view, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
    actionLayoutView = view;
    view.setOnClickListener(new b() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSplit = c_2.a(source, R.id.tv_split, "field 'tvSplit'");
    target.delete_img = c_2.c(source, R.id.action_image_view, "field 'delete_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChapterExerciseActivity target = this.target;
    // Unbinding twice is an error; the target is cleared on the first call.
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

    // Clearing the listeners drops their references to the activity.
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
  }
}
