/*
 * Fills six of CourseFragment's view fields by id from the given root view: toolbar, tab strip,
 * empty image, the sign-in and sign-up texts and the prompt layout. The title bar and pager fields
 * are not bound here; CourseFragment looks them up itself in findView. unbind nulls the six fields
 * and drops the target.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.signInTextView =
        Utils.findRequiredViewAsType(source, R.id.sign_in_text_view, "field 'signInTextView'", TextView.class);
    target.signUpTextView =
        Utils.findRequiredViewAsType(source, R.id.sign_up_text_view, "field 'signUpTextView'", TextView.class);
    target.relativeLayout =
        Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablayout = null;
    target.emptyImg = null;
    target.signInTextView = null;
    target.signUpTextView = null;
    target.relativeLayout = null;
  }
}
