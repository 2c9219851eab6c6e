/*
 * Binds MainActivity's image, logo and mask views by looking up each id under a root view and
 * casting it, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'logoImageView'", ImageView.class);
    target.maskConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mask_constraint_layout, "field 'maskConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.logoImageView = null;
    target.maskConstraintLayout = null;
  }
}
