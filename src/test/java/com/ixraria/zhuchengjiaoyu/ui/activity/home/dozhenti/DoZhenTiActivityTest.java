/*
 * Runs a past paper from start to finish. It opens the paper from the exercise tab's old-paper
 * list and answers a single choice, a multiple choice, and a case analysis that has a choice part
 * and a free-text part. It self-scores the free text, hands in from the answer card, reads the
 * result page and returns to the paper in analysis mode. The score helper acts on whichever dialog
 * is showing, so it must be called right after the tap that opens the scoring input. What reached
 * the backend is read back from server.stored under analysisRecords and bankRecords.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam.OldSimulationExamActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.answerresult.AnswerResultActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answercard.ZhenTiAnswerCardFragment;

import org.junit.Test;

/** Take a past paper from the exercise tab, hand it in, see the result, back to the analysis. */
public class DoZhenTiActivityTest extends ExerciseJobs {

    /**
     * Walks home, then the exercise tab, the old-paper list and the named paper, and taps start,
     * so the returned activity is already on question one.
     */
    public static DoZhenTiActivity startPastPaper() {
        HomeActivity home = exerciseTab();
        tap(home, R.id.rel_old);
        OldSimulationExamActivity papers = next(home);
        tapText(papers, "2024年初级会计实务真题");
        DoZhenTiActivity zt = next(papers);
        tap(zt, R.id.start_do_text);
        return zt;
    }

    /**
     * Types value into the showing dialog's input and confirms. dialogView() is looked up twice,
     * so both lookups must find the same dialog.
     */
    public static void score(String value) {
        EditText input = dialogView().findViewById(R.id.et_input);
        input.setText(value);
        tap(dialogView(), R.id.sure_text);
    }

    @Test
    public void answerHandInAndSeeTheResult() {
        DoZhenTiActivity zt = startPastPaper();
        ViewPager pager = zt.findViewById(R.id.viewPager);
        tapText(page(zt), "资产");                               // single choice, right
        // Moving the clock 150 ms lets the pager move on after the single choice is answered,
        // taking it from item 0 to item 1.
        advance(150);
        assertEquals(1, pager.getCurrentItem());
        // With no option ticked, the confirm button keeps its label, which shows that nothing was
        // submitted.
        tap(page(zt), R.id.sure_select_text);                    // nothing ticked: not submitted
        assertEquals("确定", ((TextView) page(zt).findViewById(R.id.sure_select_text)).getText().toString());
        // The static NoDoubleClick.viewId is cleared before the same confirm button is tapped a
        // second time. The submit below depends on this.
        com.ixraria.zhuchengjiaoyu.util.NoDoubleClick.viewId = 0;
        for (String o : new String[]{"存货", "应收账款", "银行存款"}) tapText(page(zt), o);
        tap(page(zt), R.id.sure_select_text);
        advance(150);
        tapText(page(zt), "应付账款");                            // case analysis: a choice
        advance(150);
        // Items 0 to 2 were the single choice, the multiple choice and the case's choice part, so
        // the free-text part is item 3.
        assertEquals(3, pager.getCurrentItem());
        ((EditText) page(zt).findViewById(R.id.user_input_edit)).setText("借：原材料；贷：应付账款");     // case analysis: free text, self-scored
        tap(page(zt), R.id.see_analysis_text);
        tap(page(zt), R.id.tv_score);
        score("2.5");
        // The 2.5 entered in the scoring dialog is sent to the server as part of an analysis
        // record.
        assertTrue(server.stored("analysisRecords").toString(), server.stored("analysisRecords").toString().contains("score=2.5"));

        tap(zt, R.id.tv_answer_card);
        tap(dialogFragment(zt, ZhenTiAnswerCardFragment.class), R.id.see_result_text);
        // The case's free-text part leaves the paper incomplete, so handing in from the answer
        // card first asks the user to confirm.
        assertTrue(dialog(), dialog().startsWith("您还有题目未作答，是否现在交卷？"));   // a case analysis never counts as answered
        tapText(dialogView(), "现在交卷");
        String stored = server.stored("bankRecords").toString();
        // The stored record for bank 53 carries a score of 7.5, with 2 right out of 3.
        assertTrue(stored, stored.contains("topicBankId=53.0, score=7.5, right=2.0, total=3.0"));
        AnswerResultActivity result = next(zt);
        // the result page scores the answers itself: 1 a right single choice, the multiple choice's 1.5, the case's 1 + 2.5
        assertTrue(texts(result), texts(result).contains("2题\n0题\n") && texts(result).contains("6.0分"));
        tap(result, R.id.see_result_text);
        assertTrue(result.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own. The result
        // activity's intent is delivered to zt by hand with RESULT_CANCELED, and settle() lets zt
        // react to it.
        shadowOf(zt).receiveResult(new Intent(zt, AnswerResultActivity.class), Activity.RESULT_CANCELED, shadowOf(result).getResultIntent());
        settle();
        assertTrue(zt.showAnalysis);
        // In analysis mode the counter starts again at the first of the three questions.
        assertEquals("1/3", ((TextView) zt.findViewById(R.id.subject_num_text)).getText().toString());
    }
}
