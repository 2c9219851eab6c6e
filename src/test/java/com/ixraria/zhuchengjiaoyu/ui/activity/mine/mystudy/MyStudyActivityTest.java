package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;

/** M4: the study report per bought subject, from the records the server keeps. */
public class MyStudyActivityTest extends MineTest {

    @Test
    public void reportPerSubject() {
        login(PHONE, PASSWORD);
        MyStudyActivity a = open(MyStudyActivity.class);
        String t = texts(a);
        assertTrue(t, t.contains("初级会计实务") && t.contains("经济法基础") && t.contains("共3节  已看0节"));
    }
}
