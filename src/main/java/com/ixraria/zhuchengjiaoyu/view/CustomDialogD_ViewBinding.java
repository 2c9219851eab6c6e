/*
 * Binds CustomDialogD's views and wires the tvContent and sureText clicks to its onViewClicked
 * through debouncing listeners. The clickable views are also kept in fields so unbind can detach
 * their listeners. The title and content ids come from a different R class than the rest, so every
 * id must resolve in the same inflated view.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomDialogD_ViewBinding implements Unbinder {
    public CustomDialogD target;

    public View viewTvContent;

    public View viewSureText;

    public CustomDialogD_ViewBinding(CustomDialogD target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it.
     */
    public CustomDialogD_ViewBinding(final CustomDialogD target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, com.bokecc.livemodule.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, com.bokecc.livemodule.R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        target.tvContent = Utils.castView(view, com.bokecc.livemodule.R.id.tv_content, "field 'tvContent'", TextView.class);
        viewTvContent = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewSplit = Utils.findRequiredView(source, com.ixraria.zhuchengjiaoyu.R.id.view_split, "field 'viewSplit'");
        view = Utils.findRequiredView(source, com.ixraria.zhuchengjiaoyu.R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
        target.sureText = Utils.castView(view, com.ixraria.zhuchengjiaoyu.R.id.sure_text, "field 'sureText'", TextView.class);
        viewSureText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, com.ixraria.zhuchengjiaoyu.R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CustomDialogD target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.viewSplit = null;
        target.sureText = null;
        target.content = null;

        // Listeners are removed from the saved views so those views no longer hold the dialog
        // through them.
        viewTvContent.setOnClickListener(null);
        viewTvContent = null;
        viewSureText.setOnClickListener(null);
        viewSureText = null;
    }
}
