/*
 * A Butter Knife binding that finds the required TextView with id tv in the activity's decor view,
 * or in a given root, and stores it in the activity's tv field. unbind clears that field and the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
