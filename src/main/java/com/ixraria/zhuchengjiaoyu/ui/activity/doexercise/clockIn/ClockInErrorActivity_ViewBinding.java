/*
 * Binds and clears ClockInErrorActivity's recyclerView field. The one-argument constructor looks
 * the view up from the window's decor view, and the two-argument one from a supplied view. unbind
 * nulls the field and the stored target, so calling unbind a second time throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.clockIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ClockInErrorActivity_ViewBinding implements Unbinder {
  public ClockInErrorActivity target;

  public ClockInErrorActivity_ViewBinding(ClockInErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInErrorActivity_ViewBinding(ClockInErrorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id, so the content layout
    // must contain R.id.recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClockInErrorActivity target = this.target;
    // A cleared target means unbind already ran, and calling it again is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
