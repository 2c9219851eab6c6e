/*
 * This test walks through the first section of chapter practice, reached from the exercise tab,
 * using the helpers in ExerciseJobs. It answers a single-choice question wrongly, a
 * multiple-choice one by ticking three options and confirming, and a case analysis's sub-question.
 * After each answer it checks what the server stored. Between those steps it toggles the collect
 * button, then jumps back through the answer card. Finally it opens the records screen from Home
 * to see the chapter counted as finished.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords.ExerciseRecordsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answercard.ChapterExerciseAnswerCardFragment;

import org.junit.Test;

/** Chapter practice from the exercise tab: single, multiple and case-analysis questions (the analysis shown only once answered), answer card, collect. */
public class ChapterExerciseActivityTest extends ExerciseJobs {

    @Test
    public void answerQuestionsJumpByTheCardAndCollect() {
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        ViewPager pager = ex.findViewById(R.id.viewPager);

        // The analysis layout is fetched before answering, so the same view can be checked once
        // the first answer is given.
        View analysis = page(ex).findViewById(R.id.see_analysis_layout);   // unanswered: no answer, mark or analysis
        for (int id : new int[] {R.id.correct_answer_text, R.id.my_answer_text, R.id.correct_error_img, R.id.recyclerView_analysis}) {
            assertFalse(page(ex).findViewById(id).isShown());
        }
        assertFalse(texts(page(ex)), texts(page(ex)).contains("正确答案"));
        tapText(page(ex), "预测与决策");                       // single choice, wrong
        assertTrue(analysis.isShown() && page(ex).findViewById(R.id.correct_error_img).isShown());
        assertEquals("B", ((TextView) page(ex).findViewById(R.id.my_answer_text)).getText().toString());
        // The stored record's numbers print as doubles; the wrong answer also adds one entry to
        // errors.
        assertTrue(server.stored("topicRecords").toString().contains("topicId=61.0, subjectId=101.0, answer=B, result=2.0"));
        assertEquals(1, server.stored("errors").size());

        pager.setCurrentItem(1);
        tapText(page(ex), "负债");                             // multiple choice, confirmed by "see analysis"
        tapText(page(ex), "资产");
        tapText(page(ex), "利润");
        // A multiple-choice answer is sent only on see_analysis_text, not on each tick, so the
        // record holds all three choices at once.
        tap(page(ex), R.id.see_analysis_text);
        assertTrue(server.stored("topicRecords").toString().contains("topicId=62.0, subjectId=101.0, answer=A,B,C, result=1.0"));

        tap(ex, R.id.tv_collection);
        assertEquals("取消收藏", ((TextView) ex.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals(1, server.stored("collections").size());
        // One second passes between the two taps on the same button so that the second is not
        // taken as a double tap.
        advance(1000);
        tap(ex, R.id.tv_collection);
        assertEquals("加入收藏", ((TextView) ex.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals(0, server.stored("collections").size());

        pager.setCurrentItem(2);                                // the case analysis's sub-question
        tapText(page(ex), "实收资本");
        assertTrue(server.stored("analysisRecords").toString(), server.stored("analysisRecords").toString().contains("topicAnalysisId=691.0, answer=A"));

        tap(ex, R.id.tv_answer_card);
        View card = dialogFragment(ex, ChapterExerciseAnswerCardFragment.class);
        assertTrue(texts(card), texts(card).contains("1\n2\n3/3\n3\n"));
        // Tapping 1 on the card jumps the pager back to its first page, item 0.
        tapText(card, "1");
        assertEquals(0, pager.getCurrentItem());

        tap(home, R.id.tv_records);                             // E8: every question answered, the chapter is 已完成
        ExerciseRecordsActivity records = next(home);
        tapText(records, "已完成");
        // Three questions were answered, the first wrongly, so two count as right.
        assertTrue(texts(records), texts(records).contains("第一章 会计概述\n总共3题  做对2题"));
    }
}
