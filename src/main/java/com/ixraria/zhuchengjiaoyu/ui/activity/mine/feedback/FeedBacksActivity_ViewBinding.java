/*
 * Wires FeedBacksActivity to its layout with Butter Knife. The constructors look up the list and
 * refresh views by id, assign them to the activity's fields, and attach a debounced click on
 * tv_add that calls onViewClicked. unbind reverses this only once, clearing the fields and the
 * listener.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class FeedBacksActivity_ViewBinding implements Unbinder {
  public FeedBacksActivity target;

  public View tvAddView;

  public FeedBacksActivity_ViewBinding(FeedBacksActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBacksActivity_ViewBinding(final FeedBacksActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    View view;
    // Kept in tvAddView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBacksActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
