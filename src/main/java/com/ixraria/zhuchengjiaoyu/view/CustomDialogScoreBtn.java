/*
 * Dialog for entering a short score, with a three-character input, a confirm text, a cancel text
 * and a clear icon. ButterKnife.bind fills the fields and forwards taps to onViewClicked, which
 * decides whether the dialog closes. When an action listener is set, confirm leaves the dialog
 * open, and that listener is left to read etInput and dismiss.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;

import java.util.Objects;

public class CustomDialogScoreBtn extends Dialog {

    public EditText etInput;
    public TextView cancelText;
    public TextView sureText;
    public LinearLayout content;
    public View.OnClickListener noListener;
    public View.OnClickListener actionListener;

    public CustomDialogScoreBtn(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_score_btn);
        ButterKnife.bind(this);
        // The filters below run in array order, and LengthFilter(3) then limits the text, so "100"
        // and "9.5" fit but a fourth character is never accepted.
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);
        // 不允许以小数点开头，也不允许在第三位输入小数点，最多输入3个字符
        etInput.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Checks the insert position. A lone "." is dropped when it would land
                    // first or third, so "12" plus "." is refused while "1" plus "." gives "1.".
                    // Returning "" discards the input and null keeps it.
                    if(dstart == 0 && ".".equals(source)
                            || (dstart == 2 && ".".equals(source))){
                        return "";
                    }
                    return null;
                }, new InputFilter.LengthFilter(3)
        });

    }

    /**
     * Confirm is the only button whose listener replaces closing; without an actionListener it
     * just cancels.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_text:
                if(actionListener!=null)
                    actionListener.onClick(view);
                else
                    cancel();
                break;
            // Cancel runs noListener if set and then always closes.
            case R.id.cancel_text:
                if(noListener!=null)
                    noListener.onClick(view);
                cancel();
                break;
            // The clear icon empties the input and leaves the dialog open. It has no field of its
            // own, because only its click is bound.
            case R.id.iv_close:
                etInput.setText("");
                break;
        }
    }


    public View.OnClickListener getNoListener() {
        return noListener;
    }

    public void setNoListener(View.OnClickListener noListener) {
        this.noListener = noListener;
    }
    public View.OnClickListener getActionListener() {
        return actionListener;
    }
    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }
    public EditText getEtInput() {
        return etInput;
    }

    /**
     * A replacement EditText carries none of the filters set in the constructor, but the clear
     * icon then empties the new one.
     */
    public void setEtInput(EditText etInput) {
        this.etInput = etInput;
    }

    public TextView getCancelText() {
        return cancelText;
    }

    public void setCancelText(TextView cancelText) {
        this.cancelText = cancelText;
    }

    public TextView getSureText() {
        return sureText;
    }

    public void setSureText(TextView sureText) {
        this.sureText = sureText;
    }

    public LinearLayout getContent() {
        return content;
    }

    public void setContent(LinearLayout content) {
        this.content = content;
    }
}
