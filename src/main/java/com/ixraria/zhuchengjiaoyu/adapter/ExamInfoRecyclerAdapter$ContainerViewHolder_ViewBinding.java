package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import d.c.c_2;

public class ExamInfoRecyclerAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  public ExamInfoRecyclerAdapter.ContainerViewHolder target;

  public ExamInfoRecyclerAdapter$ContainerViewHolder_ViewBinding(
      ExamInfoRecyclerAdapter.ContainerViewHolder target,
      View source) {
    this.target = target;

    // Each view is looked up by id in the inflated row, so item_exam_info must contain all four
    // ids.
    target.infoImageView = c_2.c(source, R.id.info_image_view, "field 'infoImageView'", ImageView.class);
    target.titleTextView = c_2.c(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.timeTextView = c_2.c(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.recommendedImageView = c_2.c(source, R.id.recommended_image_view, "field 'recommendedImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamInfoRecyclerAdapter.ContainerViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImageView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.recommendedImageView = null;
  }
}
