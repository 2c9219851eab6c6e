package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import d.c.b;
import d.c.c_2;

/**
 * Wires the dialog's views and click handlers. ButterKnife.bind(this) in the dialog's constructor
 * creates it.
 */
public class CoerceAgreeDialog_ViewBinding implements Unbinder {
    public CoerceAgreeDialog target;

    public View sureTextView;
    public View cancelTextView;

    public CoerceAgreeDialog_ViewBinding(CoerceAgreeDialog target) {
        // Without an explicit root, views are looked up in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CoerceAgreeDialog_ViewBinding(final CoerceAgreeDialog target, View source) {
        this.target = target;

        View view;
        view = c_2.a(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
        target.sureText = c_2.a(view, R.id.sure_text, "field 'sureText'", TextView.class);
        // sure_text and cancel_text are both fields and click targets, so their views are kept
        // here to detach the listeners in unbind.
        sureTextView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View view) {
                // Both buttons route into onViewClicked, which switches on the view id.
                target.onViewClicked(view);
            }
        });
        target.content0 = c_2.c(source, R.id.tv_content0, "field 'content0'", TextView.class);
        target.content1 = c_2.c(source, R.id.tv_content1, "field 'content1'", TextView.class);
        target.content2 = c_2.c(source, R.id.tv_content2, "field 'content2'", TextView.class);
        view = c_2.a(source, R.id.cancel_text, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = c_2.a(view, R.id.cancel_text, "field 'tvCancel'", TextView.class);
        cancelTextView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.content3 = c_2.c(source, R.id.tv_content3, "field 'content3'", TextView.class);
        target.scroll_layout = c_2.c(source, R.id.scroll_layout, "field 'scroll_layout'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CoerceAgreeDialog target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureText = null;
        target.content0 = null;
        target.content1 = null;
        target.content2 = null;
        target.tvCancel = null;
        target.content3 = null;
        target.scroll_layout = null;

        // Listeners are removed so the released views no longer call into the dialog.
        sureTextView.setOnClickListener(null);
        sureTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
