package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Month cells in the style of SimpleWeekView: the selected day gets a circle in mSelectedPaint,
 * today reads "今", and each day given a scheme gets a dot in its scheme colour under the number.
 */
public class SimpleMonthView extends MonthView {

    public float mRadius;
    public float mDotRadius;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(null);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 4.5f * 2;
        mDotRadius = Math.min(mItemWidth, mItemHeight) / 16f;
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        dotPaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mDotRadius * 3, mDotRadius, dotPaint);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        float cx = x + mItemWidth / 2f;
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (!calendar.isCurrentMonth() || onCalendarIntercept(calendar)) {
            paint = mOtherMonthTextPaint;
        } else {
            paint = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        }
        canvas.drawText(text, cx, baselineY, paint);
    }
}
