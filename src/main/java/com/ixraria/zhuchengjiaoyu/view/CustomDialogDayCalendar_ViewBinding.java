/*
 * Fills CustomDialogDayCalendar's view fields from a given root view and connects the previous,
 * next and close views to its onViewClicked through debouncing click listeners. Those three views
 * are also kept in fields, so unbind can clear their listeners after it nulls every bound field.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

public class CustomDialogDayCalendar_ViewBinding implements Unbinder {
    public CustomDialogDayCalendar target;

    public View viewPrevImageView;

    public View viewNextImageView;

    public View viewLinClose;

    /**
     * This is the only constructor and it takes an explicit root, so the caller must supply the
     * inflated fragment view.
     */
    public CustomDialogDayCalendar_ViewBinding(CustomDialogDayCalendar target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener; if the id is missing it fails
        // with a message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.prev_image_view, "field 'prevImageView' and method 'onViewClicked'");
        // castView fails if the view is not an AppCompatImageView.
        target.prevImageView = Utils.castView(view, R.id.prev_image_view, "field 'prevImageView'", AppCompatImageView.class);
        viewPrevImageView = view;
        // Rapid repeated clicks are filtered out, so a fast double tap on an arrow scrolls only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.next_image_view, "field 'nextImageView' and method 'onViewClicked'");
        target.nextImageView = Utils.castView(view, R.id.next_image_view, "field 'nextImageView'", AppCompatImageView.class);
        viewNextImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The calendar views are plain lookups without listeners, because the fragment attaches
        // its own calendar listeners in setListener.
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", CalendarLayout.class);
        target.seeAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.see_analysis_layout, "field 'seeAnalysisLayout'", SCardView.class);
        view = Utils.findRequiredView(source, R.id.lin_close, "field 'linClose' and method 'onViewClicked'");
        target.linClose = Utils.castView(view, R.id.lin_close, "field 'linClose'", LinearLayout.class);
        viewLinClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomDialogDayCalendar target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.prevImageView = null;
        target.dateTextView = null;
        target.nextImageView = null;
        // After this, the fragment's response callback sees a null calendarView and skips its
        // redraw.
        target.calendarView = null;
        target.calendarLayout = null;
        target.seeAnalysisLayout = null;
        target.linClose = null;

        // Listeners are cleared through the saved views because the target's fields no longer
        // reach them.
        viewPrevImageView.setOnClickListener(null);
        viewPrevImageView = null;
        viewNextImageView.setOnClickListener(null);
        viewNextImageView = null;
        viewLinClose.setOnClickListener(null);
        viewLinClose = null;
    }
}
