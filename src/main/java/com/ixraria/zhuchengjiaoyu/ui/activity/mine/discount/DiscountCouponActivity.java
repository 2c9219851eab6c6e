/*
 * Builds the "my coupons" screen as two swipeable tabs, both using the same coupon fragment class
 * but told apart by a STATUS argument. initStatusLayout runs first to place the content layout in
 * the status manager, and initView then finds the tab strip and pager in it, pairs the fragments
 * with their titles and links the tabs to the pager.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.discount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.discount.DiscountCouponFragment;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class DiscountCouponActivity extends BaseActivity {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Kept in step with titleList by index, so entry 0 pairs with title 0, because both lists go
     * to ViewPageAdapter together.
     */
    public List<Fragment> fragmentList=new ArrayList<>();
    public List<String> titleList=new ArrayList<>();


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_discount_coupon)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        // No request is made here, so the content is shown at once rather than the loading view.
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        titleList.add("待使用");
        titleList.add("已使用");
        Fragment fragment1=new DiscountCouponFragment();
        Fragment fragment2=new DiscountCouponFragment();
        Bundle bundle1=new Bundle();
        Bundle bundle2=new Bundle();
        // STATUS 0 goes with the "待使用" (unused) tab and 1 with "已使用" (used); changing the order of
        // the adds or the values would put the wrong list under a title.
        bundle1.putInt("STATUS",0);
        bundle2.putInt("STATUS",1);
        fragment1.setArguments(bundle1);
        fragment2.setArguments(bundle2);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        ViewPageAdapter adapter=new ViewPageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(adapter);
        // Equal tab widths; the tabs are linked to the pager only after the pager has its adapter.
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public String titleString() {
        return "我的优惠券";
    }
}
