/*
 * Builds a week header for the haibin calendar from the simple_week_bar_calendar layout, with one
 * TextView per day. onWeekStartChange labels the columns from a string array rotated by the week
 * start. onDateSelected clears the column stored in mPreSelectedIndex and then selects the column
 * that holds the new date.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.ixraria.zhuchengjiaoyu.R;

import com.haibin.calendarview.Calendar;

public class SimpleWeekBarCalendar extends WeekBar {


    public SimpleWeekBarCalendar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.simple_week_bar_calendar, this, true);
        setBackgroundColor(Color.WHITE);
        int childCount = getChildCount();
        for (int i=0;i<childCount;i++){
            TextView childAt = (TextView) getChildAt(i);
            // All three branches set the same center drawable, so every column shares one
            // background. Children must be TextViews, or the cast throws.
            if (i==0){
                childAt.setBackgroundResource(R.drawable.shape_bg_center_orange_solid_rectangle);
            }else if (i==childCount-1){
                childAt.setBackgroundResource(R.drawable.shape_bg_center_orange_solid_rectangle);
            }else {
                childAt.setBackgroundResource(R.drawable.shape_bg_center_orange_solid_rectangle);
            }
        }
    }

    /**
     * This starts at 0, so the first selection clears column 0.
     */
    public int mPreSelectedIndex;//上一次选择的

    /**
     * 按一周的起始日获取星期文字
     */
    private String getWeekString(int week,int weekOffset){
        String[] weekText = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Week start 1 uses the column index directly. Week start 2 shifts forward by one, with
        // column 6 wrapping to entry 0, so column 3 reads entry 4. Any other value shifts back by
        // one, with column 0 wrapping to entry 6.
        if(weekOffset==1){
            return weekText[week];
        }else if(weekOffset==2) {
            if(week==6){
                return  weekText[0];
            }else {
                return  weekText[week+1];
            }
        }else {
            if(week==0){
                return  weekText[6];
            }else {
                return  weekText[week -1];
            }
        }

    }

    /**
     * 取消上一次选中的，选中当前日期所在的
     * getChildAt(mPreSelectedIndex)           上一个被选中的
     */
    @Override
    public void onDateSelected(Calendar calendar, int preViewIndex, boolean pre) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        // The new date's column comes from WeekBar's getViewIndexByCalendar and is remembered so
        // the next call can clear it.
        int afterViewIndex = getViewIndexByCalendar(calendar, preViewIndex);
        getChildAt(afterViewIndex).setSelected(true);
        mPreSelectedIndex = afterViewIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }
}
