/*
 * Binds a CustomDialogTipTowBtns's title, its sure and cancel text views and its content layout
 * from a root view. Taps on the two text views are sent to the dialog's onViewClicked. unbind
 * later nulls those four fields and, through the saved sureTextView and cancelTextView, removes
 * both click listeners. A second unbind throws.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogTipTowBtns_ViewBinding implements Unbinder {
  public CustomDialogTipTowBtns target;

  public View sureTextView;
  public View cancelTextView;

  public CustomDialogTipTowBtns_ViewBinding(CustomDialogTipTowBtns target) {
    // The root is the decor view of the dialog's window, which holds the layout set in the
    // dialog's constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogTipTowBtns_ViewBinding(final CustomDialogTipTowBtns target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing sure_text id, or a view there that is not a TextView, throws IllegalStateException
    // with the quoted field description.
    view = Utils.findRequiredView(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
    target.sureText = Utils.castView(view, R.id.sure_text, "field 'sureText'", TextView.class);
    sureTextView = view;
    // Debouncing drops a second click until the listener re-enables itself, so one quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancelText' and method 'onViewClicked'");
    target.cancelText = Utils.castView(view, R.id.cancel_text, "field 'cancelText'", TextView.class);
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
    CustomDialogTipTowBtns target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sureText = null;
    target.content = null;
    target.cancelText = null;

    // Each listener captures target, so removing them stops the views from holding on to the
    // dialog.
    sureTextView.setOnClickListener(null);
    sureTextView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
