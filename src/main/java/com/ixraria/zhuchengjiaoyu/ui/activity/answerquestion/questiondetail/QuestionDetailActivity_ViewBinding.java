/*
 * Binds the activity's five view fields to their layout ids and clears them again, as a
 * ButterKnife Unbinder. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. findRequiredViewAsType throws if an id is missing or has
 * another type, naming the field in its message. unbind nulls the target first, so a second call
 * throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
    public QuestionDetailActivity target;

    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        // card_view is the follow-up card that getData makes visible and gives a click action.
        target.sCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'sCardView'", SCardView.class);
        target.askQuestionText = Utils.findRequiredViewAsType(source, R.id.ask_question_text, "field 'askQuestionText'", TextView.class);
        target.questionTipText = Utils.findRequiredViewAsType(source, R.id.question_tip_text, "field 'questionTipText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.sCardView = null;
        target.askQuestionText = null;
        target.questionTipText = null;
    }
}
