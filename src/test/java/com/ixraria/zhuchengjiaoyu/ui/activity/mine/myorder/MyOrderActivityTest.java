package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import static org.junit.Assert.assertTrue;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;

/** M2: the order list from the server; a confirmed order opens its receipt detail. */
public class MyOrderActivityTest extends MineTest {

    @Test
    public void listThenDetail() {
        login(PHONE, PASSWORD);
        MyOrderActivity orders = open(MyOrderActivity.class);
        assertTrue(texts(orders), texts(orders).contains("基础精讲班"));
        clickRow(orders.findViewById(R.id.recyclerView), 0);
        settle();
        MyOrderDetailActivity detail = follow(orders, MyOrderDetailActivity.class);
        String t = texts(detail);
        assertTrue(t, t.contains("学员一") && t.contains("1980") && t.contains("初级会计"));
    }
}
