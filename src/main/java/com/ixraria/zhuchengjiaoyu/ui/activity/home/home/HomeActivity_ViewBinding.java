/*
 * Binds HomeActivity's five tab buttons, menu group, pager and course dot from a view tree to its
 * public fields, and nulls them again on unbind. Each lookup is required, so a missing view id
 * fails when the binding is constructed.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.NoScrollViewPager;

import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbExercise = Utils.findRequiredViewAsType(source, R.id.rb_exercise, "field 'rbExercise'", RadioButton.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbLive = Utils.findRequiredViewAsType(source, R.id.rb_live, "field 'rbLive'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rbMenu = Utils.findRequiredViewAsType(source, R.id.rb_menu, "field 'rbMenu'", RadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", NoScrollViewPager.class);
    target.courseDot = Utils.findRequiredView(source, R.id.course_dot, "field 'courseDot'");
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbExercise = null;
    target.rbCourse = null;
    target.rbLive = null;
    target.rbMine = null;
    target.rbMenu = null;
    target.vpContent = null;
    target.courseDot = null;
  }
}
