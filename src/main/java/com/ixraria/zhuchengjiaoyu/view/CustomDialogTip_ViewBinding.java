/*
 * Finds the dialog's textView and tvTitle under a root view and stores them. unbind nulls both and
 * throws if run twice. No click listeners are wired, so there are no View fields to release.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogTip_ViewBinding implements Unbinder {
  public CustomDialogTip target;

  public CustomDialogTip_ViewBinding(CustomDialogTip target) {
    // Searches from the window's decor view, which holds the layout that was set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialogTip_ViewBinding(CustomDialogTip target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialogTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvTitle = null;
  }
}
