/*
 * A consent dialog that shows the agreement hint texts with tappable links, and makes the user
 * either accept or decline twice. The constructor inflates the layout and has ButterKnife fill the
 * view fields. It then builds three spannable texts whose clickable ranges open WebActivity with a
 * title and a url extra. Button taps arrive at onViewClicked through the generated binding; it
 * calls whichever listener was registered with setActionLisenter or setNoLisenter and then closes
 * the dialog. The counter i records whether the decline button has already been pressed once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;

import java.util.Objects;

public class CoerceAgreeDialog extends Dialog {

    public TextView sureText;
    public TextView content0;
    public TextView content1;
    public TextView content2;
    public TextView tvCancel;
    public TextView content3;
    public ScrollView scroll_layout;
    public View.OnClickListener actionLisenter;
    public View.OnClickListener noLisenter;
    public TextView cancelText;
    /**
     * Number of decline taps already handled. While it is 0, the next cancel tap reveals the extra
     * hint instead of closing the dialog.
     */
    public int i = 0;

    public CoerceAgreeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coerce_agree);
        // This must come after setContentView so the binding can find sure_text, cancel_text and
        // the content views. Every content field used below stays null until this runs.
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);

        // Only touches outside the dialog are ignored here. The dialog's cancelable flag is left
        // unchanged.
        setCanceledOnTouchOutside(false);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getContext().getResources().getString(R.string.hint_login0));
        // One Intent is shared by all six spans. Each click rewrites both the title and url extras
        // before starting WebActivity, so no extra from an earlier click carries over.
        Intent intent = new Intent(getContext(), WebActivity.class);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "file:///android_asset/xieyi.html");
                getContext().startActivity(intent);
            }
        };

        ClickableSpan privacySpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "https://crm.school.example/#/PrivacyAgreement");
                getContext().startActivity(intent);
            }
        };

        // These offsets index into the text of hint_login0, and each link covers six characters
        // (56 to 62 and 63 to 69). If that text changes, the links land on other words. If it is
        // shorter than 69 characters, setSpan throws IndexOutOfBoundsException.
        builder.setSpan(privacySpan, 56, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan1, 63, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content0.setText(builder);
        // LinkMovementMethod routes taps on the text to each ClickableSpan's onClick. Without it
        // the spans are drawn but do not react to taps.
        content0.setMovementMethod(LinkMovementMethod.getInstance());
        content0.setText(builder);

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append(getContext().getResources().getString(R.string.hint_login2));
        ClickableSpan privacySpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "file:///android_asset/xieyi.html");
                getContext().startActivity(intent);
            }
        };

        ClickableSpan privacySpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "https://crm.school.example/#/PrivacyAgreement");
                getContext().startActivity(intent);
            }
        };

        // The same two links are placed at 5 to 11 and 12 to 18 of hint_login2, again six
        // characters each.
        builder2.setSpan(privacySpan2, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(privacySpan3, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content2.setText(builder2);
        content2.setMovementMethod(LinkMovementMethod.getInstance());
        content2.setText(builder2);

        SpannableStringBuilder builder4 = new SpannableStringBuilder();
        builder4.append(getContext().getResources().getString(R.string.hint_login3));
        ClickableSpan privacySpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "file:///android_asset/xieyi.html");
                getContext().startActivity(intent);
            }
        };

        ClickableSpan privacySpan5 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intent.putExtra("title", "隐私声明");
                intent.putExtra("url", "https://crm.school.example/#/PrivacyAgreement");
                getContext().startActivity(intent);
            }
        };

        // The content3 text comes from hint_login3, with links at 24 to 30 and 31 to 37. This view
        // is the one revealed after the first decline.
        builder4.setSpan(privacySpan4, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder4.setSpan(privacySpan5, 31, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content3.setText(builder4);
        content3.setMovementMethod(LinkMovementMethod.getInstance());
        content3.setText(builder4);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Accept path: the action listener, if one is set, runs before cancel(), so it still
            // sees the dialog showing.
            case R.id.sure_text:
                if (actionLisenter != null) {
                    actionLisenter.onClick(view);
                }
                cancel();
                break;
            case R.id.cancel_text:
                // The first cancel shows the extra hint instead of closing
                if (i == 0) {
                    i++;
                    this.i = i;
                    // This hides the scrolling terms and shows content3. Because i is now 1, the
                    // next cancel tap takes the else branch.
                    scroll_layout.setVisibility(View.GONE);
                    content3.setVisibility(View.VISIBLE);
                } else {
                    // Second decline: the no listener runs if set, and then the dialog closes.
                    // With no listener set, the tap only closes the dialog.
                    if (noLisenter != null) {
                        noLisenter.onClick(view);
                    }
                    cancel();
                }
                break;
        }
    }

    /**
     * Registers the callback for the sure button. Passing null makes that button only close the
     * dialog.
     */
    public void setActionLisenter(View.OnClickListener listener) {
        this.actionLisenter = listener;
    }

    public void setNoLisenter(View.OnClickListener listener) {
        this.noLisenter = listener;
    }
}
