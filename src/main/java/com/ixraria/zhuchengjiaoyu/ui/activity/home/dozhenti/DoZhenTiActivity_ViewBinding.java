/*
 * Wires DoZhenTiActivity's screen. Seventeen views are looked up in the activity's window and
 * stored in its fields. Three of them, startDoText, tvAnswerCard and tvCollection, forward clicks
 * to the activity's single onViewClicked handler. unbind reverses this: it nulls all seventeen
 * fields and detaches the three listeners. It must follow the constructor and can run only once,
 * because the second call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoZhenTiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind clears it and uses the resulting null to
   * detect a second call.
   */
  public DoZhenTiActivity target;

  /**
   * Stored apart from target.startDoText because unbind nulls the activity fields before detaching
   * listeners and still needs a reference here.
   */
  public View startDoTextView;

  public View tvAnswerCardView;

  public View tvCollectionView;

  public DoZhenTiActivity_ViewBinding(DoZhenTiActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DoZhenTiActivity_ViewBinding(final DoZhenTiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the id and checks its class. A missing id or
    // wrong type throws with the quoted field name, so the layout and the field types must change
    // together.
    target.titleText2 = Utils.findRequiredViewAsType(source, R.id.title_text2, "field 'titleText2'", TextView.class);
    target.easyTypeLayout = Utils.findRequiredViewAsType(source, R.id.easy_type_layout, "field 'easyTypeLayout'", LinearLayout.class);
    target.doNumText = Utils.findRequiredViewAsType(source, R.id.do_num_text, "field 'doNumText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    // Clickable views take two steps, findRequiredView and then castView, so the untyped reference
    // can be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.start_do_text, "field 'startDoText' and method 'onViewClicked'");
    target.startDoText = Utils.castView(view, R.id.start_do_text, "field 'startDoText'", TextView.class);
    startDoTextView = view;
    // The debouncing listener suppresses a click that comes right after another, so rapid taps
    // reach onViewClicked once. The View argument tells the shared handler which of the three was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doExerciseLayout = Utils.findRequiredViewAsType(source, R.id.do_exercise_layout, "field 'doExerciseLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.answerCardLayout = Utils.findRequiredViewAsType(source, R.id.answer_card_layout, "field 'answerCardLayout'", LinearLayout.class);
    target.exerciseLayout = Utils.findRequiredViewAsType(source, R.id.exercise_layout, "field 'exerciseLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "field 'tvAnswerCard' and method 'onViewClicked'");
    target.tvAnswerCard = Utils.castView(view, R.id.tv_answer_card, "field 'tvAnswerCard'", TextView.class);
    tvAnswerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the other clickable views. A new clickable view needs its own stored View
    // field and matching cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chapterNameText = Utils.findRequiredViewAsType(source, R.id.chapter_name_text, "field 'chapterNameText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.subjectNumText = Utils.findRequiredViewAsType(source, R.id.subject_num_text, "field 'subjectNumText'", TextView.class);
    target.tvBookMark = Utils.findRequiredViewAsType(source, R.id.tv_book_mark, "field 'tvBookMark'", TextView.class);
  }

  @Override
  public void unbind() {
    DoZhenTiActivity target = this.target;
    // The local copy lets the activity fields be cleared after this.target is already null. That
    // null is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText2 = null;
    target.easyTypeLayout = null;
    target.doNumText = null;
    target.scoreText = null;
    target.startDoText = null;
    target.doExerciseLayout = null;
    target.viewPager = null;
    target.countDownText = null;
    target.answerCardLayout = null;
    target.exerciseLayout = null;
    target.tvTitle = null;
    target.tvAnswerCard = null;
    target.tvCollection = null;
    target.chapterNameText = null;
    target.progress = null;
    target.subjectNumText = null;
    target.tvBookMark = null;

    // Detaching the listeners releases the anonymous classes, each of which captured the final
    // target parameter.
    startDoTextView.setOnClickListener(null);
    startDoTextView = null;
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
  }
}
