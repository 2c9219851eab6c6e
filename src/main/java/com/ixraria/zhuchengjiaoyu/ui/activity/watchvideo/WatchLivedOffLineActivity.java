/*
 * Plays one course video in a TextureView through a DWIjkMediaPlayer, either from a downloaded
 * file or from an online id whose address a WatchVideoPresenter fetches, and reports watch
 * progress. startSelf puts the launch data in static fields before starting the activity. initView
 * then builds, in order, the tabs, the player, the title, the touch gestures and a per-minute
 * report timer. Player callbacks (onPrepared, onInfo, onCompletion and the two error listeners)
 * switch the overlay views, while a one-second VideoTask keeps the position label, the seek bar
 * and watchMillis current. slideProgress is the shared position in milliseconds: gestures, the
 * seek bar, resume logic and upMediaRecord all read and write it.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.databinding.DataBindingUtil;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.google.gson.Gson;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.UpVideoRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.VideoDialogBackListener;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityWatchCc2Binding;
import com.ixraria.zhuchengjiaoyu.download.ConfigUtil;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadInfo;
import com.ixraria.zhuchengjiaoyu.download.MultiUtils;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse.OffLineCourseTestActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo.OnWatchClick;
import com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo.VideoListDialogFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo.WatchLivedTestFragment;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.ChangeSpeedDialog;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.SpeedBean;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogStar;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTitleBtn;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;
import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WatchLivedOffLineActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener, OnDreamWinErrorListener, IMediaPlayer.OnErrorListener,
        WatchVideoContract.IWatchVideoView, VideoDialogBackListener {

    /**
     * Static launch state written by startSelf before the activity exists; the instance reads
     * these fields instead of Intent extras, so the next startSelf call replaces what a running
     * instance sees.
     */
    public static Activity mContext;
    public static CourseVideoBean bean;
    public static String path;
    public static ArrayList<CourseVideoBean> list;
    /**
     * isLocalPlay picks the file route in initPlayer and playVideoOrAudio; isHome hides the first
     * tab and the record upload, and stops the list icon updates.
     */
    public static boolean isLocalPlay, isHome;
    /**
     * Passed to the list fragment and checked by Util.getDownloadOrNot before any download starts.
     */
    public static int downloadEnable;

    /**
     * Loading dialog created on first use by showDialog and closed by both callbacks of the rating
     * request.
     */
    public Dialog getAddressDialog;
    /**
     * Per-minute watch-time reporter, created and started in initTimer and cancelled in onDestroy.
     */
    public CountDownTimerM countDownTimer;
    /**
     * One-shot hide timer: 2000 ms after start it calls reset to hide the overlays. Touches and
     * taps cancel it, and the end of a gesture or tap restarts it.
     */
    public CountDownTimerM dismissTimer = new CountDownTimerM(2000, 2000) {
        @Override
        public void onFinish() {
            reset();
        }
    };
    public ConstraintLayout actionConstraintLayout;
    public ImageView offline_cache_img;
    public ConstraintLayout conTitle;

    /**
     * One player per activity, built in initPlayer. It is stopped, reset and reloaded for every
     * later video and released in onDestroy.
     */
    public DWIjkMediaPlayer player;
    public WatchLivedTestFragment fragment1;
    public PlayInfo playInfo;
    public String playUrl;
    public WatchVideoPresenter watchVideoPresenter;
    public Surface playSurface;
    /**
     * Set true in onPrepared and false at the end of playVideoOrAudio; the local routes there stop
     * and reset the player only when it is true.
     */
    public boolean isPrepared;
    public int videoWidth, videoHeight;
    /**
     * Total length in milliseconds, read from the player in onPrepared. It is the divisor of every
     * percent conversion and stays 0 until the first onPrepared.
     */
    public long videoDuration;
    /**
     * Id last given to playVideoOrAudio; resetPlayer reuses it when the local file is missing.
     */
    public String videoId = "2452DECD52671F769C33DC5901307461";
    /**
     * Replaced by the PlayInfo default in onPrepared when the player returns play info.
     */
    public int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
    /**
     * Last position in milliseconds read from the player by startVideo and by each VideoTask tick.
     */
    public long currentPosition;
    /**
     * Milliseconds. The swipe handler clamps it to 0..videoDuration, and upMediaRecord counts the
     * video as finished only when it equals videoDuration.
     */
    public long slideProgress;//滑动或播放后进度
    public Timer timer;//视频播放计时器
    public VideoTask videoTask;
    public ActivityWatchCc2Binding activityBinding;
    public ChangeSpeedDialog changeSpeedDialog;
    /**
     * Milliseconds counted by VideoTask while the player is playing, then sent and cleared by each
     * tick of initTimer.
     */
    public int watchMillis = 0;
    /**
     * Set by resetPlayer after it reloads the source without preparing it. While it is true,
     * VideoTask skips its UI work and the replay button calls prepareAsync first. startVideo
     * clears it.
     */
    public boolean isAsy = false;

    /**
     * One worker with a queue of 1024; with AbortPolicy a task submitted to a full queue throws
     * RejectedExecutionException.
     */
    public ThreadPoolExecutor singleThreadPool;

    public AudioManager audioManager;//声音控制

    /**
     * Music-stream volume in device steps, not percent; currentVolume is re-read at every touch
     * down.
     */
    public int maxVolume;
    public int currentVolume;
    /**
     * True from ACTION_DOWN to ACTION_UP. While it is true, VideoTask leaves the position label
     * and seek bar alone, so the swipe preview is not overwritten each second.
     */
    public boolean isTouch;
    /**
     * The down and up points measure the whole gesture for the seek decision on release; lastX and
     * lastY are the anchor that each applied move step is measured from.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public float lastX, lastY;
    public float xMove;//x轴位移
    public float yMove;//Y轴移动距离
    public float absxMove;//x轴绝对位移
    public float absyMove;//Y轴绝对移动距离
    /**
     * Window brightness on a 0..1 scale, read at each touch down; the brightness swipe adjusts
     * from this value.
     */
    public float currentLight;
    /**
     * Toggled by playOrPauseVideo; showSelectProjectionDevice pauses playback only when it is
     * true.
     */
    public boolean isPlayVideo;


    /**
     * Sets RESULT_OK for the caller, then saves progress on the device. Without a ccId it stores a
     * percent keyed by the title: slideProgress 30000 of videoDuration 120000 saves 25. With a
     * ccId it stores the whole bean, whose progress fields upMediaRecord has just filled.
     */
    private void cacheVideoMeg() {
        setResult(RESULT_OK);
        if (TextUtils.isEmpty(bean.getCcId())) {
            // The float multiply keeps the fraction until the final cast, which truncates to a
            // whole percent.
            int cacheProgress = (int) (slideProgress * 100.0f / videoDuration);
            NiceUtil.savePlayPosition(this, bean.getVideoTitle(), cacheProgress);
        } else {
            NiceUtil.saveVideoContent(this, bean);
        }
    }

    /**
     * Stops the one-second progress loop. Both fields are null-checked because this also runs
     * before the first timer exists, from startVideoTimer and onDestroy.
     */
    private void cancelVideoTimer() {
        if (timer != null) timer.cancel();
        if (videoTask != null) videoTask.cancel();
    }

    /**
     * Registers this activity as the texture listener and as every player callback, then starts
     * loading. Local play hands the bean's URL straight to playVideoOrAudio. Online play asks the
     * presenter for the address, and the reply arrives in getVideoUrlSuccess.
     */
    private void initPlayer() {
        //初始化播放器
        activityBinding.videoPlayer.setSurfaceTextureListener(this);

        player = new DWIjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setDRMServerPort(MyApp.getDrmServerPort());
        player.setCustomId("HIHA2019");

        if (isLocalPlay) {
            playVideoOrAudio(bean.getVideoUrl());//本地视频
        } else {
            if (bean == null || bean.getCcId() == null) {
                // The catch report carries the accumulated MyApp.VIDEO_PLAY text; execution
                // continues to the lines below either way.
                CrashReport.postCatchedException(new Throwable("bean == null || bean.getCcId() == null--" + mContext + "-" + MyApp.VIDEO_PLAY));
            }
            // Appends the section, id and title of this video to a global text, so the text grows
            // by one entry per online load.
            MyApp.VIDEO_PLAY = MyApp.VIDEO_PLAY
                    + "=视频小节:" + bean.getFatherName()
                    + "=视频id：" + bean.getId()
                    + "=视频名称：" + bean.getVideoTitle();
            // The reply comes back through getVideoUrlSuccess, which loads the source and prepares
            // it.
            watchVideoPresenter.getVideoAddress();//获取视频地址
        }
    }

    /**
     * 手势改变音量、亮度、进度
     */
    private void initPlayerTouch() {
        //声音控制
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar maximum is the device's step count, so the volume bar shows steps directly.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取系统最大音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //获取当前值
        activityBinding.proVolume.setMax(maxVolume);
        activityBinding.proVolume.setProgress(currentVolume);
        //当前亮度
        currentLight = BrightnessUtils.getWindowBrightness(getWindow()) / 255f;
        // BrightnessUtils reports window brightness on a 0..255 scale. It is divided by 255 to get
        // 0..1, then shown as a percent, so 128 becomes 0.50 and a bar value of 50.
        activityBinding.proLight.setProgress((int) (100f * currentLight));
        // Gestures are ignored while ckLock is checked. The listener always returns false, so the
        // view still gets its own touch handling after each gesture.
        activityBinding.videoPlayer.setOnTouchListener((v, event) -> {
            if (activityBinding.ckLock.isChecked()) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Values are refreshed at every touch start so the gesture adjusts from the
                    // current system volume and brightness. Cancelling dismissTimer keeps the
                    // overlays visible during the gesture.
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    currentLight = BrightnessUtils.getWindowBrightness(getWindow()) / 255f;//获取当前窗口亮度
                    dismissTimer.cancel();
                    isTouch = true;
                    downX = event.getX();
                    downY = event.getY();
                    lastX = downX;
                    lastY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getX();
                    float currentY = event.getY();
                    // Deltas are measured from lastX and lastY, which advance only when the volume
                    // or seek step is applied, so small moves add up until they pass a threshold.
                    float deltaX = currentX - lastX;//位移
                    float deltaY = currentY - lastY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // Right zone: x past 5/7 of ScreenUtils.getScreenWidth(), a mostly vertical move,
                    // and more than 70 px since the last step. The left zone mirrors it below 2/7
                    // but needs vertical to exceed 1.5 times horizontal.
                    if (currentX > ScreenUtils.getScreenWidth() * 5 / 7 && absDeltaY > absDeltaX && absDeltaY > 70) {//右侧区域音量控制
                        lastX = currentX;
                        lastY = currentY;
                        // Each full 70 px of vertical travel is one volume step. For example, a
                        // 150 px upward step gives num 2, which raises the volume by two steps
                        // before clamping to 0..maxVolume.
                        int num = (int) (absDeltaY / 70);
                        if (deltaY > 0) {//向下滑动减小音量
                            currentVolume -= num;
                        } else {
                            currentVolume += num;
                        }
                        //限制在有效范围内
                        if (currentVolume < 0) currentVolume = 0;
                        if (currentVolume > maxVolume)
                            currentVolume = maxVolume;
                        activityBinding.linVolume.setVisibility(View.VISIBLE);
                        //设置音量
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                        //设置ProgressBar进度
                        activityBinding.proVolume.setProgress(currentVolume);

                        //设置显示图片
                        int index = 100 * currentVolume / maxVolume;
                        if (index == 0) {
                            activityBinding.imgVolume.setImageResource(R.drawable.img_volume0);
                        } else if (index < 25) {
                            activityBinding.imgVolume.setImageResource(R.drawable.img_volume1);
                        } else if (index < 70) {
                            activityBinding.imgVolume.setImageResource(R.drawable.img_volume2);
                        } else if (index <= 100) {
                            activityBinding.imgVolume.setImageResource(R.drawable.img_volume7);
                        }

                        LogUtil.i("音量：" + currentVolume);
                    } else if (currentX < ScreenUtils.getScreenWidth() * 2 / 7 && absDeltaY > (absDeltaX * 1.5) && absDeltaY > 70) {//左侧操作屏幕亮度调节
                        //获取亮度变化的百分比
                        float increment = deltaY / activityBinding.videoPlayer.getHeight();
                        //设置当前窗口亮度
                        float brightness = Math.min(Math.max(currentLight - increment, 0), 1);
                        // Converted back to 0..255 for the window; a brightness of 0.5 becomes
                        // 127.
                        BrightnessUtils.setWindowBrightness(getWindow(), (int) (brightness * 255));
                        int index = (int) (100f * brightness);
                        //设置亮度值显示模块
                        activityBinding.linLight.setVisibility(View.VISIBLE);
                        activityBinding.proLight.setProgress(index);
                        //设置图片
                        if (index == 0) {
                            activityBinding.imgLight.setImageResource(R.drawable.img_light_0);
                        } else if (index < 40) {
                            activityBinding.imgLight.setImageResource(R.drawable.img_light_2);
                        } else if (index < 60) {
                            activityBinding.imgLight.setImageResource(R.drawable.img_light_4);
                        } else if (index < 100) {
                            activityBinding.imgLight.setImageResource(R.drawable.img_light_7);
                        }
                        LogUtil.i("左边亮度：" + index);
                    } else {//回看进度
                        // Horizontal seek preview uses half the step distance scaled by duration
                        // per screen pixel. On a 1080 px screen with a 600000 ms video, a 108 px
                        // step to the right adds 108 / 2 * 600000 / 1080 = 30000 ms.
                        if (absDeltaX > absDeltaY && absDeltaX > 50) {
                            lastX = currentX;
                            lastY = currentY;
                            int width = MultiUtils.getScreenWidth(getcontext());//屏幕宽度
                            long slide = (long) ((float) absDeltaX / 2 * (float) videoDuration / width);
                            if (deltaX > 0) {//进度增大
                                slideProgress += slide;
                            } else {
                                slideProgress -= slide;
                            }
                            if (slideProgress > videoDuration)
                                slideProgress = videoDuration;
                            if (slideProgress < 0)
                                slideProgress = 0;
                            // Only the bar, the label and the bottom bar are updated here; the
                            // player itself seeks on ACTION_UP.
                            activityBinding.seek.setProgress((int) (slideProgress * 100.0f / player.getDuration()));
                            activityBinding.position.setText(NiceUtil.formatTime(slideProgress));
                            activityBinding.bottom.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isTouch = false;
                    upX = event.getX();
                    upY = event.getY();
                    xMove = upX - downX;
                    yMove = upY - downY;
                    absxMove = Math.abs(xMove);
                    absyMove = Math.abs(yMove);
                    // The seek happens only when the whole gesture, from down to up, was at least
                    // as horizontal as vertical and longer than 50 px. It uses the slideProgress
                    // built up by the preview.
                    if (absxMove >= absyMove && absxMove > 50) {//位移
                        player.seekTo((int) slideProgress);//进度
                    }
                    // Both indicators are hidden on release whatever the gesture was, and the 2 s
                    // hide timer restarts.
                    activityBinding.linVolume.setVisibility(View.GONE);
                    activityBinding.linLight.setVisibility(View.GONE);
                    dismissTimer.start();
                    break;
            }
            return false;
        });
    }

    /**
     * Builds the pager from two WatchLivedTestFragment instances over the same bean and list, told
     * apart by the "type" argument, 0 or 1. In trial mode only the second is added and the tab
     * strip is hidden. Any exception is reported and the status layout switches to its
     * network-error view.
     */
    private void initScrollTitle() {

        try {
            List<String> list = new ArrayList<>();
            list.add("主讲老师");
            list.add("课程列表");

            List<Fragment> fragmentList = new ArrayList<>();
            // The first fragment is kept only in a local variable; fragment1 is kept in a field
            // because later calls (setChangeVideo, notiy) update it.
            Fragment fragment = new WatchLivedTestFragment(bean, WatchLivedOffLineActivity.list);// 主讲老师
            fragment1 = new WatchLivedTestFragment(bean, WatchLivedOffLineActivity.list);// 课程列表
            fragment1.setOnClickListener(new OnWatchClick() {
                @Override
                public void clickItemClick(CourseVideoBean bean, boolean isDownload, int position) {
                    // Progress is saved for the video still held in bean before clickItem can
                    // switch to another one.
                    upMediaRecord();
                    clickItem(bean, isDownload, position);
                }
            });
            Bundle bundle = new Bundle();
            Bundle bundle1 = new Bundle();
            bundle.putInt("type", 0);
            bundle1.putInt("type", 1);
            // Only the list fragment gets the playback mode and download permission.
            bundle1.putBoolean("isLocalPlay", isLocalPlay);
            bundle1.putInt("downloadEnable", downloadEnable);
            fragment.setArguments(bundle);
            fragment1.setArguments(bundle1);
            if (!isHome) {
                fragmentList.add(fragment);
                activityBinding.tabLayout.setVisibility(View.VISIBLE);
            } else {
                activityBinding.tabLayout.setVisibility(View.GONE);
            }
            fragmentList.add(fragment1);
            ViewPageAdapter myAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, list);
            activityBinding.viewPager.setAdapter(myAdapter);
            activityBinding.tabLayout.setViewPager(activityBinding.viewPager);
            statusLayoutManager.showContent();
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(WatchLivedOffLineActivity.class.getName() + "initScrollTitle" + e.getMessage()));
            statusLayoutManager.showNetWorkError();
        }

    }

    /**
     * Toggles on the player's own isPlaying state, not on isPlayVideo. Resuming goes through
     * startVideo(-1), which starts without seeking and restarts the progress timer. The list
     * fragment gets state 3 on pause and 4 on play, the same codes used in backListener and
     * onPrepared.
     */
    private void playOrPauseVideo() {
        if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            activityBinding.restartOrPause.setImageResource(R.drawable.icon_paly_a);//播放
            activityBinding.centerRestartOrPause.setImageResource(R.drawable.ic_pause_tip);//播放
            if (!isHome && fragment1 != null) {
                fragment1.setChangeVideo(bean.getId(), 3);//暂停图片
            }

        } else {
            startVideo(-1);
            isPlayVideo = true;
            if (!isHome && fragment1 != null) {
                fragment1.setChangeVideo(bean.getId(), 4);//播放中
            }
        }

    }

    /**
     * Loads a source into the existing player without preparing it; callers such as
     * getVideoUrlSuccess and backListener follow with prepareAsync. Local play opens the bean's
     * file when it exists, and otherwise streams by id. Online play opens a matching finished
     * download when one exists, and otherwise streams by id. Every route ends by clearing
     * isPrepared.
     */
    private void playVideoOrAudio(String videoId) {
        // Dropping the dialog makes setSpeed build a new one with 1.0X selected, which matches
        // setSpeed(1.0f) on each route below.
        changeSpeedDialog = null;
        this.videoId = videoId;
        if (isLocalPlay) {
            // 当播放器已初始化过再次初始化时，先停止视频播放，清除播放缓存
            if (isPrepared) {
                this.player.pause();
                this.player.stop();
                this.player.reset();
            }
            this.player.setSurface(playSurface);
            this.player.setSpeed(1.0f);
            this.player.setAudioPlay(false);
            try {
                // Online play info is cleared before the file check; the id, user id and key are
                // set again only when the file is missing.
                this.player.setVideoPlayInfo(null, null, null, null, this);
                File file = new File(bean.getVideoUrl());
                if (file.exists()) {
                    MyApp.getDRMServer().resetLocalPlay();
                    this.player.setOfflineVideoPath(bean.getVideoUrl(), this);// 本地视频
                } else {
                    MyApp.getDRMServer().reset();
                    this.player.setVideoPlayInfo(videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), null, this);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            DownloadInfo downloadInfo;
            // A download is used only when its status equals 400, its path contains "sign"
            // followed by the current user id, and the file path + title + format exists. If any
            // check fails, the video streams online.
            if (bean.getWrapper() != null && (downloadInfo = bean.getWrapper().getDownloadInfo()) != null && downloadInfo.getStatus() == 400
                    && downloadInfo.getPath().contains("sign" + Util.getUserId(this))
                    && new File(downloadInfo.getPath() + downloadInfo.getTitle() + downloadInfo.getFormat()).exists()) {
                // 当播放器已初始化过再次初始化时，先停止视频播放，清除播放缓存
                if (isPrepared) {
                    this.player.pause();
                    this.player.stop();
                    this.player.reset();
                }
                this.player.setSurface(playSurface);
                this.player.setSpeed(1.0f);
                this.player.setAudioPlay(false);
                try {
                    // This route resets both DRM server modes before opening the file, while the
                    // local-play route resets only the mode for whichever source it picks.
                    MyApp.getDRMServer().reset();
                    MyApp.getDRMServer().resetLocalPlay();
                    this.player.setVideoPlayInfo(null, null, null, null, this);
                    String url = downloadInfo.getPath() + downloadInfo.getTitle() + downloadInfo.getFormat();
                    this.player.setOfflineVideoPath(url, this);// 本地视频
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // 先停止视频播放，清除播放缓存
                this.player.pause();
                this.player.stop();
                this.player.reset();
                this.player.setSurface(playSurface);
                this.player.setSpeed(1.0f);
                this.player.setAudioPlay(false);
                MyApp.getDRMServer().reset();
                // The online route stops and resets the player even when it was never prepared,
                // then resets the DRM server for streaming.
                this.player.setVideoPlayInfo(this.videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), "", this);// 在线视频
            }
        }
        isPrepared = false;
    }

    /**
     * Reloads the current source after playback has run past the duration. It clears played and
     * paused time, stops and resets the player, then opens the bean's file or streams by videoId,
     * as the local-play route does. It does not prepare; the isAsy flag makes the next replay call
     * prepareAsync before starting.
     */
    private void resetPlayer() {
        this.player.resetPlayedAndPausedTime();
        this.player.pause();
        this.player.stop();
        this.player.reset();
        this.player.setSurface(playSurface);
        this.player.setSpeed(1.0f);
        this.player.setAudioPlay(false);
        MyApp.getDRMServer().reset();
        this.player.setVideoPlayInfo(null, null, null, null, this);
        File file = new File(bean.getVideoUrl());
        if (file.exists()) {
            MyApp.getDRMServer().resetLocalPlay();
            try {
                this.player.setOfflineVideoPath(bean.getVideoUrl(), this);// 本地视频
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MyApp.getDRMServer().reset();
            this.player.setVideoPlayInfo(videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), null, this);
        }
        isAsy = true;
    }

    /**
     * The dialog is created once and reused; star closes it with Util.closeLoadingDialog on
     * success or error.
     */
    private void showDialog() {
        if (getAddressDialog == null) {
            getAddressDialog = new LoadDialog().loadDialog(WatchLivedOffLineActivity.this, "加载中");
        }
        getAddressDialog.show();
    }

    /**
     * Pauses a playing video before opening WatchLivedSetActivity, so playback does not continue
     * behind it.
     */
    private void showSelectProjectionDevice() {
        if (isPlayVideo) playOrPauseVideo();
        Intent intent = new Intent(this, WatchLivedSetActivity.class);
        startActivity(intent);

    }

    /**
     * Queues the video with DownloadController under the static path, shows a toast view, asks the
     * list fragment to refresh through notiy, and saves the bean with NiceUtil.
     */
    private void startDownload(CourseVideoBean bean) {
        DownloadController.downloadItem(bean, path);
        View view = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
        ToastUtils.make().show(view);
        TextView textView = view.findViewById(R.id.text_view);
        textView.setText("添加任务成功");
        fragment1.notiy();
        NiceUtil.saveVideoContent(this, bean);
    }


    /**
     * 启动播放页
     *
     * @param mContext2       来源页面
     * @param downloadEnable1 下载权限
     * @param isLocalPlay2    true 本地视频 false 在线视频
     * @param isHome2         是否试听视频
     * @param parentPath      下载路径
     * @param bean2           当前视频
     * @param list2           视频列表
     */
    public static void startSelf(Activity mContext2, int downloadEnable1, boolean isLocalPlay2, boolean isHome2, String parentPath, CourseVideoBean bean2, List<CourseVideoBean> list2) {
        // This instance is used only for getClass(); Android builds the activity that runs from
        // the Intent.
        WatchLivedOffLineActivity watchVideoActivity = new WatchLivedOffLineActivity();
        mContext = mContext2;
        isLocalPlay = isLocalPlay2;
        isHome = isHome2;
        bean = bean2;
        // The cast needs list2 to be an ArrayList or null; any other List type throws
        // ClassCastException here.
        list = (ArrayList<CourseVideoBean>) list2;
        path = parentPath;
        downloadEnable = downloadEnable1;

        Intent intent = new Intent(mContext, watchVideoActivity.getClass());
        // Started for result with request code 0; cacheVideoMeg sets RESULT_OK for the caller.
        mContext.startActivityForResult(intent, 0);
    }



    /**
     * Requests storage read and write through RTPermission. startDownload runs only from
     * onAllGranted; a refusal only shows a toast.
     */
    private void toDownLoad(CourseVideoBean bean) {
        new RTPermission.Builder().permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).start(this, new OnPermissionResultListener() {
            @Override
            public void onAllGranted(String[] strings) {
                startDownload(bean);
            }

            @Override
            public void onDeined(String[] strings) {
                Util.t(WatchLivedOffLineActivity.this, "申请权限失败，无法下载");
            }
        });
    }

    /**
     * Does nothing for trial videos. Otherwise it writes status, progress and total duration into
     * bean. It saves locally for local play, or for online beans with a download wrapper. It sends
     * the server record through the presenter only when the bean has a ccId.
     */
    private void upMediaRecord() {
        if (isHome) return;
        // mediaId 视频id  duration 毫秒值  status 2 看完  1 未看完 需要传递chapterId 父id
        UpVideoRecordBean upVideoRecordBean = new UpVideoRecordBean();
        // Exact equality is required: 119000 of 120000 ms still reports status 1.
        if (slideProgress == videoDuration) {//看完
            upVideoRecordBean.setStatus(2);
            bean.setMedia_status(2);
        } else {
            upVideoRecordBean.setStatus(1);
            bean.setMedia_status(1);
        }
        bean.setWatchProgress(slideProgress);//进度
        bean.setTotalDuration(player.getDuration());
        if (isLocalPlay) {
            cacheVideoMeg();
        } else {
            if (bean.getWrapper() != null) {
                cacheVideoMeg();
            }
        }
        //没有ccId 不上传记录
        if (!TextUtils.isEmpty(bean.getCcId())) {
            upVideoRecordBean.setDuration(slideProgress);
            upVideoRecordBean.setChapterId(bean.getParentId());
            upVideoRecordBean.setMediaId(bean.getId());
            watchVideoPresenter.upVideoRecord(upVideoRecordBean);
        }
    }

    /**
     * Records progress first, while slideProgress still holds the last position. Then, on the UI
     * thread, it zeroes slideProgress, shows the completed and top overlays and offers the rating
     * dialog. It is reached from onCompletion and from VideoTask when the position passes the
     * duration.
     */
    private void videoCompletion() {
        LogUtil.d("播放完毕");
        upMediaRecord();
        runOnUiThread(() -> {
            dismissTimer.cancel();
            slideProgress = 0;
            reset();
            activityBinding.completed.setVisibility(View.VISIBLE);
            activityBinding.top.setVisibility(View.VISIBLE);
            showStar();//弹出评分框
        });
    }

    /**
     * Callback shape for a list click: the chosen video, whether download was chosen, and its list
     * position.
     */
    public interface OnClickListener {//列表id点击回调
        void onItemClick(CourseVideoBean bean, boolean isDownload, int position);
    }

    /**
     * Switches to another video chosen from a list; the same id only shows a toast. It swaps bean,
     * clears overlays, shows loading, marks the list icon paused and zeroes slideProgress before
     * the new source loads.
     */
    @Override
    public void backListener(CourseVideoBean videoBean, int position) {
        //视频列表点击
        if (bean.getId() == videoBean.getId()) {
            ToastUtils.showShort("该视频正在播放");
        } else {
            bean = videoBean;
            reset();
            initTitle();
            activityBinding.centerStart.setVisibility(View.GONE);
            activityBinding.loading.setVisibility(View.VISIBLE);
            fragment1.setChangeVideo(bean.getId(), 3);//暂停图片
            slideProgress = 0;

            // A bean without a ccId, or without a positive id, skips the server: its ccId goes to
            // playVideoOrAudio as the id and is prepared at once. Other beans go through the
            // presenter, whose getVideoUrlSuccess sets the server resume point.
            if (TextUtils.isEmpty(videoBean.getCcId()) || videoBean.getId() <= 0) {
                playVideoOrAudio(videoBean.getCcId());
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
                }
            } else {
                watchVideoPresenter.getVideoAddress();//获取视频地址
            }

        }

    }

    /**
     * Progress is recorded before the base class handles the back action.
     */
    @Override
    public void clickBack() {
        upMediaRecord();
        super.clickBack();
    }

    /**
     * At most one action per 1000 ms, and the title text changes even when a download is chosen. A
     * download needs permission from Util.getDownloadOrNot and a network. With any network status
     * other than 1, it proceeds at once only when the "load" flag in the "setting" preferences is
     * true; otherwise it asks in a dialog first. Status 1 downloads directly. A play request goes
     * to backListener.
     */
    public void clickItem(CourseVideoBean data1, boolean isDownload, int position) {
        if (NoDoubleClick.isFastClick(0, 1000)) {
            ToastUtils.showShort("您点击太频繁了");
            return;
        }
        titleText.setText(data1.getVideoTitle());
        if (isDownload) {// 下载
            if (!Util.getDownloadOrNot(this, downloadEnable)) return;
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                Util.t(this, "网络异常，请检查网络");
            } else if (NetWorkUtil.getNetWorkStatus(this) != 1) {//流量判断 是否已经默认下载
                SharedPreferences sharedPreferences = getSharedPreferences("setting", MODE_PRIVATE);
                boolean isPreParedDown = sharedPreferences.getBoolean("load", false);
                if (isPreParedDown) {
                    toDownLoad(data1);
                } else {
                    CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
                    customDialogTipBtn.getTvTitle().setText(getString(R.string.tip_video_down_wifi));
                    customDialogTipBtn.getSureText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                    customDialogTipBtn.getCancelText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c3));
                    customDialogTipBtn.getCancelText().setText("取消");
                    customDialogTipBtn.getSureText().setText("确定");
                    customDialogTipBtn.setActionLisenter(view -> {
                        toDownLoad(data1);
                    });
                    customDialogTipBtn.show();
                }
            } else {
                toDownLoad(data1);
            }
        } else {// 播放
            backListener(data1, position);
        }
    }

    /**
     * 当前播放的视频
     */
    @Override
    public CourseVideoBean getVideoBean() {
        return bean;
    }

    /**
     * The presenter reply carries the server's last position in getDuration, in milliseconds.
     * Because the bean has a ccId, onPrepared seeks straight to this slideProgress.
     */
    @Override
    public void getVideoUrlSuccess(CourseVideoBean courseVideoBean) {
        slideProgress = courseVideoBean.getDuration();//在线视频上一次的位置
        bean.setWatchProgress(courseVideoBean.getDuration());//进度
        playVideoOrAudio(bean.getCcId());
        try {
            player.prepareAsync();
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
        }
    }

    /**
     * Exposes isHome to the presenter through the view contract.
     */
    @Override
    public boolean homeVideo() {
        return isHome;
    }

    /**
     * Wraps the content layout in StatusLayoutManager and binds activityBinding from its content
     * view; every view access in this class goes through that binding.
     */
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_watch_cc2)
                .loadingView(R.layout.loading_data_layout)
                .build();
        statusLayoutManager.showContent();
        activityBinding = (ActivityWatchCc2Binding) DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    /**
     * The timer is built with an 18000000 ms total and a 60000 ms interval, that is 5 hours and
     * one minute. Each tick sends watchMillis and then clears it, so each report covers about the
     * last minute of playback.
     */
    public void initTimer() {
        countDownTimer = new CountDownTimerM(18000000L, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {//每分钟 上传数据后清空
                bean.setWatchProgress(watchMillis);
                sendWatchTime();
                watchMillis = 0;
            }
        };
        countDownTimer.start();
    }

    /**
     * Fills the overlay title, the "now playing" line and the teacher line from bean; backListener
     * calls it again after switching videos.
     */
    public void initTitle() {
        activityBinding.title.setText(bean.getVideoTitle());
        activityBinding.playTitleText.setText("正在播放：" + bean.getVideoTitle());
        activityBinding.playTeacherText.setText("——" + bean.getVideoTeacher());
    }

    @Override
    public void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A single worker with a bounded queue of 1024 and AbortPolicy.
        singleThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                new DefaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
        activityBinding.contactQqImg.setVisibility(isHome ? View.VISIBLE : View.GONE);

        // The action button, which opens OffLineCourseTestActivity, is hidden for trial and for
        // local play.
        actionConstraintLayout.setVisibility(isHome || isLocalPlay ? View.GONE : View.VISIBLE);
        offline_cache_img = findViewById(R.id.action_image_view);
        offline_cache_img.setImageResource(R.drawable.ic_download_white);
        // Created before initPlayer, which uses it for online play, and before the optional
        // address request below.
        watchVideoPresenter = new WatchVideoPresenter(this);
        // For local play of a bean that also has a ccId and a positive id, the address is
        // requested too. Its reply reloads the source and sets slideProgress to the server
        // position.
        if (isLocalPlay && !TextUtils.isEmpty(bean.getCcId()) && bean.getId() > 0)
            watchVideoPresenter.getVideoAddress();//获取视频地址
        initScrollTitle();
        reset();
        initPlayer();
        initTitle();
        initPlayerTouch();
        initTimer();
    }

    /**
     * Sent when the rating dialog is declined: type 1 for trial and 0 otherwise, plus the user's
     * phone. Beyond the base callback, the response is not used.
     */
    public void jump() {
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("type", bean.isAudition() ? 1 : 0);//0 正式 1 试听
        jsonObjectBean.put("phone", Util.getPhone(WatchLivedOffLineActivity.this)); //没有userId
        RequestUtil.postRequest(this, "", "/resources/media/jump_media",
                jsonObjectBean, false).execute(new MyStringCallback<BaseCallModel<String>>(this) {
            @Override
            public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);

            }
        });
    }

    /**
     * Runs only when the child activity, such as OffLineCourseTestActivity, returns RESULT_OK, and
     * only for beans with a download wrapper. The saved percent times the duration gives the
     * resume point: 40 of 90000 ms gives 36000. The source is then reloaded and prepared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (bean.getWrapper() != null) { //刚退出 又必须是下载的视频 才可以
            slideProgress = (NiceUtil.getSavedPlayPosition(this, bean.getVideoTitle()) * videoDuration) / 100;
            bean.setWatchProgress(slideProgress);//进度
            playVideoOrAudio(bean.getCcId());
            try {
                player.prepareAsync();
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Records progress first. In full screen, back only unchecks ckFull, whose listener restores
     * the portrait layout, and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        upMediaRecord();
        if (activityBinding.ckFull.isChecked()) {
            activityBinding.ckFull.setChecked(false);
        } else super.onBackPressed();
    }

    /**
     * The buffered percent shares the 0–100 scale of the seek bar.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        activityBinding.seek.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        videoCompletion();
    }

    /**
     * The fullscreen window flag follows the orientation that the ckFull listener requests.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * upMediaRecord runs before the player is released because it reads player.getDuration. The
     * progress timer and the minute timer are cancelled so neither ticks after destruction.
     */
    @Override
    public void onDestroy() {
        MyApp.getDRMServer().disconnectCurrentStream();
        upMediaRecord();
        cancelVideoTimer();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Returning true marks the error handled. The overlay change runs on the UI thread because the
     * callback thread is not guaranteed to be the main one.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        runOnUiThread(() -> {
            dismissTimer.cancel();
            reset();
            activityBinding.error.setVisibility(View.VISIBLE);
        });
        return true;
    }

    /**
     * When buffering starts on online play with no network, the error overlay appears; otherwise
     * the loading overlay appears. Buffering end hides loading. Returning false leaves other info
     * handling unchanged.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                if (!NetWorkUtil.isNetworkAvailable(this) && !isLocalPlay) {
                    reset();
                    activityBinding.error.setVisibility(View.VISIBLE);
                } else {
                    reset();
                    activityBinding.loading.setVisibility(View.VISIBLE);
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://缓冲结束
                activityBinding.loading.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * SDK play errors show the same error overlay as onError, also on the UI thread.
     */
    @Override
    public void onPlayError(HuodeException e) {
        runOnUiThread(() -> {
            dismissTimer.cancel();
            reset();
            activityBinding.error.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Reads the size and duration, shows the duration label, then starts playback with the resume
     * value. Finally it hides the overlays and marks the list item as playing.
     */
    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        // 视频准备完毕 获取视频的信息 开始播放
        playInfo = player.getPlayInfo();
        // Play URL and definition are updated only when the player returns play info.
        if (playInfo != null) {
            playUrl = playInfo.getPlayUrl();
            currentDefinition = playInfo.getDefaultDefinition();
        }
        isPrepared = true;
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        videoDuration = player.getDuration();
        activityBinding.duration.setText(NiceUtil.formatTime(videoDuration));
        // Without a ccId the saved value is the percent written by cacheVideoMeg; with one it is
        // slideProgress, such as the server position set in getVideoUrlSuccess. 0 or less means no seek.
        if (player != null) startVideo(TextUtils.isEmpty(bean.getCcId()) ? NiceUtil.getSavedPlayPosition(this, bean.getVideoTitle()) : slideProgress);//记录当前播放的位置
        reset();
        activityBinding.loading.setVisibility(View.GONE);
        if (!isHome && fragment1 != null) fragment1.setChangeVideo(bean.getId(), 4);//播放中
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The Surface wraps this TextureView's texture; playVideoOrAudio and resetPlayer attach
     * playSurface again after each player reset.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        playSurface = new Surface(surface);
        player.setSurface(playSurface);
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Click handler for the player controls. It first cancels the hide timer, and the video tap
     * case starts it again.
     */
    public void onViewClicked(View view) {
        dismissTimer.cancel();//启动后2s隐藏
        switch (view.getId()) {
            case R.id.center_restart_or_pause:
            case R.id.restart_or_pause://播放暂停按钮
                playOrPauseVideo();
                break;
            case R.id.center_start:
                // The start button hides itself and shows loading; onPrepared then starts
                // playback.
                ViewUtil.visibleReverse(activityBinding.centerStart);
                activityBinding.loading.setVisibility(View.VISIBLE);
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
                }
                break;
            // When checkQQExist finds the package installed, a chat URI opens in that app.
            // Otherwise a dialog offers to dial the number shown in its content.
            case R.id.contact_qq_img:
                new Random().nextInt(2);
                if (checkQQExist()) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } else {
                    CustomDialogTitleBtn titleBtnDialog = new CustomDialogTitleBtn(this);
                    titleBtnDialog.setTvTitle("是否拨打示例学院报名热线：");
                    titleBtnDialog.getCancelText().setVisibility(View.GONE);
                    titleBtnDialog.setActionListener(v -> {
                        // Dashes are removed before dialing, so content "12-34-56" dials "123456".
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + titleBtnDialog.getTvContent().getText().toString().replaceAll("-", ""))));
                        titleBtnDialog.dismiss();
                    });
                    titleBtnDialog.show();
                }
                break;
            // Pauses, records progress, then opens OffLineCourseTestActivity for result;
            // onActivityResult resumes playback when it returns RESULT_OK.
            case R.id.action_constraint_layout:
                if (player.isPlaying()) {
                    player.pause();
                    isPlayVideo = false;
                    activityBinding.restartOrPause.setImageResource(R.drawable.icon_paly_a);//播放
                    activityBinding.centerRestartOrPause.setImageResource(R.drawable.ic_pause_tip);//播放
                }
                upMediaRecord();
                Intent intent = new Intent(this, OffLineCourseTestActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_portrait_projection://竖屏投影
                showSelectProjectionDevice();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.play_next:
                // indexOf finds bean in the list using CourseVideoBean.equals; -1, a null list, or
                // the last position stops here.
                int nextPosition = list == null ? -1 : list.indexOf(bean);
                if (list == null || nextPosition == -1) return;//没有位置 或 没有集合
                if (nextPosition == list.size() - 1) {
                    Util.t(this, "已经是最后一个视频了");
                    return;
                }
                upMediaRecord();
                // The pre-increment both picks the next item and passes its new position, so from
                // index 3 it plays item 4 with position 4.
                clickItem(list.get(++nextPosition), false, nextPosition);
                break;
            case R.id.replay:
                // After resetPlayer has left isAsy true, the source is prepared first.
                // startVideo(-1) then starts without seeking and clears isAsy.
                reset();
                if (isAsy) player.prepareAsync();
                startVideo(-1);
                break;
            case R.id.retry://网络播放
                // Without a network the retry stops at a toast; otherwise it shows loading and
                // prepares again, and onPrepared starts playback.
                if (!NetWorkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showShort("请检查网络连接");
                    return;
                }
                reset();
                activityBinding.loading.setVisibility(View.VISIBLE);
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
                }
                break;
            case R.id.triple_speed://倍速
                setSpeed();
                break;
            case R.id.video_list_img://全屏集课
                openVideoListDialog();
                break;
            case R.id.video_player:
                // Play and pause toggle only when NoDoubleClick.isFastClick(R.id.video_player,
                // 500) returns true; otherwise the tap only toggles the overlays.
                if (NoDoubleClick.isFastClick(R.id.video_player, 500))
                    playOrPauseVideo();
                // While the start button is visible, taps do not toggle the overlays. While
                // locked, only the lock button toggles.
                if (activityBinding.centerStart.getVisibility() == View.VISIBLE) return;//1.开始播放按钮
                if (!activityBinding.ckLock.isChecked())
                    ViewUtil.visibleReverse(activityBinding.top, activityBinding.bottom, activityBinding.centerRestartOrPause);
                ViewUtil.visibleReverse(activityBinding.ckLock);
                dismissTimer.start();
                break;
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, and that is the
     * only case that returns false. MATCH_UNINSTALLED_PACKAGES also matches packages uninstalled
     * with their data kept.
     */
    public boolean checkQQExist() {
        boolean isExist = true;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getApplicationInfo("com.tencent.mobileqq",
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            isExist = false;
        }
        return isExist;
    }

    /**
     * A null or empty list shows a toast. Otherwise a dialog fragment opens with the current id
     * and the list, passed both through its constructor and as arguments. This activity implements
     * VideoDialogBackListener, whose backListener plays the chosen video.
     */
    public void openVideoListDialog() {
        if (list == null || list.size() <= 0) {
            Util.t(this, "暂无该类型播放列表");
            return;
        }

        VideoListDialogFragment videoListDialogFragment = new VideoListDialogFragment(bean.getId(), list);
        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        bundle.putSerializable("data", list);
        videoListDialogFragment.setArguments(bundle);
        videoListDialogFragment.show(getSupportFragmentManager(), "VideoListDialogFragment");

    }

    /**
     * Hides every overlay except the start button; callers then show the one overlay they need.
     */
    public void reset() {
        activityBinding.bottom.setVisibility(View.GONE);
        activityBinding.top.setVisibility(View.GONE);
        activityBinding.error.setVisibility(View.GONE);
        activityBinding.completed.setVisibility(View.GONE);
        activityBinding.ckLock.setVisibility(View.GONE);
        activityBinding.loading.setVisibility(View.GONE);
        activityBinding.centerRestartOrPause.setVisibility(View.GONE);
    }

    /**
     * Posts the minute's watch time with the media id and the "ANDROID" source. convertResponse
     * returns null and onSuccess is empty, so the reply is not used.
     */
    public void sendWatchTime() {
        JsonObjectBean jsonObjectBean2 = new JsonObjectBean();
        // millions carries the time counted while playing since the last report (watchMillis).
        jsonObjectBean2.put("millions", watchMillis);
        jsonObjectBean2.put("mediaId", bean.getId());
        jsonObjectBean2.put("dataSource", "ANDROID");
        LogUtil.i("WatchLivedOffLineActivity 上传时间:" + new Gson().toJson(jsonObjectBean2));
        RequestUtil.postRequest(this, "/member/media/add_vedio_time", "/user/look_vedio/add_look_time", jsonObjectBean2, true).execute(new com.lzy.okgo.callback.AbsCallback<String>() {
            @Override
            public String convertResponse(Response response) {

                return null;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {


            }
        });
    }

    /**
     * Wires the seek bar, the full-screen checkbox and the lock checkbox. The seek bar's progress
     * is a percent of videoDuration, so slideProgress moves in steps of one percent.
     */
    @Override
    public void setListener() {
        super.setListener();
        activityBinding.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onProgressChanged ignores fromUser, so the bar updates made by VideoTask also
                // move slideProgress along with playback. The condition is false only when
                // currentPosition is 0 and slideProgress is not; a resume point set before
                // playback reports a position is then kept.
                if (currentPosition == slideProgress || currentPosition != 0) {
                    slideProgress = (long) (progress * videoDuration / 100.0f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the bar also resumes a paused video, then seeks: 25 on a 200000 ms
                // video seeks to 50000.
                if (!player.isPlaying()) {
                    player.start();
                }
                slideProgress = (long) (seekBar.getProgress() * videoDuration / 100.0f);
                player.seekTo(slideProgress);
            }
        });
        // Full screen widens the margins of the light and volume indicators, hides the title, tips
        // and list, shows the speed and back controls, and switches orientation. Leaving full
        // screen reverses this.
        activityBinding.ckFull.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //手动调整边距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) activityBinding.linLight.getLayoutParams();
            // The top margin goes through ConvertUtils.dp2px as 105 in full screen and 30 otherwise.
            layoutParams.topMargin = ConvertUtils.dp2px(isChecked ? 105 : 30);
            activityBinding.linLight.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) activityBinding.linVolume.getLayoutParams();
            layoutParams.topMargin = ConvertUtils.dp2px(isChecked ? 105 : 30);
            activityBinding.linVolume.setLayoutParams(layoutParams);

            ImmersionBar.hideStatusBar(getWindow());
            ViewUtil.visibleReverse(activityBinding.videoListImg);
            conTitle.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            activityBinding.linTip.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            activityBinding.tripleSpeed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            activityBinding.relRecycler.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            activityBinding.title.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            activityBinding.ivBack.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            // In portrait the player is 200 dp high; in full screen it fills the parent.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    isChecked ? ConstraintLayout.LayoutParams.MATCH_PARENT : ConvertUtils.dp2px(200));
            activityBinding.videoPlayer.setLayoutParams(params);
            setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isChecked) {
                hideSoftKeyBoard();
                ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT);
                activityBinding.videoPlayer.setLayoutParams(params2);
            }
        });
        // Each lock change hides the overlays and flips lockLayout, which the touch listener and
        // the tap handler both check through ckLock.
        activityBinding.ckLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            reset();
            ViewUtil.visibleReverse(activityBinding.lockLayout);
        });
    }

    /**
     * The dialog is built once per loaded video, since playVideoOrAudio clears it. It has seven
     * speeds, 0.5X to 2.0X, with index 2 (1.0X) preselected. A choice sets the player speed and
     * the speed label.
     */
    public void setSpeed() {
        if (changeSpeedDialog == null) {
            final List<SpeedBean> speedBeanList = new ArrayList<>();
            speedBeanList.add(new SpeedBean(0.5f, "0.5X"));
            speedBeanList.add(new SpeedBean(0.75f, "0.75X"));
            speedBeanList.add(new SpeedBean(1f, "1.0X"));
            speedBeanList.add(new SpeedBean(1.25f, "1.25X"));
            speedBeanList.add(new SpeedBean(1.5f, "1.5X"));
            speedBeanList.add(new SpeedBean(1.75f, "1.75X"));
            speedBeanList.add(new SpeedBean(2f, "2.0X"));
            changeSpeedDialog = new ChangeSpeedDialog(this);
            changeSpeedDialog.setSpeedGrade(speedBeanList, 2);
            changeSpeedDialog.setOnSpeedCheckedListener(new ChangeSpeedDialog.OnSpeedChangedListener() {
                @Override
                public void onSpeedChanged(int position) {
                    player.setSpeed(speedBeanList.get(position).getSpeed());
                    activityBinding.tripleSpeed.setText(speedBeanList.get(position).getSpeedText());
                }

                @Override
                public void onSpeedNotChanged() {

                }
            });
        }
        changeSpeedDialog.show();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * An evaluate value of 1 means the video was already rated, so no dialog appears. Confirming
     * sends both star values through star, and the other button sends jump.
     */
    public void showStar() {
        if (bean.getEvaluate() == 1) return;
        CustomDialogStar dialog = new CustomDialogStar(this);
        dialog.setActionLisenter(view -> {
            star(dialog.getStarVideo().getRating(), dialog.getStarTeacher().getRating());
        });
        dialog.setNoLisenter(view -> jump());
        dialog.show();
    }

    /**
     * With both ratings at 0 nothing is sent. Otherwise the loading dialog shows until either
     * callback closes it, and success sets evaluate to 1 so showStar stays silent afterwards.
     */
    public void star(float star1, float star2) {
        if (star1 == 0 && star2 == 0) return;
        JsonObjectBean jsonObjectBean2 = new JsonObjectBean();
        jsonObjectBean2.put("mediaId", bean.getId());
        jsonObjectBean2.put("mediaFraction", star1);
        jsonObjectBean2.put("teacherFraction", star2);
        jsonObjectBean2.put("type", bean.isAudition() ? 1 : 0);//0 正式 1 试听
        jsonObjectBean2.put("phone", Util.getPhone(WatchLivedOffLineActivity.this)); //没有userId
        showDialog();
        LogUtil.i("视频评分：" + new Gson().toJson(jsonObjectBean2));
        RequestUtil.postRequest(this, "", "/resources/media/add_media_fraction", jsonObjectBean2, false).execute(new MyStringCallback<BaseCallModel<String>>(this) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
                Util.closeLoadingDialog(getAddressDialog);
            }

            @Override
            public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
                bean.setEvaluate(1);
                Util.closeLoadingDialog(getAddressDialog);
                ToastUtils.showShort(response.body().getMsg());
            }
        });
    }

    /**
     * A position of 0 or less starts playback where the player is. A positive value seeks instead.
     * For a bean without a ccId the value is a percent, so 30 on a 200000 ms video sets
     * slideProgress to 60000. With a ccId, slideProgress is used as it is. Each path restarts the
     * progress timer and reads currentPosition.
     */
    public void startVideo(long position) {
        if (position <= 0) player.start();
        else {
            if (TextUtils.isEmpty(bean.getCcId()))
                slideProgress = (position * videoDuration) / 100;//根据记录当前的位置恢复播放 立即更新进度条
            player.seekTo(slideProgress);//跳到当前的位置
        }
        // Starting clears isAsy, so VideoTask resumes its UI updates.
        if (isAsy) isAsy = false;
        activityBinding.restartOrPause.setImageResource(R.drawable.icon_off_a);
        activityBinding.centerRestartOrPause.setImageResource(R.drawable.ic_playing_tip);//播放
        startVideoTimer();
        activityBinding.centerStart.setVisibility(View.GONE);
        currentPosition = player.getCurrentPosition();//获取当前视频播放位置
    }

    /**
     * Cancelling first keeps only one VideoTask scheduled; it runs at once and then every 1000 ms.
     */
    private void startVideoTimer() {//循环获取播放的进度
        cancelVideoTimer();
        timer = new Timer();
        videoTask = new VideoTask();
        timer.schedule(videoTask, 0, 1000);
    }


    /**
     * Local play takes precedence over trial; then the bean title, and "在线视频" when bean is null.
     */
    @Override
    public String titleString() {
        return isLocalPlay ? "本地视频" : isHome ? "试听视频" : bean != null ? bean.getVideoTitle() : "在线视频";
    }

    /**
     * Gives the presenter contract and MultiUtils this activity as their Context.
     */
    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    /**
     * Runs on the Timer thread and moves its work to the UI thread. The bar percent comes from the
     * position: 45000 of 180000 ms gives 25. A position past the duration is treated as the end:
     * the source is reloaded and completion runs. Each tick adds 1000 ms to watchMillis while the
     * player plays. The early return under isAsy skips that count as well.
     */
    public class VideoTask extends TimerTask {
        @Override
        public void run() {
            // No work is posted once the activity is finishing.
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    currentPosition = player.getCurrentPosition();//获取当前视频播放位置
                    int progress = (int) (currentPosition * 100f / videoDuration);
                    if (!isTouch) {
                        if (isAsy) return;
                        if (currentPosition > videoDuration) {//超过总时长 按播放完成处理
                            resetPlayer();
                            videoCompletion();
                        } else {
                            activityBinding.position.setText(NiceUtil.formatTime(currentPosition));
                            activityBinding.seek.setProgress(progress);//进度条
                        }
                    }
                    if (player.isPlaying()) {
                        watchMillis += 1000;
                    }
                });
            }
        }
    }

}
