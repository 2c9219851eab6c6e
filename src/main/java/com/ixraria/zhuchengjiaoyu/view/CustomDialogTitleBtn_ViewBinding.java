/*
 * Binds a CustomDialogTitleBtn's title, content text, sure and cancel text views, and content
 * layout under a root view. Taps on the content text, sure and cancel views are routed to the
 * dialog's onViewClicked. The id for tv_content comes from the imported R class, while the other
 * ids use the fully qualified app R. unbind nulls all five fields and detaches the three listeners
 * kept in the View fields.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.livemodule.R;

public class CustomDialogTitleBtn_ViewBinding implements Unbinder {
  public CustomDialogTitleBtn target;

  public View tvContentView;
  public View sureTextView;
  public View cancelTextView;

  public CustomDialogTitleBtn_ViewBinding(CustomDialogTitleBtn target) {
    // Uses the decor view of the dialog's window as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogTitleBtn_ViewBinding(final CustomDialogTitleBtn target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixraria.zhuchengjiaoyu.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The content text also gets a click listener, but onViewClicked has no case for its id, so
    // its taps change nothing.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // sure_text is required; a missing id or a non-TextView there throws IllegalStateException.
    view = Utils.findRequiredView(source, com.ixraria.zhuchengjiaoyu.R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
    target.sureText = Utils.castView(view, com.ixraria.zhuchengjiaoyu.R.id.sure_text, "field 'sureText'", TextView.class);
    sureTextView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, so a double tap runs
    // the action listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, com.ixraria.zhuchengjiaoyu.R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.ixraria.zhuchengjiaoyu.R.id.cancel_text, "field 'cancelText' and method 'onViewClicked'");
    target.cancelText = Utils.castView(view, com.ixraria.zhuchengjiaoyu.R.id.cancel_text, "field 'cancelText'", TextView.class);
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDialogTitleBtn target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.sureText = null;
    target.content = null;
    target.cancelText = null;

    // Each listener captures target, so detaching them stops the views from holding the dialog.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    sureTextView.setOnClickListener(null);
    sureTextView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
