/*
 * A bottom-sheet calendar dialog that marks the days with study records for one subject. initView
 * sets the range from the first day of the month before the current month, three years back, up to
 * today, and then requests that month's records. Each month or year change stores the new values
 * and requests again; the response recolours schemeMap, the map shared with the CalendarView. A
 * day click reports its time to selectListener and may close the dialog, and the view binding
 * routes the arrows and the close row to onViewClicked.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DateBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomDialogDayCalendar extends BaseDialogFragment {

    public AppCompatImageView prevImageView;
    public AppCompatTextView dateTextView;
    public AppCompatImageView nextImageView;
    public CalendarView calendarView;
    public CalendarLayout calendarLayout;
    public SCardView seeAnalysisLayout;
    public LinearLayout linClose;
    public clickListener selectListener;
    public int subjectId;
    /**
     * -1 means no month has been chosen yet, so requests fall back to the calendar's current
     * month.
     */
    public int subjectMonth = -1;
    public int subjectYear;
    public Map<String, com.haibin.calendarview.Calendar> schemeMap;
    public Calendar rangeMinCalendar;
    public Calendar rangeMaxCalendar;
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public int setLayoutId() {
        return R.layout.dialog_day_calendar;
    }

    @Override
    public void initView() {
        // Throws NullPointerException when there are no arguments; a missing key gives 0.
        subjectId = getArguments().getInt("subjectId");

        calendarView.setMonthView(SimpleDayMonthView.class);
        calendarView.setWeekBar(SimpleWeekBarCalendar.class);
        Calendar curCalendar = GregorianCalendar.getInstance(Locale.getDefault());

        rangeMinCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // Month minus one rolls back through the lenient Calendar. In May of year Y this gives
        // April 1 of Y-3, and in a January of year Y it gives December 1 of Y-4.
        rangeMinCalendar.set(rangeMinCalendar.get(Calendar.YEAR) - 3, rangeMinCalendar.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
        // set() leaves the milliseconds unchanged, so they are cleared to get an exact midnight.
        rangeMinCalendar.clear(Calendar.MILLISECOND);

        rangeMaxCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // Today at midnight forms the upper bound.
        rangeMaxCalendar.set(rangeMaxCalendar.get(Calendar.YEAR), rangeMaxCalendar.get(Calendar.MONTH), rangeMaxCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        rangeMaxCalendar.clear(Calendar.MILLISECOND);

        schemeMap = new HashMap<>(31);

        // Both range ends are handed over with 1-based months.
        calendarView.setRange(
                rangeMinCalendar.get(Calendar.YEAR),
                rangeMinCalendar.get(Calendar.MONTH) + 1,
                rangeMinCalendar.get(Calendar.DAY_OF_MONTH),
                rangeMaxCalendar.get(Calendar.YEAR),
                rangeMaxCalendar.get(Calendar.MONTH) + 1,
                rangeMaxCalendar.get(Calendar.DAY_OF_MONTH)
        );

        // The year is padded to four digits and the month to two, so month 3 shows as 03.
        dateTextView.setText(String.format(Locale.getDefault(), "%04d年%02d月", curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH) + 1));

        subjectYear = calendarView.getCurYear();

        getDayData();

        // The response callback reads this field when it arrives and then clears and refills it,
        // so this is the map the calendar draws from.
        schemeMap = new HashMap<>();
        calendarView.setSchemeDate(schemeMap);
    }

    private void getDayData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subjectId", subjectId);
            // Sends the month stored by the month listener, or the calendar's current month before
            // any change.
            jsonObject.put("month", subjectMonth < 0 ? calendarView.getCurMonth() : subjectMonth);
            jsonObject.put("year", subjectYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the subject, month and year; errors are only passed on to the base callback.
        RequestUtil.postRequest(getContext(), "/member/topic/study", "/resources/topic/get_user_day_topic_history", jsonObject, true).execute(new MyStringCallback<BaseCallModel<List<DateBean>>>(getContext()) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<List<DateBean>>> response) {
                super.onResponseSuccess(response);
                List<DateBean> dateBeans = response.body().getData();
                // Parsing with a ParsePosition returns null on a bad date instead of throwing, and
                // requireNonNull turns that into a NullPointerException.
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = GregorianCalendar.getInstance(Locale.getDefault());
                // Clearing first drops the marks of the month shown before.
                schemeMap.clear();
                for (DateBean dateBean : dateBeans) {
                    calendar.setTime(Objects.requireNonNull(parser.parse(dateBean.getDate(), new ParsePosition(0))));
                    com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
                    scheme.setYear(calendar.get(Calendar.YEAR));
                    scheme.setMonth(calendar.get(Calendar.MONTH) + 1);
                    scheme.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                    // mark the day with a color by its state
                    switch (dateBean.getState()) {
                        case 0:
                            scheme.setSchemeColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.cbfc2c8));
                            break;
                        case 1:
                            scheme.setSchemeColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.c87b4d6));
                            break;
                        case 2:
                            scheme.setSchemeColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.ce28a68));
                            break;
                    }

                    // Keyed by the scheme's string form, so a duplicate day overwrites the earlier
                    // entry.
                    schemeMap.put(scheme.toString(), scheme);
                }
                // calendarView is null after unbind, so a late response still refills the map but
                // skips the redraw.
                Optional.ofNullable(calendarView).ifPresent(CalendarView::update);

            }
        });
    }

    private void hideOrShowMonthArrow(int year, int month) {
        // Prev hides when the shown year and month are both at or below the range start; with a
        // start of April Y-3, month 4 of Y-3 hides it.
        if (year <= rangeMinCalendar.get(Calendar.YEAR) && month <= rangeMinCalendar.get(Calendar.MONTH) + 1) {
            prevImageView.setVisibility(View.INVISIBLE);
        } else {
            prevImageView.setVisibility(View.VISIBLE);
        }

        // Next hides once the shown month reaches today's year and month.
        if (year >= rangeMaxCalendar.get(Calendar.YEAR) && month >= rangeMaxCalendar.get(Calendar.MONTH) + 1) {
            nextImageView.setVisibility(View.INVISIBLE);
        } else {
            nextImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void setListener() {
        // Updates the header, the arrows and the stored year and month before reloading, so the
        // request uses the new month.
        calendarView.setOnMonthChangeListener((year, month) -> {
            dateTextView.setText(String.format(Locale.getDefault(), "%04d年%02d月", year, month));
            hideOrShowMonthArrow(year, month);
            subjectYear = year;
            subjectMonth = month;
            getDayData();
        });
        // A year change keeps the stored month and reloads.
        calendarView.setOnYearChangeListener(year -> {
            subjectYear = year;
            getDayData();
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                boolean isCurrentMonth = calendar.isCurrentMonth();
                // Reacts only when isClick is true.
                if (isClick) {
                    subjectYear = calendarView.getSelectedCalendar().getYear();
                    // selectListener must be set beforehand or this throws NullPointerException.
                    selectListener.click(calendarView, calendarView.getSelectedCalendar().getTimeInMillis());
                    if (isCurrentMonth) {
                        // 当月则关闭弹框
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        // Forwards the dismissal after the base handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(di);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then.
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    public CustomDialogDayCalendar setSelectListener(clickListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public CustomDialogDayCalendar setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * The arrows scroll the calendar by one month and the close row dismisses the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prev_image_view:
                calendarView.scrollToPre();
                break;
            case R.id.next_image_view:
                calendarView.scrollToNext();
                break;
            case R.id.lin_close:
                dismiss();
                break;
        }
    }

    /**
     * Receives the calendar view and the selected day as epoch milliseconds.
     */
    public interface clickListener {
        /**
         * 日历点击事件
         *
         * @param calendarView  CalendarView
         * @param selectedTime  选择时间
         */
        void click(View calendarView, long selectedTime);
    }
}
