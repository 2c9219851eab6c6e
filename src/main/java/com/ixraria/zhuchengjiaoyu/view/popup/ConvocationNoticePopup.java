/*
 * Builds a fixed-width notice dialog entirely in code: a white rounded card holding a centred
 * title, the given details in a fixed-height scroll box and a full-width rounded confirm button.
 * The only state is the OK listener, set after construction. A tap on the button hands null to
 * that listener's sure method and does nothing else, so the button itself never dismisses the
 * popup.
 */
package com.ixraria.zhuchengjiaoyu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.calback.DialogBackListener;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The exam convocation notice: a title, the notice text (scrolling when long) and a "知道了"
 * button that reports to the OK listener.
 */
public class ConvocationNoticePopup extends BasePopupView {

    /**
     * Null until setOnClickOkListener is called; a tap before then is ignored.
     */
    private DialogBackListener onClickOkListener;

    public ConvocationNoticePopup(Context context, String details) {
        super(context);
        // Every size is given in dp and turned into pixels by the screen density, e.g. at density
        // 3 the 20 dp padding becomes 60 px and the card 900 px wide.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        TextView title = new TextView(context);
        title.setText("考试通知");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        ScrollView scrollView = new ScrollView(context);
        TextView text = new TextView(context);
        text.setText(details);
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#666666"));
        // Half the card padding above and below the text (30 px at density 3) parts it from the
        // title and the button.
        text.setPadding(0, padding / 2, 0, padding / 2);
        scrollView.addView(text);
        // A fixed height rather than wrap_content makes long details scroll inside the box while
        // the button stays in place.
        content.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (240 * density)));

        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.WHITE);
        ok.setGravity(Gravity.CENTER);
        GradientDrawable okBackground = new GradientDrawable();
        okBackground.setColor(Color.parseColor("#F58F46"));
        okBackground.setCornerRadius(20 * density);
        ok.setBackground(okBackground);
        // The listener is read at click time, so one set after construction still takes effect.
        ok.setOnClickListener(v -> {
            if (onClickOkListener != null) {
                onClickOkListener.sure(null);
            }
        });
        content.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        // Width is fixed, height follows the content: title, the 240 dp box, the 40 dp button and
        // the padding.
        addView(content, new LayoutParams((int) (300 * density), LayoutParams.WRAP_CONTENT));
    }

    public void setOnClickOkListener(DialogBackListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }
}
