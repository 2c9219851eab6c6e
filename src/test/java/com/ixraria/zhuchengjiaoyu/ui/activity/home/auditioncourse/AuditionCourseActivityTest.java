package com.ixraria.zhuchengjiaoyu.ui.activity.home.auditioncourse;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.pick;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** "more" under auditions lists the intention's audition courses; an item plays. */
public class AuditionCourseActivityTest extends HomeJobs {

    @Test
    public void listedAuditionPlays() {
        HomeFragment f = home();
        com.ixraria.zhuchengjiaoyu.Screens.tapText(f.requireView(), "更多");   // the first "more" on Home, under the auditions
        AuditionCourseActivity a = follow(f.requireActivity(), AuditionCourseActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("1.1 会计的概念") && t.contains("1.1 法律基础"));

        row(a.recyclerView, 1).performClick();
        WatchLivedTestActivity play = follow(a, WatchLivedTestActivity.class);
        assertTrue(texts(play), texts(play).contains("1.1 法律基础"));

        a.onBGARefreshLayoutBeginLoadingMore(a.refreshLayout);   // scrolled to the end: page 2 is empty
        settle();
        pick(a.popupWindow, 0, 1);   // 中级会计, from its first page
        assertTrue(texts(a), texts(a).contains("1.1 总论") && !texts(a).contains("1.1 法律基础"));
    }
}
