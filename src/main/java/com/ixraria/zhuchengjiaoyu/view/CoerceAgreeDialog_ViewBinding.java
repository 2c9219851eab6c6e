/*
 * A ButterKnife binding that looks up the dialog's views by id, stores them in the dialog's public
 * fields, and routes taps on the sure and cancel buttons to onViewClicked. The one-argument
 * constructor searches the window's decor view, so setContentView must already have run. unbind
 * undoes every assignment and can succeed only once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoerceAgreeDialog_ViewBinding implements Unbinder {
    public CoerceAgreeDialog target;

    public View sureTextView;
    public View cancelTextView;

    public CoerceAgreeDialog_ViewBinding(CoerceAgreeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoerceAgreeDialog_ViewBinding(final CoerceAgreeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, if the layout
        // has no view with this id. A missing id therefore fails at bind time rather than later as
        // a null field.
        view = Utils.findRequiredView(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
        target.sureText = Utils.castView(view, R.id.sure_text, "field 'sureText'", TextView.class);
        sureTextView = view;
        // The debouncing wrapper drops a click that arrives before the previous click has been
        // handled. This keeps a quick double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.content0 = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'content0'", TextView.class);
        target.content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'content1'", TextView.class);
        target.content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'content2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_text, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.cancel_text, "field 'tvCancel'", TextView.class);
        // The clickable views are kept in their own fields so that unbind can detach their
        // listeners.
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'content3'", TextView.class);
        target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CoerceAgreeDialog target = this.target;
        // A second unbind throws here, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureText = null;
        target.content0 = null;
        target.content1 = null;
        target.content2 = null;
        target.tvCancel = null;
        target.content3 = null;
        target.scroll_layout = null;

        // Detaching the listeners means the views no longer hold the anonymous callbacks, which
        // reference the dialog.
        sureTextView.setOnClickListener(null);
        sureTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
