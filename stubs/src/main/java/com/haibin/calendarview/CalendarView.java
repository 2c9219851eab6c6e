// Stand-in for haibin CalendarView 3.7 (not served by any registry here): shows a month (or, when its
// CalendarLayout shrinks it, a week) with the app's WeekBar, MonthView and WeekView classes, pages by month or
// week within a range, marks scheme days, and reports picked days, month, year and week changes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The week always starts on Sunday here; the library lets the app choose Sunday, Monday or
     * Saturday.
     */
    private static final int WEEK_START = java.util.Calendar.SUNDAY;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True keeps the day from being picked. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final FrameLayout barHolder;
    private final FrameLayout pageHolder;
    private final Calendar today;
    private Calendar selected;
    private Calendar weekFirstDay;
    private Calendar min;
    private Calendar max;
    private int shownYear;
    private int shownMonth;
    private boolean monthMode = true;
    private Map<String, Calendar> schemes;
    private MonthView monthView;
    private WeekView weekView;
    private WeekBar weekBar;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHolder = new FrameLayout(context);
        pageHolder = new FrameLayout(context);
        addView(barHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pageHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        weekFirstDay = weekFirstDayOf(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = new GregorianCalendar(year, month - 1, dayOfMonth);
        return day(c, true);
    }

    private Calendar day(java.util.Calendar c, boolean currentMonth) {
        Calendar d = new Calendar();
        d.setYear(c.get(java.util.Calendar.YEAR));
        d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        d.setCurrentMonth(currentMonth);
        d.setCurrentDay(today == null || d.equals(today));
        return d;
    }

    private Calendar weekFirstDayOf(Calendar d) {
        java.util.Calendar c = new GregorianCalendar(d.getYear(), d.getMonth() - 1, d.getDay());
        c.add(java.util.Calendar.DATE, -((c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
        return day(c, true);
    }

    private Calendar plusDays(Calendar d, int days) {
        java.util.Calendar c = new GregorianCalendar(d.getYear(), d.getMonth() - 1, d.getDay());
        c.add(java.util.Calendar.DATE, days);
        return day(c, true);
    }

    /** The days of the shown month's grid, whole weeks, neighbouring months' days included. */
    List<Calendar> monthDays() {
        java.util.Calendar c = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        // The grid has only as many rows as the month needs here (offset 0 and 28 days give (0 +
        // 28 + 6) / 7 = 4 rows), while the library's default mode always shows six rows.
        int rows = (offset + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        c.add(java.util.Calendar.DATE, -offset);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < rows * 7; i++) {
            days.add(day(c, c.get(java.util.Calendar.MONTH) + 1 == shownMonth));
            c.add(java.util.Calendar.DATE, 1);
        }
        return days;
    }

    /** The seven days of the week shown (in month mode, the picked day's week). */
    public List<Calendar> getCurrentWeekCalendars() {
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(plusDays(weekFirstDay, i));
        return days;
    }

    Calendar schemeOf(Calendar day) {
        return schemes == null ? null : schemes.get(day.toString());
    }

    boolean intercepts(Calendar day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(day);
    }

    private boolean isInRange(Calendar d) {
        return (min == null || d.key() >= min.key()) && (max == null || d.key() <= max.key());
    }

    private boolean isMonthInRange(int year, int month) {
        int m = year * 12 + month;
        return (min == null || m >= min.getYear() * 12 + min.getMonth()) && (max == null || m <= max.getYear() * 12 + max.getMonth());
    }

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (intercepts(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        weekFirstDay = weekFirstDayOf(day);
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) showMonth(day.getYear(), day.getMonth());
        if (weekBar != null) weekBar.onDateSelected(day, WEEK_START, isClick);
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
        update();
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        update();
    }

    private void showWeek(Calendar firstDay) {
        weekFirstDay = firstDay;
        if (weekChangeListener != null) weekChangeListener.onWeekChange(getCurrentWeekCalendars());
        update();
    }

    private <T extends BaseView> T page(Class<?> cls) {
        try {
            @SuppressWarnings("unchecked")
            T view = (T) cls.getConstructor(Context.class).newInstance(getContext());
            view.calendarView = this;
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void showPage() {
        View page = monthMode || weekView == null ? monthView : weekView;
        pageHolder.removeAllViews();
        if (page != null) pageHolder.addView(page, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMonthView(Class<?> cls) {
        monthView = page(cls);
        showPage();
    }

    public void setWeekView(Class<?> cls) {
        weekView = page(cls);
        showPage();
    }

    public void setWeekBar(Class<?> cls) {
        try {
            weekBar = (WeekBar) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        barHolder.removeAllViews();
        barHolder.addView(weekBar);
        weekBar.onWeekStartChange(WEEK_START);
        weekBar.onDateSelected(selected, WEEK_START, false);
    }

    /** Months are 1-12. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = day(minYear, minYearMonth, minYearDay);
        max = day(maxYear, maxYearMonth, maxYearDay);
        update();
    }

    /** Days whose yyyyMMdd key is in the map are drawn with its scheme; the map is read again on each update(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        update();
    }

    public void update() {
        if (monthView != null) {
            monthView.requestLayout();
            monthView.invalidate();
        }
        if (weekView != null) weekView.invalidate();
    }

    /** Shows and picks this day (month 1-12) if it is a date and in range; else the picked day stays. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored here and the page changes at once; the library animates the move
        // when it is true.
        if (month < 1 || month > 12 || day < 1 || day > new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return;
        Calendar d = day(year, month, day);
        if (isInRange(d)) select(d, false);
    }

    public void scrollToNext() {
        if (monthMode) {
            int year = shownMonth == 12 ? shownYear + 1 : shownYear;
            int month = shownMonth == 12 ? 1 : shownMonth + 1;
            if (isMonthInRange(year, month)) showMonth(year, month);
        } else {
            Calendar next = plusDays(weekFirstDay, 7);
            if (max == null || next.key() <= max.key()) showWeek(next);
        }
    }

    public void scrollToPre() {
        if (monthMode) {
            int year = shownMonth == 1 ? shownYear - 1 : shownYear;
            int month = shownMonth == 1 ? 12 : shownMonth - 1;
            if (isMonthInRange(year, month)) showMonth(year, month);
        } else {
            Calendar pre = plusDays(weekFirstDay, -7);
            if (min == null || plusDays(pre, 6).key() >= min.key()) showWeek(pre);
        }
    }

    /** Called by CalendarLayout: month mode when expanded, week mode when shrunk. */
    void setMonthMode(boolean monthMode) {
        if (this.monthMode == monthMode) return;
        this.monthMode = monthMode;
        if (monthMode) {
            if (selected.getYear() != shownYear || selected.getMonth() != shownMonth) showMonth(selected.getYear(), selected.getMonth());
        } else {
            weekFirstDay = weekFirstDayOf(selected);
        }
        showPage();
        if (viewChangeListener != null) viewChangeListener.onViewChange(monthMode);
    }

    boolean isMonthMode() {
        return monthMode;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The picked day is also reported once to a newly set listener, after the current work on the main thread. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            post(() -> {
                if (selectListener == listener && isInRange(selected)) listener.onCalendarSelect(selected, false);
            });
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }
}
