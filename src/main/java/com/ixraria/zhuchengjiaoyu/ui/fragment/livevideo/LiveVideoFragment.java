/*
 * Shows a calendar-driven list of live courses: the user picks an occupation from a title popup,
 * filters by course tags and picks a day range on a month/week calendar, and the fragment asks its
 * presenter for matching live videos. Loading is a chain of presenter callbacks: getOccupations,
 * then getLiveCourses, then getLiveVideos, then getLiveDates, whose result marks days that have
 * lives and ends pull-to-refresh. The fields intention, subject, startDate and endDate are shared
 * state that every reload passes to the presenter. Tapping an item either toggles its subscription
 * through a direct HTTP request or joins the live room and opens the player for a result.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.LiveRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.listener.OnItemClickListener2;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveDateBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.livevideo.LiveVideoActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.SimpleMonthView;
import com.ixraria.zhuchengjiaoyu.view.SimpleWeekBar;
import com.ixraria.zhuchengjiaoyu.view.SimpleWeekView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.blankj.utilcode.util.ToastUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveVideoFragment extends BaseFragment implements LiveVideoContract.ILiveVideoView, IHomePopupChooseText,
        OnRetryListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created at the end of initView; each success callback below calls it to start the next step
     * of the loading chain.
     */
    public LiveVideoContract.ILiveVideoPresenter liveVideoPresenter;

    /**
     * Id of the chosen occupation as a string, sent with every course, video and date request.
     */
    public String intention;
    /**
     * Comma-joined ids of the selected course tags, excluding the leading all tag; empty string
     * means no course filter.
     */
    public String subject;
    /**
     * Start and end of the queried span in epoch milliseconds; the end is always 1000 ms short of
     * a following midnight, so it falls on 23:59:59 of the last day.
     */
    public long startDate;
    public long endDate;
    /**
     * Stays -1 until a non-subscribe tap on a list item; onActivityResult only touches the list
     * when it has been set.
     */
    public int pos = -1;    // 点击观看直播的位置

    /**
     * Updated by the calendar's view-change listener and read by the delayed touch handler to
     * decide whether the month/year bar is shown.
     */
    public boolean isMonthView;
    /**
     * False during the first load and after a retry, so progress shows through the status layout;
     * any success or failure callback sets it, after which tryToShowDialog may show a modal
     * dialog.
     */
    public boolean isInitialized;    // 数据是否被初始化

    /**
     * Today at 00:00:00.000, set in initView; it anchors the default day span and the
     * jump-to-today action.
     */
    public Calendar currentCalendar;
    /**
     * Selectable window: rangeMinCalendar is the first day of the previous month and
     * rangeMaxCalendar the last day of the next month, both at midnight.
     */
    public Calendar rangeMaxCalendar;
    public Calendar rangeMinCalendar;

    /**
     * Last day reported by onCalendarSelect; used to skip repeated selections and to label the
     * empty-list header.
     */
    public com.haibin.calendarview.Calendar lastCalendar;
    public Drawable checkDrawable;
    public Drawable uncheckDrawable;

    public Dialog dialog;
    public LoadDialog loadDialog;
    public PopupWindow homePopup;

    public Toolbar toolbar;
    public CalendarView calendarView;
    public AppCompatImageView prevImageView;
    public AppCompatTextView dateTextView;
    public AppCompatImageView nextImageView;
    public AppCompatImageView expandImageView;
    public LinearLayoutCompat dateLinearLayout;
    public RecyclerView liveRecyclerView;
    public ConstraintLayout emptyConstraintLayout;

    public ConstraintLayout actionConstraintLayout;
    public AppCompatImageView actionImageView;
    public TagFlowLayout tagFlowLayout;
    public CalendarLayout calendarLayout;
    public BGARefreshLayout refreshLayout;

    public AppCompatTextView titleTextView;
    public AppCompatImageView titleImageView;
    public AppCompatImageView ivLeft;

    public LiveRecyclerAdapter liveRecyclerAdapter;
    public TagAdapter<LiveCourseBean> courseTagAdapter;

    public List<LiveCourseBean> liveCourseList;
    public List<LiveVideoBean> liveVideoList;
    /**
     * Days that have lives, keyed by the calendar day's toString; filled by getLiveDatesSuccess.
     */
    public Map<String, com.haibin.calendarview.Calendar> schemeMap;

    /**
     * 24 * 3600 * 1000 = 86,400,000, which fits in an int.
     */
    public static final int MILLIS_OF_DAY = 24 * 3600 * 1000;

    /**
     * Request code passed to LiveVideoActivity and checked again in onActivityResult.
     */
    public int REQUEST_CODE = 0x3e7;  //999

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_actionbar_live;
    }

    @Override
    public String titleString() {
        // Placeholder title shown until getOccupationsSuccess sets the occupation name.
        return "正在获取";
    }

    /**
     * Takes a 1-based month. Prev shows when the year is after the minimum year or the month is
     * after the minimum month; with a minimum of month 4, month 5 shows it and month 4 of the same
     * year hides it. Next uses the same test against the maximum.
     */
    private void hideOrShowMonthArrow(int curYear, int curMonth) {
        if (curYear > rangeMinCalendar.get(Calendar.YEAR) || curMonth > (rangeMinCalendar.get(Calendar.MONTH) + 1)) {
            prevImageView.setVisibility(View.VISIBLE);
        } else {
            prevImageView.setVisibility(View.INVISIBLE);
        }

        if (curYear < rangeMaxCalendar.get(Calendar.YEAR) || curMonth < (rangeMaxCalendar.get(Calendar.MONTH) + 1)) {
            nextImageView.setVisibility(View.VISIBLE);
        } else {
            nextImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Judges the arrows by the first and last day of the visible week, so a week that crosses into
     * the next month is tested by the last day's month; the list must not be empty because get(0)
     * is read.
     */
    private void hideOrShowWeekArrow(List<com.haibin.calendarview.Calendar> weekCalendars) {
        final com.haibin.calendarview.Calendar firstWeekCalendar = weekCalendars.get(0);
        final com.haibin.calendarview.Calendar lastWeekCalendar = weekCalendars.get(weekCalendars.size() - 1);

        if (firstWeekCalendar.getYear() > rangeMinCalendar.get(Calendar.YEAR) || firstWeekCalendar.getMonth() >= (rangeMinCalendar
                .get(Calendar.MONTH)+1)) {
            prevImageView.setVisibility(View.VISIBLE);
        } else {
            prevImageView.setVisibility(View.INVISIBLE);
        }

        if (lastWeekCalendar.getYear() < rangeMaxCalendar.get(Calendar.YEAR) || lastWeekCalendar.getMonth() <= (rangeMaxCalendar.get
                (Calendar.MONTH) + 1)) {
            nextImageView.setVisibility(View.VISIBLE);
        } else {
            nextImageView.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initializeCalendarLayout() {
        // Java Calendar months are 0-based, so MONTH - 1 is the previous month, and day 1 at
        // 00:00:00 is its first day.
        rangeMinCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        rangeMinCalendar.set(rangeMinCalendar.get(Calendar.YEAR), rangeMinCalendar.get(Calendar.MONTH) - 1, 1, 0, 0,
                0);
        rangeMinCalendar.clear(Calendar.MILLISECOND);

        rangeMaxCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        // Day 0 of MONTH + 2 rolls back to the last day of the next month; for the fifth month
        // that gives the last day of the sixth.
        rangeMaxCalendar.set(rangeMaxCalendar.get(Calendar.YEAR), rangeMaxCalendar.get(Calendar.MONTH) + 2, 0, 0, 0,
                0);
        rangeMaxCalendar.clear(Calendar.MILLISECOND);

        schemeMap = new HashMap<>();
        calendarView.setMonthView(SimpleMonthView.class);
        calendarView.setWeekView(SimpleWeekView.class);
        calendarView.setWeekBar(SimpleWeekBar.class);
        // The calendar view takes 1-based months, hence the + 1 on both range ends.
        calendarView.setRange(rangeMinCalendar.get(Calendar.YEAR), rangeMinCalendar.get(Calendar.MONTH) + 1,
                rangeMinCalendar.get(Calendar.DAY_OF_MONTH), rangeMaxCalendar.get(Calendar.YEAR),
                rangeMaxCalendar.get(Calendar.MONTH) + 1, rangeMaxCalendar.get(Calendar.DAY_OF_MONTH));
        calendarView.setSchemeDate(schemeMap);
        calendarView.scrollToCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1,
                currentCalendar.get(Calendar.DAY_OF_MONTH), true);
        // Blocks any day that falls before the first allowed day or after the last; a day equal to
        // either bound is allowed because before/after are strict.
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                Calendar calendarYMD = GregorianCalendar.getInstance(Locale.getDefault());
                calendarYMD.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0,
                        0);
                calendarYMD.clear(Calendar.MILLISECOND);
                // The tapped day is rebuilt at midnight with milliseconds cleared so it compares
                // exactly against the midnight bounds.
                return calendarYMD.before(rangeMinCalendar) || calendarYMD.after(rangeMaxCalendar);
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            // Builds a span between today and the tapped day, whichever comes first. If today is
            // the 10th and the 12th is tapped, the span runs from the 10th at 00:00:00 to the 12th
            // at 23:59:59; tapping the 8th gives the 8th at 00:00:00 to the 10th at 23:59:59;
            // tapping today gives only today.
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Skips the reload when the same day is reported again.
                if (!calendar.equals(lastCalendar)) {
                    lastCalendar = calendar;
                    long selectedTime1 = currentCalendar.getTimeInMillis();
                    Calendar calendarYMD = GregorianCalendar.getInstance(Locale.getDefault());
                    calendarYMD.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0,
                            0);
                    calendarYMD.clear(Calendar.MILLISECOND);

                    if (calendarYMD.after(currentCalendar)) {
                        startDate = selectedTime1;
                        endDate = calendarYMD.getTimeInMillis() + MILLIS_OF_DAY - 1000l;
                    } else if (calendarYMD.before(currentCalendar)) {
                        startDate = calendarYMD.getTimeInMillis();
                        endDate = selectedTime1 + MILLIS_OF_DAY - 1000l;
                    } else {
                        startDate = selectedTime1;
                        endDate = selectedTime1 + MILLIS_OF_DAY - 1000l;
                    }

                    // The null check covers selections reported before initView creates the
                    // presenter, such as the scrollToCalendar call above.
                    if (liveVideoPresenter != null) {
                        liveVideoPresenter.getLiveVideos(intention, subject, startDate, endDate);
                    }
                }
            }
        });
        // Swaps the expand/shrink icon and recomputes the arrows for the new mode.
        calendarView.setOnViewChangeListener(isMonthView -> {
            this.isMonthView = isMonthView;
            if (isMonthView) {
                expandImageView.setImageResource(R.drawable.calendar_shrink);
                final SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
                Calendar displayCalendar = GregorianCalendar.getInstance(Locale.getDefault());
                // Reads the displayed month back from dateTextView, so this pattern must stay in
                // step with the "%04d年%02d月" format used to write it.
                displayCalendar.setTime(Objects.requireNonNull(displayDateFormat.parse(dateTextView.getText()
                        .toString(), new ParsePosition(0))));
                hideOrShowMonthArrow(displayCalendar.get(Calendar.YEAR), displayCalendar.get(Calendar.MONTH)+1);
            } else {
                expandImageView.setImageResource(R.drawable.calendar_expand);
                hideOrShowWeekArrow(calendarView.getCurrentWeekCalendars());
            }
        });
        // Keeps the month label and the arrows in step with paging; month arrives 1-based.
        calendarView.setOnMonthChangeListener((year, month) -> {
            com.annimon.stream.Optional.ofNullable(dateTextView).ifPresent(it -> {
                dateTextView.setText(String.format(Locale.getDefault(), "%04d年%02d月", year, month));
            });
            hideOrShowMonthArrow(year, month);
        });
        calendarView.setOnWeekChangeListener(this::hideOrShowWeekArrow);
        // On finger-up the date bar is shown or hidden 280 ms later, which gives the layout time
        // to finish its expand or shrink and report the new mode first. Returning false leaves the
        // touch to the layout's own handling.
        calendarLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    new Handler().postDelayed(() -> {
                        if (isMonthView) {
                            dateLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            dateLinearLayout.setVisibility(View.GONE);
                        }
                    }, 280);
                    break;
                }
            }
            return false;
        });
    }


    /**
     * The lists are created here and the adapters hold them, so later code changes them in place
     * and notifies rather than replacing them.
     */
    private void initializeRecyclerView() {
        liveCourseList = new ArrayList<>();
        liveVideoList = new ArrayList<>();
        // setCompoundDrawables draws with each drawable's own bounds, so both icons are sized to
        // 40 x 40 first.
        checkDrawable.setBounds(0, 0, 40, 40);
        uncheckDrawable.setBounds(0, 0, 40, 40);
        // Tag 0 is the all entry that getLiveCoursesSuccess puts at the head of liveCourseList;
        // the real courses start at index 1.
        tagFlowLayout.setAdapter(courseTagAdapter = new TagAdapter<LiveCourseBean>(liveCourseList) {
            // rootView and textView are scratch fields overwritten on every call; each method
            // looks its text view up again from the view it receives.
            public View rootView;
            public TextView textView;

            @Override
            public View getView(FlowLayout parent, int position, LiveCourseBean liveCourseBean) {
                rootView = getLayoutInflater().inflate(R.layout.item_live_video_course, parent, false);
                textView = rootView.findViewById(R.id.course_text_view);
                textView.setText(liveCourseBean.getSubjectName());
                textView.setCompoundDrawables(uncheckDrawable, null, null, null);
                return rootView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                textView = view.findViewById(R.id.course_text_view);
                textView.setTextColor(Color.parseColor("#ffbf71"));
                textView.setCompoundDrawables(checkDrawable, null, null, null);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                textView = view.findViewById(R.id.course_text_view);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setCompoundDrawables(uncheckDrawable, null, null, null);
            }
        });
        liveRecyclerView.setAdapter(liveRecyclerAdapter = new LiveRecyclerAdapter(this, liveVideoList));
        liveRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        liveRecyclerView.setNestedScrollingEnabled(false);
        // Keeps tag 0 consistent with the others, then rebuilds subject and reloads videos. With
        // all plus three courses, selecting the third course while the other two are already
        // selected counts 3 non-all tags, equal to size - 1, so every tag including all becomes
        // selected.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            Set selectedList = tagFlowLayout.getSelectedList();
            // Toggling the all tag selects every index from 0 to size - 1, or clears the whole
            // selection.
            if (position == 0) {
                /* 点击了第一个按钮 */
                if (selectedList.contains(0)) {
                    /* 点击了第一个按钮，选中了第一个按钮 */
                    courseTagAdapter.setSelectedList(Stream.range(0, liveCourseList.size()).collect(com.annimon.stream.Collectors.toSet()));
                } else {
                    /* 点击了第一个按钮，取消了选中第一个按钮 */
                    courseTagAdapter.setSelectedList(new HashSet());
                }
            } else {
                if (Stream.of(selectedList).filter((com.annimon.stream.function.Predicate<Integer>) i -> i != 0).count() == liveCourseList.size() - 1) {
                    /* 直播平台的课程全选了，将第一个按钮选中 */
                    courseTagAdapter.setSelectedList(Stream.range(0, liveCourseList.size()).collect(com.annimon.stream.Collectors.toSet()));
                } else {
                    /* 点击了其他按钮，将第一个按钮的选中状态去掉 */
                    courseTagAdapter.setSelectedList((Set) Stream.of(selectedList).filter((com.annimon.stream.function.Predicate<Integer>) i -> i !=
                            0).collect(com.annimon.stream.Collectors.toSet()));
                }
            }
            // The selection set was replaced, so the flow layout must redraw to show it.
            courseTagAdapter.notifyDataChanged();

            // Tag indices other than 0 are mapped to their course ids and joined with commas; an
            // empty selection yields an empty string.
            subject = Stream.of(tagFlowLayout.getSelectedList())
                    .filter((com.annimon.stream.function.Predicate<Integer>) i -> i != 0)
                    .map((Function<Integer, String>) it -> String.valueOf(liveCourseList.get(it).getId()))
                    .collect(com.annimon.stream.Collectors.joining(","));
            liveVideoPresenter.getLiveVideos(intention, subject, startDate, endDate);

            // Returning true tells the flow layout the click was handled.
            return true;
        });
        // Taps repeated too quickly on the same view id are dropped. The subscribe button toggles
        // the subscription; any other tap stores the item's index for onActivityResult and asks
        // the presenter to join the room.
        liveRecyclerAdapter.setOnItemClickListener(new OnItemClickListener2<LiveVideoBean>() {
            @Override
            public void onItemClick(View view, LiveVideoBean data) {
                if (!NoDoubleClick.isFastClick(view.getId())) {
                    if (view.getId() == R.id.tv_subscribe) {    // 订阅直播
                        subscribe(data);
                    } else {
                        pos = liveVideoList.indexOf(data);

                        LogUtil.d("liveVideoList:" + new Gson().toJson(liveVideoList));
                        LogUtil.d("data:" + new Gson().toJson(data));

                        liveVideoPresenter.joinLiveRoom(data);
                    }
                }
            }
        });
        // Glide image loads are paused while the list is dragged or settling and resumed once it
        // stops.
        liveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: // The RecyclerView is not currently scrolling.
                        com.bumptech.glide.Glide.with(recyclerView).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // The RecyclerView is currently being dragged by outside input such as user touch input.
                    case RecyclerView.SCROLL_STATE_SETTLING: // The RecyclerView is currently animating to a final
                        // position while not under outside control.
                        com.bumptech.glide.Glide.with(recyclerView).pauseRequests();
                        break;
                }
            }
        });
    }

    @Override
    public void hideDialog() {
        com.annimon.stream.Optional.ofNullable(dialog).ifPresent(Dialog::dismiss);
    }

    /**
     * Shows the modal dialog only after the first load has finished and only while this fragment
     * is the current one of the hosting HomeActivity; otherwise it does nothing.
     */
    @Override
    public void tryToShowDialog(String msg) {
        if (isInitialized && (Boolean) com.annimon.stream.Optional.ofNullable((HomeActivity) getContext())
                .map((Function<HomeActivity, Boolean>) it -> it.getCurrentFragment().equals(this)).orElse(false)) {
            dialog = loadDialog.loadDialog(msg);
            dialog.show();
        }
    }

    /**
     * Starts in the loading state; getOccupationsSuccess switches to content or to the empty view.
     */
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.fragment_live_video)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    /**
     * currentCalendar has to be set before initializeCalendarLayout, which scrolls to it, and
     * initializeRecyclerView has to run before the presenter is created, because the first course
     * callback uses courseTagAdapter and the lists.
     */
    @Override
    public void initView() {
        super.initView();

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(), false));
        toolbar.setNavigationIcon(R.drawable.active_today);
        titleTextView.setText("正在获取");
        titleImageView.setImageResource(R.drawable.ic_drop_white);
        actionImageView.setImageResource(R.drawable.active_date);
        actionConstraintLayout.setVisibility(View.VISIBLE);
        currentCalendar = GregorianCalendar.getInstance(Locale.getDefault());
        currentCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        currentCalendar.clear(Calendar.MILLISECOND);

        initializeCalendarLayout();
        initializeRecyclerView();

        // Default span is today only: from 00:00:00 to 23:59:59.
        startDate = currentCalendar.getTimeInMillis();
        endDate = currentCalendar.getTimeInMillis() + MILLIS_OF_DAY - 1000l;
        loadDialog = LoadDialog.getInstance((Context) com.annimon.stream.Optional.ofNullable(getContext()).get());
        loadDialog.newDialog(getContext());
        dateTextView.setText(String.format(Locale.getDefault(), "%04d年%02d月", currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH) + 1));

        // The today button scrolls back to today and resets the span to today. With no courses
        // loaded yet it restarts from the course request; otherwise it reloads videos unless the
        // last selected day already is today.
        toolbar.setNavigationOnClickListener(v -> {
            calendarView.scrollToCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1,
                    currentCalendar.get(Calendar.DAY_OF_MONTH), true);
            startDate = currentCalendar.getTimeInMillis();
            endDate = currentCalendar.getTimeInMillis() + MILLIS_OF_DAY - 1000l;

            if (liveCourseList.isEmpty()) {
                /* 未获取到直播课程 */
                liveVideoPresenter.getLiveCourses(intention);
            } else {
                if (lastCalendar.getYear() == calendarView.getCurYear() && lastCalendar.getMonth() == calendarView.getCurMonth() &&
                        lastCalendar.getDay() == calendarView.getCurDay()) {
                } else {
                    liveVideoPresenter.getLiveVideos(intention, subject, startDate, endDate);
                }
            }
        });
        // The expand button toggles the calendar between month and week view, and shows the date
        // bar only when expanded.
        expandImageView.setOnClickListener(v -> {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
                dateLinearLayout.setVisibility(View.GONE);
            } else {
                calendarLayout.expand();
                dateLinearLayout.setVisibility(View.VISIBLE);
            }
        });
        prevImageView.setOnClickListener(v -> calendarView.scrollToPre());
        nextImageView.setOnClickListener(v -> calendarView.scrollToNext());

        // Starts the loading chain with the occupation list.
        liveVideoPresenter = new LiveVideoPresenter(this);
        liveVideoPresenter.getOccupations();
    }

    /**
     * Load-more is not used; returning false refuses it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Pull-to-refresh restarts the whole chain, and the refresh indicator is closed in one of the
     * callbacks that end it.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        liveVideoPresenter.getOccupations();
    }

    /**
     * Clearing isInitialized makes the reload show the status-layout loading view instead of the
     * modal dialog.
     */
    @Override
    public void onRetry() {
        isInitialized = false;
        calendarView.scrollToCalendar(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) + 1,
                currentCalendar.get(Calendar.DAY_OF_MONTH), true);
        statusLayoutManager.showLoading();
        liveVideoPresenter.getOccupations();
    }

    /**
     * Saves the chosen occupation id so getOccupationsSuccess preselects it next time, then
     * reloads courses for it.
     */
    @Override
    public void onTextChosen(int id, String text, String group) {
        SharedPreferencesUtils.Live.newInstance().setIntention(id);
        titleTextView.setText(text);
        intention = String.valueOf(id);

        liveVideoPresenter.getLiveCourses(intention);
    }

    /**
     * Drops the occupation popup under the title and turns the arrow down; the popup's dismiss
     * listener turns it back up.
     */
    @Override
    public void clickTitle() {
        super.clickTitle();

        com.annimon.stream.Optional.ofNullable(homePopup).ifPresent(it -> {
            it.showAsDropDown(titleLayout);
            ViewUtil.titleDown(titleImageView);
        });
    }

    /**
     * The action image gives the same expand/shrink toggle as expandImageView; the left icon runs
     * a full refresh.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_image_view:
                if (calendarLayout.isExpand()) {
                    calendarLayout.shrink();
                    dateLinearLayout.setVisibility(View.GONE);
                } else {
                    calendarLayout.expand();
                    dateLinearLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_left:
                onBGARefreshLayoutBeginRefreshing(refreshLayout);
                break;
        }
    }

    /**
     * Empty or missing occupations show the empty view and stop the chain.
     */
    @Override
    public void getOccupationsSuccess(List<HomePopupBean> occupations) {
        if (occupations == null || occupations.isEmpty()) {
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_live, "暂时没有直播~");
            return;
        }
        // Looks for the entry whose id equals the saved intention across all groups; when none is
        // found it falls back to the first entry of the first group.
        HomePopupBean.HomeInnerBean innerBean = Stream.of(occupations)
                .flatMap((Function<HomePopupBean, Stream<HomePopupBean.HomeInnerBean>>) data -> Stream.of(data
                .getDataList()))
                .filter((com.annimon.stream.function.Predicate<HomePopupBean.HomeInnerBean>) it -> it.getId() == SharedPreferencesUtils.Live
                        .newInstance().getIntention())
                .findSingle().orElse(occupations.get(0).getDataList().get(0));
        titleTextView.setText(innerBean.getName());
        homePopup = new HomePopupUtil().initPopup(getContext(), occupations, this);
        homePopup.setOnDismissListener(() -> ViewUtil.titleUp(titleImageView));
        intention = String.valueOf(innerBean.getId());
        // The status layout switches to content at once, while courses load in the background.
        liveVideoPresenter.getLiveCourses(intention);
        statusLayoutManager.showContent();
    }

    /**
     * Marks loading as finished so later requests may use the modal dialog, and reports the error
     * through the status layout.
     */
    @Override
    public void getOccupationsFailure(String desc) {
        isInitialized = true;
        hideDialog();
        Util.showMsg(getContext(), desc, statusLayoutManager);
    }

    /**
     * Rebuilds the tag list with the all entry at index 0 ahead of the courses and clears the
     * selection. With no courses the chain stops: the list is emptied, a header dated with the
     * last selected day is added and the empty view shown. Otherwise subject is reset to no filter
     * and videos are requested.
     */
    @Override
    public void getLiveCoursesSuccess(List<LiveCourseBean> liveCourses) {
        liveCourseList.clear();
        courseTagAdapter.setSelectedList(new HashSet());
        LiveCourseBean liveCourse = new LiveCourseBean();
        liveCourse.setSubjectName("全部");
        liveCourseList.add(liveCourse);
        liveCourseList.addAll(liveCourses);
        courseTagAdapter.notifyDataChanged();

        if (liveCourses.isEmpty()) {
            Util.endRefreshOrLoadMore(refreshLayout);
            liveRecyclerAdapter.deleteContainerItems();
            // Header text has the form year-month-day, zero-padded, so month 5 day 3 shows as
            // 05-03.
            liveRecyclerAdapter.insertHeaderItem(String.format(Locale.getDefault(), "%04d-%02d-%02d", lastCalendar
                    .getYear(), lastCalendar.getMonth(), lastCalendar.getDay()));
            emptyConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            subject = "";
            liveVideoPresenter.getLiveVideos(intention, subject, startDate, endDate);
        }
    }

    @Override
    public void getLiveCoursesFailure(String desc) {
        isInitialized = true;
        hideDialog();
        Util.showMsg(requireActivity(), desc, statusLayoutManager);
    }

    /**
     * Replaces the list content with the new videos; an empty result adds a header with the last
     * selected day and shows the empty view. In both cases it then asks for the days that have
     * lives, the last step of the chain.
     */
    @Override
    public void getLiveVideosSuccess(List<LiveVideoBean> liveVideoss) {
        isInitialized = true;
        hideDialog();
        LogUtil.d("videoList:" + new Gson().toJson(liveVideoss));
        liveRecyclerAdapter.deleteContainerItems();
        liveRecyclerAdapter.insertContainerItems(liveVideoss);
        if (liveVideoss.isEmpty()) {
            Util.endRefreshOrLoadMore(refreshLayout);
            liveRecyclerAdapter.insertHeaderItem(String.format(Locale.getDefault(), "%04d-%02d-%02d", lastCalendar
                    .getYear(), lastCalendar.getMonth(), lastCalendar.getDay()));
            emptyConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            emptyConstraintLayout.setVisibility(View.GONE);
        }

        liveVideoPresenter.getLiveDates(intention, subject); // 获取直播日期
    }

    @Override
    public void getLiveVideosFailure(String desc) {
        isInitialized = true;
        hideDialog();
        Util.showMsg(requireActivity(), desc, statusLayoutManager);
    }

    /**
     * Each live date is parsed as yyyy-MM-dd and turned into a calendar-view day with a 1-based
     * month, then stored under its toString key. The map is cleared first, so days from an earlier
     * occupation or subject do not stay marked; update() redraws the calendar with the new marks.
     */
    @Override
    public void getLiveDatesSuccess(List<LiveDateBean> liveDates) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendarDate = GregorianCalendar.getInstance(Locale.getDefault());
        com.haibin.calendarview.Calendar calendar;
        schemeMap.clear();
        for (LiveDateBean liveDate : liveDates) {
            calendarDate.setTime(Objects.requireNonNull(dateFormat.parse(liveDate.getLiveTime(), new ParsePosition(0)
            )));
            calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(calendarDate.get(Calendar.YEAR));
            calendar.setMonth(calendarDate.get(Calendar.MONTH) + 1);
            calendar.setDay(calendarDate.get(Calendar.DAY_OF_MONTH));
            schemeMap.put(calendar.toString(), calendar);
        }
        calendarView.update();
        Util.endRefreshOrLoadMore(refreshLayout);    // 结束下拉刷新
    }

    /**
     * Failure still closes the refresh indicator, so the pull-to-refresh does not stay open.
     */
    @Override
    public void getLiveDatesFailure(String desc) {
        Util.endRefreshOrLoadMore(refreshLayout);    // 结束下拉刷新
        ToastUtils.showShort(desc);
    }

    /**
     * Joining the room is followed by a login check for the live, which calls back with
     * checkLoginLiveSuccess or checkLoginLiveFail.
     */
    @Override
    public void joinLiveRoomSuccess(String msg, LiveVideoBean liveVideo) {
        liveVideoPresenter.checkLoginLive(getActivity(), liveVideo);
    }

    @Override
    public void joinLiveRoomFailure(String msg) {
        ToastUtils.showShort(msg);
        hideDialog();
    }

    /**
     * Opens the player for a result with REQUEST_CODE and closes any progress dialog.
     */
    @Override
    public void checkLoginLiveSuccess(String roomId, LiveVideoBean liveVideo) {
        LiveVideoActivity.callActivity(requireActivity(), liveVideo, REQUEST_CODE);
        hideDialog();
    }

    /**
     * A successful return from the player sets count to 1 on the item stored in pos by the last
     * list tap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (pos != -1) {
                liveVideoList.get(pos).count = 1;
            }
        }

    }

    /**
     * The roomId parameter is shown directly as the toast message.
     */
    @Override
    public void checkLoginLiveFail(String roomId, LiveVideoBean liveVideo) {
        ToastUtils.showShort(roomId);
        hideDialog();
    }

    /**
     * Lives in state 1 or 2 cannot be subscribed or unsubscribed, and each of the four
     * combinations gets its own tip. Any other state sends a toggle: a user not logged in is
     * offered the login screen, a logged-in user gets the request.
     */
    public void subscribe(LiveVideoBean liveVideo) {
        // state：0，1开始，2结束
        // 1：已订阅，0：未订阅
        if (liveVideo.liveState == 2 && liveVideo.subscribe == 0) {
            new CustomDialogTip(requireActivity(), "直播已结束，无法订阅！").show();
        } else if (liveVideo.liveState == 2 && liveVideo.subscribe == 1) {
            new CustomDialogTip(requireActivity(), "直播已结束，无法取消订阅！").show();
        } else if (liveVideo.liveState == 1 && liveVideo.subscribe == 0) {
            new CustomDialogTip(requireActivity(), "直播已开始，无法订阅！").show();
        } else if (liveVideo.liveState == 1 && liveVideo.subscribe == 1) {
            new CustomDialogTip(requireActivity(), "直播已开始，无法取消订阅！").show();
        } else {
            if (!Util.isLoggedIn()) {
                CustomDialogTipBtn customDialog = new CustomDialogTipBtn((Context) com.annimon.stream.Optional.ofNullable(requireActivity()).get());
                customDialog.setTvTitle("您尚未登录，登录后可订阅直播");
                customDialog.getSureText().setText("前往登录");
                customDialog.setActionLisenter(v -> {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                    customDialog.dismiss();
                });
                customDialog.setNoLisenter(v -> customDialog.dismiss());
                customDialog.show();
            } else {
                tryToShowDialog("执行中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("roomId", liveVideo.roomId);
                    // Sends the opposite of the current flag: 1 subscribes when subscribe is 0,
                    // and 0 unsubscribes when it is 1.
                    jsonObject.put("state", liveVideo.subscribe == 0 ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The request is only sent when RequestUtil returns a non-null request.
                com.lzy.okgo.request.base.Request httpRequest = RequestUtil.postRequest(requireActivity(), "/auth/user/current",
                        "/online_live/live/subscribe", jsonObject, true);
                if (httpRequest != null) {
                    httpRequest.execute(new MyStringCallback<BaseCallModel<String>>(requireActivity()) {

                        // onFinish closes the progress dialog opened by tryToShowDialog above.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            LiveVideoFragment.this.hideDialog();
                        }

                        @Override
                        public void onResponseError(int code, String body) {
                            super.onResponseError(code, body);
                            ToastUtils.showShort(body);
                        }

                        // Shows the server's message in a dialog the user must close with its
                        // button, then reloads the videos with the current filters so the list
                        // shows the new subscription state.
                        @Override
                        public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                            super.onResponseSuccess(response);
                            CustomDialogTip customDialog = new CustomDialogTip(requireActivity(),
                                    response.body().getData());
                            customDialog.setCancelable(false);
                            customDialog.setCanceledOnTouchOutside(false);
                            customDialog.show();
                            liveVideoPresenter.getLiveVideos(intention, subject, startDate, endDate);
                        }
                    });
                }
            }
        }
    }

}
