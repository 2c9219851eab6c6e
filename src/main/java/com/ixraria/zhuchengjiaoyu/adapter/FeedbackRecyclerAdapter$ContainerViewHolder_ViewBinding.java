/*
 * Links ContainerViewHolder fields to the views of its inflated item layout. The constructor fills
 * them, and unbind clears them for the single bound holder.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class FeedbackRecyclerAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  public FeedbackRecyclerAdapter.ContainerViewHolder target;

  public FeedbackRecyclerAdapter$ContainerViewHolder_ViewBinding(
      FeedbackRecyclerAdapter.ContainerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not an ImageView, so a layout
    // change fails at bind time.
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'picImageView'", ImageView.class);
    target.delImageView = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'delImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackRecyclerAdapter.ContainerViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImageView = null;
    target.delImageView = null;
  }
}
