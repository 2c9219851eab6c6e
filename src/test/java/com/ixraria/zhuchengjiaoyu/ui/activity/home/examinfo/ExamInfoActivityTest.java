/*
 * Taps the "more" link under exam information on the home fragment, then opens the
 * exam-information list that the tap routes to. It checks that two article titles appear, and that
 * the second row starts WebActivity with that article's title.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examinfo;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.home;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import org.junit.Test;

/** "more" under exam information routes to the list by path; a row opens its page. */
public class ExamInfoActivityTest extends HomeJobs {

    @Test
    public void routedListRowOpensPage() {
        HomeFragment f = home();
        android.widget.TextView more = f.contentBinding.examinationLayout.examinationMoreTextView;
        // The link must be visible and carry exactly its label before it is tapped.
        assertTrue(more.isShown() && "更多".contentEquals(more.getText()));
        more.performClick();
        settle();
        // The route is started from the application context, not from the activity, so the intent
        // is read from the application's shadow and then opened as ExamInfoActivity.
        Intent routed = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamInfoActivity a = open(routed, ExamInfoActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("2030年初级会计报名时间公布") && t.contains("初级会计考试大纲解读"));

        // Row 1 is the second article, and its title becomes the web page's title extra.
        row(a.recyclerView, 1).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("初级会计考试大纲解读", web.getStringExtra("title"));
    }
}
