/*
 * Runs on a 2000dp-tall screen, logs in and opens my questions. The answered tab must list one
 * question, and tapping its row must open QuestionDetailActivity showing the teacher and the
 * answer.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.AppTest;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail.QuestionDetailActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot.AlreadyAnsweredFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** My questions, answered and not yet answered, a row opening its thread. */
@Config(qualifiers = "h2000dp")
public class MyQuestionActivityTest extends AppTest {

    @Test
    public void tabsListAndRowOpensThread() {
        login(PHONE, PASSWORD);
        MyQuestionActivity a = open(MyQuestionActivity.class);
        // The trailing newline requires the question to end its line in the screen text, not
        // merely to appear inside a longer line.
        assertTrue(texts(a).contains("借贷记账法怎么理解？\n"));
        AlreadyAnsweredFragment answered = (AlreadyAnsweredFragment) a.fragmentList.get(0);
        assertEquals(1, answered.mList.size());
        // The row must be taken from the RecyclerView's holder for position 0, then clicked
        // through its itemView.
        answered.alreadyAnsweredListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        QuestionDetailActivity d = follow(a, QuestionDetailActivity.class);
        assertTrue(texts(d).contains("王老师\n是的，借贷必相等。"));
    }
}
