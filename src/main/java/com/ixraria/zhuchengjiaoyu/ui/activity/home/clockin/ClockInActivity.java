/*
 * Runs a daily check-in screen: a calendar limited to a date range, and below it a list of
 * check-in groups loaded from the server for the chosen day. Picking a day sets dataTime and calls
 * getData, which posts that time through getSubjectData, stores the parsed ClockBaseBean in bean
 * and refills the list the adapter shares. Taps on list items come back through onClick by type
 * code. They open exercise, real-exam or record screens from group 0, or a live room from group 1.
 * The live path runs in order: recordUserInfoVideo, then checkUserInfoVideo, then the live SDK
 * login, then LiveVideoActivity for a result that onActivityResult uses to mark the entry.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.clockin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ClockInContentAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ClockBaseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti.DoZhenTiActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.recordline.RecordLineActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.datepicker.DateUtils;
import com.ixraria.zhuchengjiaoyu.util.datepicker.ToDayDateUtils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipTowBtns;
import com.ixraria.zhuchengjiaoyu.view.SimpleMonthView;
import com.ixraria.zhuchengjiaoyu.view.SimpleWeekBar;
import com.ixraria.zhuchengjiaoyu.view.SimpleWeekView;

import com.jakewharton.rxbinding2.view.RxView;
import com.blankj.utilcode.util.LogUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description <打卡><br>
 */
public class ClockInActivity extends BaseActivity implements OnRetryListener, BGARefreshLayout.BGARefreshLayoutDelegate, ClockInContentAdapter.OnChildClickListener {
    /**
     * Request code for the exercise and real-exam screens; when either returns RESULT_CANCELED the
     * current day is reloaded.
     */
    public static final int REQUEST_CODE = 999;
    /**
     * Request code for the live room; a RESULT_OK return marks the entry at pos as counted.
     */
    public static final int REQUEST_LIVE_CODE = 998;
    public ClockInContentAdapter mAdapter;
    public RecyclerView recyclerView;
    /**
     * Same instance the adapter was built with; getData clears and refills it in place rather than
     * replacing it, so the adapter sees the new rows.
     */
    public List<ClockBaseBean.ListBean> list;
    public BGARefreshLayout refreshLayout;
    public RelativeLayout layout_empty, layout_content;
    public AppCompatTextView dateTextView;
    public CalendarLayout calendarLayout;
    public CalendarView calendarView;
    public AppCompatImageView expandImageView;
    public LinearLayoutCompat dateLinearLayout;
    public AppCompatImageView prevImageView, nextImageView;
    /**
     * currentCalendar is today at local midnight; the two range calendars bound which days can be
     * tapped and when the arrows hide.
     */
    public Calendar currentCalendar, rangeMinCalendar, rangeMaxCalendar;
    public com.haibin.calendarview.Calendar lastCalendar; //存储上次点击的日历
    public Map<String, com.haibin.calendarview.Calendar> schemeMap;
    /**
     * dataTime is the epoch millis sent as "time" in the day request. startDate and endDate span
     * from the earlier of today and the picked day to 23:59:59 of the later one.
     */
    public long dataTime, startDate, endDate;
    public Dialog dialog;
    public PopupWindow homePopup;
    /**
     * Latest parsed response; the click handlers, the preference dialog and onActivityResult all
     * read its list and preferenceModel.
     */
    public ClockBaseBean bean;
    /**
     * Live entry picked in onClick type 993, carried through the record, check and login steps to
     * LiveVideoActivity.
     */
    public ClockBaseBean.ListBean.DListBean videoBean;
    public List<LiveVideoBean> liveVideoList;
    public List<LiveCourseBean> liveCourseList;
    /**
     * Index into group 1 of the last live entry opened; -1 until one is opened.
     */
    public int pos = -1;
    /**
     * preferenceModel before the dialog changed it, restored if the change request fails.
     */
    private int previousPreferenceModel;
    public String subject, intention;
    /**
     * Set by the view-change listener and read by the delayed touch handler to show or hide the
     * date row.
     */
    public boolean isMonthView;

    /**
     * Callers pass a 1-based month, from the header text plus one or from the month-change
     * callback. It is compared with the 0-based Calendar.MONTH of the range bounds plus one, and
     * both year and month must pass for an arrow to hide.
     */
    private void hideOrShowMonthArrow(int year, int month) {
        // Example: rangeMin is June 21 of last year. A header showing June of that year gives an
        // equal year and 6 <= 5 + 1, so prev hides. July gives 7 > 6, so it stays visible.
        if (year <= rangeMinCalendar.get(Calendar.YEAR) && month <= rangeMinCalendar.get(Calendar.MONTH) + 1) {
            prevImageView.setVisibility(View.INVISIBLE);
        } else {
            prevImageView.setVisibility(View.VISIBLE);
        }
        // rangeMax is one month ahead of today, so paging to next month's page makes the year and
        // month both reach the bound and hides next.
        if (year >= rangeMaxCalendar.get(Calendar.YEAR) && month >= rangeMaxCalendar.get(Calendar.MONTH) + 1) {
            nextImageView.setVisibility(View.INVISIBLE);
        } else {
            nextImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * haibin Calendar months are 1-based here, hence the +1 on Calendar.MONTH. The list must not be
     * empty, since get(0) is read.
     */
    private void hideOrShowWeekArrow(final List<com.haibin.calendarview.Calendar> weekCalendars) {
        // First and last days of the shown week; a week can straddle two months, so each end is
        // checked against its own bound.
        com.haibin.calendarview.Calendar start = weekCalendars.get(0);
        com.haibin.calendarview.Calendar end = weekCalendars.get(weekCalendars.size() - 1);
        // Strict less-than: prev hides only when the week starts in a month before the min month.
        // A week that starts inside the min month keeps prev visible.
        if (start.getYear() <= rangeMinCalendar.get(Calendar.YEAR) && start.getMonth() < (rangeMinCalendar.get(Calendar.MONTH) + 1)) {
            prevImageView.setVisibility(View.INVISIBLE);
        } else {
            prevImageView.setVisibility(View.VISIBLE);
        }
        if (end.getYear() >= rangeMaxCalendar.get(Calendar.YEAR) && end.getMonth() > (rangeMaxCalendar.get(Calendar.MONTH) + 1)) {
            nextImageView.setVisibility(View.INVISIBLE);
        } else {
            nextImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "打卡";
    }

    @Override
    public void initStatusLayout() {
        // All five states are configured, but showContent is called right away. Empty results are
        // handled by switching layout_empty and layout_content in getData, not by this manager.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.clock_in_content_layout2)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();

        // Toggles the calendar between expanded and shrunk, and shows the date header row only
        // while it is expanded.
        expandImageView.setOnClickListener(v -> {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
                dateLinearLayout.setVisibility(View.GONE);
            } else {
                calendarLayout.expand();
                dateLinearLayout.setVisibility(View.VISIBLE);
            }
        });

        currentCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // Sets today's date at 00:00:00; the next line also clears milliseconds, so before and
        // after comparisons against it are exact.
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        currentCalendar.clear(Calendar.MILLISECOND);
        // The first request sends the current moment, not midnight. Later selections replace it
        // with the tapped day's millis.
        dataTime = System.currentTimeMillis();
        // Fetches before the calendar is set up; getData needs only dataTime, which is already
        // set.
        onBGARefreshLayoutBeginRefreshing(refreshLayout);
        startDate = currentCalendar.getTimeInMillis();
        // Midnight + 86,400,000 − 1000 ms gives 23:59:59 of today.
        endDate = currentCalendar.getTimeInMillis() + MILLIS_OF_DAY - 1000;
        // 1-based month, e.g. "%04d年%02d月" with MONTH 0 gives "…年01月". The view-change listener
        // later parses this exact text back with the pattern yyyy年MM月, so both formats must stay
        // in step.
        String dateFormat = String.format(Locale.getDefault(), "%04d年%02d月", currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1);
        LogUtil.e("测试：" + dateFormat);
        dateTextView.setText(dateFormat);
        initializeCalendarLayout();

        initRefreshLayout();
    }

    /**
     * The list is created before the adapter so both hold the same instance.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ClockInContentAdapter(this, list, this);
        recyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        // This local shadows the field; this.refreshLayout below is the refresh view, and the
        // local only builds its header view holder.
        RefreshLayout refreshLayout = new RefreshLayout();
        this.refreshLayout.setRefreshViewHolder(refreshLayout.getRefreshLayout(this, false));
    }

    /**
     * 24 × 60 × 60 × 1000 milliseconds.
     */
    public static final int MILLIS_OF_DAY = 86400000;

    @SuppressLint("ClickableViewAccessibility")
    private void initializeCalendarLayout() {
        //可点击范围定为去年的6月21日到下个月的今天
        rangeMinCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // Year − 1, June, day 21 at midnight. For example, in any month of a year the lower bound
        // is June 21 of the year before.
        rangeMinCalendar.set(rangeMinCalendar.get(Calendar.YEAR) - 1, Calendar.JUNE, 21, 0, 0, 0);
        rangeMinCalendar.clear(Calendar.MILLISECOND);
        rangeMaxCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // MONTH + 1 relies on GregorianCalendar being lenient: December + 1 rolls into January of
        // the next year, and January 31 + 1 month becomes a day early in March.
        rangeMaxCalendar.set(rangeMaxCalendar.get(Calendar.YEAR), rangeMaxCalendar.get(Calendar.MONTH) + 1, rangeMaxCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        rangeMaxCalendar.clear(Calendar.MILLISECOND);

        // Starts empty and is handed to setSchemeDate below.
        schemeMap = new HashMap<>();

        calendarView.setMonthView(SimpleMonthView.class);
        calendarView.setWeekView(SimpleWeekView.class);
        calendarView.setWeekBar(SimpleWeekBar.class);
        // java.util.Calendar months are 0-based and the calendar view's are 1-based, so each bound
        // month gets + 1.
        calendarView.setRange(rangeMinCalendar.get(Calendar.YEAR), rangeMinCalendar.get(Calendar.MONTH) + 1, rangeMinCalendar.get(Calendar.DAY_OF_MONTH),
                rangeMaxCalendar.get(Calendar.YEAR), rangeMaxCalendar.get(Calendar.MONTH) + 1, rangeMaxCalendar.get(Calendar.DAY_OF_MONTH)); //设置日历控件最小日期到最大日期
        calendarView.setSchemeDate(schemeMap);

        // The month argument is today's 0-based month plus one,
        // so it equals today's month counted from 1. onRetry passes MONTH + 1 for the same
        // position.
        calendarView.scrollToCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1,
                currentCalendar.get(Calendar.DAY_OF_MONTH), true); //把日历控件跳转到指定的日期

        //设置不可点击的日期，只能从最小日期点击到最大日期
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) { //返回true表示该日期不可点击
                Calendar calendarDate = GregorianCalendar.getInstance(Locale.getDefault());
                // The view's month is 1-based, so it is turned back to 0-based here before the
                // comparison with the range bounds.
                calendarDate.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
                calendarDate.clear(Calendar.MILLISECOND);
                // Returning true disables the day. Days equal to either bound stay tappable,
                // because both bounds are midnight and before and after are strict.
                return calendarDate.before(rangeMinCalendar) || calendarDate.after(rangeMaxCalendar);
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
            }
        });

        //设置日历点击事件
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // A repeat select of the same day is ignored, so paging or re-tapping does not
                // fire a duplicate request. This relies on haibin Calendar.equals.
                if (!calendar.equals(lastCalendar)) {
                    lastCalendar = calendar;
                    // Today's midnight, used as one end of the start to end span.
                    long timeInMillis = currentCalendar.getTimeInMillis();
                    Calendar calendarDate = GregorianCalendar.getInstance(Locale.getDefault());
                    calendarDate.set(calendar.getYear(), calendar.getMonth(), calendar.getDay(), 0, 0, 0);
                    calendarDate.clear(Calendar.MILLISECOND);

                    // The span always runs from the earlier of the two days to the later one. For
                    // example, if calendarDate is two days after today, startDate is today's
                    // midnight and endDate is that day's midnight + 86,399,000 ms.
                    if (calendarDate.after(currentCalendar)) {
                        startDate = timeInMillis;
                        endDate = calendarDate.getTimeInMillis() + MILLIS_OF_DAY - 1000;
                    } else if (calendarDate.before(currentCalendar)) {
                        startDate = calendarDate.getTimeInMillis();
                        endDate = timeInMillis + MILLIS_OF_DAY - 1000;
                    } else {
                        startDate = timeInMillis;
                        endDate = timeInMillis + MILLIS_OF_DAY - 1000;
                    }

                    // Uses the view calendar's own millis; this value, not startDate or endDate,
                    // is what getSubjectData sends as time.
                    dataTime = calendar.getTimeInMillis();

                    getData();
                }
            }
        });

        calendarView.setOnViewChangeListener(isMonthView1 -> {
            // Stored so the delayed touch handler knows which view is showing.
            isMonthView = isMonthView1;
            if (isMonthView) {
                expandImageView.setImageResource(R.drawable.calendar_shrink);

                //切换到月份时调整prev和next页面的显示
                @SuppressLint({"SimpleDateFormat", "WeekBasedYear"})
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
                Calendar calendarDate = GregorianCalendar.getInstance(Locale.getDefault());
                // A parse with ParsePosition returns null when the text does not match yyyy年MM月,
                // so requireNonNull throws if dateTextView holds other text.
                calendarDate.setTime(Objects.requireNonNull(dateFormat.parse(dateTextView.getText().toString(), new ParsePosition(0))));
                hideOrShowMonthArrow(calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH) + 1);
            } else {
                expandImageView.setImageResource(R.drawable.calendar_expand);

                //切换到星期时调整prev和next页面的显示
                List<com.haibin.calendarview.Calendar> weekCalendarList = calendarView.getCurrentWeekCalendars();
                hideOrShowWeekArrow(weekCalendarList);
            }
        });

        calendarView.setOnMonthChangeListener((year, month) -> { //月份改变时
            // month arrives 1-based here, the same form hideOrShowMonthArrow expects below.
            String dateFormat = String.format(Locale.getDefault(), "%04d年%02d月", year, month);
            LogUtil.e("测试 setOnMonthChangeListener：" + dateFormat);
            dateTextView.setText(dateFormat);
            // A tap on the header writes this month's text back to it.
            RxView.clicks(dateTextView)
                    .subscribe(o -> {
                        dateTextView.setText(dateFormat);
                    });
            hideOrShowMonthArrow(year, month);
        });

        calendarView.setOnWeekChangeListener(weekCalendars -> { //周数改变时
            hideOrShowWeekArrow(weekCalendars);
        });

        // After the finger lifts, the handler waits 280 ms and then reads isMonthView, so the date
        // row follows the view shown after the expand or shrink. It returns false so the layout
        // still handles the drag itself.
        calendarLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    new Handler().postDelayed(() -> {
                        if (isMonthView) {
                            dateLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            dateLinearLayout.setVisibility(View.GONE);
                        }
                    }, 280);
                    break;
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exercise screens return RESULT_CANCELED, which reloads the day; the live room returns
        // RESULT_OK after 打卡成功.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            // beginRefreshing calls back into onBGARefreshLayoutBeginRefreshing, which calls
            // getData for the same dataTime.
            refreshLayout.beginRefreshing();
        } else if (requestCode == REQUEST_LIVE_CODE && resultCode == RESULT_OK) {
            // Marks the entry that was entered in group 1 with count = 1. pos is -1 until a live
            // item is opened. This reads bean.list.get(1), so the response must hold at least two
            // groups.
            if (pos != -1 && pos < bean.list.get(1).dList.size()) {
                bean.list.get(1).dList.get(pos).count = 1;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the day in dataTime, which the calendar does not change here.
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // false means load-more is never started; the whole day comes back in one response.
        return false;
    }

    @Override
    public void onRetry() {
        // Pages the calendar back to today, using the same 1-based month argument as
        // initializeCalendarLayout.
        calendarView.scrollToCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1,
                currentCalendar.get(Calendar.DAY_OF_MONTH), true);
    }

    private void getData() {
        // Each call creates its own loading dialog, and both callbacks dismiss it.
        LoadDialog loadDialog1 = new LoadDialog();
        Dialog dialog1 = loadDialog1.loadDialog(this, "加载中");
        dialog1.show();

        getSubjectData(new OnHttpCallBack<ClockBaseBean>() {
            @Override
            public void onSuccess(ClockBaseBean bean) {
                // Saved for the click handlers, the preference dialog and onActivityResult, which
                // all index into bean.list.
                ClockInActivity.this.bean = bean;
                list.clear();
                // Refills the shared list in place; the adapter reads the same instance.
                list.addAll(bean.list);
                String dateToString = DateUtils.getDateToString(dataTime, "yyyy-MM-dd HH:mm:ss");
                mAdapter.setPreferenceModel(ClockInActivity.this.bean.preferenceModel);
                // dataTime is formatted as yyyy-MM-dd HH:mm:ss and checked against today, and the
                // result is passed to the adapter along with the refresh.
                mAdapter.notifyDataSetChanged(ToDayDateUtils.IsToday(dateToString));
                refreshLayout.endRefreshing();
                dialog1.dismiss();
                // A response with no groups shows the empty layout instead of the list.
                if (list.size() > 0) {
                    layout_content.setVisibility(View.VISIBLE);
                    layout_empty.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                    layout_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the list is cleared and the empty layout shown; the refresh and
                // load-more state is ended through Util.
                dialog1.dismiss();
                list.clear();
                layout_empty.setVisibility(View.VISIBLE);
                layout_content.setVisibility(View.GONE);
                Util.endRefreshOrLoadMore(refreshLayout);
                Util.showMsg(ClockInActivity.this, msg, statusLayoutManager);
            }
        });
    }

    private void getSubjectData(final OnHttpCallBack<ClockBaseBean> callBack) {
        JSONObject json = new JSONObject();
        try {
            // The body is {"time": dataTime}. If put throws, the trace is printed and the request
            // is still sent without the field.
            json.put("time", dataTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(this, "/member/topic/study", "/clock/clock_module/daily_practice", json, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Gson maps the whole response string onto ClockBaseBean; bad JSON makes fromJson
                // throw inside this callback, before callBack is reached.
                ClockBaseBean clockBean = new Gson().fromJson(data, new TypeToken<ClockBaseBean>() {
                }.getType());
                callBack.onSuccess(clockBean);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    /**
     * Paging the calendar through these arrows fires the month or week change listener, which
     * updates the header and the arrow visibility.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prev_image_view: // 上一个月
                calendarView.scrollToPre();
                break;
            case R.id.next_image_view: // 下一个月
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onClick(int type, int pos) {
        switch (type) {
            case 990: //选择偏好模式
                showDialog();
                break;
            case 991://开始答题
                // 0 means no preference has been chosen yet, so the dialog is shown first. 1 goes
                // to chapter exercises and 2 to real exams; any other value does nothing.
                int pModel = bean.preferenceModel;
                if (pModel == 0) {
                    showDialog();
                } else if (pModel == 1) {
                    startDoExercise(pos);
                } else if (pModel == 2) {
                    startDoZhenTi(pos);
                }
                break;
            case 992://查看战绩
                // Group 0 holds the subject rows; an index past its end returns without doing
                // anything.
                List<ClockBaseBean.ListBean.DListBean> measuredListBean = bean.list.get(0).dList;
                if (measuredListBean.size() <= pos) return;

                Intent intent2 = new Intent(this, RecordLineActivity.class);
                // The title joins intention and subject names with an em dash, e.g. "A—B".
                intent2.putExtra("title", measuredListBean.get(pos).intentionName + "—" + measuredListBean.get(pos).subjectName);
                intent2.putExtra("subjectId", measuredListBean.get(pos).subjectId);
                intent2.putExtra("intentTime", dataTime);
                startActivity(intent2);
                break;
            case 993://进入直播间
                // Group 1 holds the live rows; an index past its end returns before any dialog is
                // shown.
                List<ClockBaseBean.ListBean.DListBean> videoListBean = bean.list.get(1).dList;
                if (videoListBean.size() <= pos) return;
                LoadDialog loadDialog = new LoadDialog();
                // Kept in a field so the live steps that follow can dismiss it.
                dialog = loadDialog.loadDialog(this, "正在进入直播间...");
                dialog.show();
                // Kept so onActivityResult can mark this entry when the live screen returns.
                this.pos = pos;
                videoBean = videoListBean.get(pos);
                // Starts the live sequence: record, then check login state, then the SDK login.
                recordUserInfoVideo();
                break;
        }
    }

    /**
     * 内容更换模式
     */
    private void showDialog() {
        // The action button picks model 2 and the other button picks model 1. bean is changed
        // before the request is sent, so the old value is saved first for rollback.
        CustomDialogTipTowBtns customDialogTip = new CustomDialogTipTowBtns(this);
        previousPreferenceModel = bean.preferenceModel;
        customDialogTip.setActionLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.preferenceModel = 2;
                changePreferenceModel();
            }
        });
        customDialogTip.setNoLisenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.preferenceModel = 1;
                changePreferenceModel();
            }
        });
        customDialogTip.show();
    }

    /**
     * 偏好模式，1:做试题，2：做真题
     */
    private void changePreferenceModel() {
        try {
            JSONObject json = new JSONObject();
            // Sends the value already written into bean by the dialog button.
            json.put("preferenceModel", bean.preferenceModel);

            MyHttpUtil httpUtil = new MyHttpUtil();
            httpUtil.getDataNotSame(this, "/member/topic/study", "/clock/clock_module/change_preference_model", json, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The adapter only switches mode after the server accepts the change.
                    mAdapter.setPreferenceModel(bean.preferenceModel);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String msg) {
                    // Rolls bean back so the next 991 tap follows the model the server still has.
                    bean.preferenceModel = previousPreferenceModel;
                    Util.endRefreshOrLoadMore(refreshLayout);
                    Util.showMsg(ClockInActivity.this, msg, statusLayoutManager);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始刷题
     */
    private void startDoExercise(int id) {
        // id indexes group 0; an index past its end returns without opening anything.
        List<ClockBaseBean.ListBean.DListBean> dListBean = bean.list.get(0).dList;
        if (dListBean.size() <= id) return;
        TopicDataBean dataBean = new TopicDataBean();
        dataBean.setClockIn(true);
        // State and preference model both carry the current preferenceModel, 1 in this path.
        dataBean.setState(bean.preferenceModel);
        dataBean.setSubjectId(dListBean.get(id).subjectId);
        dataBean.setTopicBankType("CHAPTER");
        dataBean.setChapterExercise(true);
        dataBean.setFinishNum(0);
        dataBean.setClockIn(true);
        // The clock-in time goes as the decimal string of dataTime, e.g. 1000 becomes "1000".
        dataBean.setClockInTime("" + dataTime);
        dataBean.setPreferenceModel(bean.preferenceModel);
        Intent intent = new Intent(this, ChapterExerciseActivity.class);
        intent.putExtra("bean", dataBean);
        intent.putExtra("exerciseName", dListBean.get(id).intentionName);
        // Opened for result under REQUEST_CODE, so coming back with RESULT_CANCELED reloads the
        // day.
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 答真题
     */
    private void startDoZhenTi(int id) {
        List<ClockBaseBean.ListBean.DListBean> dzSubjectList = bean.list.get(0).dList;
        if (dzSubjectList.size() <= id) return;
        Intent doZhenTi = new Intent(this, DoZhenTiActivity.class);
        doZhenTi.putExtra("type", 4);
        // Analysis is shown only when the row's finish flag equals 1.
        doZhenTi.putExtra("showAnalysis", dzSubjectList.get(id).finish == 1);
        OldSimulationBean simulationBean = new OldSimulationBean();
        simulationBean.setClockIn(true);
        // Here the clock-in time is passed as the long itself, not a string as in startDoExercise.
        simulationBean.setClockInTime(dataTime);
        simulationBean.setSubjectId(dzSubjectList.get(id).subjectId);
        simulationBean.setTitle(dzSubjectList.get(id).intentionName);
        simulationBean.setDuration(dzSubjectList.get(id).duration);
        doZhenTi.putExtra("bean", simulationBean);
        startActivityForResult(doZhenTi, REQUEST_CODE);
    }

    private void recordUserInfoVideo() { //记录用户的基本信息，成功后登录直播
        JSONObject json = new JSONObject();
        try {
            // roomId is copied from id on the bean itself, so LiveVideoActivity later receives
            // videoBean with roomId filled.
            videoBean.roomId = videoBean.id;
            json.put("roomId", videoBean.roomId);
            json.put("userId", Util.isLoggedIn() ? Util.getUserId(MyApp.getApplication()) : "0"); //若未登录则传 0

            MyHttpUtil httpUtil = new MyHttpUtil();
            httpUtil.getHomeData(MyApp.getApplication(), json, "/online_live/live/record_user_info", new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    LogUtils.d("直播第一步 onSuccess：" + data);
                    // Only a successful record moves on to the login check; on failure the loading
                    // dialog is closed and the message shown.
                    checkUserInfoVideo();
                }

                @Override
                public void onFail(String msg) {
                    LogUtils.d("直播第一步 onFail:" + msg);
                    if (dialog != null) dialog.dismiss();
                    Util.showMsg(ClockInActivity.this, msg, statusLayoutManager);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkUserInfoVideo() {
        LoginInfo loginInfo = new LoginInfo();
        // The SDK login uses the entry's ccRoomId and ccId, not the roomId sent to the record
        // endpoint.
        loginInfo.setRoomId(videoBean.ccRoomId); //房间ID
        loginInfo.setUserId(videoBean.ccId); //用户id
        String userName = System.currentTimeMillis() / 1000 + "";
        // Guests get "ZC" plus the last six digits of the current epoch seconds. For example, if
        // the seconds string ends in 654321, the viewer name is "ZC654321".
        loginInfo.setViewerName(Util.isLoggedIn() ? Util.getUserId(this) + "" : "ZC" + userName.substring(userName.length() - 6));
        loginInfo.setViewerToken(Util.getPhone(this));
        //设置登录参数
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                LogUtils.d("登录成功了，跳转到直播播放页面");
                LiveVideoActivity.callActivity(ClockInActivity.this, videoBean, REQUEST_LIVE_CODE);
            }

            @Override
            public void onException(DWLiveException exception) {
                LogUtils.d("登录失败:" + exception.getMessage() + "_code:" + exception.getErrorCode());
                LogUtils.d("登录失败:" + exception.getErrorCode().getCode() + "_" + exception.getErrorCode().getCode());
                LiveVideoActivity.callActivity(ClockInActivity.this, videoBean, REQUEST_LIVE_CODE);
            }
        }, loginInfo);

        MyHttpUtil httpUtil = new MyHttpUtil();
        // The check is sent with a null body.
        httpUtil.getDataNotSame(MyApp.getApplication(), "/member/media/study", "/online_live/live/check_user_login_state", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // startLogin runs only after the login-state check succeeds. On failure a message
                // is shown and no page opens.
                DWLive.getInstance().startLogin();
            }

            @Override
            public void onFail(String msg) {
                Util.showMsg(ClockInActivity.this, msg, statusLayoutManager);
            }
        });
        // The loading dialog closes as soon as the check request is issued, not in its callbacks.
        dialog.dismiss();
    }
}
