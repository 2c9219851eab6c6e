/*
 * Copies the views of one row into the adapter's shared fields, and clears those fields again on
 * unbind. ButterKnife.bind(adapter, view) reaches this class, so every bind overwrites each field
 * with the views of the given row. Required lookups throw when their id is missing. Optional ones
 * leave the field null, which lets one adapter serve both the choices and the description layout.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

/**
 * target is the adapter being filled, and it becomes null once unbind has run.
 */
public class OldCaseAnalysisAdapter_ViewBinding implements Unbinder {
  public OldCaseAnalysisAdapter target;

  @UiThread
  public OldCaseAnalysisAdapter_ViewBinding(OldCaseAnalysisAdapter target, View source) {
    this.target = target;

    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    // Optional lookups: the option grid, confirm button, input box, counter and score button may
    // be null for a given row.
    target.optionRecyclerView = Utils.findOptionalViewAsType(source, R.id.option_recyclerView, "field 'optionRecyclerView'", RecyclerView.class);
    target.sureSelectText = Utils.findOptionalViewAsType(source, R.id.sure_select_text, "field 'sureSelectText'", TextView.class);
    target.seeAnalysisText = Utils.findRequiredViewAsType(source, R.id.see_analysis_text, "field 'seeAnalysisText'", TextView.class);
    target.correctAnswerText = Utils.findRequiredViewAsType(source, R.id.correct_answer_text, "field 'correctAnswerText'", TextView.class);
    target.tvAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
    target.myAnswerText = Utils.findRequiredViewAsType(source, R.id.my_answer_text, "field 'myAnswerText'", TextView.class);
    target.correctErrorImg = Utils.findRequiredViewAsType(source, R.id.correct_error_img, "field 'correctErrorImg'", ImageView.class);
    target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
    // Kept as a plain View because only its visibility is changed.
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.recyclerViewAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerView_analysis, "field 'recyclerViewAnalysis'", RecyclerView.class);
    target.userUpErrorText = Utils.findRequiredViewAsType(source, R.id.user_up_error_text, "field 'userUpErrorText'", TextView.class);
    target.tvVideoExplain = Utils.findRequiredViewAsType(source, R.id.tv_video_explain, "field 'tvVideoExplain'", TextView.class);
    target.seeAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", SCardView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.userInputEdit = Utils.findOptionalViewAsType(source, R.id.user_input_edit, "field 'userInputEdit'", EditText.class);
    target.tvTip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldCaseAnalysisAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.optionRecyclerView = null;
    target.sureSelectText = null;
    target.seeAnalysisText = null;
    target.correctAnswerText = null;
    target.tvAnswerTip = null;
    target.myAnswerText = null;
    target.correctErrorImg = null;
    target.linAnswer = null;
    target.viewSplit = null;
    target.recyclerViewAnalysis = null;
    target.userUpErrorText = null;
    target.tvVideoExplain = null;
    target.seeAnalysisLayout = null;
    target.tvHead = null;
    target.userInputEdit = null;
    target.tvTip = null;
    target.tvScore = null;
  }
}
