package com.ixraria.zhuchengjiaoyu.ui.activity.mine.discount;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineTest;

import org.junit.Test;

/** The unused tab lists the live coupon (not the expired one); the used tab says it has none. */
public class DiscountCouponActivityTest extends MineTest {

    @Test
    public void tabsByState() {
        login(PHONE, PASSWORD);
        DiscountCouponActivity a = open(DiscountCouponActivity.class);
        String unused = texts(a);
        assertTrue(unused, unused.contains("满1000减100"));
        assertFalse(unused, unused.contains("50元代金券"));
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        assertTrue(texts(a), texts(a).contains("暂无已使用优惠券"));
    }
}
