/*
 * Page adapter whose empty destroyItem skips the base removal step, so fragment pages that scroll
 * out of range stay attached with their views instead of being rebuilt.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class NoDestoryViewAdapter extends ViewPageAdapter {
    public NoDestoryViewAdapter(FragmentManager fragmentManager, List<Fragment> mFragments, List<String> mTitles) {
        super(fragmentManager, mFragments, mTitles);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are never destroyed, so their views are kept.
    }
}
