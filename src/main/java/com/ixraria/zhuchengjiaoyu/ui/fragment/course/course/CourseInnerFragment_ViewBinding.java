/*
 * Finds the RecyclerView and the refresh layout in the inflated view and stores them in the
 * fragment's public fields, then clears those fields again on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class CourseInnerFragment_ViewBinding implements Unbinder {
  public CourseInnerFragment target;

  public CourseInnerFragment_ViewBinding(CourseInnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or has another view type, so both views must
    // exist in the layout.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseInnerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.refreshLayout = null;
  }
}
