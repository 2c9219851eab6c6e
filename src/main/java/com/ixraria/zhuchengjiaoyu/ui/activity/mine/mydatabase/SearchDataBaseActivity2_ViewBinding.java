/*
 * Wires the activity's five view fields to views found by id under a root view, casting each to
 * its declared type. unbind clears the same fields and refuses a second call.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class SearchDataBaseActivity2_ViewBinding implements Unbinder {

    public SearchDataBaseActivity2 target;

    public SearchDataBaseActivity2_ViewBinding(SearchDataBaseActivity2 target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchDataBaseActivity2_ViewBinding(SearchDataBaseActivity2 target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails binding instead of
        // leaving a null field.
        target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
        target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'linHistory'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", EditText.class);
    }

    @Override
    public void unbind() {
        SearchDataBaseActivity2 target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views.
        target.recyclerSearch = null;
        target.linHistory = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.titleTextView = null;
    }
}
