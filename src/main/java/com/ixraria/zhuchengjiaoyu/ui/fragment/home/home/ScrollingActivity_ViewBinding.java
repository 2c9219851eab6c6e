/*
 * Assigns ScrollingActivity's refreshLayout from its inflated layout and clears it again on
 * unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import android.view.View;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class ScrollingActivity_ViewBinding implements Unbinder {
    public ScrollingActivity target;

    public ScrollingActivity_ViewBinding(ScrollingActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ScrollingActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }

    public ScrollingActivity_ViewBinding(ScrollingActivity target, View source) {
        this.target = target;

        // Throws if refresh_layout is missing or is not a BGARefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    }
}
