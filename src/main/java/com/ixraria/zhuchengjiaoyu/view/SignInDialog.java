/*
 * Shows a sign-in result dialog with the streak day count and the accuracy from an AddUserRecord,
 * plus close and save-image buttons. Callers must call setData before the dialog is first shown,
 * because onCreate reads addUserRecord straight away. The save button forwards to the listener
 * given to setData, and the close button simply dismisses the dialog.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;

public class SignInDialog extends Dialog {
    public TextView tvDays;
    public TextView tvPrecision;
    public TextView btnSaveImg;
    public TextView btnClose;

    public AddUserRecord addUserRecord;

    public SignInDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        // Touches outside the panel do not dismiss it, though the back key still cancels it
        // because cancelable is left at its default.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.CustomDialog);
        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);


        tvDays = (TextView) findViewById(R.id.tv_days);
        tvPrecision = (TextView) findViewById(R.id.tv_precision);
        btnSaveImg = (TextView) findViewById(R.id.btn_save_img);
        btnClose = (TextView) findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was passed to setData, tapping save does nothing.
                if(onClickListener!=null){
                    onClickListener.onClick();
                }
            }
        });

        // For adhereDays 7 and correct 85 the labels read "7天" and "85%". If addUserRecord is
        // still null here, this line throws.
        tvDays.setText(addUserRecord.adhereDays+"天");
        tvPrecision.setText(addUserRecord.correct+"%");
    }


    public void setData(AddUserRecord addUserRecord,OnClickListener onClickListener) {
        this.addUserRecord = addUserRecord;
        this.onClickListener = onClickListener;
    }

    public OnClickListener onClickListener;

    public interface OnClickListener{
        void onClick();
    }

}
