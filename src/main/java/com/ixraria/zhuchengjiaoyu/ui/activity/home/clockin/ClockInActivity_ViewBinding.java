/*
 * Binds ClockInActivity's calendar, list, refresh and empty/content views, and routes clicks on
 * the previous and next arrows to onViewClicked. The clickable views are also kept in this binder,
 * so unbind can detach their listeners after clearing the activity's fields; unbind may run only
 * once.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixraria.zhuchengjiaoyu.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  public ClockInActivity target;

  /**
   * These are kept apart from target's fields because unbind nulls those fields first and still
   * needs these views to remove their click listeners.
   */
  public View prevImageClickView;
  public View nextImageClickView;

  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails here at bind time if the layout lacks the id, rather than leaving
    // a null field to fail later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_clock, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.relayout_clock, "field 'refreshLayout'", BGARefreshLayout.class);
    target.dateLinearLayout = Utils.findRequiredViewAsType(source, R.id.date_linear_layout, "field 'dateLinearLayout'", LinearLayoutCompat.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.expandImageView = Utils.findRequiredViewAsType(source, R.id.expand_image_view, "field 'expandImageView'", AppCompatImageView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", AppCompatTextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.prev_image_view, "field 'prevImageView' and method 'onViewClicked'");
    target.prevImageView = Utils.castView(view, R.id.prev_image_view, "field 'prevImageView'", AppCompatImageView.class);
    prevImageClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both arrows share onViewClicked, which receives the clicked view and so can tell the two
        // apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image_view, "field 'nextImageView' and method 'onViewClicked'");
    target.nextImageView = Utils.castView(view, R.id.next_image_view, "field 'nextImageView'", AppCompatImageView.class);
    nextImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // Calling unbind again throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.dateLinearLayout = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.expandImageView = null;
    target.dateTextView = null;
    target.prevImageView = null;
    target.nextImageView = null;
    target.layout_empty = null;
    target.layout_content = null;

    // Listeners are removed before the stored views are dropped, so the arrows no longer call into
    // the released activity.
    prevImageClickView.setOnClickListener(null);
    prevImageClickView = null;
    nextImageClickView.setOnClickListener(null);
    nextImageClickView = null;
  }
}
