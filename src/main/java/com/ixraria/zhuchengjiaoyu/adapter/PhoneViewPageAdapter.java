package com.ixraria.zhuchengjiaoyu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * One page per fragment, in list order, as WelcomeAdapter.
 */
public class PhoneViewPageAdapter extends WelcomeAdapter {

    public PhoneViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
