/*
 * Checks the error report opened from a chapter question. Submitting with no type ticked and then
 * with no description gives a toast for each. With two types and a description, the report is
 * stored and a thanks dialog shows.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.ExerciseJobs;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;

import org.junit.Test;

/** Report an error in a chapter question; the type and the description are required. */
public class UserErrorCorrectActivityTest extends ExerciseJobs {

    @Test
    public void reportNeedsATypeAndADescriptionThenIsStored() {
        HomeActivity home = exerciseTab();
        ChapterExerciseActivity ex = firstSection(home);
        tap(page(ex), R.id.user_up_error_text);
        UserErrorCorrectActivity report = next(ex);
        tap(report, R.id.submit_text);
        // The type is checked first, so an empty description gives no toast yet.
        assertEquals("请选择纠错类型", toast());
        ((CheckBox) report.findViewById(R.id.ck_type_answer)).setChecked(true);
        ((CheckBox) report.findViewById(R.id.ck_type_analysis)).setChecked(true);
        advance(1100);
        tap(report, R.id.submit_text);
        assertEquals("请输入描述内容", toast());
        type(report, R.id.user_input_edit, "答案应为A");
        advance(1100);
        tap(report, R.id.submit_text);
        assertEquals("感谢您的宝贵意见\n", dialog());
        String stored = server.stored("corrections").toString();
        // Both ticked types arrive in one comma-joined tags text, the answer type first, along
        // with the bank and question ids.
        assertTrue(stored, stored.contains("topicBank=52.0, topicId=61.0, content=答案应为A, tags=答案有误,解析有误"));
    }
}
