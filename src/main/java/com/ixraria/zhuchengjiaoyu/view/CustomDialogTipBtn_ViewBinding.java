/*
 * Binds a CustomDialogTipBtn's title, its sure and cancel text views and its content layout under
 * a root view. Taps on sure and cancel go to the dialog's onViewClicked, which switches on the
 * clicked view's id. unbind nulls the four fields and detaches both listeners; the two View fields
 * are kept only for that step.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogTipBtn_ViewBinding implements Unbinder {
  public CustomDialogTipBtn target;

  public View sureTextView;
  public View cancelTextView;

  public CustomDialogTipBtn_ViewBinding(CustomDialogTipBtn target) {
    // Uses the window's decor view as the root, so the dialog must already have its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogTipBtn_ViewBinding(final CustomDialogTipBtn target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The sure_text id is required; if it is absent or not a TextView, binding throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.sure_text, "field 'sureText' and method 'onViewClicked'");
    target.sureText = Utils.castView(view, R.id.sure_text, "field 'sureText'", TextView.class);
    sureTextView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, which keeps a
    // double tap from running the action listener twice.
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
    CustomDialogTipBtn target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sureText = null;
    target.content = null;
    target.cancelText = null;

    sureTextView.setOnClickListener(null);
    sureTextView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
  }
}
