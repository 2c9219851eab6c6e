/*
 * Connects a DoExerciseInnerFragment to the views inside a given root view, and later releases
 * them. The constructor looks up each required view by id and stores it in the matching fragment
 * field. It also wires four RelativeLayout rows so that a click on any of them reaches the
 * fragment's single onViewClicked handler through a debouncing listener. unbind must be called at
 * most once, after the constructor: it clears every fragment field the constructor set and
 * detaches the four listeners, and a second call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class DoExerciseInnerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public DoExerciseInnerFragment target;
    /**
     * The four clickable rows are kept here, apart from the fragment's own fields, so unbind can
     * still remove their click listeners after it has nulled those fields.
     */
    public View relPracticeView;
    public View relOldView;
    public View relSimulationView;
    public View relExerciseDayView;

    public DoExerciseInnerFragment_ViewBinding(final DoExerciseInnerFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent
        // from source or the view is not of the given class. So the layout must contain every one
        // of these ids, and because the exception escapes the constructor, any field after the
        // failing one stays unset.
        target.correctRateText = Utils.findRequiredViewAsType(source, R.id.correct_rate_text, "field 'correctRateText'", TextView.class);
        target.correctNumText = Utils.findRequiredViewAsType(source, R.id.correct_num_text, "field 'correctNumText'", TextView.class);
        target.errorNumText = Utils.findRequiredViewAsType(source, R.id.error_num_text, "field 'errorNumText'", TextView.class);
        target.totalNumText = Utils.findRequiredViewAsType(source, R.id.total_num_text, "field 'totalNumText'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.tvRightPercent = Utils.findRequiredViewAsType(source, R.id.tv_right_percent, "field 'tvRightPercent'", TextView.class);
        target.tvPracticePercent = Utils.findRequiredViewAsType(source, R.id.tv_practice_percent, "field 'tvPracticePercent'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tvRightCompletedTipOld = Utils.findRequiredViewAsType(source, R.id.tv_right_completed_tip_old, "field 'tvRightCompletedTipOld'", TextView.class);
        target.tvSimulationPaper = Utils.findRequiredViewAsType(source, R.id.tv_simulation_paper, "field 'tvSimulationPaper'", TextView.class);
        target.tvSimulationCompleted = Utils.findRequiredViewAsType(source, R.id.tv_simulation_completed, "field 'tvSimulationCompleted'", TextView.class);
        target.tvRightOldComplete = Utils.findRequiredViewAsType(source, R.id.tv_right_old_complete, "field 'tvRightOldComplete'", TextView.class);
        target.tvPaperOld = Utils.findRequiredViewAsType(source, R.id.tv_paper_old, "field 'tvPaperOld'", TextView.class);

        // Clickable views are handled in two steps: the view is found once and cast into the typed
        // fragment field, and the raw View reference is kept for removing its listener later.
        View relPracticeView = Utils.findRequiredView(source, R.id.rel_practice, "field 'relPractice' and method 'onViewClicked'");
        target.relPractice = Utils.castView(relPracticeView, R.id.rel_practice, "field 'relPractice'", RelativeLayout.class);
        this.relPracticeView = relPracticeView;
        // The anonymous listener captures target, so it keeps a reference to the fragment until
        // unbind sets the listener back to null.
        relPracticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so one handler can serve all four
                // rows by inspecting the view it is given.
                target.onViewClicked(p0);
            }
        });


        View relOldView = Utils.findRequiredView(source, R.id.rel_old, "field 'relOld' and method 'onViewClicked'");
        target.relOld = Utils.castView(relOldView, R.id.rel_old, "field 'relOld'", RelativeLayout.class);
        this.relOldView = relOldView;
        relOldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View relSimulationView = Utils.findRequiredView(source, R.id.rel_simulation, "field 'relSimulation' and method 'onViewClicked'");
        target.relSimulation = Utils.castView(relSimulationView, R.id.rel_simulation, "field 'relSimulation'", RelativeLayout.class);
        this.relSimulationView = relSimulationView;
        relSimulationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.tvWaitingPractice = Utils.findRequiredViewAsType(source, R.id.tv_waiting_practice, "field 'tvWaitingPractice'", TextView.class);
        target.tvWaitingYear = Utils.findRequiredViewAsType(source, R.id.tv_waiting_year, "field 'tvWaitingYear'", TextView.class);
        target.tvWaitingSimulation = Utils.findRequiredViewAsType(source, R.id.tv_waiting_simulation, "field 'tvWaitingSimulation'", TextView.class);
        target.tvWaitingDay = Utils.findRequiredViewAsType(source, R.id.tv_waiting_day, "field 'tvWaitingDay'", TextView.class);

        View relExerciseDayView = Utils.findRequiredView(source, R.id.rel_exercise_day, "field 'relExerciseDay' and method 'onViewClicked'");
        target.relExerciseDay = Utils.castView(relExerciseDayView, R.id.rel_exercise_day, "field 'relExerciseDay'", RelativeLayout.class);
        this.relExerciseDayView = relExerciseDayView;
        relExerciseDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
        target.tvDayParam = Utils.findRequiredViewAsType(source, R.id.tv_day_param, "field 'tvDayParam'", TextView.class);
        // The three CardView lookups follow the same required-view rule as the text fields above.
        target.cvRedChapter = Utils.findRequiredViewAsType(source, R.id.cv_red_chapter, "field 'cvRedChapter'", CardView.class);
        target.cvRedSimulation = Utils.findRequiredViewAsType(source, R.id.cv_red_simulation, "field 'cvRedSimulation'", CardView.class);
        target.cvRedOld = Utils.findRequiredViewAsType(source, R.id.cv_red_old, "field 'cvRedOld'", CardView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local first lets the method clear this.target before it works
        // through the fragment.
        DoExerciseInnerFragment target = this.target;
        // A second unbind finds target already null and fails here, without touching any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling each view field means the fragment no longer holds these views once it is
        // unbound.
        target.correctRateText = null;
        target.correctNumText = null;
        target.errorNumText = null;
        target.totalNumText = null;
        target.refreshLayout = null;
        target.tvRightPercent = null;
        target.tvPracticePercent = null;
        target.progress = null;
        target.tvRightCompletedTipOld = null;
        target.tvSimulationPaper = null;
        target.tvSimulationCompleted = null;
        target.tvRightOldComplete = null;
        target.tvPaperOld = null;
        target.relPractice = null;
        target.relOld = null;
        target.relSimulation = null;
        target.tvWaitingPractice = null;
        target.tvWaitingYear = null;
        target.tvWaitingSimulation = null;
        target.tvWaitingDay = null;
        target.relExerciseDay = null;
        target.tvDay = null;
        target.tvCorrectRate = null;
        target.tvDayParam = null;
        target.cvRedChapter = null;
        target.cvRedSimulation = null;
        target.cvRedOld = null;

        // Listeners are detached through the kept View references, because the fragment's fields
        // were already nulled above; removing a listener also drops the fragment reference that
        // listener captured.
        relPracticeView.setOnClickListener(null);
        relPracticeView = null;
        relOldView.setOnClickListener(null);
        relOldView = null;
        relSimulationView.setOnClickListener(null);
        relSimulationView = null;
        relExerciseDayView.setOnClickListener(null);
        relExerciseDayView = null;
    }
}
