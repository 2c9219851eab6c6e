/*
 * Wires a CustomDialogScoreBtn to its layout. It stores the input, cancel, confirm and content
 * views in the dialog's fields. Cancel, confirm and the clear icon each get a debounced listener
 * that calls onViewClicked. ButterKnife.bind in the dialog constructor creates it, and unbind
 * undoes both steps once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogScoreBtn_ViewBinding implements Unbinder {
    public CustomDialogScoreBtn target;

    public View ivCloseView;
    public View cancelTextView;
    public View sureTextView;

    public CustomDialogScoreBtn_ViewBinding(CustomDialogScoreBtn target) {
        // Searches from the decor view, which holds the content only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDialogScoreBtn_ViewBinding(final CustomDialogScoreBtn target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException quoting the field or method text when
        // the id is absent, so the dialog constructor fails instead of leaving a null field.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancelText' and method 'onViewClicked'");
        target.cancelText = Utils.castView(view, R.id.cancel_text, "field 'cancelText'", TextView.class);
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
        target.sureText = Utils.castView(view, R.id.sure_text, "field 'sureText'", TextView.class);
        sureTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.content =  Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        // The clear icon is looked up only for its click, so only ivCloseView keeps it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CustomDialogScoreBtn target = this.target;
        // Nulling target marks the binding as spent, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.cancelText = null;
        target.sureText = null;
        target.content = null;

        // Detaching the listeners releases the dialog that each one captures through target.
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
        sureTextView.setOnClickListener(null);
        sureTextView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
