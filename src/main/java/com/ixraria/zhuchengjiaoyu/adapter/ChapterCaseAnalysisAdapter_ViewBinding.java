/*
 * Connects ChapterCaseAnalysisAdapter's public view fields to the views of one inflated row and
 * later clears them. The constructor looks each field up by id in the source view and assigns it
 * straight into the target. unbind nulls every field and may run only once per instance.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

public class ChapterCaseAnalysisAdapter_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to mark bindings as cleared.
     */
    public ChapterCaseAnalysisAdapter target;

    public ChapterCaseAnalysisAdapter_ViewBinding(ChapterCaseAnalysisAdapter target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the row or has a different view type.
        target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
        // Optional lookups leave the field null when the row's layout lacks the id.
        target.optionRecyclerView = Utils.findOptionalViewAsType(source, R.id.option_recyclerView, "field 'optionRecyclerView'", RecyclerView.class);
        target.seeAnalysisText = Utils.findRequiredViewAsType(source, R.id.see_analysis_text, "field 'seeAnalysisText'", TextView.class);
        target.correctAnswerText = Utils.findRequiredViewAsType(source, R.id.correct_answer_text, "field 'correctAnswerText'", TextView.class);
        target.tvAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_answer_tip, "field 'tvAnswerTip'", TextView.class);
        target.myAnswerText = Utils.findRequiredViewAsType(source, R.id.my_answer_text, "field 'myAnswerText'", TextView.class);
        target.correctErrorImg = Utils.findRequiredViewAsType(source, R.id.correct_error_img, "field 'correctErrorImg'", ImageView.class);
        target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
        target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
        target.recyclerViewAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerView_analysis, "field 'recyclerViewAnalysis'", RecyclerView.class);
        target.userUpErrorText = Utils.findRequiredViewAsType(source, R.id.user_up_error_text, "field 'userUpErrorText'", TextView.class);
        target.tvVideoExplain = Utils.findRequiredViewAsType(source, R.id.tv_video_explain, "field 'tvVideoExplain'", TextView.class);
        target.seeAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", SCardView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        // The edit text, tip and score views are optional, so they may stay null on a row whose
        // layout lacks them.
        target.userInputEdit = Utils.findOptionalViewAsType(source, R.id.user_input_edit, "field 'userInputEdit'", EditText.class);
        target.tvTip = Utils.findOptionalViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    }

    @Override
    public void unbind() {
        ChapterCaseAnalysisAdapter target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks this binding as cleared before the fields are released.
        this.target = null;

        // Releases every view reference the constructor set, including the optional ones.
        target.titleRecyclerView = null;
        target.optionRecyclerView = null;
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
