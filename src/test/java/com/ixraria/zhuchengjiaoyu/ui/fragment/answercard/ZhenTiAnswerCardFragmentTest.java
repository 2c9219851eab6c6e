/*
 * Drives the daily clock-in through test mode from start to end. It switches the first row to test
 * mode, opens its first task's question screen, answers two questions, opens the answer card and
 * asks for the result. The test passes only if the taps here give a full score, because the
 * resulting dialog must start with a one-day count and 100%.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answercard;

import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.dialog;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.dialogFragment;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.dialogView;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.page;
import static com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs.tapText;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs.row;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin.ClockInActivityTest.clockIn;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin.ClockInActivityTest.task;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.HomeJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin.ClockInActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;

import org.junit.Test;

/** The daily clock-in in test mode: handing in its test with every question answered clocks the day in. */
public class ZhenTiAnswerCardFragmentTest extends HomeJobs {

    @Test
    public void allAnsweredHandInClocksIn() {
        ClockInActivity a = clockIn();
        row(a.recyclerView, 0).findViewById(R.id.btn_shift).performClick();
        dialogView().findViewById(R.id.sure_text).performClick();          // test mode
        // Lets the mode switch finish before the first task row is read. Each later step that
        // changes screen content is followed by settle() in the same way.
        settle();
        task(a, 0).findViewById(R.id.btn_go).performClick();
        DoZhenTiActivity zt = follow(a, DoZhenTiActivity.class);
        // The first page is answered with one option tap and gets no confirm in this test.
        tapText(page(zt), "核算与监督");
        ((ViewPager) zt.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page, selected just above, takes three options.
        for (String o : new String[]{"资产", "负债", "利润"}) tapText(page(zt), o);
        // The second page's answers are submitted only through sure_select_text.
        page(zt).findViewById(R.id.sure_select_text).performClick();
        settle();
        zt.findViewById(R.id.tv_answer_card).performClick();
        settle();
        // The answer card is looked up as a dialog fragment of the question screen, and
        // see_result_text hands the test in.
        dialogFragment(zt, ZhenTiAnswerCardFragment.class).findViewById(R.id.see_result_text).performClick();
        settle();
        // The dialog text is also the failure message, so a wrong result shows in full.
        assertTrue(dialog(), dialog().startsWith("1天\n100%\n"));
    }
}
