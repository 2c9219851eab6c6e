/*
 * Shows a title-less dialog built from dialog_tip_btns, with a title and two text buttons. The
 * binding class routes their taps to onViewClicked, which runs the matching optional listener and
 * then closes the dialog. Apart from the layout it inflates, it behaves like CustomDialogTipBtn.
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

public class CustomDialogTipTowBtns extends Dialog {

    public TextView sureText;
    public TextView tvTitle;
    public LinearLayout content;
    public TextView cancelText;

    public View.OnClickListener actionLisenter, noLisenter;

    public CustomDialogTipTowBtns(Context context) {
        super(context);
        // This has to precede setContentView for the title-bar removal to be accepted.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip_btns);
        // The public view fields stay null until this call assigns them.
        ButterKnife.bind(this);
        // Throws if the dialog has no window; otherwise the backdrop is dimmed to 40%.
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
        // Ids other than cancel_text and sure_text fall through with no effect.
        switch (view.getId()) {
            case R.id.cancel_text:
                if (noLisenter != null) noLisenter.onClick(view);
                cancel();
                break;
            case R.id.sure_text:
                // cancel follows the listener in both branches, so a listener cannot keep the
                // dialog open.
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
        // This needs tvTitle to be bound, which the constructor guarantees unless the field was
        // replaced.
        this.tvTitle.setText(tip);
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }
}
