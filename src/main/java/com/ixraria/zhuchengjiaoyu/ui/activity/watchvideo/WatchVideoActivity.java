/*
 * Plays one course video and, when a list of videos is passed in, shows that list so the user can
 * switch videos or start downloads. initView reads the current bean and the optional list from the
 * intent, then asks WatchVideoPresenter for the play address. getVideoUrlSuccess builds the player
 * controller on the first result and only updates it on later ones. Switching videos, stopping the
 * activity and reaching the end of playback all post a progress record through saveRecord. A
 * download passes a network check and the storage-permission request handled by the permissions
 * proxy before enqueueDownload adds the task.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joker.api.Permissions4M;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CourseVideoAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.UpVideoRecordBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse.OffLineCourseActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo.VideoListDialogFragment;
import com.ixraria.zhuchengjiaoyu.calback.VideoDialogBackListener;
import com.ixraria.zhuchengjiaoyu.util.CommonUtil;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipTowBtns;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;
import com.ixraria.zhuchengjiaoyu.videoplayer.ScreenWatcher;
import com.ixraria.zhuchengjiaoyu.videoplayer.TxVideoPlayerController;
import com.ixraria.zhuchengjiaoyu.videoplayer.VideoPlayerManager;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 播放视频
 */
public class WatchVideoActivity extends BaseActivity implements View.OnClickListener, CourseVideoAdapter.OnVideoItemListener,
        WatchVideoContract.IWatchVideoView, OnRetryListener, VideoDialogBackListener, TxVideoPlayerController.IVideoControllerListener {
    private RecyclerView recyclerView;
    private ImageView offlineCacheImg;
    private ImageView contactQqImg;
    private NiceVideoPlayer videoPlayer;
    private TextView playTitleText;
    private TextView playTeacherText;
    private TxVideoPlayerController playerController;
    /**
     * Null means the activity was opened for a single video. homeVideo, saveRecord, markAsWatched,
     * showPlaylist and the download path all branch on this.
     */
    private List<CourseVideoBean> dataList;
    private CourseVideoAdapter adapter;
    /**
     * The video being played. getVideoUrlSuccess fills in its play URL and duration.
     */
    private CourseVideoBean currentBean;
    /**
     * Set in onDownloadClick before requestDownload, so enqueueDownload still knows which video to
     * fetch when the permission grant arrives later through the proxy.
     */
    private CourseVideoBean downloadBean;
    private WatchVideoPresenter courseLoader;
    LinearLayoutManager layoutManager;
    /**
     * Together with pendingScroll, this carries a scrollToItem request over to the scroll
     * listener: the target position is stored here, and the listener aligns that row once it has
     * been laid out.
     */
    int scrollTarget;
    private Dialog loadingDialog;
    /**
     * Set when the screen turns off, cleared in onRestart, and read by onStop.
     */
    boolean backgroundPlay;
    private ScreenWatcher playerHelper;
    boolean pendingScroll = false;

    @Override
    public final void onPlayRequested(Object tag) {
        switchVideo((CourseVideoBean) tag);
    }

    @Override
    public final void backListener(CourseVideoBean data, int type) {
        switchVideo(data);
    }

    /**
     * The loading state stays until getVideoUrlSuccess shows the content or showMsg shows the
     * error state.
     */
    @Override
    public final void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.watch_video_content_layout)
                .onRetryListener(this).build();
        statusLayoutManager.showLoading();
    }

    @Override
    public final void onRetry() {
        // courseLoader is created in initView, so a retry before that does nothing.
        if (courseLoader != null) {
            statusLayoutManager.showLoading();
            courseLoader.getVideoAddress();
        }
    }

    @Override
    public final int titleLayoutId() {
        return R.layout.watch_video_title_layout;
    }

    @Override
    public final String titleString() {
        // Falls back to the default title when the extra is missing or empty.
        final String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "限时免费" : title;
    }

    @Override
    public final void clickBack() {
        finishWithResult();
    }

    @Override
    public final void initData() {
        super.initData();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        offlineCacheImg = (ImageView) findViewById(R.id.offline_cache_img);
        videoPlayer = (NiceVideoPlayer) findViewById(R.id.video_player);
        playTitleText = (TextView) findViewById(R.id.play_title_text);
        playTeacherText = (TextView) findViewById(R.id.play_teacher_text);
        contactQqImg = (ImageView) findViewById(R.id.contact_qq_img);

        // Registered here, unregistered in every onStop and registered again in onRestart, so each
        // registration is paired with one unregistration.
        playerHelper = new ScreenWatcher(this);
        playerHelper.setListener(new ScreenWatcher.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                // With the screen off, onStop only suspends the player, and onRestart resumes it.
                backgroundPlay = true;
            }

            @Override
            public void onUserPresent() {
            }
        });
        backgroundPlay = false;
        playerHelper.register();
    }

    @Override
    public final void initView() {
        super.initView();
        currentBean = (CourseVideoBean) getIntent().getSerializableExtra("bean");
        dataList = (List<CourseVideoBean>) getIntent().getSerializableExtra("data");
        // A missing bean ends the activity at once. A missing list is allowed and puts the screen
        // in single-video mode, which hides the offline cache button and shows the contact button.
        if (currentBean == null) {
            CommonUtil.showToast(this, "视频出错");
            finish();
            return;
        } else {
            refreshTitle();
            if (dataList == null) {
                offlineCacheImg.setVisibility(View.GONE);
                contactQqImg.setVisibility(View.VISIBLE);
            }
        }
        if (dataList != null) {
            layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CourseVideoAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
            adapter.listener = this;
            // Brings the current video's row into view, looked up by the bean's id.
            scrollToItem(adapter.indexOf(currentBean.getId()));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Finishes a scrollToItem whose row was below the visible ones.
                    if (pendingScroll) {
                        pendingScroll = false;
                        // Gives the target's index among the attached children. For example,
                        // target 12 with first visible row 10 gives child 2, and scrolling by its
                        // top puts it at the top of the list. The bounds check skips the step if
                        // that row is not attached.
                        int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                        if (n >= 0 && n < recyclerView.getChildCount()) {
                            recyclerView.scrollBy(0, recyclerView.getChildAt(n).getTop());
                        }
                    }
                }
            });
        }
        // The address is requested only after currentBean and dataList are set, because
        // getVideoBean and homeVideo report those fields.
        courseLoader = new WatchVideoPresenter(this);
        courseLoader.getVideoAddress();
    }

    @Override
    public final void setListener() {
        super.setListener();
        offlineCacheImg.setOnClickListener(this);
        contactQqImg.setOnClickListener(this);
    }

    // 实现各种接口
    @Override
    public final Context getcontext() {
        return WatchVideoActivity.this;
    }

    @Override
    public final CourseVideoBean getVideoBean() {
        return currentBean;
    }

    @Override
    public final boolean homeVideo() {
        return dataList == null;
    }

    @Override
    public final void showMsg(String error) {
        // Pauses playback so the error status is not shown over a running video, and closes any
        // loading dialog opened by switchVideo.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
        CommonUtil.showErrorStatus(this, error, statusLayoutManager);
        CommonUtil.dismissDialog(loadingDialog);
    }

    @Override
    public final void getVideoUrlSuccess(CourseVideoBean bean) {
        // Only the play URL and duration are copied, so currentBean keeps its other fields and
        // stays the same object as its entry in the list.
        currentBean.setPlayUrl(bean.getPlayUrl());
        currentBean.setDuration(bean.getDuration());
        CommonUtil.dismissDialog(loadingDialog);
        // The first result builds the controller, the auth headers and the cover image. Later
        // results, after switchVideo, reuse that controller through updateVideo.
        if (playerController == null) {
            videoPlayer.setPlayerType(111);
            playerController = new TxVideoPlayerController(this);
            playerController.setTitle(currentBean.getVideoTitle());
            playerController.initState();
            playerController.setLenght(currentBean.getTime());
            playerController.setPlayPositon(currentBean.getDuration());
            Map<String, String> headers = new HashMap<>();
            // The stored token is decoded and sent as a Bearer header with the stream.
            // enqueueDownload builds the same header for downloads.
            String token = "Bearer " + CommonUtil.decodeToken(CommonUtil.readToken(this));
            headers.put("Authorization", token);
            videoPlayer.setUp(currentBean.getPlayUrl(), headers);
            Glide.with(this).load(currentBean.getDefaultMediaImage()).placeholder(R.drawable.logo_gray_transverse).into(playerController.imageView());
            videoPlayer.setController(playerController);
            if (adapter != null) {
                adapter.setPlayingId(currentBean.getId());
            }
            playerController.setiVideoControllerListener(this);
        } else {
            playerController.updateVideo(currentBean);
        }
        statusLayoutManager.showContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.offline_cache_img:
                startActivity(new Intent(this, OffLineCourseActivity.class));
                break;
            case R.id.contact_qq_img:
                // 随机选择一个
                int ran = new Random().nextInt(2);
                // The chat link is opened only when the package checked by isQqInstalled is
                // present; otherwise a toast is shown.
                if (isQqInstalled()) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" +
                                    (ran == 0 ? "1000000001" : "1000000002") + "&version=1")));
                } else {
                    CommonUtil.showToast(this, "未安装QQ应用");
                }
                break;
            default:
                break;
        }
    }

    private void refreshTitle() {
        playTitleText.setText("正在播放：" + currentBean.getVideoTitle());
        playTeacherText.setText("——" + currentBean.getVideoTeacher());
    }

    @Override
    public final void onPlaybackFinished() {
        // A finished video is saved with duration 0 and status 2 through saveRecord.
        saveRecord(true);
    }

    @Override
    public final void markAsWatched() {
        // Sets status 1 on the list entry with the current id, so the change goes back to the
        // caller with finishWithResult. In single-video mode there is no list, and nothing
        // happens.
        if (dataList != null) {
            for(CourseVideoBean bean:dataList){
                if(bean.getId()==currentBean.getId()){
                    bean.setMedia_status(1);
                    break;
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        // Despite its name, this requests the play address again. It does nothing before initView
        // has created the presenter.
        if (courseLoader != null) {
            courseLoader.getVideoAddress();
        }
    }

    @Override
    public final void showPlaylist() {
        // The playlist dialog is given the current id and the shared list. Its choice comes back
        // through backListener.
        if (dataList != null && dataList.size() > 0) {
            VideoListDialogFragment fragment = new VideoListDialogFragment(currentBean.getId(), dataList);
            fragment.show(getSupportFragmentManager(), "VideoListDialogFragment");
        } else {
            CommonUtil.showToast(this, "暂无该类型播放列表");
        }
    }

    private void switchVideo(CourseVideoBean bean) {
        // Picking the video that is already playing only shows a toast.
        if (currentBean.getId() == bean.getId()) {
            CommonUtil.showToast(this, "该视频正在播放");
        } else {
            // Progress is saved before currentBean is replaced, so the record goes to the outgoing
            // video's id.
            saveRecord(false);
            currentBean = bean;
            adapter.setPlayingId(bean.getId());
            refreshTitle();
            // The loading dialog is created once and reused for later switches. It is dismissed in
            // getVideoUrlSuccess or showMsg.
            if (loadingDialog == null) {
                loadingDialog = new LoadDialog().loadDialog(this, "加载中");
            }
            loadingDialog.show();
            courseLoader.getVideoAddress();
        }
    }

    /**
     * Moves the row at position to the top of the list, in one of three cases. At or above the
     * first visible row, scrollToPosition is enough. Within the visible rows, the list scrolls by
     * that child's top: position 7 with rows 5 to 9 visible scrolls by the top of child 2. Below
     * the last visible row, scrollToPosition only makes the row visible, so the final alignment is
     * left to the scroll listener.
     */
    private void scrollToItem(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        if (position <= firstPosition) {
            // 要跳转的位置在第一个可见位置之前，直接跳转
            recyclerView.scrollToPosition(position);

        } else if (position <= lastPosition) {// 直接计算相对位置并滚动
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            recyclerView.scrollBy(0, top);

        } else {// 要跳转的位置在最后可见项之后，先跳转到该位置
            recyclerView.scrollToPosition(position);
            scrollTarget = position;
            pendingScroll = true; // 表示需要在滚动过程中继续跳转处理
        }
    }

    // 适配器的回调
    @Override
    public final void onDownloadClick(CourseVideoBean bean, boolean init, int position) {
        // init true means the download button was pressed. False means the row itself was tapped,
        // which switches to that video. In single-video mode there is no list, and nothing
        // happens.
        if (dataList != null) {
            if (init) {
                if (getIntent().getBooleanExtra("isAudition", false)) {
                    CommonUtil.showToast(this, "试听课程不能下载");
                } else if (NetWorkUtil.isNetworkAvailable(this)) {
                    downloadBean = bean;
                    // When getNetWorkStatus is not 1 and the "load" preference is off, the user
                    // must first confirm in a dialog whose message calls this a non-wifi network.
                    if (NetWorkUtil.getNetWorkStatus(this) != 1 &&
                            !getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                                    .getBoolean("load", false)) {
                        CustomDialogTipTowBtns confirmDialog = new CustomDialogTipTowBtns(this);
                        confirmDialog.setTvTitle("当前网络状态不是wifi状态，是否继续下载？可前往个人中心-设置进行设置");
                        confirmDialog.setActionLisenter(v -> requestDownload());
                        confirmDialog.show();
                    } else {
                        requestDownload();
                    }
                } else {
                    CommonUtil.showToast(this, "网络异常，请检查网络");
                }
            } else if (currentBean.getId() == bean.getId()) {
                // 该视频正在播放
                CommonUtil.showToast(this, "该视频正在播放");
            } else {
                scrollToItem(position);
                // The tapped entry gets status 1, the same value markAsWatched sets.
                dataList.get(position).setMedia_status(1);
                // 切换至此视频
                switchVideo(bean);
            }
        }
    }

    final void requestDownload() {
        // From API 23 the storage write permission is a runtime permission, asked for here with
        // code 101, which the proxy maps to onStoragePermissionGranted or to the denial toast. On
        // older versions it is granted at install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions4M.get(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .requestCodes(101)
                    .requestPageType(1)
                    .request();
        } else {
            enqueueDownload();
        }
    }

    public final void onStoragePermissionGranted() {
        enqueueDownload();
    }

    private void enqueueDownload() {
        // The download URL is used both for the request and as the task's key in OkDownload, with
        // the same Bearer header as playback.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(downloadBean.getDownloadUrl())
                .headers("Authorization", "Bearer " + CommonUtil.decodeToken(CommonUtil.readToken(this)));

        DownloadTask downloadTask = OkDownload.request(downloadBean.getDownloadUrl(), request);
        // The folder is the root path plus "video/" plus the "path" extra, and it is created if it
        // does not exist yet.
        String folder = CommonUtil.ROOT_PATH + "video/" + getIntent().getStringExtra("path");
        if (!new File(folder).exists()) {
            new File(folder).mkdirs();
        }
        // The file is named after the video title with a ".zc" extension. The bean is attached
        // through extra2, and the task is saved before it starts.
        downloadTask.folder(folder).fileName(downloadBean.getVideoTitle() + ".zc")
                .extra2(downloadBean).save().start();
        CommonUtil.showToast(this, "1个下载任务已添加");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permissions4M gets the result first and passes it to the proxy's granted or denied
        // methods.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        // backgroundPlay decides whether the player is only suspended or fully released when the
        // activity leaves the screen.
        // Progress is saved on every stop, so leaving the app still records the position.
        saveRecord(false);
        if (backgroundPlay) {
            VideoPlayerManager.instance().suspendPlayer();
        } else {
            VideoPlayerManager.instance().releasePlayer();
        }
        super.onStop();
        playerHelper.unregister();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resumes a player that onStop suspended while paused. The listener is then registered
        // again and the flag cleared, so the next stop releases the player unless the screen goes
        // off again.
        if (videoPlayer.isPaused()) {
            VideoPlayerManager.instance().resumePlayer();
        }
        playerHelper.register();
        backgroundPlay = false;
    }

    @Override
    public void onBackPressed() {
        // The player manager handles back first. Only when it returns false does the activity
        // return the list and close.
        if (!VideoPlayerManager.instance().onBackPressed()) {
            finishWithResult();
            super.onBackPressed();
        }
    }

    private void saveRecord(boolean isWatched) {
        // Records are sent only in list mode and only when the intent carries a chapter id other
        // than -1.
        if (dataList != null) {
            int chapterId = getIntent().getIntExtra("id", -1);
            if (chapterId != -1) {
                UpVideoRecordBean recordBean = new UpVideoRecordBean();
                // 以中断的时间为准
                recordBean.setDuration(isWatched ? 0 : videoPlayer.isPlaying() ||
                        videoPlayer.isPaused() ?
                        videoPlayer.getCurrentPosition() : currentBean.getDuration());
                recordBean.setChapterId(chapterId);
                recordBean.setMediaId(currentBean.getId());
                // Status is 2 when isWatched is true and 1 otherwise.
                recordBean.setStatus(isWatched ? 2 : 1);
                courseLoader.upVideoRecord(recordBean);
            }
        }
    }

    private void finishWithResult() {
        // The list goes back under "list" with any status changes, and the result code is 0 in
        // both modes.
        Intent intent = new Intent();
        if (dataList != null) {
            intent.putExtra("list", (Serializable) dataList);
        }
        setResult(0, intent);
        finish();
    }

    //判断手机是否安装了QQ应用
    private boolean isQqInstalled() {
        String qq_package_name = "com.tencent.mobileqq";
        ApplicationInfo applicationInfo;
        try {
            // A NameNotFoundException means the package is absent, so the method returns false.
            applicationInfo = getPackageManager().getApplicationInfo(qq_package_name,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return applicationInfo != null;
    }
}
