/*
 * Wires a CustomDialogScreen to its layout: it fills ivImg and tvAction and sends debounced taps
 * on the action text to onViewClicked. unbind clears both fields and the listener, once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogScreen_ViewBinding implements Unbinder {
    public CustomDialogScreen target;

    public View tvActionView;

    public CustomDialogScreen_ViewBinding(CustomDialogScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomDialogScreen_ViewBinding(final CustomDialogScreen target, View source) {
        this.target = target;

        // ivImg must resolve here, since the dialog constructor resizes it right after binding. A
        // missing id throws IllegalStateException.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        tvActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CustomDialogScreen target = this.target;
        // Nulling target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvAction = null;

        // Detaching the listener releases the dialog it captured.
        tvActionView.setOnClickListener(null);
        tvActionView = null;
    }
}
