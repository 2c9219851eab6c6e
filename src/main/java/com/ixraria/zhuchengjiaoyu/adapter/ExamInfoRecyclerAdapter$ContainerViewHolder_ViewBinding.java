/*
 * Connects an exam info container holder to its item layout. The constructor looks up four views
 * in the source view by id and stores them in the holder's fields. unbind later clears those
 * fields and its own target reference, so each binding can be unbound once.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class ExamInfoRecyclerAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  public ExamInfoRecyclerAdapter.ContainerViewHolder target;

  public ExamInfoRecyclerAdapter$ContainerViewHolder_ViewBinding(
      ExamInfoRecyclerAdapter.ContainerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view has a
    // different type.
    target.infoImageView = Utils.findRequiredViewAsType(source, R.id.info_image_view, "field 'infoImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.recommendedImageView = Utils.findRequiredViewAsType(source, R.id.recommended_image_view, "field 'recommendedImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamInfoRecyclerAdapter.ContainerViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImageView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.recommendedImageView = null;
  }
}
