/*
 * Tip dialog with a title, a confirm text, a cancel text and a close icon, and a tap on any of the
 * three closes it. The constructor inflates the layout and calls ButterKnife.bind, which fills the
 * public view fields and routes taps on those three views into onViewClicked. onViewClicked runs
 * the matching optional listener, then cancels. Callers set the title and listeners after
 * construction and before showing.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;

import java.util.Objects;

/**
 * des:带关闭按钮的弹窗
 **/
public class CustomDialogFreeLive extends Dialog {

    public TextView tvTitle;
    public TextView sureText;
    public LinearLayout content;
    public TextView cancelText;
    public ImageView icClose;
    public View.OnClickListener noLisenter;
    public View.OnClickListener actionLisenter;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getSureText() {
        return sureText;
    }

    public void setSureText(TextView sureText) {
        this.sureText = sureText;
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public void setCancelText(TextView cancelText) {
        this.cancelText = cancelText;
    }

    public View.OnClickListener getNoLisenter() {
        return noLisenter;
    }

    /**
     * Changes the text of the bound view, unlike setTvTitle(TextView), which swaps the field
     * itself.
     */
    public void setTvTitle(String str) {
        tvTitle.setText(str);
    }

    public CustomDialogFreeLive(Context context) {
        super(context);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip_close_btn);
        // Must follow setContentView, since the binding finds views in the inflated layout; the
        // view fields stay null until it runs.
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);
    }

    /**
     * Each listener runs before cancel(), while the dialog is still showing. The close icon skips
     * both listeners.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_text:
                if (actionLisenter != null)
                    actionLisenter.onClick(view);
                cancel();
                break;
            case R.id.ic_close:
                cancel();
                break;
            case R.id.cancel_text:
                if (noLisenter != null)
                    noLisenter.onClick(view);
                cancel();
                break;
        }
    }

    public void setNoLisenter(View.OnClickListener noLisenter) {
        this.noLisenter = noLisenter;
    }

    public void setActionLisenter(View.OnClickListener actionLisenter) {
        this.actionLisenter = actionLisenter;
    }
}
