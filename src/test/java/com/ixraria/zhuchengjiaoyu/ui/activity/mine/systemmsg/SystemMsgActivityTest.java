/*
 * Opens the message list and taps two rows: one opens the feedback reply screen and one opens the
 * message detail. It then checks that every stored message is marked read. The second test enters
 * edit mode, selects all and marks them read, with the same check on the server.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.ExerciseErrorBackActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import java.util.Map;

import org.junit.Test;

/** The message list; a message opens its screen by its type and is marked read; all can be marked read at once. */
public class SystemMsgActivityTest extends MineTest {

    @Test
    public void openByTypeMarksRead() {
        login(PHONE, PASSWORD);
        SystemMsgActivity a = open(SystemMsgActivity.class);
        assertTrue(texts(a), texts(a).contains("报名通知") && texts(a).contains("视频反馈已处理"));
        // The row at position 2 opens a different screen than row 1, chosen by the message's type.
        clickRow(a.findViewById(R.id.recyclerView), 2);
        ExerciseErrorBackActivity reply = follow(a, ExerciseErrorBackActivity.class);
        assertTrue(texts(reply), texts(reply).contains("已修正解析") && texts(reply).contains("解析有误"));
        // Moves the clock past the one-second click guard so the next row tap is taken.
        advance(1100);
        clickRow(a.findViewById(R.id.recyclerView), 1);
        MessageDetailActivity detail = follow(a, MessageDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("已更换清晰版本"));
        // The loop checks every message the server stored, not only the two opened rows.
        for (Map<String, Object> m : server.stored("messages")) {
            assertEquals(m.toString(), true, m.get("readOrNot"));
        }
    }

    @Test
    public void markAllRead() {
        login(PHONE, PASSWORD);
        SystemMsgActivity a = open(SystemMsgActivity.class);
        // Edit mode is entered first; select-all and the read button belong to it.
        tap(a, R.id.action_constraint_layout);
        tap(a, R.id.all_choose_layout);
        tap(a, R.id.tv_read);
        for (Map<String, Object> m : server.stored("messages")) {
            assertEquals(m.toString(), true, m.get("readOrNot"));
        }
    }
}
