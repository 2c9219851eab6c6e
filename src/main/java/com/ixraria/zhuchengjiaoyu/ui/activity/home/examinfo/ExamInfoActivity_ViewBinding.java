/*
 * Binds the activity's refreshLayout and recyclerView fields to the R.id.refresh_layout and
 * R.id.recycler_view views with ButterKnife, searching the window's decor view when no source view
 * is given, and clears both fields on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class ExamInfoActivity_ViewBinding implements Unbinder {
  public ExamInfoActivity target;

  public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamInfoActivity_ViewBinding(ExamInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the field
    // in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamInfoActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
