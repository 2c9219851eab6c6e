/*
 * Assigns the activity's view fields from views found by id under a root view, and nulls them
 * again on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class CourseListTestActivity_ViewBinding implements Unbinder {
  public CourseListTestActivity target;

  public CourseListTestActivity_ViewBinding(CourseListTestActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListTestActivity_ViewBinding(CourseListTestActivity target, View source) {
    this.target = target;

    // choose_course_text is bound to the action bar's action_text_view, not to a view in the
    // course list layout.
    target.choose_course_text = Utils.findRequiredViewAsType(source, R.id.action_text_view, "field 'choose_course_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cache_layout = Utils.findRequiredViewAsType(source, R.id.cache_layout, "field 'cache_layout'", RelativeLayout.class);
    target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
    target.choose_img = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'choose_img'", ImageView.class);
    target.cache_text = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cache_text'", TextView.class);
    target.choose_all_cancle_text = Utils.findRequiredViewAsType(source, R.id.choose_all_cancle_text, "field 'choose_all_cancle_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListTestActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_course_text = null;
    target.recyclerView = null;
    target.cache_layout = null;
    target.choose_layout = null;
    target.choose_img = null;
    target.cache_text = null;
    target.choose_all_cancle_text = null;
  }
}
