package com.ixraria.zhuchengjiaoyu.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import d.c.c_2;

/**
 * Copies the four views of the update layout into the fragment's fields by id.
 */
public class UpdateVerFragment_ViewBinding implements Unbinder {
  public UpdateVerFragment target;

  public UpdateVerFragment_ViewBinding(UpdateVerFragment target, View source) {
    this.target = target;

    target.titleTextView = c_2.c(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.contentTextView = c_2.c(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.positiveTextView = c_2.c(source, R.id.positive_text_view, "field 'positiveTextView'", TextView.class);
    target.negativeImageView = c_2.c(source, R.id.negative_image_view, "field 'negativeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateVerFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the view fields are
    // nulled exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.contentTextView = null;
    target.positiveTextView = null;
    target.negativeImageView = null;
  }
}
