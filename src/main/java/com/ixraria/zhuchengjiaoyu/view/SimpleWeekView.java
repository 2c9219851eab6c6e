/*
 * Draws one week row for the haibin calendar. The selected day gets a circle in mSelectedPaint,
 * and each day gets its number, or "今" for today, in a paint chosen by selection, scheme, month
 * and range. Scheme days get no shape because onDrawScheme draws nothing, so they differ only by
 * their text paint. onPreviewHook sets the circle radius from the cell size.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.WeekView;

import com.haibin.calendarview.Calendar;

public class SimpleWeekView extends WeekView {

    public float mRadius;

    public SimpleWeekView(Context context) {
        super(context);
        // Renders the view in software with mSelectedPaint as the layer paint and clears that
        // paint's mask filter. Fake bold is then turned off on every text paint so the digits draw
        // at normal weight.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(null);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        float cx = x + mItemWidth / 2f ;
        // The vertical center is half the item height with no y offset, because every cell sits in
        // the single row.
        float cy = mItemHeight / 2f ;
        canvas.drawCircle(cx,cy, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The text baseline also takes no y offset, for the same single-row reason.
        float baselineY = mTextBaseLine;
        float cx = x + mItemWidth / 2f;
        // Days rejected by onCalendarIntercept fall back to mOtherMonthTextPaint, even when
        // calendar.isCurrentMonth() is true.
        boolean isInRange = !onCalendarIntercept(calendar);
        // For today the paint is picked in priority order: the selected paint first, then the
        // scheme paint, then the current-day paint.
        if (calendar.isCurrentDay()) {
            if (isSelected) {
                canvas.drawText("今", cx, baselineY, mSelectTextPaint);
            } else if (hasScheme) {
                canvas.drawText("今", cx, baselineY, mSchemeTextPaint);
            } else {
                canvas.drawText("今", cx, baselineY, mCurDayTextPaint);
            }
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            } else if (hasScheme) {
                // In this branch isCurrentDay() is false, so the paint depends only on
                // isCurrentMonth() and isInRange.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }

    }

    @Override
    public void onPreviewHook() {
        // The radius is the smaller cell side / 4.5 * 2, so a 90 by 90 cell gives 40. It stays 0
        // until this hook runs.
        mRadius = Math.min(mItemWidth, mItemHeight) / 4.5f * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }


}
