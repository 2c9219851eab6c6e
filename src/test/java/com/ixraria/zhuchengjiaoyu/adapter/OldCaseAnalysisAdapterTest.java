package com.ixraria.zhuchengjiaoyu.adapter;

import static com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivityTest.score;
import static com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivityTest.startPastPaper;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect.UserErrorCorrectActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;

import org.junit.Test;

/** A past paper's answer checks: a multiple choice confirmed with nothing chosen, and a case analysis's self-given score; its error report. */
public class OldCaseAnalysisAdapterTest extends ExerciseJobs {

    @Test
    public void emptyChoiceAndBadSelfScoresAreRefused() {
        DoZhenTiActivity zt = startPastPaper();
        ViewPager pager = zt.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        tap(page(zt), R.id.sure_select_text);
        assertEquals("请选择答案", toast());
        pager.setCurrentItem(3);
        tap(page(zt), R.id.see_analysis_text);
        tap(page(zt), R.id.tv_score);
        score("");
        assertEquals("请输入分数", toast());
        score("半分");
        assertEquals("请输入正确的分数格式，例如0.5", toast());
        score("3.5");
        assertEquals("输入分数值不能大于3", toast());
        assertEquals(0, server.stored("analysisRecords").size());
    }

    /** An error report from a case analysis's part names the paper and the case question. */
    @Test
    public void errorReportNamesThePaperAndTheCase() {
        DoZhenTiActivity zt = startPastPaper();
        ((ViewPager) zt.findViewById(R.id.viewPager)).setCurrentItem(2);
        tap(page(zt), R.id.user_up_error_text);
        UserErrorCorrectActivity report = next(zt);
        assertEquals(53, report.getIntent().getIntExtra("topicBank", 0));
        assertEquals(68, report.getIntent().getIntExtra("topicId", 0));
    }

    /** A free-text answer with quotes and a backslash is stored as typed. */
    @Test
    public void freeTextAnswerArrivesAsTyped() {
        DoZhenTiActivity zt = startPastPaper();
        ((ViewPager) zt.findViewById(R.id.viewPager)).setCurrentItem(3);
        ((EditText) page(zt).findViewById(R.id.user_input_edit)).setText("贷：\"应付账款\" 10\\2");
        tap(page(zt), R.id.see_analysis_text);
        tap(page(zt), R.id.tv_score);
        score("2");
        assertEquals("贷：\"应付账款\" 10\\2", server.stored("analysisRecords").get(0).get("answer"));
    }
}
