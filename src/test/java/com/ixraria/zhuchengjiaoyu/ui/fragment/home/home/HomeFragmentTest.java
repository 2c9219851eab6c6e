package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

/** H1: the home tab loads intentions, banners, auditions, exam info and live notices. */
public class HomeFragmentTest extends AppTest {

    @Test
    public void homeContent() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("login_agree", true);
        HomeActivity home = open(HomeActivity.class);
        String t = texts(home);
        System.out.println(t);
        assertTrue(t, t.contains("初级会计"));
    }
}
