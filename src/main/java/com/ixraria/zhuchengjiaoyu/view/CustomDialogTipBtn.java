/*
 * Shows a title-less dialog with sure and cancel text views. The binding class delivers their taps
 * to onViewClicked, which runs an optional caller listener and then closes the dialog. Listeners
 * and the title text can be set at any time after construction. The TextView setters only swap the
 * field; they do not change the view shown in the layout.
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

public class CustomDialogTipBtn extends Dialog {

    public TextView sureText;
    public TextView tvTitle;
    public LinearLayout content;
    public TextView cancelText;

    public View.OnClickListener actionLisenter, noLisenter;

    public CustomDialogTipBtn(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip_btn);
        ButterKnife.bind(this);
        // requireNonNull throws if the dialog has no window; otherwise the backdrop is dimmed to
        // 40%.
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public View.OnClickListener getNoLisenter() {
        return noLisenter;
    }

    public TextView getSureText() {
        return sureText;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_text:
                // A null listener just closes the dialog; otherwise the listener runs before
                // cancel, so it still sees the dialog open.
                if (noLisenter != null) noLisenter.onClick(view);
                cancel();
                break;
            case R.id.sure_text:
                if (actionLisenter != null) actionLisenter.onClick(view);
                cancel();
                break;
        }
    }

    public void setActionLisenter(View.OnClickListener actionLisenter) {
        this.actionLisenter = actionLisenter;
    }

    public void setCancelText(TextView cancelText) {
        this.cancelText = cancelText;
    }

    public void setNoLisenter(View.OnClickListener noLisenter) {
        this.noLisenter = noLisenter;
    }

    public void setSureText(TextView sureText) {
        this.sureText = sureText;
    }

    public void setTvTitle(String tip) {
        // Writes into whatever TextView tvTitle currently holds, which the binding set during the
        // constructor.
        this.tvTitle.setText(tip);
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }
}
