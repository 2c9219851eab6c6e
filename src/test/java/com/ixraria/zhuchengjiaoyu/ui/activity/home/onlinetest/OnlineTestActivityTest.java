package com.ixraria.zhuchengjiaoyu.ui.activity.home.onlinetest;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest.OnlineTestFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** H4: online test shows a tab per subject of the intention; a paper opens the exam screen. */
public class OnlineTestActivityTest extends HomeJobs {

    @Test
    public void tabPerSubjectAndPaperOpensExam() {
        HomeFragment f = home();
        tapShortcut(f, 1);
        OnlineTestActivity a = follow(f.requireActivity(), OnlineTestActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("初级会计实务") && t.contains("经济法基础") && t.contains("初级会计实务免费试卷"));

        OnlineTestFragment paper = (OnlineTestFragment) a.fragmentList.get(0);
        row(paper.recyclerView, 0).performClick();
        DoZhenTiActivity exam = follow(a, DoZhenTiActivity.class);
        assertTrue(texts(exam), texts(exam).contains("在线测试"));
    }
}
