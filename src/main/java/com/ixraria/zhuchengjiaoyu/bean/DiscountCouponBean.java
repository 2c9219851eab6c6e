package com.ixraria.zhuchengjiaoyu.bean;

public class DiscountCouponBean {

    /**
     * id 优惠券id
     * couponDetails 优惠券名字
     * statisfyMoney 达到此价格使用优惠券
     * reduceMoney 优惠的价格,仅满减可用
     * cashMoney 直减的金额,仅直减可用
     * couponType 优惠券类型(1:满减,2:直减)
     * startTimeStr 优惠券开始时间str
     * endTimeStr 优惠券截止时间str
     * useStatus 使用此优惠券的状态(1:可用,0:不可用)
     */

    public double id;
    public String couponDetails;
    public double statisfyMoney;
    public String startTimeStr;
    public String endTimeStr;
    public double reduceMoney;
    public double cashMoney;
    /**
     * Held as a double, so the types 1 and 2 arrive as 1.0 and 2.0. Only reduceMoney or cashMoney
     * applies, depending on the type.
     */
    public double couponType;
    public int useStatus;
    public long endTime;
    public double isNew;

    /**
     * Stays false unless set.
     */
    public boolean isCountDown = false;

}
