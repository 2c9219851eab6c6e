/*
 * Checks Home's exercise tab signed in and signed out. tabView() finds the tab's own view among
 * Home's fragments, so every tap and text read goes through what the tab shows. Started activities
 * are read from Robolectric's record of intents. getNextStartedActivity() pops one intent, so each
 * one is read right after the tap that caused it. Signed in, the test checks the subject
 * statistics and the bean each link sends; signed out, it checks that sign-up opens login in
 * register mode.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.basicinfo.ErrorCollecteFallibleActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords.ExerciseRecordsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;

import org.junit.Test;

/** The exercise tab of Home. */
public class DoExerciseFragmentTest extends ExerciseJobs {

    /**
     * Returns the view of the first DoExerciseFragment attached to Home. If the tab is missing, it
     * throws AssertionError instead of returning null, so the failure names the cause.
     */
    static View tabView(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoExerciseFragment) return f.getView();
        }
        throw new AssertionError("no exercise tab");
    }

    @Test
    public void signedInShowsOnePagePerSubjectWithItsStatisticsAndLinks() {
        HomeActivity home = exerciseTab();
        String t = texts(tabView(home));
        // the subjects bought, and subject 101's statistics: 3 chapter topics, one past paper, one simulation
        assertTrue(t, t.contains("初级会计\n") && t.contains("初级会计实务\n经济法基础\n"));
        // The statistics are matched as one newline-joined block, so a reordered, missing or extra
        // line fails the check.
        assertTrue(t, t.contains("章节练习\n历年真题\n模拟试题\n0%\n0道\n0道\n8道\n章节进度0/3\n共1套\n0套\n0套\n共1套\n"));
        tap(tabView(home), R.id.tv_favorite);
        Intent fav = shadowOf(home).getNextStartedActivity();
        assertEquals(ErrorCollecteFallibleActivity.class.getName(), fav.getComponent().getClassName());
        // Favorites send a bean of type 2 and mistakes send type 1 (next check). Only the type
        // tells these two launches apart here.
        assertEquals(2, ((TopicDataBean) fav.getSerializableExtra("bean")).getType());
        tap(tabView(home), R.id.tv_mistakes_questions);
        assertEquals(1, ((TopicDataBean) shadowOf(home).getNextStartedActivity().getSerializableExtra("bean")).getType());
        tap(tabView(home), R.id.tv_records);
        Intent rec = shadowOf(home).getNextStartedActivity();
        assertEquals(ExerciseRecordsActivity.class.getName(), rec.getComponent().getClassName());
        // The records screen receives the shown subject's id, 101.
        assertEquals(101, ((TopicDataBean) rec.getSerializableExtra("bean")).getSubjectId());
    }

    @Test
    public void signedOutOffersSignInAndSignUp() {
        // Opened straight on tab 2 without logging in.
        HomeActivity home = open(new Intent(context(), HomeActivity.class).putExtra("main_page", 2), HomeActivity.class);
        View tab = tabView(home);
        assertTrue(texts(tab), texts(tab).startsWith("未登录\n"));
        tap(tab, R.id.sign_up_text_view);
        Intent up = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), up.getComponent().getClassName());
        // getBooleanExtra defaults to false, so this passes only if the sign-up tap really sets
        // register to true.
        assertTrue(up.getBooleanExtra("register", false));
    }
}
