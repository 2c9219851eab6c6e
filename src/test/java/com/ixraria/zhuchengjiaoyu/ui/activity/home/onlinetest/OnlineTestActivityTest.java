/*
 * Opens the online test through home shortcut index 1 and checks that there are tabs for both
 * subjects and a free paper. It then opens the first paper into DoZhenTiActivity, where the
 * favourite button is hidden and the correction and video buttons only show a toast.
 * openFirstPaper holds the shared path to the exam screen. The page helpers are called through
 * ExerciseJobs because this class extends HomeJobs.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.onlinetest;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.tapShortcut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest.OnlineTestFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** Online test shows a tab per subject of the intention; a paper opens the exam screen. */
public class OnlineTestActivityTest extends HomeJobs {

    /**
     * Takes the first subject's tab, which is the first entry of fragmentList, and opens its row
     * 0.
     */
    private static DoZhenTiActivity openFirstPaper() {
        HomeFragment f = home();
        tapShortcut(f, 1);
        OnlineTestActivity a = follow(f.requireActivity(), OnlineTestActivity.class);
        row(((OnlineTestFragment) a.fragmentList.get(0)).recyclerView, 0).performClick();
        return follow(a, DoZhenTiActivity.class);
    }

    @Test
    public void tabPerSubjectAndPaperOpensExam() {
        HomeFragment f = home();
        tapShortcut(f, 1);
        OnlineTestActivity a = follow(f.requireActivity(), OnlineTestActivity.class);
        String t = texts(a);
        // The page text must hold both subject tab titles and the first free paper's name.
        assertTrue(t, t.contains("初级会计实务") && t.contains("经济法基础") && t.contains("初级会计实务免费试卷"));

        OnlineTestFragment paper = (OnlineTestFragment) a.fragmentList.get(0);
        row(paper.recyclerView, 0).performClick();
        DoZhenTiActivity exam = follow(a, DoZhenTiActivity.class);
        // The exam screen opened from here is marked as an online test.
        assertTrue(texts(exam), texts(exam).contains("在线测试"));
    }

    /** An online test paper can be neither favourited, corrected nor sent for a video explanation. */
    @Test
    public void onlineTestRefusesFavouriteCorrectionAndVideo() {
        // NoDoubleClick.viewId is static, so a value from an earlier test would stay in it; it is
        // cleared before this test's taps.
        com.ixraria.zhuchengjiaoyu.util.NoDoubleClick.viewId = 0;
        DoZhenTiActivity exam = openFirstPaper();
        // The favourite button is gone even before the paper is started.
        assertEquals(View.GONE, exam.findViewById(R.id.tv_collection).getVisibility());
        tap(exam, R.id.start_do_text);
        ExerciseJobs.tapText(ExerciseJobs.page(exam), "空间范围");       // an option drawn as a picture: the tap answers
        // Tapping the option stores its letter A as the first question's answer.
        assertEquals("A", exam.zhenTiList.get(0).getUserAnswer());
        // Correction is refused with a toast, and no activity is started.
        ExerciseJobs.tap(ExerciseJobs.page(exam), R.id.user_up_error_text);
        assertEquals("在线测试题不能纠错", com.ixraria.zhuchengjiaoyu.Screens.toast());
        assertNull(shadowOf(exam).getNextStartedActivity());
        // A video explanation is refused the same way.
        ExerciseJobs.tap(ExerciseJobs.page(exam), R.id.tv_video_explain);
        assertEquals("在线测试题不能添加视频录制", com.ixraria.zhuchengjiaoyu.Screens.toast());
    }
}
