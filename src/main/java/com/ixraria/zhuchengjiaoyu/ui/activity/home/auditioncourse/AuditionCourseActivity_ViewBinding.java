/*
 * Binds AuditionCourseActivity's five view fields through ButterKnife's Utils lookups and clears
 * them again on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.auditioncourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public class AuditionCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  public AuditionCourseActivity target;

  public AuditionCourseActivity_ViewBinding(AuditionCourseActivity target) {
    // Without an explicit source, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuditionCourseActivity_ViewBinding(AuditionCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", ImageView.class);
    target.titleConstraintLayout = Utils.findRequiredViewAsType(source, R.id.title_constraint_layout, "field 'titleConstraintLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    AuditionCourseActivity target = this.target;
    // Unbinding twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleImageView = null;
    target.titleConstraintLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
