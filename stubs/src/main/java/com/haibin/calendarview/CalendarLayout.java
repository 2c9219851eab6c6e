// Stand-in for haibin CalendarView 3.7 (not served by any registry here): the layout around a CalendarView that
// expands it to a month or shrinks it to a week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static CalendarView find(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public boolean expand() {
        CalendarView calendarView = find(this);
        if (calendarView == null) return false;
        // Switches at once here; the library animates the change of height.
        calendarView.setMonthMode(true);
        return true;
    }

    public boolean shrink() {
        CalendarView calendarView = find(this);
        if (calendarView == null) return false;
        calendarView.setMonthMode(false);
        return true;
    }

    public boolean isExpand() {
        CalendarView calendarView = find(this);
        return calendarView == null || calendarView.isMonthMode();
    }
}
