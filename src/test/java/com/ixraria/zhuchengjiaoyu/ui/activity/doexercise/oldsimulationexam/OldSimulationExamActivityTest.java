/*
 * Checks the simulation paper list. The first test starts a paper and leaves it, which uploads the
 * time spent. It hands the paper's result back to the list and taps the paper again. The continue
 * dialog must then pass the saved duration on. The second test keeps a multiple-choice answer in a
 * past paper, leaves, resumes from the list and checks the question's score.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivityTest;

import org.junit.Test;

/** A subject's simulation papers; a paper left midway offers to continue. */
public class OldSimulationExamActivityTest extends ExerciseJobs {

    @Test
    public void paperLeftMidwayAsksToContinue() {
        HomeActivity home = exerciseTab();
        tap(home, R.id.rel_simulation);
        OldSimulationExamActivity papers = next(home);
        String t = texts(papers);
        // Before any answer the paper shows 0 of 1 questions done.
        assertTrue(t, t.contains("模拟考试\n") && t.contains("当前进度：0/1 题\n") && t.contains("初级会计实务模拟卷一"));
        tapText(papers, "初级会计实务模拟卷一");
        DoZhenTiActivity zt = next(papers);
        tap(zt, R.id.start_do_text);
        pressBack(zt);                                         // leaving uploads the time spent
        assertTrue(server.stored("bankRecords").toString(), server.stored("bankRecords").toString().contains("topicBankId=54.0, time="));
        // The uploaded time is read from the first stored bank record so that the resumed paper
        // can be compared against it.
        int spent = ((Number) server.stored("bankRecords").get(0).get("time")).intValue();
        // The result is not delivered on its own here, so the paper's result intent is handed to
        // the list as a cancelled result.
        shadowOf(papers).receiveResult(shadowOf(papers).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, shadowOf(zt).getResultIntent());
        settle();
        tapText(papers, "初级会计实务模拟卷一");
        // With progress saved, a second tap on the paper asks first instead of opening it.
        assertTrue(dialog(), dialog().startsWith("是否继续上次的答题？"));
        tapText(dialogView(), "继续答题");
        Intent again = shadowOf(papers).getNextStartedActivity();
        OldSimulationBean bean = (OldSimulationBean) again.getSerializableExtra("bean");
        assertEquals(3, bean.getState());
        assertEquals(spent, bean.getDuration());                  // the clock goes on from the time spent
    }

    /** A past paper left after its multiple choice and resumed scores the answer it kept. */
    @Test
    public void resumedPaperScoresTheKeptMultipleChoice() {
        DoZhenTiActivity zt = DoZhenTiActivityTest.startPastPaper();
        tapText(page(zt), "资产");
        advance(150);
        for (String o : new String[]{"存货", "应收账款", "银行存款"}) tapText(page(zt), o);
        // Confirms the three options picked for the multiple-choice question.
        tap(page(zt), R.id.sure_select_text);
        pressBack(zt);
        HomeActivity home = exerciseTab();
        tap(home, R.id.rel_old);
        OldSimulationExamActivity papers = next(home);
        tapText(papers, "2024年初级会计实务真题");
        tapText(dialogView(), "继续答题");
        DoZhenTiActivity again = next(papers);
        // The second question scores exactly 1.5 from the kept answer; the delta is 0.
        assertEquals(1.5, again.zhenTiList.get(1).getScore(), 0);
    }
}
