/*
 * Feeds a ViewPager from two parallel lists that the caller supplies, one of fragments and one of
 * tab titles. Both lists are read live, so titleList must be at least as long as fragmentList, or
 * getPageTitle throws.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragmentList;
    public List<String> titleList;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> lst, List<String> titleList) {
        super(fm);
        this.fragmentList = lst;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * 不销毁页面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * While a fragment is attached and still in the list, its current index is returned, so the
     * pager keeps it. Any other fragment gets POSITION_NONE, so the pager drops it after
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment.isAdded() && fragmentList.contains(object)) {
            return fragmentList.indexOf(object);
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
