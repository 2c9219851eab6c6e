/*
 * Connects ChapterExerciseFragment's view fields to views found in a given source view, and sends
 * clicks on three of them to the fragment's onViewClicked. The constructor does every lookup and
 * wires every listener at once. unbind undoes that work by clearing the fragment fields and the
 * listeners, and it may run only once per binding. The fields view7f0904d7, view7f090667 and
 * view7f09064c keep the clickable views, so unbind can detach their listeners without finding them
 * again.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ChapterExerciseFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what makes a second unbind call throw.
     */
    public ChapterExerciseFragment target;
    /**
     * Holds the see-analysis view that got a click listener, only so unbind can remove the
     * listener; the next two fields do the same for the report-error and video-explain views.
     */
    public View view7f0904d7;
    public View view7f090667;
    public View view7f09064c;

    /**
     * Each required lookup fails with an exception carrying the quoted field description if the id
     * is missing from source or the view has another type, so the layout must contain all sixteen
     * ids.
     */
    public ChapterExerciseFragment_ViewBinding(final ChapterExerciseFragment target, View source) {
        this.target = target;
        target.radioImg = Utils.findRequiredViewAsType(source, R.id.radio_img, "field 'radioImg'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
        // The view is found untyped first because the same instance is both the field, after the
        // cast, and the click source stored below.
        View view = Utils.findRequiredView(source, R.id.see_analysis_text, "field 'seeAnalysisText' and method 'onViewClicked'");
        target.seeAnalysisText = Utils.castView(view, R.id.see_analysis_text, "field 'seeAnalysisText'", TextView.class);
        this.view7f0904d7 = view;
        // All three listeners call the same onViewClicked, so the fragment must tell them apart by
        // view id; the debouncing base class drops a click that comes too soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.correctAnswerText = Utils.findRequiredViewAsType(source, R.id.correct_answer_text, "field 'correctAnswerText'", TextView.class);
        target.myAnswerText = Utils.findRequiredViewAsType(source, R.id.my_answer_text, "field 'myAnswerText'", TextView.class);
        target.correctErrorImg = Utils.findRequiredViewAsType(source, R.id.correct_error_img, "field 'correctErrorImg'", ImageView.class);
        target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
        // Kept as a plain View, so no cast is done.
        target.viewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
        target.recyclerView_analysis = Utils.findRequiredViewAsType(source, R.id.recyclerView_analysis, "field 'recyclerView_analysis'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.user_up_error_text, "field 'userUpErrorText' and method 'onViewClicked'");
        target.userUpErrorText = Utils.castView(view2, R.id.user_up_error_text, "field 'userUpErrorText'", TextView.class);
        this.view7f090667 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_video_explain, "field 'tvVideoExplain' and method 'onViewClicked'");
        target.tvVideoExplain = Utils.castView(view3, R.id.tv_video_explain, "field 'tvVideoExplain'", TextView.class);
        this.view7f09064c = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seeAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", RelativeLayout.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        target.rvTopicCorrection = Utils.findRequiredViewAsType(source, R.id.rv_topic_correction, "field 'rvTopicCorrection'", RecyclerView.class);
        target.layoutTopicCorrection = Utils.findRequiredViewAsType(source, R.id.layout_topic_correction, "field 'layoutTopicCorrection'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared before the fragment fields are nulled.
        ChapterExerciseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.radioImg = null;
        target.recyclerView = null;
        target.answerRv = null;
        target.seeAnalysisText = null;
        target.correctAnswerText = null;
        target.myAnswerText = null;
        target.correctErrorImg = null;
        target.linAnswer = null;
        target.viewSplit = null;
        target.recyclerView_analysis = null;
        target.userUpErrorText = null;
        target.tvVideoExplain = null;
        target.seeAnalysisLayout = null;
        target.linContent = null;
        target.rvTopicCorrection = null;
        target.layoutTopicCorrection = null;
        // Removing the listeners drops the reference to the fragment that the anonymous listener
        // classes hold.
        this.view7f0904d7.setOnClickListener(null);
        this.view7f0904d7 = null;
        this.view7f090667.setOnClickListener(null);
        this.view7f090667 = null;
        this.view7f09064c.setOnClickListener(null);
        this.view7f09064c = null;
    }
}
