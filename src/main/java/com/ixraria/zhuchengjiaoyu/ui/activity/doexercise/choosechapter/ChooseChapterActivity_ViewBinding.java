/*
 * Binds the activity's recyclerView and refreshLayout fields to the views with ids
 * R.id.recyclerView and R.id.refreshLayout. It looks them up in the window's decor view unless
 * another root view is given. unbind clears both fields again.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class ChooseChapterActivity_ViewBinding implements Unbinder {
  public ChooseChapterActivity target;

  public ChooseChapterActivity_ViewBinding(ChooseChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseChapterActivity_ViewBinding(ChooseChapterActivity target, View source) {
    this.target = target;

    target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout =Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);

  }

  @Override
  public void unbind() {
    ChooseChapterActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

  }
}
