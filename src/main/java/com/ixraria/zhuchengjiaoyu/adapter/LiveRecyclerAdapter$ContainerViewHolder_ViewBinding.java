/*
 * Binds a live list row's holder to its inflated item view: the constructor looks up seven views
 * by id, stores each in the holder's public fields and loads the row's show animation from the
 * view's context. unbind() must come after construction and can run only once, since it drops the
 * stored holder before clearing its view fields.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class LiveRecyclerAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
  public LiveRecyclerAdapter.ContainerViewHolder target;

  public LiveRecyclerAdapter$ContainerViewHolder_ViewBinding(
      LiveRecyclerAdapter.ContainerViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent from the layout or the view is not
    // the requested class, so a layout change fails here rather than at first use.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.state_text_view, "field 'stateTextView'", TextView.class);
    target.teacherTextView = Utils.findRequiredViewAsType(source, R.id.teacher_text_view, "field 'teacherTextView'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", ImageView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    // The animation is loaded once per holder, so every row owns its own Animation instance.
    target.itemShowAnimation = AnimationUtils.loadAnimation(source.getContext(), R.anim.recycler_item_show);
  }

  @Override
  public void unbind() {
    LiveRecyclerAdapter.ContainerViewHolder target = this.target;
    // The check sees the reference nulled by the first call, so a second unbind() throws instead
    // of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tagTextView = null;
    target.timeTextView = null;
    target.stateTextView = null;
    target.teacherTextView = null;
    target.headImageView = null;
    target.tvSubscribe = null;
  }
}
