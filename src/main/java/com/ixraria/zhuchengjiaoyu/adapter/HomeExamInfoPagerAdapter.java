/*
 * Pages through a fixed list of prebuilt views. Each view serves as its own page key, so pages are
 * matched by identity.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeExamInfoPagerAdapter extends PagerAdapter {

    public List<View> viewList;

    public HomeExamInfoPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // Adding the view and returning it as the key is what lets isViewFromObject match pages by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position, not taken from the object passed in.
        container.removeView(viewList.get(position));
    }
}
