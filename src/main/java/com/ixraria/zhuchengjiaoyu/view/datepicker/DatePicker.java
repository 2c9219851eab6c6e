package com.ixraria.zhuchengjiaoyu.view.datepicker;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Three wheels, year, month (1-12) and day, each followed by its label, kept inside the range
 * from setRangeStart to setRangeEnd. The wheels are NumberPickers, which always show one row above
 * and one below the chosen one, so the offset and line spacing settings only shape the padding.
 */
public class DatePicker {

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final TextView[] labels;
    private final LinearLayout contentView;
    private OnWheelListener onWheelListener;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int offset = 1;
    private int lineSpace = 1;
    private int paddingLeftRight;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setGravity(Gravity.CENTER);
        yearPicker = new NumberPicker(activity);
        monthPicker = new NumberPicker(activity);
        dayPicker = new NumberPicker(activity);
        labels = new TextView[]{label("年"), label("月"), label("日")};
        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setWrapSelectorWheel(false);
            contentView.addView(pickers[i]);
            contentView.addView(labels[i]);
        }
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonths();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(newVal - picker.getMinValue(), getSelectedYear());
            }
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateDays();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(newVal - picker.getMinValue(), getSelectedMonth());
            }
        });
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(newVal - picker.getMinValue(), getSelectedDay());
            }
        });
    }

    private TextView label(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        return label;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        applyPadding();
    }

    public void setLineSpaceMultiplier(int lineSpace) {
        this.lineSpace = lineSpace;
        applyPadding();
    }

    public void setContentPadding(int leftRight, int topBottom) {
        float density = activity.getResources().getDisplayMetrics().density;
        paddingLeftRight = (int) (leftRight * density);
        contentView.setPadding(paddingLeftRight, (int) (topBottom * density), paddingLeftRight, (int) (topBottom * density));
        applyPadding();
    }

    private void applyPadding() {
        int vertical = (int) (offset * lineSpace * 2 * activity.getResources().getDisplayMetrics().density);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setPadding(paddingLeftRight, vertical, 0, vertical);
        }
    }

    public void setUseWeight(boolean useWeight) {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.setLayoutParams(useWeight
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDividerVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !visible) {
            for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
                picker.setSelectionDividerHeight(0);
            }
        }
    }

    public void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
                picker.setTextColor(color);
            }
        }
    }

    public void setLabelTextColor(int color) {
        for (TextView label : labels) {
            label.setTextColor(color);
        }
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        updateYears();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        updateYears();
    }

    public void setSelectedItem(int year, int month, int day) {
        updateYears();
        yearPicker.setValue(year);
        updateMonths();
        monthPicker.setValue(month);
        updateDays();
        dayPicker.setValue(day);
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public View getContentView() {
        return contentView;
    }

    public String getSelectedYear() {
        return String.valueOf(yearPicker.getValue());
    }

    public String getSelectedMonth() {
        return String.valueOf(monthPicker.getValue());
    }

    public String getSelectedDay() {
        return String.valueOf(dayPicker.getValue());
    }

    private void updateYears() {
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(Math.max(startYear, endYear));
        updateMonths();
    }

    private void updateMonths() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == startYear ? startMonth : 1);
        monthPicker.setMaxValue(year == endYear ? endMonth : 12);
        updateDays();
    }

    private void updateDays() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(year == startYear && month == startMonth ? startDay : 1);
        dayPicker.setMaxValue(year == endYear && month == endMonth ? Math.min(endDay, last) : last);
    }
}
