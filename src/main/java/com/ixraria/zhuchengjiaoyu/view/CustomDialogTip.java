/*
 * Shows a title-less dialog with a message, over a window with a transparent background and a
 * light dim. It closes itself once a countdown that starts in show runs out, and cancel also stops
 * that countdown.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;

import com.annimon.stream.Optional;

public class CustomDialogTip extends Dialog {
    public TextView textView;
    public TextView tvTitle;
    public CountDownTimerM timer;

    public CustomDialogTip(Context context, String message) {
        super(context);
        // This must come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        // Fills textView and tvTitle through the binding class; the setText call below needs them.
        ButterKnife.bind(this);
        Optional.ofNullable(getWindow())
                .ifPresent(window -> {
                    window.setDimAmount(0.3f);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                });
        textView.setText(message);

        // Closes the dialog automatically after three seconds
        timer = new CountDownTimerM(3 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Skips cancel if the dialog was already closed some other way.
                if (CustomDialogTip.this.isShowing()) CustomDialogTip.this.cancel();
            }
        };
    }


    @Override
    public void cancel() {
        // Stopping the timer first keeps a manual close from leaving a countdown running that
        // would fire later.
        timer.cancel();
        super.cancel();
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public void show() {
        super.show();
        this.timer.start();
    }
}
