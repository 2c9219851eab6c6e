/*
 * Walks the daily-question flow through the ExerciseJobs helpers. It opens the daily question from
 * the exercise tab, answers its first option and checks the record the server stored. It then
 * opens the calendar dialog, moves to the previous month and touches a day cell. The test checks
 * that the title becomes a date and that the analysis is shown.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

/** The day's question of each subject; answering records it; the calendar picks another day. */
public class ExerciseEveryDayActivityTest extends ExerciseJobs {

    /**
     * Depth-first search that returns the first visible BaseView in the tree, taking children in
     * index order, or null if there is none. Only the view's own visibility is checked, not its
     * ancestors'. A BaseView that is not VISIBLE is passed over, and its children are searched
     * only if it is also a ViewGroup.
     */
    static BaseView month(View v) {
        if (v instanceof BaseView && v.getVisibility() == View.VISIBLE) return (BaseView) v;
        // The ViewGroup check is part of the loop condition, so a plain View runs no iterations
        // and falls through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            BaseView m = month(((android.view.ViewGroup) v).getChildAt(i));
            if (m != null) return m;
        }
        return null;
    }

    @Test
    public void answerTodaysQuestionThenPickAnotherDay() {
        HomeActivity home = exerciseTab();
        tap(home, R.id.rel_exercise_day);
        ExerciseEveryDayActivity day = next(home);
        assertEquals("今天", ((TextView) day.findViewById(R.id.title_text_view)).getText().toString());
        RecyclerView options = page(day).findViewById(R.id.answer_rv);
        options.getChildAt(0).findViewById(R.id.layout).performClick();
        settle();
        // A single tap records some questions, but others need the confirm text tapped as well;
        // the branch lets the test pass whichever kind the day's question is.
        if (page(day).findViewById(R.id.see_analysis_text).getVisibility() == View.VISIBLE) {
            tap(page(day), R.id.see_analysis_text);   // the day's question is a multiple choice: confirmed
        }
        String stored = server.stored("dayRecords").toString();
        // The stored record prints its numbers with a decimal point, so subject 101 reads 101.0.
        assertTrue(stored, stored.contains("subjectId=101.0, answer=A"));

        tap(day, R.id.title_constraint_layout);
        frame();
        tap(dialogView(), R.id.prev_image_view);   // last month: each of its days lies before today
        frame();
        BaseView m = month(dialogView());
        // Half a column of seven and the middle of the second of six rows: with a 700 by 600 view,
        // x = 50 and y = 600 / 12 × 3 = 150.
        float x = m.getWidth() / 14f, y = m.getHeight() / 12f * 3;   // first column, second week
        // A down and an up at the same point, with the same down time, make one tap.
        m.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
        String title = ((TextView) day.findViewById(R.id.title_text_view)).getText().toString();
        // The title changes from today's text to a date with a four-digit year and a one- or
        // two-digit month and day, such as 2024-5-6.
        assertTrue(title, title.matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        assertEquals(View.VISIBLE, page(day).findViewById(R.id.see_analysis_layout).getVisibility());
    }
}
