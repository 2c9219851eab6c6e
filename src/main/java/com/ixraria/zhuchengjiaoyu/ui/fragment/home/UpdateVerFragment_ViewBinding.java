/*
 * Connects the four view fields of UpdateVerFragment to views in its inflated layout by id, and
 * clears them again. The constructor looks up each view with findRequiredViewAsType, which fails
 * if the id is absent or the view has another type. unbind nulls both the fields and its own
 * target reference.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class UpdateVerFragment_ViewBinding implements Unbinder {
  public UpdateVerFragment target;

  public UpdateVerFragment_ViewBinding(UpdateVerFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.positiveTextView = Utils.findRequiredViewAsType(source, R.id.positive_text_view, "field 'positiveTextView'", TextView.class);
    target.negativeImageView = Utils.findRequiredViewAsType(source, R.id.negative_image_view, "field 'negativeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateVerFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.positiveTextView = null;
    target.negativeImageView = null;
  }
}
