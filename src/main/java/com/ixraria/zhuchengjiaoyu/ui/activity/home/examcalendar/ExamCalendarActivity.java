/*
 * Shows an exam calendar for one intention (passed in at launch) and one region, through a chain
 * of requests. getProvinces loads the province list and then calls getArea, which locates the
 * region from the device IP, builds the region popup and calls getExamCalendar. getExamCalendar
 * shows or hides the apply, exam and check stages, then calls getTeacher, and only getTeacher's
 * callbacks switch the status layout from loading to content. A retry restarts the whole chain,
 * while picking a region in the popup reruns only getExamCalendar. examCalendarBean and
 * consumerHotlineString are filled by the chain and read later by the click listeners.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.examcalendar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.AreaBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamCalendarBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.ProvinceBean;
import com.ixraria.zhuchengjiaoyu.bean.TeacherBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

@Route(path = "/examcalendar/examcalendaractivity")
public class ExamCalendarActivity extends BaseActivity {
    public ConstraintLayout regionConstraintLayout;
    public TextView intentionTextView, regionTextView, guideTextView, analyzeTextView, outlineTextView, questionTextView,
            applyContactTextView, applyTextView, examTextView, checkTextView, applyTimeTextView, applyBulletinTextView,
            applyEntranceTextView, examTimeTextView, examBulletinTextView, examEntranceTextView, checkTimeTextView,
            checkEntranceTextView, applyTimeTextView2, applyBulletinTextView2, applyEntranceTextView2, examTimeTextView2,
            examBulletinTextView2, examEntranceTextView2, checkTimeTextView2, checkEntranceTextView2, examContactTextView,
            checkContactTextView, inquiryTextView;
    public ConstraintLayout applyConstraintLayout, applyEntranceConstraintLayout, applyBulletinConstraintLayout,
            applyTimeConstraintLayout, examConstraintLayout, examEntranceConstraintLayout, examBulletinConstraintLayout,
            examTimeConstraintLayout, checkConstraintLayout, checkEntranceConstraintLayout, checkTimeConstraintLayout,
            dropConstraintLayout;
    public View applyMarkEntranceView, applyMarkBulletinView, applyMarkTimeView, applyMarkEmptyView,
            examMarkEntranceView, examMarkBulletinView, examMarkTimeView, examMarkEmptyView,
            checkMarkEntranceView, checkMarkTimeView, checkMarkEmptyView,
            examEmptyExamFillingView, checkEmptyCheckFillingView,
            applyEmptyApplyFillingView, examBulletinDividerView, applyLineView, examLineView, checkLineView,
            examFillingView, applyFillingView, applyBulletinDividerView, applyTimeDividerView, checkFillingView,
            applyBackgroundView, checkTimeDividerView, examTimeDividerView, checkBackgroundView, examBackgroundView;
    public MyHttpUtil myHttpUtil;
    public Gson gson;
    public HomePopupWin popupWindow;
    public ImageView dropImageView;
    /**
     * Region groups for the popup; after getArea it holds the located group first and then the
     * all-regions group.
     */
    public List<HomePopupBean> popupList;
    /**
     * Last calendar response; the link listeners read their titles and URLs from it when clicked,
     * so they follow the currently selected region.
     */
    public ExamCalendarBean examCalendarBean;
    /**
     * Teacher phone from getTeacher; while it is null or empty, the contact prompts do nothing
     * when tapped.
     */
    public String consumerHotlineString;
    public NestedScrollView nestedScrollView;

    /**
     * Filled from the "intentionId" extra by ARouter.inject in initData, and sent as "intention"
     * in the province and calendar requests.
     */
    @Autowired
    public long intentionId;
    @Autowired
    public String intentionName;
    /**
     * These keys must match the extra names the injector reads, or startSelf's values will not
     * reach the fields.
     */
    public static final String INTENTION_ID = "intentionId";
    public static final String INTENTION_NAME = "intentionName";

    /*
     *开启自己
     */
    public static void startSelf(Context context, long intentionId, String intentionName) {
        context.startActivity(
                new Intent(context, ExamCalendarActivity.class)
                        .putExtra(INTENTION_ID, intentionId)
                        .putExtra(INTENTION_NAME, intentionName)
        );
    }


    @Override
    public void initData() {
        super.initData();
        // Fills intentionId and intentionName from the launching intent; initView and the request
        // chain read them, so this has to happen before they run.
        ARouter.getInstance().inject(this);
        gson = new GsonBuilder().create();
        myHttpUtil = new MyHttpUtil();
        popupList = new ArrayList<>();
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "考试日历";
    }

    @Override
    public void initStatusLayout() {
        // Starts in the loading view, and a retry restarts from step 1 so the popup and calendar
        // are rebuilt together. Any failure in the chain goes through Util.showMsg with this
        // manager.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_exam_calendar)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(() -> {
                    statusLayoutManager.showLoading();
                    getProvinces(intentionId);
                })
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        intentionTextView.setText(intentionName);
        // Placeholder label; getArea replaces it with the located region name.
        regionTextView.setText(String.format("%s地区", "选择"));
        // The link's href is a dummy; taps are handled by contactListener in setListener, and the
        // same Spanned is shared by all three stage prompts.
        Spanned text = Html.fromHtml("您还未购买相关课程<br />请联系你的<a href=\"#\" style=\"color: #fd9b55\">我的老师</a>");
        applyContactTextView.setText(text);
        examContactTextView.setText(text);
        checkContactTextView.setText(text);
        getProvinces(intentionId);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The popup drops below dropConstraintLayout and the arrow flips down; the dismiss
        // listener set in initPopupWindow flips it back.
        regionConstraintLayout.setOnClickListener(v -> {
            popupWindow.showAsDropDown(dropConstraintLayout);
            ViewUtil.titleDown(dropImageView);
        });
        // The five topic links each open WebActivity with the view's own text as the title and the
        // matching URL field of the current examCalendarBean.
        guideTextView.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", guideTextView.getText())
                        .putExtra("url", examCalendarBean.getTiroGuide()))
        );
        analyzeTextView.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", analyzeTextView.getText())
                        .putExtra("url", examCalendarBean.getExamCondition()))
        );
        outlineTextView.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", outlineTextView.getText())
                        .putExtra("url", examCalendarBean.getTextbookFrame()))
        );
        questionTextView.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", questionTextView.getText())
                        .putExtra("url", examCalendarBean.getExamQuestionType()))
        );
        inquiryTextView.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", inquiryTextView.getText())
                        .putExtra("url", examCalendarBean.getOneKeySelectFraction()))
        );
        // The stage rows instead take both the title and the URL from examCalendarBean fields, so
        // the page title matches the server text.
        applyBulletinConstraintLayout.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", examCalendarBean.getSignUpNotice())
                        .putExtra("url", examCalendarBean.getSignUpNoticeUrl()))
        );
        applyEntranceConstraintLayout.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", examCalendarBean.getSignUpEntrance())
                        .putExtra("url", examCalendarBean.getSignUpEntranceUrl()))
        );
        examBulletinConstraintLayout.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", examCalendarBean.getPrintEntrance())
                        .putExtra("url", examCalendarBean.getPrintEntranceUrl()))
        );
        checkEntranceConstraintLayout.setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class)
                        .putExtra("title", examCalendarBean.getPassFraction())
                        .putExtra("url", examCalendarBean.getPassFractionUrl()))
        );
        // Hyphens are stripped before dialing, e.g. "010-1234-5678" becomes "tel:01012345678";
        // ACTION_DIAL only opens the dialer with the number filled in.
        View.OnClickListener contactListener = v -> {
            //未获取到老师电话时不拨号
            if (TextUtils.isEmpty(consumerHotlineString)) {
                return;
            }
            startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", consumerHotlineString.replaceAll("-", ""))))
            );
        };
        applyContactTextView.setOnClickListener(contactListener);
        examContactTextView.setOnClickListener(contactListener);
        checkContactTextView.setOnClickListener(contactListener);
        // Runs after every listener above has been set; Consumer.Util.safe swallows an exception
        // from the hook for one view so the loop still reaches the rest.
        Stream.of(new View[]{guideTextView, analyzeTextView, outlineTextView, questionTextView, inquiryTextView,
                applyBulletinConstraintLayout, applyEntranceConstraintLayout, examBulletinConstraintLayout,
                checkEntranceConstraintLayout, applyContactTextView, examContactTextView, checkContactTextView})
                .forEach(Consumer.Util.safe(HookHelper::hookOnClickListener));
    }

    /*
     * 获取报名省份（步骤 1）
     */
    private void getProvinces(long intentionId) {
        JSONObject jsonObject = new JSONObject();
        // Exceptional.of catches a JSONException from put, so a failed put leaves the body without
        // "intention" instead of throwing.
        Exceptional.of(() -> jsonObject.put("intention", intentionId));
        myHttpUtil.getHomeData(this, jsonObject, "/online/exam_calendar/area_list", new OnHttpCallBack<String>() {

            @Override
            public void onSuccess(String json) {
                // The body is parsed as a JSON array of ProvinceBean.
                List<ProvinceBean> provinceList = gson.fromJson(json, new TypeToken<List<ProvinceBean>>() {
                }.getType());
                // Collects every province into one "全部地区" group. The name regex drops a single
                // trailing 市 or 省, e.g. "广东省" becomes "广东" and "北京市" becomes "北京", while a 省 in
                // the middle is kept.
                HomePopupBean innerList = new HomePopupBean();
                innerList.setType("全部地区");
                innerList.setDataList(new ArrayList<>());
                Stream.of(provinceList).forEach(provinceBean -> {
                    HomePopupBean.HomeInnerBean innerBean = new HomePopupBean.HomeInnerBean();
                    innerBean.setId(provinceBean.getAreaId());
                    innerBean.setName(provinceBean.getAreaName().replaceAll("[市省]$", ""));
                    innerList.getDataList().add(innerBean);
                });
                // A fresh list on each success, so a retry does not stack groups from earlier
                // runs.
                popupList = new ArrayList<>();
                popupList.add(innerList);
                // Step 2 starts only after the province group exists, because getArea adds to and
                // reorders this list.
                getArea(NetWorkUtil.getIPAddress(ExamCalendarActivity.this));
            }

            @Override
            public void onFail(String msg) {
                // On failure the chain stops here, and no popup or calendar is built.
                Util.showMsg(ExamCalendarActivity.this, msg, statusLayoutManager);
            }

        });
    }

    /*
     * 获取地区 （步骤 2）
     */
    private void getArea(String ip) {
        JSONObject jsonObject = new JSONObject();
        // The device IP is the only input; the server resolves it to one area.
        Exceptional.of(() -> jsonObject.put("ip", ip));
        myHttpUtil.getDataNotSame(this,
                "/auth/user/current",
                "/online/exam_calendar/area",
                jsonObject,
                new OnHttpCallBack<String>() {

                    @Override
                    public void onSuccess(String json) {
                        AreaBean areaBean = gson.fromJson(json, AreaBean.class);
                        HomePopupBean innerList = new HomePopupBean();
                        // Located group with exactly one entry, using the same suffix trimming as
                        // the province names.
                        innerList.setType("定位");
                        HomePopupBean.HomeInnerBean innerBean = new HomePopupBean.HomeInnerBean();
                        innerBean.setId(areaBean.getId());
                        innerBean.setName(areaBean.getName().replaceAll("[市省]$", ""));
                        innerList.setDataList(Collections.singletonList(innerBean));
                        // Add then reverse turns [全部地区, 定位] into [定位, 全部地区], putting the located
                        // group first; this relies on popupList holding just the one group from
                        // step 1.
                        popupList.add(innerList);
                        Collections.reverse(popupList);
                        // Each successful chain builds a new popup window from the list.
                        initPopupWindow(popupList);
                        regionTextView.setText(String.format("%s地区", areaBean.getName().replaceAll("[市省]$", "")));
                        // The first calendar is for the located area, not a popup choice.
                        getExamCalendar(intentionId, areaBean.getId());
                    }

                    @Override
                    public void onFail(String msg) {
                        Util.showMsg(ExamCalendarActivity.this, msg, statusLayoutManager);
                    }

                }
        );
    }

    /*
     * 获取考试日历
     */
    private void getExamCalendar(long intentionId, long aId) {
        JSONObject jsonObject = new JSONObject();
        // Both keys go into one body, e.g. {"intention": 12, "area": 440000}.
        Exceptional.of(() -> jsonObject.put("intention", intentionId).put("area", aId));
        myHttpUtil.getDataNotSame(this,
                "/auth/user/current",
                "/online/exam_calendar/exam_calendar",
                jsonObject,
                new OnHttpCallBack<String>() {

                    @Override
                    public void onSuccess(String json) {
                        // Replaces the previous calendar, so link listeners and later region
                        // changes use this response.
                        examCalendarBean = gson.fromJson(json, ExamCalendarBean.class);
                        // Each stage is keyed only by its date field: an empty or null signUpDate
                        // hides the apply details and shows the contact prompt instead. A
                        // non-empty date shows the rows and fills them, with ">>" appended to the
                        // link texts.
                        if (TextUtils.isEmpty(examCalendarBean.getSignUpDate())) {
                            hideOrShowApplyStage(true);
                        } else {
                            hideOrShowApplyStage(false);
                            applyTimeTextView2.setText(examCalendarBean.getSignUpDate());
                            applyBulletinTextView2.setText(examCalendarBean.getSignUpNotice().concat(">>"));
                            applyEntranceTextView2.setText(examCalendarBean.getSignUpEntrance().concat(">>"));
                        }
                        if (TextUtils.isEmpty(examCalendarBean.getPrintDate())) {
                            hideOrShowExamStage(true);
                        } else {
                            hideOrShowExamStage(false);
                            examTimeTextView2.setText(examCalendarBean.getPrintDate());
                            examBulletinTextView2.setText(examCalendarBean.getPrintEntrance().concat(">>"));
                            // This row shows the exam date itself rather than link text, so no
                            // ">>" is added.
                            examEntranceTextView2.setText(examCalendarBean.getExamDate());
                        }
                        if (TextUtils.isEmpty(examCalendarBean.getSelectFractionDate())) {
                            hideOrShowCheckStage(true);
                        } else {
                            hideOrShowCheckStage(false);
                            checkTimeTextView2.setText(examCalendarBean.getSelectFractionDate());
                            checkEntranceTextView2.setText(examCalendarBean.getPassFraction().concat(">>"));
                        }
                        // The teacher lookup runs after every successful calendar load, including
                        // reloads from the popup, and only it reveals the content.
                        getTeacher();
                    }

                    @Override
                    public void onFail(String msg) {
                        //获取考试日历失败
                        Util.showMsg(ExamCalendarActivity.this, msg, statusLayoutManager);
                    }

                }
        );
    }

    /*
     * 获取老师，联系事项
     */
    private void getTeacher() {
        // Sent with no body.
        myHttpUtil.getDataSame(this, "/auth/teacher/get_current", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                //获取老师，联系我
                TeacherBean teacherBean = gson.fromJson(json, TeacherBean.class);
                // Stored for contactListener; the prompts stay inert until this arrives.
                consumerHotlineString = teacherBean.getPhone();
                statusLayoutManager.showContent();
            }

            // A failed lookup still shows the calendar, and consumerHotlineString keeps its
            // previous value, so dialing stays disabled if it never loaded.
            @Override
            public void onFail(String msg) {
                //获取老师失败
                statusLayoutManager.showContent();
            }
        });
    }

    /*
     * 隐藏或显示报名阶段
     */
    private void hideOrShowApplyStage(boolean shouldBeHide) {
        // The two view groups always have opposite visibility: with shouldBeHide true the empty
        // filler, contact prompt and empty mark are shown. The time, bulletin and entrance rows,
        // their marks and dividers, and the guide and analyze links are then gone. With false it
        // is the reverse.
        applyEmptyApplyFillingView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        applyContactTextView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        applyMarkEmptyView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);

        applyTimeConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        applyMarkTimeView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        applyTimeDividerView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        applyBulletinConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        applyMarkBulletinView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        applyBulletinDividerView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        applyEntranceConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        applyMarkEntranceView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        guideTextView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        analyzeTextView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
    }

    /*
     * 隐藏或显示考试阶段
     */
    private void hideOrShowExamStage(boolean shouldBeHide) {
        // Same opposite-visibility rule as the apply stage, with the outline and question links
        // tied to the exam details.
        examEmptyExamFillingView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        examContactTextView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        examMarkEmptyView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);

        examTimeConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        examMarkTimeView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        examTimeDividerView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        examBulletinConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        examMarkBulletinView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        examBulletinDividerView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        examEntranceConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        examMarkEntranceView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        outlineTextView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        questionTextView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
    }

    /*
     * 隐藏或显示查询阶段
     */
    private void hideOrShowCheckStage(boolean shouldBeHide) {
        // Same rule again, but the check stage has no bulletin row and only the inquiry link.
        checkEmptyCheckFillingView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        checkContactTextView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);
        checkMarkEmptyView.setVisibility(shouldBeHide ? View.VISIBLE : View.GONE);

        checkTimeConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        checkMarkTimeView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        checkTimeDividerView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

        checkEntranceConstraintLayout.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        checkMarkEntranceView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);
        inquiryTextView.setVisibility(shouldBeHide ? View.GONE : View.VISIBLE);

    }

    /*
     * 创建弹窗
     */
    private void initPopupWindow(List<HomePopupBean> list) {
        // A region choice shows loading, relabels the region and refetches only the calendar; the
        // province list, located area and popup are not rebuilt, and groupId is not used.
        popupWindow = new HomePopupUtil().initPopup(this, list, (areaId, areaName, groupId) -> {//回调函数
            statusLayoutManager.showLoading();
            regionTextView.setText(String.format("%s地区", areaName));
            getExamCalendar(intentionId, areaId);
        }, 4, 4);
        // Restores the arrow whenever the popup closes, whether or not a region was picked.
        popupWindow.setOnDismissListener(() -> ViewUtil.titleUp(dropImageView));
    }
}
