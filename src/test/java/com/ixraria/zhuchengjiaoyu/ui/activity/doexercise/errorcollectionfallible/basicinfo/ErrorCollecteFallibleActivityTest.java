package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.basicinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.chapterexercise.ChapterExerciseListActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.oldsimulation.OldSimulationListActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import com.google.gson.JsonParser;

import org.junit.Test;

/** The wrong-answer book: counts, the chapter list, practising from it, removing one, clearing all. */
public class ErrorCollecteFallibleActivityTest extends ExerciseJobs {

    /** A tap on a row of the list whose rows slide open (it tells taps from slides by touch events). */
    static void touch(View list, int row) {
        frame();
        View v = ((ViewGroup) list).getChildAt(row);
        slide(list, row, v.getLeft() + v.getWidth() / 2f, v.getLeft() + v.getWidth() / 2f);
    }

    /** A finger put on a row at x = from, moved to x = to and lifted there. */
    static void slide(View list, int row, float from, float to) {
        frame();
        View v = ((ViewGroup) list).getChildAt(row);
        float y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, y, 0));
        settle();
    }

    /** A wrong answer of the first user, as a past paper's hand-in leaves one. */
    static void paperError(int bank, int topic, int subject) throws Exception {
        db().computeIfAbsent("errors", k -> new java.util.ArrayList<>()).add(JsonParser.parseString(
                "{userId: 1, topicBank: " + bank + ", topicId: " + topic + ", subjectId: " + subject + ", kind: 'bank', date: '2025-01-01'}").getAsJsonObject());
    }

    /** The list under the given tab of the wrong-answer book, opened from the exercise tab. */
    static <T extends Activity> T bookList(String tab) {
        HomeActivity home = exerciseTab();
        tap(home, R.id.tv_mistakes_questions);
        ErrorCollecteFallibleActivity book = next(home);
        tapText(page(book), tab);
        return next(book);
    }

    @Test
    public void wrongAnswersAreListedPractisedRemovedAndCleared() throws Exception {
        paperError(56, 67, 102);                                // and one in 经济法基础's past paper
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        tapText(page(ex), "预测与决策");                        // two wrong answers
        ((ViewPager) ex.findViewById(R.id.viewPager)).setCurrentItem(1);
        tapText(page(ex), "预算");
        tap(page(ex), R.id.see_analysis_text);
        assertEquals(3, server.stored("errors").size());

        tap(home, R.id.tv_mistakes_questions);
        ErrorCollecteFallibleActivity book = next(home);
        assertTrue(texts(book), texts(book).contains("错题集\n初级会计实务\n经济法基础\n共收藏2题\n章节练习\n"));
        tapText(page(book), "章节练习");
        ChapterExerciseListActivity list = next(book);
        assertTrue(texts(list), texts(list).contains("第一章 会计概述"));
        touch(list.findViewById(R.id.recyclerView), 0);
        ChapterExerciseActivity practice = next(list);
        assertTrue(texts(practice), texts(practice).contains("会计的基本职能是（ ）"));
        tap(practice, R.id.action_constraint_layout);           // remove this question from the book
        tapText(dialogView(), "确定");
        assertEquals(2, server.stored("errors").size());
        pressBack(practice);                                    // back to the book, which counts again
        shadowOf(list).receiveResult(practice.getIntent(), Activity.RESULT_CANCELED, shadowOf(practice).getResultIntent());
        pressBack(list);
        shadowOf(book).receiveResult(list.getIntent(), Activity.RESULT_CANCELED, shadowOf(list).getResultIntent());
        settle();
        assertTrue(texts(page(book)), texts(page(book)).startsWith("共收藏1题\n章节练习\n"));

        tap(book, R.id.action_image_view);                      // clear all, after confirming
        assertTrue(dialog(), dialog().startsWith("确定清空全部错题吗？"));
        tapText(dialogView(), "确定");
        assertEquals(1, server.stored("errors").size());
        tap(book, R.id.action_image_view);                      // then 经济法基础, now the first tab
        tapText(dialogView(), "确定");
        assertEquals(0, server.stored("errors").size());
    }

    /** 章节练习 in the book: a chapter row slid open shows 删除; confirming removes the chapter's wrong answers and the row. */
    @Test
    public void chapterSlidOpenIsRemovedByItsMenu() throws Exception {
        paperError(52, 61, 101);
        paperError(52, 62, 101);
        ChapterExerciseListActivity list = bookList("章节练习");
        View rows = list.findViewById(R.id.recyclerView);
        int width = rows.getWidth();
        slide(rows, 0, width / 2f, width / 2f - 400);
        slide(rows, 0, width - 10, width - 10);                 // on 删除
        assertTrue(dialog(), dialog().startsWith("确定从错题集中移除此章节？"));
        tapText(dialogView(), "确定");
        assertEquals(0, server.stored("errors").size());
        assertFalse(texts(list), texts(list).contains("第一章 会计概述"));
    }

    /** 历年真题 in the book: a paper row counts its wrong answers of its questions; one whose last wrong answer is removed while practising leaves the list. */
    @Test
    public void paperEmptiedWhilePractisingLeavesTheList() throws Exception {
        paperError(53, 63, 101);
        OldSimulationListActivity list = bookList("历年真题");
        frame();
        assertTrue(texts(list), texts(list).contains("已做错1题/共3题"));   // held in the book, of the paper's questions
        tapText(list, "2024年初级会计实务真题");
        ChapterExerciseActivity practice = next(list);
        tap(practice, R.id.action_constraint_layout);
        tapText(dialogView(), "确定");
        pressBack(practice);
        shadowOf(list).receiveResult(practice.getIntent(), Activity.RESULT_CANCELED, shadowOf(practice).getResultIntent());
        settle();
        assertFalse(texts(list), texts(list).contains("2024年初级会计实务真题"));
    }
}
