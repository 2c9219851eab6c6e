/*
 * Connects a CustomDialogFreeLive to its inflated layout. It looks up the title, confirm, content,
 * cancel and close views and stores them in the dialog's public fields. The three tappable ones
 * get a debounced listener that calls the dialog's onViewClicked. ButterKnife.bind in the dialog
 * constructor creates it, and unbind reverses the work once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogFreeLive_ViewBinding implements Unbinder {
    public CustomDialogFreeLive target;

    public View sureTextView;
    public View cancelTextView;
    public View icCloseView;

    public CustomDialogFreeLive_ViewBinding(CustomDialogFreeLive target) {
        // Searches from the window's decor view, so it must run after the dialog's setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDialogFreeLive_ViewBinding(final CustomDialogFreeLive target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException quoting the field text when the id is
        // missing. A layout that drops one of these views fails at construction, not later with a
        // null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
        target.sureText = Utils.castView(view, R.id.sure_text, "field 'sureText'", TextView.class);
        // Kept here so unbind can detach the listener after the dialog's sureText field has been
        // nulled.
        sureTextView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // it posts to the main thread re-enables them, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancelText' and method 'onViewClicked'");
        target.cancelText = Utils.castView(view, R.id.cancel_text, "field 'cancelText'", TextView.class);
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onViewClicked'");
        target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", ImageView.class);
        icCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CustomDialogFreeLive target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.sureText = null;
        target.content = null;
        target.cancelText = null;
        target.icClose = null;

        // Removing the listeners drops their captured reference to the dialog.
        sureTextView.setOnClickListener(null);
        sureTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
        icCloseView.setOnClickListener(null);
        icCloseView = null;
    }
}
