/*
 * ButterKnife binding for OnlineTestActivity: the constructor looks up the tab strip and the three
 * title-bar views under the given root and writes them into the activity's fields, and unbind sets
 * those fields back to null. viewPager is not bound here; the activity finds it itself.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.onlinetest;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class OnlineTestActivity_ViewBinding implements Unbinder {
  public OnlineTestActivity target;

  public OnlineTestActivity_ViewBinding(OnlineTestActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineTestActivity_ViewBinding(OnlineTestActivity target, View source) {
    this.target = target;

    // A required lookup: a missing view or one of another type fails here, naming the field in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.ivTextDown = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'ivTextDown'", AppCompatImageView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_constraint_layout, "field 'title_layout'", ConstraintLayout.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OnlineTestActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivTextDown = null;
    target.title_layout = null;
    target.title_text = null;
  }
}
