// Stand-in for haibin CalendarView 3.7 (not served by any registry here): what MonthView and WeekView share: the
// paints and cell sizes their subclasses draw with, and a tap on a day reported to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xffcccccc);
    protected final Paint mCurDayTextPaint = textPaint(0xffed8f46);
    protected final Paint mSelectTextPaint = textPaint(0xffffffff);
    protected final Paint mSchemeTextPaint = textPaint(0xffedb274);
    protected final Paint mSelectedPaint = fillPaint(0xffedb274);
    protected final Paint mSchemePaint = fillPaint(0xff87b4d6);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The cell height and text size are fixed here, while the library takes them from the
        // CalendarView's layout attributes.
        mItemHeight = (int) (48 * density);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        }
    }

    private static Paint textPaint(int color) {
        Paint p = fillPaint(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** The days shown, row by row, seven to a row. */
    abstract List<Calendar> days();

    void measureCells(int width, int rows) {
        mItemWidth = width / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        setMeasuredDimension(width, rows * mItemHeight);
    }

    /** Whether the app's intercept listener keeps this day from being picked. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendarView != null && calendarView.intercepts(calendar);
    }

    /** Before a day is drawn with a scheme, the scheme paint takes that day's scheme colour. */
    Calendar scheme(Calendar day) {
        Calendar scheme = calendarView == null ? null : calendarView.schemeOf(day);
        if (scheme != null) {
            day.setSchemeColor(scheme.getSchemeColor());
            // A scheme colour of 0 leaves the paint at the previous day's colour here; the library
            // falls back to its theme's scheme colour.
            if (scheme.getSchemeColor() != 0) mSchemePaint.setColor(scheme.getSchemeColor());
        }
        return scheme;
    }

    boolean isSelected(Calendar day) {
        return calendarView != null && day.equals(calendarView.getSelectedCalendar());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < mItemWidth / 2f && Math.abs(event.getY() - downY) < mItemHeight / 2f
                        && mItemWidth > 0 && calendarView != null) {
                    int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
                    List<Calendar> days = days();
                    if (index >= 0 && index < days.size()) calendarView.onDayClicked(days.get(index));
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
