/*
 * Shows one course's videos as a grouped list and lets the user pick videos to download. Intent
 * extras decide the loading path. If a subject and section id are given, onResume first fetches
 * the subject's sections over HTTP and picks one into courseVideoBean; otherwise the bean comes
 * from the intent. Either way the presenter is then asked for course data and answers through
 * getCourseDataSuccess, which fills the adapter and switches the status layout. The download path
 * runs onClick, then downloadVideo (network and setting checks), then the storage permission
 * request, then onAllGranted, then startDownload, with downloadList carrying the chosen videos
 * across the asynchronous permission step.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CourseListTestAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchLivedTestActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.UtilsOnClick;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the click handler for the action bar and footer, the adapter's
 * select-all callback, the retry target of the status layout and the permission result listener.
 */
public class CourseListTestActivity extends BaseActivity implements CourseListContract.ICourseListView, View.OnClickListener,
        CourseListTestAdapter.IClickAllState, OnRetryListener, OnPermissionResultListener {
    public TextView choose_course_text;
    public RecyclerView recyclerView;
    public RelativeLayout cache_layout;
    public LinearLayout choose_layout;
    public ImageView choose_img;
    public Drawable drawable;
    public TextView cache_text;
    public TextView choose_all_cancle_text;
    public Dialog loadDialog;

    public CourseListPresenter courseListPresenter;
    public CourseListTestAdapter courseListAdapter;
    /**
     * Subject and section ids from the intent; 0, the default when an extra is absent, means the
     * bean path is used instead.
     */
    public int subject;
    public int section;
    public String subjectName;
    public String sectionName;
    public List<DataTree<CourseVideoBean, CourseVideoBean>> datas = new ArrayList<>();
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_SECTION = "section";
    public static final String KEY_SUBJECT_NAME = "subjectName";
    public static final String KEY_SECTION_NAME = "sectionName";
    public static final String KEY_BEAN = "bean";
    /**
     * Recorded by watchVideo; nothing else in this class reads it.
     */
    public int groupItemIndex;
    /**
     * Section the list belongs to. It is read by titleString, getId, watchVideo and every download
     * check, so it has to be set before those run.
     */
    public CourseVideoBean courseVideoBean;
    /**
     * Copy of the chosen videos, kept so onAllGranted can still reach them after the permission
     * request returns.
     */
    public List<CourseVideoBean> downloadList = new ArrayList<>();

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager
                .newBuilder(this)
                .contentView(R.layout.course_list_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // Loading stays visible until getCourseDataSuccess or an error replaces it.
        statusLayoutManager.showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        choose_course_text.setText("选择");
        subject = getIntent().getIntExtra(KEY_SUBJECT, 0);
        section = getIntent().getIntExtra(KEY_SECTION, 0);
        subjectName = getIntent().getStringExtra(KEY_SUBJECT_NAME);
        sectionName = getIntent().getStringExtra(KEY_SECTION_NAME);
        // The bean extra is only read when either id is missing; otherwise courseVideoBean stays
        // null until getSubjectData picks a section.
        if (subject == 0 || section == 0) {
            courseVideoBean = (CourseVideoBean) getIntent().getSerializableExtra(KEY_BEAN);
        }
    }

    @Override
    public String titleString() {
        // With no bean yet, as on the subject path, the title falls back to the section name from
        // the intent.
        if (Objects.isNull(courseVideoBean)) {
            return sectionName;
        }
        else {
            if (TextUtils.isEmpty(courseVideoBean.getVideoTitle())) {
                return "课程视频";
            }
            else {
                return courseVideoBean.getVideoTitle();
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
        courseListPresenter = new CourseListPresenter(this);
        // The drawable is mutated before tinting so the tint does not change other users of the
        // same resource, since Android shares drawable state; this tinted box is the unselected
        // icon restored by chooseAllOrCancle and chooseAllState.
        drawable = ContextCompat.getDrawable(Optional.ofNullable(this).get(), R.drawable.ic_box_gray);
        Optional.ofNullable(drawable).map(Drawable::mutate).map(DrawableCompat::wrap).ifPresent(drawable -> {
            DrawableCompat.setTint(drawable, Color.parseColor("#f58f46"));
        });
        choose_img.setImageDrawable(drawable);
    }

    @Override
    public void setListener() {
        super.setListener();
        // The selection toggle is shown but left unclickable here; getCourseDataSuccess makes it
        // clickable once data exists.
        View viewById = findViewById(R.id.action_constraint_layout);
        viewById.setVisibility(View.VISIBLE);
        viewById.setOnClickListener(this);
        choose_layout.setOnClickListener(this);
        cache_text.setOnClickListener(this);
        viewById.setClickable(false);
    }

    private void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Item-view caching is turned off and the pools for view types 0 and 1 hold nothing, so
        // holders are not reused for those types.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        courseListAdapter = new CourseListTestAdapter(this);
        recyclerView.setAdapter(courseListAdapter);
        courseListAdapter.setiClickAllState(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded each time, for example after
        // coming back from playback.
        if (subject == 0 || section == 0) {
            courseListPresenter.getCourseData();
        }
        else {
            getSubjectData(subject);
        }
    }

    private void getSubjectData(int subject) {
        final JSONObject jsonObject = new JSONObject();
        // A failed put is ignored and the request is still sent.
        Exceptional.of(() -> jsonObject.put("subjectId", subject)).ifException(e -> {
        });
        new MyHttpUtil().getDataNotSame(this, "/member/media/study", "/education/exam_season/user_exam_season", jsonObject, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<CourseVideoBean> data = parseSubjectJson(result);
                if (data.isEmpty()) {
                    statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, "课程更新中");
                }
                else {
                    // Prefers the section whose id matches the intent's section, else the first
                    // one; for ids [5, 12], section 12 picks the second bean, while section 7
                    // picks the bean with id 5.
                    courseVideoBean = Stream.of(data).filter(bean -> bean.getId() == section).findFirst().orElse(data.get(0));
                    courseListPresenter.getCourseData();
                }

            }

            @Override
            public void onFail(String msg) {
                Util.showMsg(CourseListTestActivity.this, msg, statusLayoutManager);
            }
        });
    }

    private List<CourseVideoBean> parseSubjectJson(String result) {
        // Expects a top-level array of objects, each holding a "section" array, and flattens every
        // section entry into a bean in order; [{section:[a,b]},{section:[c]}] yields a, b, c.
        // Malformed JSON makes Exceptional.get throw.
        JSONArray array = Exceptional.of(() -> new JSONArray(result)).get();
        return Stream.range(0, array.length()).map((com.annimon.stream.function.Function<Integer, JSONObject>) i -> Exceptional.of(() -> array.getJSONObject(i)).get()).
                map((com.annimon.stream.function.Function<JSONObject, JSONArray>) j -> Exceptional.of(() -> j.getJSONArray("section")).get())
                .flatMap((com.annimon.stream.function.Function<JSONArray, Stream<JSONObject>>) j -> Stream.range(0, j.length()).map((com.annimon.stream.function.Function<Integer, JSONObject>) i -> Exceptional.of(() -> j.getJSONObject(i)).get()))
                .map((com.annimon.stream.function.Function<JSONObject, CourseVideoBean>) j -> new CourseVideoBean(j.optString("image_url"),
                        j.optString("class_name"),
                        j.optString("teacher_name"), j.optInt("class_id"),
                        j.optInt("download"))).collect(com.annimon.stream.Collectors.toList());

    }

    @Override
    public void getCourseDataSuccess(List<DataTree<CourseVideoBean, CourseVideoBean>> beanList) {
        // With no groups, the empty view replaces the list and the selection toggle is hidden.
        if (beanList.isEmpty()) {
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, getResources().getString(R.string.empty_coursellner2));
            findViewById(R.id.action_constraint_layout).setVisibility(View.GONE);
        }
        else {
            datas.clear();
            datas.addAll(beanList);
            int allNum = 0;
            // Counts children across all groups; groups of 3 and 2 videos give allNum 5.
            for (int i = 0; i < beanList.size(); i++) {
                allNum += beanList.get(i).getSubItems().size();
            }
            courseListAdapter.setAllNum(allNum);
            courseListAdapter.setDataList(beanList);
            statusLayoutManager.showContent();
            findViewById(R.id.action_constraint_layout).setClickable(true);
        }
    }

    @Override
    public void showMsg(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public void watchVideo(CourseVideoBean childBean, List<CourseVideoBean> childBeans, int groupItemIndex, int position) {
        // Proceeds only when UtilsOnClick.isFastClick returns true.
        if (UtilsOnClick.isFastClick()) {
            this.groupItemIndex = groupItemIndex;
            // The child inherits the current section's title as its section name before playback
            // starts.
            childBean.setSectionName(courseVideoBean.getVideoTitle());
            WatchLivedTestActivity.startSelf(this, courseVideoBean.getDownload(), false, false, getIntent().getStringExtra("path"), childBean, childBeans);
        }
    }

    @Override
    public void downloadVideo(List<CourseVideoBean> list) {
        // Nothing happens unless Util.getDownloadOrNot accepts the section's download flag.
        if (!Util.getDownloadOrNot(this, courseVideoBean.getDownload())) {
            return;
        }
        // The list is copied, so the adapter clearing its choices right after this call does not
        // empty the pending download.
        downloadList.clear();
        downloadList.addAll(list);
        if (!NetWorkUtil.isNetworkAvailable(this)) {//无网络
            Util.t(MyApp.getApplication(), "网络异常，请检查网络");

        }
        else if (NetWorkUtil.getNetWorkStatus(this) != 1) {
            boolean b = getSharedPreferences("setting", Activity.MODE_PRIVATE).getBoolean("load", false);
            if (b) {
                toDownLoad();
            }
            else {
                final CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
                customDialogTipBtn.getTvTitle().setText(getString(R.string.tip_video_down_wifi));
                customDialogTipBtn.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                customDialogTipBtn.getCancelText().setTextColor(ContextCompat.getColor(CourseListTestActivity.this, R.color.c3));
                customDialogTipBtn.getCancelText().setText("取消");
                customDialogTipBtn.getSureText().setText("确定");
                customDialogTipBtn.setActionLisenter(v -> toDownLoad());
                customDialogTipBtn.show();
            }
        }
        else {
            toDownLoad();
        }
    }

    /**
     * The outcome arrives in onAllGranted or onDeined, since this activity is passed as the
     * listener.
     */
    private void toDownLoad() {
        new RTPermission.Builder().
                permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                start(this, this);
    }

    private void chooseAllOrCancle() {
        // The label text itself holds the toggle state, and the adapter is told to select or clear
        // every item to match.
        if ("全选".equals(choose_all_cancle_text.getText().toString())) {
            choose_img.setImageResource(R.drawable.ic_box_orange);
            choose_all_cancle_text.setText("取消");
            courseListAdapter.setChooseAll(true);
        }
        else {
            choose_img.setImageDrawable(drawable);
            choose_all_cancle_text.setText("全选");
            courseListAdapter.setChooseAll(false);
        }
    }

    private void chooseCourse() {
        if (null != courseListAdapter) {
            // Like the select-all toggle, the label text records whether selection mode is on; the
            // footer with the cache button is shown only in that mode.
            if ("选择".equals(choose_course_text.getText().toString())) {
                courseListAdapter.setDownload(true);
                choose_course_text.setText("取消");
                cache_layout.setVisibility(View.VISIBLE);
            }
            else {
                courseListAdapter.setDownload(false);
                choose_course_text.setText("选择");
                cache_layout.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public int getId() {
        return courseVideoBean.getId();
    }

    /**
     * Called by the adapter so the footer icon and label follow the adapter's own all-selected
     * state.
     */
    @Override
    public void chooseAllState(boolean isAll) {
        if (isAll) {
            choose_img.setImageResource(R.drawable.ic_box_orange);
            choose_all_cancle_text.setText("取消");
        }
        else {
            choose_img.setImageDrawable(drawable);
            choose_all_cancle_text.setText("全选");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_constraint_layout:
                // Selection mode only toggles when downloads are allowed for this section.
                if (Util.getDownloadOrNot(this, courseVideoBean.getDownload())) {
                    chooseCourse();
                }
                break;
            case R.id.choose_layout:
                chooseAllOrCancle();
                break;
            case R.id.cache_text:
                // The cache button path copies the choices into a download, leaves selection mode
                // and resets the select-all footer. These steps happen right away, even if the
                // download is still waiting on the network dialog or permissions.
                List<CourseVideoBean> choose = courseListAdapter.getChooseList();
                if (choose == null || choose.size() == 0) {
                    Util.t(this, "请选择要下载的视频");
                }
                else {
                    downloadVideo(choose);
                    if (Util.getDownloadOrNot(this, courseVideoBean.getDownload())) {
                        chooseCourse();
                    }
                    chooseAllState(false);
                    courseListAdapter.clearChoose();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Downloaded entries whose title contains any chosen video's title are deleted first. Their
     * stored video data is deleted under the part of the title before the first "_", so a title
     * "Lesson1_x" uses the key "Lesson1". After that, every chosen video is queued again.
     */
    private void startDownload(List<CourseVideoBean> downloadList) {
        //去掉与本次下载重复的已下载数据
        List<DownloadWrapper>
                deleteList = Stream.of(DownloadController.downloadedList).filter((Predicate<DownloadWrapper>) k -> !Stream.of(downloadList)
                .filter((Predicate<CourseVideoBean>) children -> k.getDownloadInfo().getTitle().contains(children.getVideoTitle())).toList().isEmpty()).toList();
        for (DownloadWrapper downloadWrapper : deleteList) {

            DownloadController.deleteDownloadedInfo(downloadWrapper);
            // When splitting on "_" returns no parts, as with a title made only of underscores,
            // the key used is an empty string.
            NiceUtil.deleteVideoMeg(this, downloadWrapper.getDownloadInfo().getTitle().split("_").length > 0 ? downloadWrapper.getDownloadInfo().getTitle().split("_")[0] : "");
        }
        for (CourseVideoBean bean : downloadList) {
            DownloadController.downloadItem(bean, getIntent().getStringExtra("path"));
            NiceUtil.saveVideoContent(this, bean);
        }
        View view = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText("添加任务成功");
        // Redraws the list so download state changes can show, then closes loadDialog through
        // Util.closeLoadingDialog.
        courseListAdapter.notifyDataSetChanged();
        Util.closeLoadingDialog(loadDialog);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes, from every OkDownload task, the listener registered under that task's progress
        // tag; the downloads themselves are not stopped.
        Stream.of(OkDownload.getInstance().getTaskMap().values()).forEach(k -> {
            DownloadTask downloadTask = k;
            downloadTask.unRegister(downloadTask.progress.tag);
        });


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        choose_course_text.setText("选择");
        subject = intent.getIntExtra(KEY_SUBJECT, 0);
        section = intent.getIntExtra(KEY_SECTION, 0);
        subjectName = intent.getStringExtra(KEY_SUBJECT_NAME);
        sectionName = intent.getStringExtra(KEY_SECTION_NAME);
        statusLayoutManager.showLoading();
        getSubjectData(subject);
    }

    @Override
    public void onRetry() {
        // The presenter is null before initView, so a retry before that does nothing.
        if (null != courseListPresenter) {
            statusLayoutManager.showLoading();
            courseListPresenter.getCourseData();
        }
    }

    @Override
    public void onAllGranted(String[] permissions) {
        startDownload(downloadList);
    }

    @Override
    public void onDeined(String[] permissions) {
        Util.t(this, "申请权限失败，无法下载");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a started activity triggers a redraw of the list.
        courseListAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getcontext() {
        return this;
    }
}
