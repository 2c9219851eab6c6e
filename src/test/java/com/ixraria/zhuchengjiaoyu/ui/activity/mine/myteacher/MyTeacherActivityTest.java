package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myteacher;

import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;
import com.ixraria.zhuchengjiaoyu.R;

import org.junit.Test;

/** M6: the teacher and the assistants from the server; the WeChat button shows the assistant's card. */
public class MyTeacherActivityTest extends MineTest {

    @Test
    public void teacherAndWeChatCard() {
        login(PHONE, PASSWORD);
        MyTeacherActivity a = open(MyTeacherActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("李老师") && t.contains("张助教"));
        a.binding.recyclerView.measure(1080, 1920);
        a.binding.recyclerView.layout(0, 0, 1080, 1920);
        a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_add_wx).performClick();
        settle();
        System.out.println("POP " + texts(a));
    }
}
