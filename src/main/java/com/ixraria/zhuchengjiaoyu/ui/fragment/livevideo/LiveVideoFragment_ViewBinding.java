/*
 * Binds the live-video fragment's views and two drawables to its fields, wires two click
 * listeners, and releases them again. The constructor looks up each required view by id in the
 * source view, casts it to the field's type, and installs a debouncing listener on the action
 * image and the left icon that forwards to the fragment's onViewClicked. unbind must run at most
 * once after construction: it clears the target's view fields and detaches the two listeners
 * through the references kept for that purpose.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixraria.zhuchengjiaoyu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveVideoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then treats a null here as the sign that bindings
   * were already cleared.
   */
  public LiveVideoFragment target;

  /**
   * Kept so unbind can remove the listener set on the action image view; the target's own field
   * for that view is cleared separately.
   */
  public View actionImageViewClickView;

  /**
   * Same role as actionImageViewClickView, for the left icon.
   */
  public View ivLeftClickView;

  public LiveVideoFragment_ViewBinding(final LiveVideoFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener; the description string names both uses in the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.action_image_view, "field 'actionImageView' and method 'onViewClicked'");
    target.actionImageView = Utils.castView(view, R.id.action_image_view, "field 'actionImageView'", AppCompatImageView.class);
    actionImageViewClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; both listeners call the same
    // onViewClicked and pass the clicked view, so the fragment can distinguish the two sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateLinearLayout = Utils.findRequiredViewAsType(source, R.id.date_linear_layout, "field 'dateLinearLayout'", LinearLayoutCompat.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", AppCompatTextView.class);
    target.prevImageView = Utils.findRequiredViewAsType(source, R.id.prev_image_view, "field 'prevImageView'", AppCompatImageView.class);
    target.nextImageView = Utils.findRequiredViewAsType(source, R.id.next_image_view, "field 'nextImageView'", AppCompatImageView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.expandImageView = Utils.findRequiredViewAsType(source, R.id.expand_image_view, "field 'expandImageView'", AppCompatImageView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.liveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_recycler_view, "field 'liveRecyclerView'", RecyclerView.class);
    target.emptyConstraintLayout = Utils.findRequiredViewAsType(source, R.id.empty_constraint_layout, "field 'emptyConstraintLayout'", ConstraintLayout.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", AppCompatImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", AppCompatImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Drawables are resolved through the inflated view's context.
    Context context = source.getContext();
    target.checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_box_orange);
    target.uncheckDrawable = ContextCompat.getDrawable(context, R.drawable.ic_box_gray);
  }

  @Override
  public void unbind() {
    LiveVideoFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.actionConstraintLayout = null;
    target.actionImageView = null;
    target.dateLinearLayout = null;
    target.dateTextView = null;
    target.prevImageView = null;
    target.nextImageView = null;
    target.calendarLayout = null;
    target.calendarView = null;
    target.expandImageView = null;
    target.tagFlowLayout = null;
    target.liveRecyclerView = null;
    target.emptyConstraintLayout = null;
    target.titleImageView = null;
    target.refreshLayout = null;
    target.ivLeft = null;

    // Setting the listeners to null drops the views' references to the anonymous listeners, which
    // hold the fragment.
    actionImageViewClickView.setOnClickListener(null);
    actionImageViewClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
  }
}
