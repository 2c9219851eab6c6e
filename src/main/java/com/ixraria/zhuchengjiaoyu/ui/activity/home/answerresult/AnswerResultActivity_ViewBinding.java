/*
 * Binds AnswerResultActivity's views with ButterKnife. It finds the score ring, the text labels,
 * three card grids and the title row in a source view and stores them in the activity's public
 * fields. Clicks from the view-result text and the left title button go to onViewClicked. Of these
 * two, only the view-result text is also kept in an activity field, and the left button is bound
 * for its click alone. unbind clears every field and detaches both listeners, and may run once.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.answerresult;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.CircleProgress;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  public AnswerResultActivity target;

  /**
   * This field and the next one keep the two clickable views, so unbind can remove their
   * listeners.
   */
  public View view7f0904d8;

  public View view7f0902d3;

  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // With no source view given, the search covers the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails with an exception that
    // quotes the description string.
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", CircleProgress.class);
    target.doneText = Utils.findRequiredViewAsType(source, R.id.done_text, "field 'doneText'", TextView.class);
    target.doErrorText = Utils.findRequiredViewAsType(source, R.id.do_error_text, "field 'doErrorText'", TextView.class);
    target.time1Text = Utils.findRequiredViewAsType(source, R.id.time1_text, "field 'time1Text'", TextView.class);
    target.radioGridview = Utils.findRequiredViewAsType(source, R.id.radio_gridview, "field 'radioGridview'", RecyclerView.class);
    target.multiselectGridview = Utils.findRequiredViewAsType(source, R.id.multiselect_gridview, "field 'multiselectGridview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.see_result_text, "field 'seeResultText' and method 'onViewClicked'");
    target.seeResultText = Utils.castView(view, R.id.see_result_text, "field 'seeResultText'", TextView.class);
    view7f0904d8 = view;
    // Both click paths go through debouncing listeners into the same onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'scoreText'", TextView.class);
    target.caseGridview = Utils.findRequiredViewAsType(source, R.id.case_gridview, "field 'caseGridview'", RecyclerView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
    target.tvRoundAlready = Utils.findRequiredViewAsType(source, R.id.tv_round_already, "field 'tvRoundAlready'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    // The activity has no field for the left button, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.lin_left, "method 'onViewClicked'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerResultActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundView = null;
    target.doneText = null;
    target.doErrorText = null;
    target.time1Text = null;
    target.radioGridview = null;
    target.multiselectGridview = null;
    target.seeResultText = null;
    target.scoreText = null;
    target.caseGridview = null;
    target.tvCase = null;
    target.tvSingle = null;
    target.tvMulti = null;
    target.tvRoundAlready = null;
    target.tvAlready = null;
    target.relTitle = null;

    // Listeners are removed after the fields are cleared, through the saved view references rather
    // than the activity's fields.
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
  }
}
