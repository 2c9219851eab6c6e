/*
 * Looks up the views of a CustomDialogStarLive under a root view and stores each one in the
 * dialog's public field. Taps on the right and left text views are routed to the dialog's
 * onViewClicked. unbind clears the same fields and listeners. The two View fields keep the
 * tappable views so that unbind can still detach their listeners after the dialog's fields are
 * nulled. Every lookup is required, so the layout must already hold each id.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogStarLive_ViewBinding implements Unbinder {
  public CustomDialogStarLive target;

  public View tvRightView;
  public View tvLeftView;

  public CustomDialogStarLive_ViewBinding(CustomDialogStarLive target) {
    // The search root is the decor view of the dialog's window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogStarLive_ViewBinding(final CustomDialogStarLive target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.starVideo = Utils.findRequiredViewAsType(source, R.id.star_video, "field 'starVideo'", BaseRatingBar.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomDialogStarLive target = this.target;
    // Clearing target first makes a second unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvLeft = null;
    target.starVideo = null;
    target.tvLevel = null;
    target.recyclerView = null;
    target.etRemark = null;
    target.content = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
