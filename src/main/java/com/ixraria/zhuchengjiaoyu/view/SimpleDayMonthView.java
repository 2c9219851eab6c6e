/*
 * Draws the month-grid cells for the haibin calendar library: each day with a scheme gets a filled
 * circle of radius mRadius, and each cell gets its day number or "今" for today. onPreviewHook sets
 * mRadius from the cell size. Both circle methods reset mSchemePaint's style before drawing, so
 * the STROKE style left by onPreviewHook never reaches their circles. Selection adds no mark of
 * its own, because onDrawSelected draws only when the day also has a scheme.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;

import com.haibin.calendarview.Calendar;

public class SimpleDayMonthView extends MonthView {
    public float mRadius;

    public SimpleDayMonthView(Context context) {
        super(context);
        // Renders the view in software with mSelectedPaint as the layer paint and strips that
        // paint's mask filter. The next lines turn off fake bold on every text paint so the digits
        // draw at regular weight.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(null);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onLoopStart(int x, int y) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float cx = x + mItemWidth / 2f;
        float cy = y + mItemHeight / 2f;
        mSchemePaint.setStyle(Paint.Style.FILL);
        if(hasScheme){
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float cx = x + mItemWidth / 2f;
        float cy = y + mItemHeight / 2f;
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        float cx = x + mItemWidth / 2f;
        // Scheme text is set to white on every call so it stays readable on the filled circle.
        mSchemeTextPaint.setColor(0xffffffff);
        if (hasScheme) {
            // When calendar.isCurrentDay() is true, the cell shows "今" in place of calendar.getDay().
            if (calendar.isCurrentDay()) {
                canvas.drawText("今", cx, baselineY, mSchemeTextPaint);
            } else {
                // In this branch isCurrentDay() is already false, so only isCurrentMonth() picks
                // the paint: the scheme paint for this month and the other-month paint otherwise.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mSchemeTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawText("今", cx, baselineY, mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ?
                        mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

    @Override
    public void onPreviewHook() {
        // The radius is 40% of the smaller cell side, so a 100 by 80 cell gives 80 / 5 * 2 = 32.
        // Until this hook runs, mRadius stays 0.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5f * 2f;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


}
