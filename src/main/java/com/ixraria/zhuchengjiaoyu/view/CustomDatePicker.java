/*
 * Builds a bottom-anchored date picker dialog. The constructor styles the window, inflates the
 * layout and lets the view binding fill linPicker and headCancelText. It then configures a
 * wheel-based DatePicker and adds its content view to linPicker. The four-argument constructor
 * adds the confirm path, which turns a click on the head text into a Calendar handed to an
 * OnDatePickListener.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.datepicker.DatePicker;

import com.annimon.stream.Optional;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CustomDatePicker extends Dialog {
    public DatePicker datePicker;
    public LinearLayout linPicker;
    public TextView headCancelText;

    public CustomDatePicker(Context context, Calendar selectDate) {
        super(context);
        // Window features must be requested before setContentView, so this has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.personal_popup_anim);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.3f);
        setContentView(R.layout.dialog_date_picker);
        // Fills linPicker and headCancelText from the inflated layout; both are null before this,
        // and the addView at the end depends on it.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The cast throws ClassCastException unless the dialog is created with an Activity
        // context.
        datePicker = new DatePicker((Activity) context, 0);
        datePicker.setOffset(2);
        datePicker.setLineSpaceMultiplier(2);
        datePicker.setContentPadding(8, 0);
        datePicker.setUseWeight(true);
        datePicker.setDividerVisible(false);
        datePicker.setTextColor(ContextCompat.getColor(context, R.color.c3));
        datePicker.setLabelTextColor(ContextCompat.getColor(context, R.color.themeColor));
        //设置选中时间
        Calendar curDate = GregorianCalendar.getInstance(Locale.getDefault());
        // A null selection falls back to the current moment.
        selectDate = Optional.ofNullable(selectDate).orElseGet(() -> GregorianCalendar.getInstance(Locale.getDefault()));
        //设置时间范围
        datePicker.setRangeEnd(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH) + 1, curDate.get(Calendar.DAY_OF_MONTH));
        datePicker.setRangeStart(1920, 1, 1);
        datePicker.setSelectedItem(selectDate.get(Calendar.YEAR), selectDate.get(Calendar.MONTH) + 1, selectDate.get(Calendar.DAY_OF_MONTH));
        datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
            }

            @Override
            public void onMonthWheeled(int index, String month) {

            }

            @Override
            public void onDayWheeled(int index, String day) {

            }
        });
        linPicker.addView(datePicker.getContentView());

    }

    /**
     * Runs the base constructor first so the wheel and headCancelText exist before the label and
     * click handler are set.
     */
    public CustomDatePicker(Context context, Calendar selectDate, String cancelText, OnDatePickListener onDatePickListener) {
        this(context, selectDate);
        // A null cancelText keeps the label already in the layout.
        headCancelText.setText(Optional.ofNullable(cancelText).orElse(headCancelText.getText().toString()));
        // With a null listener the click does nothing.
        headCancelText.setOnClickListener(v -> Optional.ofNullable(onDatePickListener).ifPresent(datePickListener -> {
            Calendar ensureDate = GregorianCalendar.getInstance(Locale.getDefault());
            // clear() resets every field, so the reported Calendar holds only the picked day at
            // midnight rather than the current time of day.
            ensureDate.clear();
            // The month goes back to 0-based with -1; a non-numeric selection string would make
            // Integer.valueOf throw NumberFormatException.
            ensureDate.set(Integer.valueOf(datePicker.getSelectedYear()), Integer.valueOf(datePicker.getSelectedMonth()) - 1, Integer.valueOf(datePicker.getSelectedDay()));
            // The dialog itself is passed so the listener can dismiss it; nothing here dismisses
            // it.
            datePickListener.onDatePicked(this, ensureDate);
        }));
    }


    @FunctionalInterface
    public interface OnDatePickListener {
        void onDatePicked(CustomDatePicker dialog, Calendar date);
    }
}
