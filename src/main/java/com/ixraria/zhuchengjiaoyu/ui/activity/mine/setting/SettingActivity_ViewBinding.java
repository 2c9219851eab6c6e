/*
 * Connects the title view of a SettingActivity to its onViewClicked method in the ButterKnife
 * style. The constructor looks up the title view, by default inside the window's decor view, and
 * forwards its debounced clicks to the activity. unbind removes that listener and drops both
 * references so the activity can be released.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View titleTextView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_text_view, "method 'onViewClicked'");
        titleTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        titleTextView.setOnClickListener(null);
        titleTextView = null;
    }
}
