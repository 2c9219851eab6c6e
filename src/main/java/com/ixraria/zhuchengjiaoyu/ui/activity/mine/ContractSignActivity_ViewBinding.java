/*
 * Links the three view fields of ContractSignActivity to views looked up by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the activity's window decor view as
 * that root. Each lookup is required: a missing id or a wrong view type fails with the quoted
 * field name in the message.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class ContractSignActivity_ViewBinding implements Unbinder {
  public ContractSignActivity target;

  public ContractSignActivity_ViewBinding(ContractSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractSignActivity_ViewBinding(ContractSignActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractSignActivity target = this.target;
    // Unbinding a second time throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.layoutEmpty = null;
  }
}
