/*
 * Binds SystemMsgActivity's view fields by id from the decor view or a given root, and fails on
 * any missing view. Clicks on the action bar button, the read button and the select-all layout go
 * to onViewClicked through debouncing listeners. The three clickable views are also kept here so
 * unbind can remove their listeners. unbind then clears the activity fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  public SystemMsgActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  public View actionConstraintView;

  public View tvReadView;

  /**
   * The select-all layout has no field on the activity, so this is its only reference for unbind.
   */
  public View allChooseView;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.actionTextView = Utils.findRequiredViewAsType(source, R.id.action_text_view, "field 'actionTextView'", AppCompatTextView.class);
    // findRequiredView throws if the id is missing. castView checks the type separately because
    // the same view both fills a field and receives clicks.
    view = Utils.findRequiredView(source, R.id.action_constraint_layout, "field 'actionConstraintLayout' and method 'onViewClicked'");
    target.actionConstraintLayout = Utils.castView(view, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
    actionConstraintView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.chooseAllText = Utils.findRequiredViewAsType(source, R.id.choose_all_text, "field 'chooseAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_choose_layout, "method 'onViewClicked'");
    allChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.actionTextView = null;
    target.actionConstraintLayout = null;
    target.bottomLayout = null;
    target.selectImg = null;
    target.chooseAllText = null;
    target.tvRead = null;

    // Removing the listeners stops these views from calling into the unbound activity.
    actionConstraintView.setOnClickListener(null);
    actionConstraintView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    allChooseView.setOnClickListener(null);
    allChooseView = null;
  }
}
