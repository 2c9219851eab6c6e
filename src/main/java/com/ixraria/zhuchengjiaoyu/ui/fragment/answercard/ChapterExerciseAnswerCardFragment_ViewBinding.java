/*
 * Binds the answer-card fragment's toolbar, title and action views, the three question grids with
 * their headers, the answered-count text and two "already" labels by id through ButterKnife, and
 * clears every one of them on unbind. The fragment reads these fields in getBundleData,
 * getChoosedNum, setAdapter and its toolbar setup, so binding must happen before those run.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answercard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ChapterExerciseAnswerCardFragment_ViewBinding implements Unbinder {
    public ChapterExerciseAnswerCardFragment target;

    /**
     * Searches source for each id; unlike the activity binding there is no constructor that falls
     * back to a window's decor view, so the caller supplies the root view.
     */
    @UiThread
    public ChapterExerciseAnswerCardFragment_ViewBinding(ChapterExerciseAnswerCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when an id is
        // missing or the view has a different type, so the layout must contain all fifteen ids.
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", AppCompatImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'actionImageView'", AppCompatImageView.class);
        target.actionTextView = Utils.findRequiredViewAsType(source, R.id.action_text_view, "field 'actionTextView'", AppCompatTextView.class);
        target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.radioGridview = Utils.findRequiredViewAsType(source, R.id.radio_gridview, "field 'radioGridview'", RecyclerView.class);
        target.multiselectGridview = Utils.findRequiredViewAsType(source, R.id.multiselect_gridview, "field 'multiselectGridview'", RecyclerView.class);
        target.choosedNumText = Utils.findRequiredViewAsType(source, R.id.choosed_num_text, "field 'choosedNumText'", TextView.class);

        // Section headers and the case grid; the fragment hides a header together with its grid
        // when that group is empty.
        target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
        target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
        target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
        target.caseGridview = Utils.findRequiredViewAsType(source, R.id.case_gridview, "field 'caseGridview'", RecyclerView.class);

        // Labels that the fragment hides along with the case-analysis section.
        target.tvRoundAlready = Utils.findRequiredViewAsType(source, R.id.tv_round_already, "field 'tvRoundAlready'", TextView.class);
        target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterExerciseAnswerCardFragment target = this.target;
        // Guards against a second unbind, since target is set to null on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each view field so the fragment no longer references the views after unbind.
        target.backgroundImageView = null;
        target.titleTextView = null;
        target.actionImageView = null;
        target.actionTextView = null;
        target.actionConstraintLayout = null;
        target.toolbar = null;
        target.radioGridview = null;
        target.multiselectGridview = null;
        target.choosedNumText = null;


        target.tvSingle = null;
        target.tvMulti = null;
        target.tvCase = null;
        target.caseGridview = null;

        target.tvRoundAlready = null;
        target.tvAlready = null;

    }
}
