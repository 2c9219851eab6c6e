/*
 * Connects DozhentiFragment's layout to its public view fields by id, and routes clicks on the
 * video-explain view to onViewClicked. Each lookup is required: a missing id or a wrong view type
 * fails at bind time, and the message names the field. unbind clears every field and the click
 * listener, and it can run only once per binding.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.dozhenti;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class DozhentiFragment_ViewBinding implements Unbinder {
  public DozhentiFragment target;

  /**
   * The clicked view is kept so unbind can remove its listener.
   */
  public View viewTvVideoExplain;

  @UiThread
  public DozhentiFragment_ViewBinding(final DozhentiFragment target, View source) {
    this.target = target;

    // The description string appears in the exception when the id is missing or the view has the
    // wrong type.
    target.radioImg = Utils.findRequiredViewAsType(source, R.id.radio_img, "field 'radioImg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
    target.sureSelectText = Utils.findRequiredViewAsType(source, R.id.sure_select_text, "field 'sureSelectText'", TextView.class);
    target.seeAnalysisText = Utils.findRequiredViewAsType(source, R.id.see_analysis_text, "field 'seeAnalysisText'", TextView.class);
    target.correctAnswerText = Utils.findRequiredViewAsType(source, R.id.correct_answer_text, "field 'correctAnswerText'", TextView.class);
    target.tvAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
    target.myAnswerText = Utils.findRequiredViewAsType(source, R.id.my_answer_text, "field 'myAnswerText'", TextView.class);
    target.correctErrorImg = Utils.findRequiredViewAsType(source, R.id.correct_error_img, "field 'correctErrorImg'", ImageView.class);
    target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
    target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.recyclerView_analysis = Utils.findRequiredViewAsType(source, R.id.recyclerView_analysis, "field 'recyclerView_analysis'", RecyclerView.class);
    target.userUpErrorText = Utils.findRequiredViewAsType(source, R.id.user_up_error_text, "field 'userUpErrorText'", TextView.class);
    // One view serves both as the tvVideoExplain field and as the click source for onViewClicked.
    View view = Utils.findRequiredView(source, R.id.tv_video_explain, "field 'tvVideoExplain' and method 'onViewClicked'");
    target.tvVideoExplain = Utils.castView(view, R.id.tv_video_explain, "field 'tvVideoExplain'", TextView.class);
    viewTvVideoExplain = view;
    // The debouncing listener ignores a click that follows too closely on the one before, which
    // adds to the fragment's own click throttling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.seeAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DozhentiFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioImg = null;
    target.recyclerView = null;
    target.answerRv = null;
    target.sureSelectText = null;
    target.seeAnalysisText = null;
    target.correctAnswerText = null;
    target.tvAnswerTip = null;
    target.myAnswerText = null;
    target.correctErrorImg = null;
    target.linAnswer = null;
    target.viewSplit = null;
    target.recyclerView_analysis = null;
    target.userUpErrorText = null;
    target.tvVideoExplain = null;
    target.seeAnalysisLayout = null;

    // Removing the listener drops the view's reference to the fragment through the click callback.
    viewTvVideoExplain.setOnClickListener(null);
    viewTvVideoExplain = null;
  }
}
