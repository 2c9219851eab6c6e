/*
 * Shows one course's videos as groups with sub-items, lets the user pick videos in an edit mode
 * and queue them for download. The course comes from the "bean" intent extra; initData builds the
 * adapter and asks CourseListPresenter for data, which returns through showDataTree or showError
 * while the status layout switches between loading, content, empty and error views. A download
 * runs requestDownload, then the network and wifi checks, then requestStoragePermission, then
 * enqueueDownloads, with videoList holding the selection across the permission round trip. Opening
 * a video records a group position so that onActivityResult can replace that group's items with
 * the list the player sends back.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joker.api.Permissions4M;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CourseAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusCallback;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo.WatchVideoActivity;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.util.ToastUtils;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipTowBtns;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view through getContext, getCourseId, showDataTree and showError, and
 * as the adapter's listener for playback, download and select-all callbacks.
 */
public class CourseListActivity extends BaseActivity implements View.OnClickListener,CourseAdapter.ActionListener,StatusCallback,CourseListContract.CourseTreeView{
    private TextView chooseCourseText;
    private RecyclerView recyclerView;
    private RelativeLayout cacheLayout;
    private ImageView chooseImg;
    private TextView chooseAllCancelText,cacheText;
    private LinearLayout chooseLayout;

    private CourseAdapter adapter;
    /**
     * The course passed in: its id feeds the presenter and its audition flag blocks downloads.
     */
    private CourseVideoBean course;
    private CourseListPresenter presenter;
    /**
     * The selection copied in requestDownload and read later by onStoragePermissionGranted or the
     * pre-API-23 branch.
     */
    private List<CourseVideoBean> videoList = new ArrayList<>();
    /**
     * Index from the last startWatchVideo, used by onActivityResult to pick a group in dataList.
     */
    private int position;
    /**
     * This screen's own copy of the groups shown, kept so that onActivityResult can edit one
     * group's items and hand the list back to the adapter.
     */
    List<DataTree<ArrayList<CourseVideoBean>, CourseVideoBean>> dataList = new ArrayList<>();

    @Override
    protected void initStatusLayout() {
        statusCallback = StatusLayoutBuilder.newBuilder(this)
                .contentView(R.layout.course_list_content_layout)
                .emptyDataView()
                .errorView()
                .loadingView()
                .netWorkErrorView()
                .onRetryListener(this)
                .build();
        // Stays in the loading state until showDataTree or showError replaces it.
        statusCallback.showLoading();
    }
    @Override
    public void onRetry() {
        // Retry does nothing until initData has created the presenter.
        if (presenter != null) {
            statusCallback.showLoading();
            presenter.getCourseData();
        }
    }
    @Override
    protected int getTitleLayout() {
        return R.layout.course_list_title_layout;
    }
    @Override
    protected String getTitleText() {
        // Falls back to a fixed title when the course title is empty; course must already be set
        // when this is called.
        return TextUtils.isEmpty(course.getVideoTitle()) ? "课程视频" : course.getVideoTitle();
    }

    @Override
    protected void initViews() {
        super.initViews();
        chooseCourseText = (TextView) findViewById(R.id.choose_course_text);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        cacheLayout = (RelativeLayout) findViewById(R.id.cache_layout);
        chooseLayout = (LinearLayout) findViewById(R.id.choose_layout);
        chooseImg = (ImageView) findViewById(R.id.choose_img);
        cacheText = (TextView) findViewById(R.id.cache_text);
        chooseAllCancelText = (TextView) findViewById(R.id.choose_all_cancle_text);

        // Callers must put a CourseVideoBean under "bean", because later methods read course
        // directly.
        course = (CourseVideoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new CourseAdapter(this);
        recyclerView.setAdapter(adapter);
        // Set so that adapter callbacks such as startWatchVideo, requestDownload and
        // updateSelectAll reach this activity.
        adapter.listener = this;
        presenter = new CourseListPresenter(this);
        presenter.getCourseData();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        chooseCourseText.setOnClickListener(this);
        chooseLayout.setOnClickListener(this);
        cacheText.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable; selection stays off
        // until showDataTree receives a non-empty list.
        chooseCourseText.setClickable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_course_text:
                // Audition courses never enter edit mode.
                if(course.isAudition()) {
                    ToastUtils.showToast(this, "试听课程不能下载");
                    return;
                }
                if (adapter != null) {
                    // The button's own text holds the toggle state: "选择" turns edit mode on and
                    // shows the cache bar, and any other text turns it off.
                    if (chooseCourseText.getText().toString().equals("选择")) {
                        adapter.setEditMode(true);
                        chooseCourseText.setText("取消");
                        cacheLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setEditMode(false);
                        chooseCourseText.setText("选择");
                        cacheLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.choose_layout:
                // The label doubles as the select-all state; updateSelectAll keeps it in step when
                // the adapter's selection changes.
                if(chooseAllCancelText.getText().toString().equals("全选")) {
                    chooseImg.setImageResource(R.drawable.selected_icon);
                    chooseAllCancelText.setText("取消");
                    adapter.setAllChecked(true);
                }else {
                    chooseImg.setImageResource(R.drawable.unselected_icon);
                    chooseAllCancelText.setText("全选");
                    adapter.setAllChecked(false);
                }
                break;
            case R.id.cache_text:
                requestDownload(adapter.getSelectedVideos());
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getCourseId() {
        return course.getId();
    }

    @Override
    public void showError(String error) {
        ToastUtils.handleError(this, error, statusCallback);
    }

    @Override
    public void showDataTree(List<DataTree<ArrayList<CourseVideoBean>, CourseVideoBean>> dataTrees) {
        // An empty result shows the empty view and hides the select button.
        if (dataTrees.size() == 0) {
            statusCallback.showEmptyData(0, "没有相关数据，敬请期待");
            chooseCourseText.setVisibility(View.GONE);
        } else {
            dataList.clear();
            dataList.addAll(dataTrees);

            // Sums the sub-items across all groups, so groups of 3 and 5 videos give 8; the total
            // is passed to the adapter.
            int count = 0;
            for(int i=0;i<dataTrees.size();i++){
                count += dataTrees.get(i).getSubItems().size();
            }
            adapter.setTotalCount(count);

            adapter.setData(dataTrees);

            statusCallback.showContent();

            chooseCourseText.setClickable(true);
        }
    }

    @Override
    public void startWatchVideo(CourseVideoBean course, CourseVideoBean video,List<CourseVideoBean> list,int position) {
        // Saved for onActivityResult, which uses it as an index into dataList.
        this.position = position;
        Intent intent = new Intent(this, WatchVideoActivity.class);
        intent.putExtra("bean",video);
        intent.putExtra("id",course.getId());
        intent.putExtra("title",course.getVideoTitle());
        // The list must be Serializable at runtime, because it is cast to Serializable for the
        // extra.
        intent.putExtra("data",(Serializable) list);
        // The audition flag comes from this screen's course, not from the clicked one.
        intent.putExtra("isAudition",this.course.isAudition());
        intent.putExtra("path",getIntent().getStringExtra("path"));
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the call in startWatchVideo.
        if(requestCode == 0 && data != null) {
            List<CourseVideoBean> list = (List<CourseVideoBean>) data.getSerializableExtra("list");
            if(list != null) {
                List<CourseVideoBean> source = dataList.get(position).getSubItems();
                // Replaces the group's items only when the sizes match, for example 4 items
                // returned for a 4-item group; a different size leaves the group unchanged.
                if(source.size() == list.size()) {
                    source.clear();
                    source.addAll(list);
                    adapter.setData(dataList);
                }
            }
        }
    }

    @Override
    public void requestDownload(List<CourseVideoBean> list) {
        if(course.isAudition()) {
            ToastUtils.showToast(this, "试听课程不能下载");
        }else {
            // Copied because the queueing happens later, from onStoragePermissionGranted, the wifi
            // dialog or the pre-API-23 branch.
            videoList.clear();
            videoList.addAll(list);

            if(!NetWorkUtil.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, "网络异常，请检查网络");
            }else {
                // network type 1 is wifi
                if(NetWorkUtil.getNetWorkStatus(context) != 1) {
                    // When "load" is true in the "userinfo" preferences, downloads on a non-wifi
                    // network skip the confirmation dialog.
                    SharedPreferences sharedPreferences = getSharedPreferences("userinfo",0);
                    boolean load = sharedPreferences.getBoolean("load",false);
                    if(!load){
                        CustomDialogTipTowBtns wifiDialog = new CustomDialogTipTowBtns(this);
                        wifiDialog.setTvTitle("当前网络状态不是wifi状态，是否继续下载？可前往个人中心-设置进行设置");
                        // Only the dialog's confirm action goes on to the permission request;
                        // otherwise nothing is queued.
                        wifiDialog.setActionLisenter(v -> requestStoragePermission());
                        wifiDialog.show();
                    }else {
                        requestStoragePermission();
                    }
                }else {
                    requestStoragePermission();
                }
            }
        }
    }
    void requestStoragePermission() {
        // Below API 23 storage permission is granted at install, so the downloads are queued at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions4M.get(this)
                    .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .requestCodes(101)
                    .requestPageType(1)
                    .request();
        } else {
            enqueueDownloads(videoList);
        }
    }

    public void onStoragePermissionGranted() {
        enqueueDownloads(videoList);
    }

    private void enqueueDownloads(List<CourseVideoBean> list) {
        // count starts at the selection size and drops by one for each video with no URL, so 5
        // selected with 2 empty URLs reports 3 added.
        int count = list.size();
        for(int i=0;i<list.size();i++){
            CourseVideoBean bean = list.get(i);
            if(TextUtils.isEmpty(bean.getDownloadUrl())) {
                ToastUtils.showToast(this, bean.getVideoTitle()+" 下载失败");
                count--;
            }else {
                GetRequest<File> request = OkGo.<File>get(bean.getDownloadUrl())
                        .headers("Authorization", "Bearer " + ToastUtils.decodeToken(ToastUtils.getToken(this)));
                // The download URL is used as the task tag.
                DownloadTask task = OkDownload.request(bean.getDownloadUrl(), request);
                // All videos go into one folder under ToastUtils.basePath, named by the "path"
                // extra, which is created if it is missing.
                String source_path = ToastUtils.basePath+"video/"+getIntent().getStringExtra("path");
                if(!new File(source_path).exists()) {
                    new File(source_path).mkdirs();
                }
                // The file is named after the video title with a .zc extension, and the bean is
                // attached as extra2.
                task.folder(source_path).fileName(bean.getVideoTitle()+".zc").extra2(bean).save().start();
            }
        }

        // No toast is shown when nothing was queued.
        if(count != 0) {
            ToastUtils.showToast(this, count + "个视频任务已添加");
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results to Permissions4M so that it can dispatch to the proxy's granted,
        // denied or rationale methods.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updateSelectAll(boolean allSelect) {
        // The adapter calls this when the selection changes, so the icon and label match what the
        // choose_layout click toggles on.
        if(allSelect) {
            chooseImg.setImageResource(R.drawable.selected_icon);
            chooseAllCancelText.setText("取消");
        }else {
            chooseImg.setImageResource(R.drawable.unselected_icon);
            chooseAllCancelText.setText("全选");
        }
    }
}
