// Stand-in for haibin CalendarView 3.7 (not served by any registry here): the month grid; a subclass draws each
// day through the hooks below.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Draws the picked day's mark; returning true lets its scheme be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Runs before each drawing pass, after the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Runs before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    @Override
    List<Calendar> days() {
        return calendarView.monthDays();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureCells(MeasureSpec.getSize(widthMeasureSpec), calendarView == null ? 0 : days().size() / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) return;
        onPreviewHook();
        List<Calendar> days = days();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = scheme(day) != null;
            boolean isSelected = isSelected(day);
            if (isSelected) {
                if (onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme) onDrawScheme(canvas, day, x, y);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
