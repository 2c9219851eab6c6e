/*
 * Butter Knife binding for MyOrderDetailActivity. The constructor finds the tv_see and tv_tel
 * views in the given root and routes clicks on either of them to the activity's onViewClicked,
 * which tells them apart by view id. Both views are kept in fields so unbind can remove their
 * listeners, and a second unbind call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import android.view.View;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  public MyOrderDetailActivity target;

  public View viewSee;

  public View viewTel;

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_see, "method 'onViewClicked'");
    viewSee = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners releases their references to the activity through the captured
    // target.
    viewSee.setOnClickListener(null);
    viewSee = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
  }
}
