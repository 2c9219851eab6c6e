/*
 * Fills a CustomDialogStar's title, its two rating bars and its two tappable text views from a
 * root view. Both text views are hooked to the dialog's single onViewClicked handler. unbind
 * reverses this: it nulls every field, detaches both listeners through the saved View references,
 * and throws if called a second time.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogStar_ViewBinding implements Unbinder {
  public CustomDialogStar target;

  public View tvRightView;
  public View tvLeftView;

  public CustomDialogStar_ViewBinding(CustomDialogStar target) {
    // Searches from the window's decor view, so the dialog's layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogStar_ViewBinding(final CustomDialogStar target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // star_video and star_teacher must both be BaseRatingBar views; a missing id or a view of
    // another type throws IllegalStateException.
    target.starVideo = Utils.findRequiredViewAsType(source, R.id.star_video, "field 'starVideo'", BaseRatingBar.class);
    target.starTeacher = Utils.findRequiredViewAsType(source, R.id.star_teacher, "field 'starTeacher'", BaseRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Each anonymous listener captures target, which is why unbind removes them again.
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
  }

  @Override
  public void unbind() {
    CustomDialogStar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.starVideo = null;
    target.starTeacher = null;
    target.tvRight = null;
    target.tvLeft = null;

    // The saved views outlive the nulled dialog fields, so their listeners can still be detached
    // here.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
