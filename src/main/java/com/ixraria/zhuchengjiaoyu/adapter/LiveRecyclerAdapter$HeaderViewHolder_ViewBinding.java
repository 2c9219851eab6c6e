/*
 * Binds a date header row's holder: the constructor stores the divider as a plain View and the
 * date label as a TextView, and unbind() clears both once. A second unbind() throws.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class LiveRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public LiveRecyclerAdapter.HeaderViewHolder target;

  public LiveRecyclerAdapter$HeaderViewHolder_ViewBinding(
      LiveRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // No type is requested here, so any view class at this id is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerView = null;
    target.dateTextView = null;
  }
}
