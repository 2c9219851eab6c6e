/*
 * Binds dropImageView of AskQuestionActivity to the view with its id under the given root, which
 * is the window's decor view when no root is given. unbind releases it.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  public AskQuestionActivity target;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target, View source) {
    this.target = target;

    target.dropImageView = Utils.findRequiredViewAsType(source, R.id.drop_image_view, "field 'dropImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dropImageView = null;
  }
}
