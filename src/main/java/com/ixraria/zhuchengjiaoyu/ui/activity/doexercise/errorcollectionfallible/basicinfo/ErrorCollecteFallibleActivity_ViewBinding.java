/*
 * Finds the four views that the activity marks with BindView inside a root view, assigns them to
 * the activity's public fields, and clears them again in unbind. The one-argument constructor uses
 * the window's decor view as that root. findRequiredViewAsType throws when a view is missing or
 * has another type, so every id must exist in the inflated layout.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.basicinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class ErrorCollecteFallibleActivity_ViewBinding implements Unbinder {
  public ErrorCollecteFallibleActivity target;

  public ErrorCollecteFallibleActivity_ViewBinding(ErrorCollecteFallibleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorCollecteFallibleActivity_ViewBinding(ErrorCollecteFallibleActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.delete_img = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'delete_img'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ErrorCollecteFallibleActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.delete_img = null;
    target.constraintLayout = null;
  }
}
