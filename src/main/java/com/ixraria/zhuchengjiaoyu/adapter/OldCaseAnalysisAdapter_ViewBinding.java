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

import d.c.c_2;

/**
 * Fills the view fields of OldCaseAnalysisAdapter from a holder's root view and clears them in
 * unbind.
 */
public class OldCaseAnalysisAdapter_ViewBinding implements Unbinder {
  public OldCaseAnalysisAdapter target;

  @UiThread
  public OldCaseAnalysisAdapter_ViewBinding(OldCaseAnalysisAdapter target, View source) {
    this.target = target;

    target.titleRecyclerView = c_2.c(source, R.id.title_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.optionRecyclerView = c_2.b(source, R.id.option_recyclerView, "field 'optionRecyclerView'", RecyclerView.class);
    target.sureSelectText = c_2.b(source, R.id.sure_select_text, "field 'sureSelectText'", TextView.class);
    target.seeAnalysisText = c_2.c(source, R.id.see_analysis_text, "field 'seeAnalysisText'", TextView.class);
    target.correctAnswerText = c_2.c(source, R.id.correct_answer_text, "field 'correctAnswerText'", TextView.class);
    target.tvAnswerTip = c_2.c(source, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
    target.myAnswerText = c_2.c(source, R.id.my_answer_text, "field 'myAnswerText'", TextView.class);
    target.correctErrorImg = c_2.c(source, R.id.correct_error_img, "field 'correctErrorImg'", ImageView.class);
    target.linAnswer = c_2.c(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
    target.viewSplit = c_2.a(source, R.id.view_split, "field 'viewSplit'");
    target.recyclerViewAnalysis = c_2.c(source, R.id.recyclerView_analysis, "field 'recyclerViewAnalysis'", RecyclerView.class);
    target.userUpErrorText = c_2.c(source, R.id.user_up_error_text, "field 'userUpErrorText'", TextView.class);
    target.tvVideoExplain = c_2.c(source, R.id.tv_video_explain, "field 'tvVideoExplain'", TextView.class);
    target.seeAnalysisLayout = c_2.c(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", SCardView.class);
    target.tvHead = c_2.c(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.userInputEdit = c_2.b(source, R.id.user_input_edit, "field 'userInputEdit'", EditText.class);
    target.tvTip = c_2.b(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvScore = c_2.b(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldCaseAnalysisAdapter target = this.target;
    // unbind works only once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    // Every view field is nulled, so the adapter keeps no reference to the views of this holder.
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
