/*
 * Subclass of Android's CountDownTimer whose tick and finish callbacks are empty, so running it
 * counts down without any visible effect.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.os.CountDownTimer;

//创建CountDownTimer对象
public class CountDownTimerM extends CountDownTimer{
    public CountDownTimerM(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }


    @Override
    public void onTick(long millisUntilFinished) {
        //每隔countDownInterval毫秒会回调一次onTick()方法
    }



    @Override
    public void onFinish() {
    }
}
