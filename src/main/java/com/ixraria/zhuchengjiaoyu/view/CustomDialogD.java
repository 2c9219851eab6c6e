/*
 * A simple untitled dialog with a title, content text and confirm text. The view binding fills the
 * views and routes clicks to onViewClicked, and the chained setters let callers configure it in
 * one expression.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;

import java.util.Objects;

public class CustomDialogD extends Dialog {

    public TextView tvTitle;
    public TextView tvContent;
    public View viewSplit;
    public TextView sureText;
    public LinearLayout content;
    public View.OnClickListener actionLisenter;

    public CustomDialogD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_phone_live);
        // Must run after setContentView so the ids can be found; calling a setter before this
        // binding throws NullPointerException.
        ButterKnife.bind(this);
        // requireNonNull makes a missing window fail here rather than later.
        Objects.requireNonNull(getWindow()).setDimAmount(0.2f);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm runs the optional action with the clicked view and then cancels the dialog,
            // so the action always runs before the dismissal.
            case R.id.sure_text:
                if (actionLisenter != null) {
                    actionLisenter.onClick(view);
                }
                cancel();
                break;
        }
    }

    public CustomDialogD setTvTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CustomDialogD setActionLisenter(View.OnClickListener actionLisenter) {
        this.actionLisenter = actionLisenter;
        return this;
    }

    public CustomDialogD setTvContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public CustomDialogD setViewSplit(int visiable) {
        viewSplit.setVisibility(visiable);
        return this;
    }
}
