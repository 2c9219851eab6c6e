// Stand-in for haibin CalendarView 3.7 (not served by any registry here): one week row; a subclass draws each day
// through the hooks below.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the picked day's mark; returning true lets its scheme be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Runs before each drawing pass, after the cell sizes are known. */
    protected void onPreviewHook() {
    }

    @Override
    List<Calendar> days() {
        return calendarView.getCurrentWeekCalendars();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureCells(MeasureSpec.getSize(widthMeasureSpec), 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) return;
        onPreviewHook();
        List<Calendar> days = days();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = scheme(day) != null;
            boolean isSelected = isSelected(day);
            if (isSelected) {
                if (onDrawSelected(canvas, day, x, hasScheme) && hasScheme) onDrawScheme(canvas, day, x);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }
}
