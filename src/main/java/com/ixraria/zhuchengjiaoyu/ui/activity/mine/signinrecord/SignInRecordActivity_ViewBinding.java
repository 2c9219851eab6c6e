/*
 * Finds SignInRecordActivity's refresh layout and recycler view by id in a source view and stores
 * them on the activity; unbind nulls them again and rejects a second call.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signinrecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class SignInRecordActivity_ViewBinding implements Unbinder {
    public SignInRecordActivity target;

    public SignInRecordActivity_ViewBinding(SignInRecordActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must already be
        // inflated or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SignInRecordActivity_ViewBinding(SignInRecordActivity target, View source) {
        this.target = target;

        target.signRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sign_refresh_layout, "field 'signRefreshLayout'", BGARefreshLayout.class);
        target.signRecyclerView = Utils.findRequiredViewAsType(source, R.id.sign_recycler_view, "field 'signRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SignInRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signRefreshLayout = null;
        target.signRecyclerView = null;
    }
}
