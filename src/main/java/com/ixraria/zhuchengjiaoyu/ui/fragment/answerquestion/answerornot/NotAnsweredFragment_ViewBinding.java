/*
 * Fills NotAnsweredFragment's recyclerView and refreshLayout fields by view id from the given root
 * view, and clears them again in unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class NotAnsweredFragment_ViewBinding implements Unbinder {
  public NotAnsweredFragment target;

  public NotAnsweredFragment_ViewBinding(NotAnsweredFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotAnsweredFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
