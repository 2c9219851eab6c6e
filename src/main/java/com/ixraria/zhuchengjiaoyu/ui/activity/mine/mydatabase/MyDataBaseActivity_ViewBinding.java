/*
 * Wires the two action-bar views of MyDataBaseActivity by id, failing if either is absent, and
 * clears them again on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class MyDataBaseActivity_ViewBinding implements Unbinder {
  public MyDataBaseActivity target;

  public MyDataBaseActivity_ViewBinding(MyDataBaseActivity target) {
    // Searches the whole window's decor view, so the action-bar layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataBaseActivity_ViewBinding(MyDataBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'actionImageView'", AppCompatImageView.class);
    target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyDataBaseActivity target = this.target;
    // unbind runs once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionImageView = null;
    target.actionConstraintLayout = null;
  }
}
