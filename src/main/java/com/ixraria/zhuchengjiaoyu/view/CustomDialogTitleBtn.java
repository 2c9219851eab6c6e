/*
 * Shows a title-less dialog with a title, body text, and sure and cancel text views; the binding
 * class delivers their taps to onViewClicked. The setters return the dialog so calls can be
 * chained, as in setTvTitle(a).setTvContent(b).setActionListener(l).show(). Confirming always
 * closes the dialog. Cancelling closes it only when no cancel listener is set.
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

public class CustomDialogTitleBtn extends Dialog {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView sureText;
    public LinearLayout content;
    public TextView cancelText;

    public View.OnClickListener actionListener; //确定的监听事件
    public View.OnClickListener cancelListener;  //取消的监听事件

    public CustomDialogTitleBtn(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_title_btn);
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public TextView getSureText() {
        return sureText;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void onViewClicked(View view) {
        // Taps on tvContent also arrive here but match neither case, so they do nothing.
        switch (view.getId()) {
            case R.id.cancel_text:
                // Without a cancel listener the tap just closes the dialog; with one, the dialog
                // stays open and closing it is up to that listener.
                if (cancelListener == null) cancel();
                else cancelListener.onClick(view);
                break;
            case R.id.sure_text:
                // The sure tap always closes the dialog after the optional listener runs.
                if (actionListener != null) actionListener.onClick(view);
                cancel();
                break;
        }
    }

    public CustomDialogTitleBtn setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public CustomDialogTitleBtn setTvContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CustomDialogTitleBtn setTvTitle(String s) {
        tvTitle.setText(s);
        return this;
    }

    public CustomDialogTitleBtn setcancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
