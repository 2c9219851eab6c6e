/*
 * Logs in and opens the order list the server returns. Its first, confirmed order must open
 * MyOrderDetailActivity with the buyer, price and course, and the receipt button there must open
 * PreviewActivity. A second test first marks that order unconfirmed in db(). The same row then
 * opens a bottom sheet instead, whose confirm button stays disabled until the receipt has been
 * viewed. Confirming must leave the stored order's isConfirm set to YES.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;
import com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog.OrderInfoDialogListFragment;

import org.junit.Test;

/** The order list from the server; a confirmed order opens its receipt detail, an unconfirmed one its sheet. */
public class MyOrderActivityTest extends MineTest {

    @Test
    public void listThenDetailAndItsReceipt() {
        login(PHONE, PASSWORD);
        MyOrderActivity orders = open(MyOrderActivity.class);
        assertTrue(texts(orders), texts(orders).contains("基础精讲班"));
        clickRow(orders.findViewById(R.id.recyclerView), 0);
        settle();
        MyOrderDetailActivity detail = follow(orders, MyOrderDetailActivity.class);
        String t = texts(detail);
        assertTrue(t, t.contains("学员一") && t.contains("1980") && t.contains("初级会计"));
        tap(detail, R.id.tv_see);
        assertEquals(PreviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** An order not confirmed yet: its receipt must be seen (查看收据) before 确认 is enabled; confirming it is kept. */
    @Test
    public void unconfirmedOrderIsConfirmedAfterItsReceipt() throws Exception {
        // The server's first order is changed before logging in, so the list is loaded already in
        // its unconfirmed state.
        JsonObject order = db().get("orders").get(0);
        order.addProperty("isConfirm", "NO");
        order.addProperty("isConfirmState", 0);
        login(PHONE, PASSWORD);
        MyOrderActivity orders = open(MyOrderActivity.class);
        clickRow(orders.findViewById(R.id.recyclerView), 0);
        // For an unconfirmed order the row shows this sheet, found by its tag, rather than
        // starting the detail activity.
        OrderInfoDialogListFragment sheet = (OrderInfoDialogListFragment) orders.getSupportFragmentManager().findFragmentByTag("OrderInfoDialogFragment");
        View root = sheet.getDialog().getWindow().getDecorView();
        // Confirming is locked until tv_see has been tapped.
        assertEquals(false, root.findViewById(R.id.tv_sure).isEnabled());
        root.findViewById(R.id.tv_see).performClick();
        settle();
        assertEquals(PreviewActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.tv_sure).performClick();
        settle();
        // The server's stored record, not just the screen, must show the confirmation.
        assertEquals("YES", server.stored("orders").get(0).get("isConfirm"));
    }
}
