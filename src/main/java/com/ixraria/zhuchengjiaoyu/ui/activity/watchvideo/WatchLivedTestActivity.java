/*
 * Plays one course video from a list in a DWIjkMediaPlayer drawn on a TextureView, with touch
 * gestures for volume, brightness and seeking, a tab pager of fragments, and reports of watch
 * progress to a presenter and the server. The activity is launched with an empty Intent, so
 * startSelf puts the video, the playlist and the mode flags into static fields that initView and
 * every later method read. A video becomes playable in one of three ways: from a local file, from
 * a finished download, or online, where the presenter fetches an address and hands back to
 * getVideoUrlSuccess. That path then calls playVideoOrAudio and prepareAsync, and onPrepared
 * resumes from the saved position. While the video plays, a one-second Timer moves the seek bar
 * and an Rx interval posts watch time every five seconds. Progress is uploaded when the user
 * leaves, switches video or finishes, and on completion a rating prompt appears.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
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
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseSelectActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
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

import io.reactivex.functions.Consumer;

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

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the texture and player callbacks itself, so this one object is registered for every
 * listener in initPlayer. It also serves as the presenter's view and as the playlist dialog's back
 * listener.
 */
public class WatchLivedTestActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, OnDreamWinErrorListener,
        IMediaPlayer.OnErrorListener, WatchVideoContract.IWatchVideoView, VideoDialogBackListener {
    /**
     * Title bar container, hidden while the full-screen toggle is checked and shown again when it
     * is cleared.
     */
    public ConstraintLayout conTitle;
    /**
     * Download target directory from startSelf, passed to DownloadController.downloadItem when a
     * list item is downloaded.
     */
    public static String path;
    /**
     * Download permission value from startSelf, checked by Util.getDownloadOrNot and forwarded to
     * the list fragment's arguments.
     */
    public static int downloadEnable;

    /*播放器*/
    public DWIjkMediaPlayer player;
    /**
     * Holds the id last passed to playVideoOrAudio; resetPlayer reuses it when it falls back to
     * online playback.
     */
    public String videoId;                                                //播放音频视频ID
    /**
     * When true, upMediaRecord returns early, the feedback and contact buttons are hidden, and
     * only the list fragment is added to the pager.
     */
    public static boolean isHome;                                         //是否是首页进入
    public PlayInfo playInfo;                                             //播放信息
    /**
     * Anchor of the last applied gesture step. Volume and seek steps move it, but brightness steps
     * do not, so brightness is measured from the anchor to the current finger position.
     */
    public float lastX, lastY;                                            //新的坐标X和Y轴
    public AudioManager audioManager;                                     //音量控制器
    public int maxVolume, currentVolume;                                  //最大音量,当前音量
    /**
     * Window brightness scaled to 0..1. ACTION_DOWN re-reads it so each brightness gesture starts
     * from the real current value.
     */
    public float currentLight;                                            //当前亮度
    public Surface playSurface;                                           //视频播放图层
    public String playUrl;                                                //视频地址
    /**
     * Set true in onPrepared and false at the end of playVideoOrAudio. The local and downloaded
     * branches stop and reset the player only when it is true.
     */
    public boolean isPrepared = false;                                    //是否准备好播放
    public int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;    //清晰度
    /**
     * Durations are in milliseconds. slideProgress is the target or last known position: the seek
     * bar, gestures, getVideoUrlSuccess and onActivityResult write it, and the progress uploads
     * read it.
     */
    public long videoDuration, slideProgress, currentPosition;            //总时长、滑动时长、当前时长
    public ActivityWatchCc2Binding binding;                               //DataBinding
    /**
     * Touch-down and touch-up coordinates. ACTION_UP compares them to decide whether the whole
     * gesture was a horizontal seek.
     */
    public float downX, downY;
    public float upX, upY, xMove, yMove;
    public float absxMove, absyMove;
    public static boolean isLocalPlay;
    /**
     * Set by playOrPauseVideo; showSelectProjectionDevice pauses only when this is true.
     */
    public boolean isPlayVideo;
    public ImageView offline_cache_img;
    public ConstraintLayout actionConstraintLayout;
    /**
     * Built lazily in setSpeed and set to null in playVideoOrAudio, so each newly loaded video
     * gets a fresh dialog at the 1.0X entry, matching the setSpeed(1f) applied to the player.
     */
    public ChangeSpeedDialog changeSpeedDialog;
    /**
     * The video now playing. backListener replaces it when the user switches, and sendWatchTime,
     * star and the uploads all read it.
     */
    public static CourseVideoBean bean;
    public WatchVideoPresenter watchVideoPresenter;
    public int videoWidth;
    public int videoHeight;
    /**
     * Timer and task that refresh the position text and seek bar once a second. They are recreated
     * on every start because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    public Timer timer;
    public VideoTask videoTask;
    /**
     * Subscription to the watch-time interval. videoCompletion disposes it, and onPrepared
     * subscribes to flowable again when it finds it disposed.
     */
    public io.reactivex.disposables.Disposable mDisposable;
    public io.reactivex.Flowable flowable;
    /**
     * True between ACTION_DOWN and ACTION_UP, so VideoTask does not overwrite the seek bar while a
     * slide preview is on screen.
     */
    public boolean isTouch;
    /**
     * Set once the video completes. Back and destroy then skip upMediaRecord, because
     * upMediaRecordnew has already reported status 2.
     */
    public boolean islook = false;
    public Dialog getAddressDialog;
    /**
     * Set by resetPlayer after the source is reloaded at the end. While true, VideoTask skips
     * updates and replay calls prepareAsync before starting; startVideo clears it.
     */
    public boolean isAsy = false;
    public ThreadPoolExecutor singleThreadPool;
    /**
     * The list page of the pager. It receives setChangeVideo with 4 when playback starts or
     * resumes and 3 on pause or switch, and notiy after a download is queued.
     */
    public WatchLivedTestFragment fragment1;

    /**
     * Playlist from startSelf, used by play-next, the list dialog and the fragments. Null or empty
     * disables the dialog.
     */
    public static ArrayList<CourseVideoBean> list;

    /**
     * Launching activity, used here only inside the crash report message in initPlayer.
     */
    public static Activity mContext;


    /**
     * Returning false tells the TextureView not to release the SurfaceTexture itself when it is
     * destroyed.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Fires once the TextureView has a texture. Until then playSurface is null, and any reload
     * before this point passes null to setSurface.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept in a field so that playVideoOrAudio and resetPlayer can attach the same surface
        // again after each player reset.
        playSurface = new Surface(surface);
        player.setSurface(playSurface);

    }

    //初始化播放器
    private void initPlayer() {
        binding.videoPlayer.setSurfaceTextureListener(this);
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
            playVideoOrAudio(bean.getVideoUrl());
        } else {
            // The check only posts a caught exception to the crash reporter; it does not return,
            // so the following lines still run.
            if (bean == null || bean.getCcId() == null) {
                CrashReport.postCatchedException(new Throwable("bean == null || bean.getCcId() == null--" + mContext + "-" + MyApp.VIDEO_PLAY));
            }
            // Appends the current video's section, id and title to the app-wide MyApp.VIDEO_PLAY
            // trace string.
            MyApp.VIDEO_PLAY = MyApp.VIDEO_PLAY + "=视频小节:" + bean.getFatherName() + "=视频id：" + bean.getId() + "=视频名称：" + bean.getVideoTitle();
            // Asynchronous; on success the presenter calls getVideoUrlSuccess, which sets the
            // resume position and prepares the player.
            watchVideoPresenter.getVideoAddress();
        }
    }


    /**
     * Runs once the player is prepared. It records the stream's play info, size and duration,
     * restarts the watch-time interval if completion stopped it, and resumes from the saved
     * position.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        playInfo = player.getPlayInfo();
        if (playInfo != null) {
            playUrl = playInfo.getPlayUrl();
            currentDefinition = playInfo.getDefaultDefinition();
        }
        // mDisposable is not null here, because initTimer assigns it together with flowable; it is
        // disposed only after a completion.
        if (flowable != null && mDisposable.isDisposed()) {
            mDisposable = flowable.subscribe();
        }
        isPrepared = true;
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        videoDuration = player.getDuration();
        binding.duration.setText(NiceUtil.formatTime(videoDuration));
        if (player != null) {
            // The value saved under the video title is a percentage for videos without a CC id and
            // a millisecond position for CC videos. startVideo handles both, and 0 means start
            // from the beginning.
            long position = NiceUtil.getSavedPlayPosition(this, bean.getVideoTitle());
            startVideo(position);
        }
        reset();
        binding.loading.setVisibility(View.GONE);
        if (!isHome) {
            if (fragment1 != null) {
                // The list fragment is told 4 as playback begins; it does not exist on the home
                // path's teacher page, and nothing is sent when isHome.
                fragment1.setChangeVideo(bean.getId(), 4);
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Player callbacks can arrive off the main thread, so view work is posted. Cancelling
        // dismissTimer first stops its reset from hiding the error view a second later.
        runOnUiThread(() -> {
            dismissTimer.cancel();
            reset();
            binding.error.setVisibility(View.VISIBLE);
        });
        // Returning true reports the error as handled to the player.
        return true;
    }

    @Override
    public void onPlayError(HuodeException e) {
        // Unlike onError, this only hides the controls and does not show the error view.
        runOnUiThread(() -> {
            dismissTimer.cancel();
            reset();
        });
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Buffer start shows the error view only when there is no network and the source is not
        // local; otherwise it shows the loading spinner until buffer end hides it.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                binding.loading.setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!NetWorkUtil.isNetworkAvailable(this) && !isLocalPlay) {
                    reset();
                    binding.error.setVisibility(View.VISIBLE);
                } else {
                    reset();
                    binding.loading.setVisibility(View.VISIBLE);
                }
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // The seek bar works in percent throughout (see VideoTask), so the buffer percent maps
        // straight onto its secondary progress.
        binding.seek.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // VideoTask can also call videoCompletion when the position passes the duration.
        videoCompletion();
    }


    /*视频播放*/
    private void playVideoOrAudio(String msg) {
        changeSpeedDialog = null;
        videoId = msg;
        if (isLocalPlay) {
            // A player that was never prepared is not stopped here, so a first load goes straight
            // to setting the source.
            if (isPrepared) {
                player.pause();
                player.stop();
                player.reset();
            }
            player.setSurface(playSurface);
            player.setSpeed(1f);
            player.setAudioPlay(false);
            try {
                // Clears any earlier online play info before the offline path or new online info
                // is applied.
                player.setVideoPlayInfo(null, null, null, null, this);
                /**
                 * 如果文件目录下不存在此下载文件，则设置在线播放地址
                 */
                File file = new File(bean.getVideoUrl());
                // If the local file is missing, the same bean is played online by videoId with the
                // account's user id and API key.
                if (file.exists()) {
                    MyApp.getDRMServer().resetLocalPlay();
                    player.setOfflineVideoPath(bean.getVideoUrl(), this);
                } else {
                    MyApp.getDRMServer().reset();
                    player.setVideoPlayInfo(videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), null, this);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A download is reused only when all of these hold: a DownloadInfo exists, its status
            // is 400, its path contains "sign" plus the current user id, and the file path + title
            // + format exists.
            DownloadInfo info = bean.getWrapper() != null ? bean.getWrapper().getDownloadInfo() : null;
            if (null != info && info.getStatus() == 400
                    && info.getPath().contains("sign" + Util.getUserId(WatchLivedTestActivity.this))
                    && new File(info.getPath() + info.getTitle() + info.getFormat()).exists()) {
                if (isPrepared) {
                    player.pause();
                    player.stop();
                    player.reset();
                }
                player.setSurface(playSurface);
                player.setSpeed(1f);
                player.setAudioPlay(false);
                try {
                    // Both DRM resets run before the offline path is set, so the server leaves any
                    // earlier remote stream and enters local-file mode.
                    MyApp.getDRMServer().reset();
                    MyApp.getDRMServer().resetLocalPlay();
                    player.setVideoPlayInfo(null, null, null, null, WatchLivedTestActivity.this);
                    String localPath = info.getPath() + info.getTitle() + info.getFormat();
                    player.setOfflineVideoPath(localPath, this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // The online branch always pauses, stops and resets, whether or not a video was
                // prepared before.
                player.pause();
                player.stop();
                player.reset();
                player.setSurface(playSurface);
                player.setSpeed(1f);
                player.setAudioPlay(false);
                MyApp.getDRMServer().reset();
                // Remote playback by CC id with the account credentials; the fourth argument is an
                // empty string here, where the local branch passes null.
                player.setVideoPlayInfo(videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), "", this);
            }
        }
        isPrepared = false;
    }


    /**
     * The callback counts ticks one second apart. Only counts divisible by 5 report, and only while
     * the player plays, so watch time is sent once per 5 seconds of play, matching the 5000 in
     * sendWatchTime.
     */
    public void initTimer() {
        // Flowable.interval with a 1-second initial delay emits 0, 1, 2 and so on, so the reports
        // fire about 1, 6, 11 seconds after subscribing, and only when the player is playing at
        // that tick.
        flowable = io.reactivex.Flowable.interval(1L, 1L, TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(final Long aLong) {
                int mod = (int) (aLong % 5);
                if (mod == 0 && player != null && player.isPlaying()) {
                    sendWatchTime();
                }
            }
        });
        // The interval runs on RxJava's computation scheduler by default, so sendWatchTime and
        // player.isPlaying are called off the UI thread.
        mDisposable = flowable.subscribe();
    }

    /**
     * Reads the current volume and brightness into the two overlay bars, then installs one touch
     * listener that turns drags into volume, brightness or seek changes.
     */
    private void initPlayerTouch() {
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        //最大音量
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //当前音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //设置音量进度条最大值
        binding.proVolume.setMax(maxVolume);
        binding.proVolume.setProgress(currentVolume);
        //获取当前亮度
        currentLight = BrightnessUtils.getWindowBrightness(getWindow()) / 255f;
        binding.proLight.setProgress((int) (currentLight * 100));

        // The listener always returns false, so taps still reach the view's click handling in
        // onViewClicked.
        binding.videoPlayer.setOnTouchListener((v, event) -> {
            // While the lock box is checked, gestures are ignored completely.
            if (binding.ckLock.isChecked()) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    currentLight = BrightnessUtils.getWindowBrightness(getWindow()) / 255f;
                    // Stops the auto-hide so the overlays stay visible during the gesture;
                    // ACTION_UP starts it again.
                    dismissTimer.cancel();
                    isTouch = true;
                    downX = event.getX();
                    downY = event.getY();
                    lastX = downX;
                    lastY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float nowX = event.getX();
                    float nowY = event.getY();
                    float xDistance = nowX - lastX;
                    float yDistance = nowY - lastY;
                    float distanceX = Math.abs(xDistance);
                    float distanceY = Math.abs(yDistance);
                    // The right side, past 5/7 of ScreenUtils.getScreenWidth(), changes volume when
                    // the move is mostly vertical and over 70 px.
                    if (nowX > ScreenUtils.getScreenWidth() * 5 / 7 && distanceY > distanceX && distanceY > 70) {
                        lastX = nowX;
                        lastY = nowY;
                        // Each 70 px is one volume step, with the remainder dropped. A 150 px
                        // upward move gives yDistance -150, which is 2 steps up; moving down
                        // lowers the volume.
                        int currentLightOrVolume = (int) (distanceY / 70);
                        if (yDistance > 0) {
                            currentVolume = currentVolume - currentLightOrVolume;
                        } else {
                            currentVolume = currentVolume + currentLightOrVolume;
                        }
                        // Clamped to 0..maxVolume before it is applied to STREAM_MUSIC with no
                        // system UI flags.
                        if (currentVolume < 0) {
                            currentVolume = 0;
                        }
                        if (currentVolume > maxVolume) {
                            currentVolume = maxVolume;
                        }
                        binding.linVolume.setVisibility(View.VISIBLE);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                        binding.proVolume.setProgress(currentVolume);
                        // Icon thresholds use the percentage of the maximum. Example: max 15 and
                        // volume 3 give 20, which selects img_volume1.
                        int progressNum = (currentVolume * 100) / maxVolume;
                        if (progressNum == 0) {
                            binding.imgVolume.setImageResource(R.drawable.img_volume0);
                        } else if (progressNum < 25) {
                            binding.imgVolume.setImageResource(R.drawable.img_volume1);
                        } else if (progressNum < 70) {
                            binding.imgVolume.setImageResource(R.drawable.img_volume2);
                        } else if (progressNum <= 100) {
                            binding.imgVolume.setImageResource(R.drawable.img_volume7);
                        }
                        LogUtil.i("音量：" + currentVolume);
                    } else if (nowX < ScreenUtils.getScreenWidth() * 2 / 7 && distanceY > distanceX * 1.5 && distanceY > 70) {
                        // The drag is scaled by the player view's height. Example: height 600 and
                        // a 150 px upward drag give -0.25, which takes brightness 0.5 to 0.75,
                        // written as window brightness 191 and shown as 75%.
                        float linearDistance = yDistance / binding.videoPlayer.getHeight();
                        float screenLightNum = currentLight - linearDistance;
                        screenLightNum = Math.max(0, Math.min(screenLightNum, 1));
                        BrightnessUtils.setWindowBrightness(getWindow(), (int) (255 * screenLightNum));
                        int percentageLight = (int) (screenLightNum * 100);
                        binding.linLight.setVisibility(View.VISIBLE);
                        binding.proLight.setProgress(percentageLight);
                        // At exactly 100% none of these branches runs, and the icon stays as it
                        // was.
                        if (percentageLight == 0) {
                            binding.imgLight.setImageResource(R.drawable.img_light_0);
                        } else if (percentageLight < 40) {
                            binding.imgLight.setImageResource(R.drawable.img_light_2);
                        } else if (percentageLight < 60) {
                            binding.imgLight.setImageResource(R.drawable.img_light_4);
                        } else if (percentageLight < 100) {
                            binding.imgLight.setImageResource(R.drawable.img_light_7);
                        }
                        LogUtil.i("左边亮度：" + percentageLight);
                    } else if (distanceX > distanceY && distanceX > 50) {
                        lastX = nowX;
                        lastY = nowY;

                        int w = MultiUtils.getScreenWidth(getcontext());
                        // A full-width drag covers half the duration. Example: a 300 px drag on a
                        // 1080 px screen with a 600000 ms video adds 150 * 600000 / 1080 ≈ 83333
                        // ms.
                        long proportion = (long) ((distanceX / 2.0f) * videoDuration / w);
                        if (xDistance > 0) {
                            slideProgress += proportion;
                        } else {
                            slideProgress -= proportion;
                        }
                        // The accumulated target is clamped to 0..videoDuration and only previewed
                        // on the bar and text; the actual seek happens on ACTION_UP.
                        if (slideProgress > videoDuration) {
                            slideProgress = videoDuration;
                        }
                        if (slideProgress < 0) {
                            slideProgress = 0;
                        }
                        binding.seek.setProgress((int) (slideProgress * 100.00F / player.getDuration()));
                        binding.position.setText(NiceUtil.formatTime(slideProgress));
                        binding.bottom.setVisibility(View.VISIBLE);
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

                    // Uses the net movement from down to up, so a drag that went back and forth is
                    // seeked only if it ends more than 50 px horizontally from where it began.
                    if (absxMove >= absyMove && absxMove > 50) {
                        player.seekTo((int) slideProgress);
                    }
                    binding.linVolume.setVisibility(View.GONE);
                    binding.linLight.setVisibility(View.GONE);
                    dismissTimer.start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }


    /**
     * Fires once about a second after start() and hides every overlay through reset. It is
     * cancelled whenever an error, a completion or a new touch must keep its views on screen.
     */
    public CountDownTimerM dismissTimer = new CountDownTimerM(1000, 1000) {
        @Override
        public void onFinish() {
            reset();
        }
    };


    //返回按钮
    @Override
    public void clickBack() {
        // After a completion, upMediaRecordnew has already reported, so the ordinary upload is
        // skipped.
        if (!islook) {
            upMediaRecord();
        }
        super.clickBack();
    }

    @Override
    public void onBackPressed() {
        if (!islook) {
            upMediaRecord();
        }
        // In full screen, back only clears the full-screen box; the upload above still runs on
        // that press.
        if (binding.ckFull.isChecked()) {
            binding.ckFull.setChecked(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both references are set to null so that startVideoTimer builds a new Timer and task; neither
     * can be scheduled again once cancelled.
     */
    private void cancelVideoTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (videoTask != null) {
            videoTask.cancel();
            videoTask = null;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Full-screen window flags follow the orientation that the full-screen toggle
                // requests.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * Saves and uploads the progress of the current bean. It reports nothing on the home path or
     * while the error view is visible. Videos without a CC id are only cached locally and never
     * reach the presenter.
     */
    private void upMediaRecord() {

        if (isHome) {
            return;
        }

        if (binding.error.getVisibility() == View.VISIBLE) {
            return;
        }

        UpVideoRecordBean bean1 = new UpVideoRecordBean();
        // slideProgress follows the seek bar at 1% steps, so a video counts as finished (2) only
        // when the target reaches the full duration; otherwise it is in progress (1).
        if (slideProgress == videoDuration || slideProgress > videoDuration) {
            bean1.setStatus(2);
            bean.setMedia_status(2);
        } else {
            bean1.setStatus(1);
            bean.setMedia_status(1);
        }
        bean.setWatchProgress(slideProgress);
        bean.setTotalDuration(player.getDuration());
        // Also sets RESULT_OK for the launching activity and stores the position under the title.
        cacheVideoMeg();
        if (TextUtils.isEmpty(bean.getCcId())) {
            return;
        }
        // The uploaded duration is the position reached, not the video length.
        bean1.setDuration(slideProgress);
        bean1.setChapterId(bean.getParentId());
        bean1.setMediaId(bean.getId());
        watchVideoPresenter.upVideoRecord(bean1);
    }

    /**
     * Completion variant of upMediaRecord: it always sets status 2 and uploads the full
     * videoDuration as time watched.
     */
    private void upMediaRecordnew() {

        if (isHome) {
            return;
        }

        if (binding.error.getVisibility() == View.VISIBLE) {
            return;
        }

        UpVideoRecordBean bean1 = new UpVideoRecordBean();
        bean1.setStatus(2);
        bean.setMedia_status(2);
        bean.setWatchProgress(slideProgress);
        bean.setTotalDuration(player.getDuration());
        cacheVideoMeg();
        if (TextUtils.isEmpty(bean.getCcId())) {
            return;
        }
        bean1.setDuration(videoDuration);
        bean1.setChapterId(bean.getParentId());
        bean1.setMediaId(bean.getId());
        watchVideoPresenter.upVideoRecord(bean1);
    }


    @Override
    public void onDestroy() {
        // The progress upload runs before the player is released, because upMediaRecord reads
        // player.getDuration().
        MyApp.getDRMServer().disconnectCurrentStream();
        if (!islook) {
            upMediaRecord();
        }
        cancelVideoTimer();
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
        }
        // Stops the five-second watch-time reports; the Timer was already cancelled above.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int titleLayoutId() {
        // Layout id handed to the base activity for the action bar.
        return R.layout.layout_actionbar;
    }

    /**
     * Reloads the current video when a started activity returns RESULT_OK and the bean has a
     * download wrapper, for example after a download finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (bean.getWrapper() != null) {
            // Treats the saved value as a percentage. Example: 40 saved on a 600000 ms video gives
            // 240000 ms.
            slideProgress = NiceUtil.getSavedPlayPosition(this, bean.getVideoTitle()) * videoDuration / 100;
            bean.setWatchProgress(slideProgress);
            playVideoOrAudio(bean.getCcId());
            try {
                player.prepareAsync();
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
            }
        }
    }

    public void onViewClicked(View view) {
        // Every click cancels the auto-hide; the video_player case starts it again.
        dismissTimer.cancel();
        switch (view.getId()) {
            case R.id.replay://重播
                reset();
                // After resetPlayer the source is loaded but not prepared, so replay prepares it
                // again before starting from the current position.
                if (isAsy) {
                    player.prepareAsync();
                }
                startVideo(-1);
                break;
            case R.id.restart_or_pause://重启暂停
            case R.id.center_restart_or_pause:
                playOrPauseVideo();
                break;
            case R.id.retry://加载失败重试
                // Without a network the retry does nothing but show a toast.
                if (!NetWorkUtil.isNetworkAvailable(this)) {
                    ToastUtils.showShort("请检查网络连接");
                    return;
                }
                reset();
                binding.loading.setVisibility(View.VISIBLE);
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
                }
                break;
            case R.id.video_list_img:
                openVideoListDialog();
                break;
            case R.id.triple_speed:
                setSpeed();
                break;
            case R.id.btn_feedback:
                if (Util.isLoggedIn()) {
                    // Only logged-in users reach the feedback screen, which gets the media id;
                    // others see the login prompt.
                    Intent intent = new Intent(getApplicationContext(), VideoFeedBackActivity.class);
                    intent.putExtra("MEDIA_ID", bean.getId());
                    startActivity(intent);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.center_start://播放
                // First manual start: hides the start button, shows loading, and onPrepared does
                // the rest.
                ViewUtil.visibleReverse(binding.centerStart);
                binding.loading.setVisibility(View.VISIBLE);
                try {
                    player.prepareAsync();
                } catch (Exception e) {
                    CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
                }
                break;
            case R.id.video_player:
                // Treats a second tap within 500 ms as a double tap that toggles play and pause.
                if (NoDoubleClick.isFastClick(R.id.video_player, 500)) {
                    playOrPauseVideo();
                }
                // Before the first start, taps do not toggle the controls.
                if (binding.centerStart.getVisibility() == View.VISIBLE) {
                    return;
                }
                // While locked, only the lock button toggles; the top bar, bottom bar and centre
                // button stay hidden.
                if (!binding.ckLock.isChecked()) {
                    ViewUtil.visibleReverse(binding.top, binding.bottom, binding.centerRestartOrPause);
                }
                ViewUtil.visibleReverse(binding.ckLock);
                dismissTimer.start();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.contact_qq_img:
                Random rand = new Random();
                int temp = rand.nextInt(2);
                // Opens the chat URI when that package is installed; otherwise offers to dial the
                // number shown in the dialog, with its dashes removed.
                if (checkQQExist()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(intent);
                } else {
                    CustomDialogTitleBtn btn = new CustomDialogTitleBtn(this);
                    btn.setTvTitle("是否拨打示例学院报名热线：");
                    btn.getCancelText().setVisibility(View.GONE);
                    btn.setActionListener(v -> {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + btn.getTvContent().getText().toString().replaceAll("-", "")));
                        startActivity(intent1);
                        btn.dismiss();
                    });
                    btn.show();
                }
                break;
            case R.id.action_constraint_layout:
                // Pauses and saves progress before opening the material picker for this media id.
                if (player.isPlaying()) {
                    player.pause();
                    isPlayVideo = false;
                    binding.restartOrPause.setImageResource(R.drawable.icon_paly_a);
                    binding.centerRestartOrPause.setImageResource(R.drawable.ic_pause_tip);
                }
                upMediaRecord();
                Intent intent = new Intent(this, DataBaseSelectActivity.class);
                intent.putExtra("mediaId", bean.getId());
                LogUtil.i("视频资料：" + bean.getId());
                startActivity(intent);
                break;
            case R.id.play_next:
                // indexOf relies on CourseVideoBean equality. A bean not found in the list, or a
                // null list, makes the button do nothing.
                int indexOf = list != null ? list.indexOf(bean) : -1;
                if (list != null && indexOf != -1) {
                    if (indexOf == list.size() - 1) {
                        Util.t(this, "已经是最后一个视频了");
                        return;
                    }
                    upMediaRecord();
                    // Goes through clickItem, so the 1-second click throttle applies, and with
                    // isDownload false it switches video through backListener.
                    clickItem(list.get(indexOf + 1), false, indexOf + 1);
                }
                break;
            case R.id.iv_portrait_projection:
                showSelectProjectionDevice();
                break;
            default:
                break;
        }
    }

    /**
     * Returns whether the package named in the call is installed. getApplicationInfo throws
     * NameNotFoundException when it is not, and GET_UNINSTALLED_PACKAGES also matches packages
     * uninstalled with their data kept.
     */
    public boolean checkQQExist() {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        if (applicationInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void showLoginDialog() {
        CustomDialogTipBtn btn = new CustomDialogTipBtn(this);
        btn.getCancelText().setText("取消");
        btn.getSureText().setText("去登陆");
        btn.getTvTitle().setText("为了能与您联系，请登录后再提交反馈");
        btn.setNoLisenter(v -> btn.dismiss());
        btn.setActionLisenter(v -> startActivity(new Intent(this, LoginActivity.class)));
        btn.show();
    }

    private void showSelectProjectionDevice() {
        // Pauses a playing video before opening the projection device screen.
        if (isPlayVideo) {
            playOrPauseVideo();
        }
        startActivity(new Intent(this, WatchLivedSetActivity.class));
    }


    /**
     * Switches playback to another list item. Picking the current id only shows a toast; otherwise
     * the UI is reset, the fragment is told 3, and the resume target starts at 0.
     */
    @Override
    public void backListener(CourseVideoBean bean, int position) {
        if (this.bean.getId() == bean.getId()) {
            ToastUtils.showShort("该视频正在播放");
            return;
        }
        // Writes the static bean, so every later upload, report and title refers to the new video.
        this.bean = bean;
        reset();
        initTitle();
        binding.centerStart.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        fragment1.setChangeVideo(bean.getId(), 3);
        slideProgress = 0;
        // Items without a CC id or with id <= 0 are loaded directly; playVideoOrAudio picks local,
        // downloaded or online from the bean. The others fetch an address, which ends in
        // getVideoUrlSuccess.
        if (TextUtils.isEmpty(bean.getCcId()) || bean.getId() <= 0) {
            playVideoOrAudio(bean.getCcId());
            try {
                player.prepareAsync();
            } catch (Exception e) {
                CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
            }
        } else {
            watchVideoPresenter.getVideoAddress();
        }
    }

    @Override
    public CourseVideoBean getVideoBean() {
        return bean;
    }

    /**
     * The argument is the server's reply; its duration is used as the resume position in
     * milliseconds. It is saved under the current title, so onPrepared passes a positive value to
     * startVideo and seeks there, while 0 starts from the beginning.
     */
    @Override
    public void getVideoUrlSuccess(CourseVideoBean bean) {
        slideProgress = bean.getDuration();
        NiceUtil.savePlayPosition(this, this.bean.getVideoTitle(), bean.getDuration());
        this.bean.setWatchProgress(bean.getDuration());
        playVideoOrAudio(this.bean.getCcId());
        try {
            player.prepareAsync();
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(e.getLocalizedMessage()));
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    private void showDialog() {
        // Created once and reused for every rating request.
        if (getAddressDialog == null) {
            getAddressDialog = new LoadDialog().loadDialog(this, "加载中");
        }
        getAddressDialog.show();
    }

    /**
     * Sends the two star ratings for the current media. When both are 0 nothing is sent; a success
     * marks the bean evaluated so showStar does not ask again.
     */
    public void star(float start1, float start2) {
        if (start1 == 0 && start2 == 0) {
            return;
        }
        JsonObjectBean bean1 = new JsonObjectBean();
        bean1.put("mediaId", bean.getId());
        bean1.put("mediaFraction", start1);
        bean1.put("teacherFraction", start2);
        // type is 1 for audition videos and 0 otherwise, as in jump.
        bean1.put("type", WatchLivedTestActivity.bean.isAudition() ? 1 : 0);
        bean1.put("phone", Util.getPhone(this));
        showDialog();
        LogUtil.i("视频评分：" + new Gson().toJson(bean1));
        RequestUtil.postRequest(WatchLivedTestActivity.this, "", "/resources/media/add_media_fraction", bean1, false)
                .execute(new MyStringCallback<BaseCallModel<String>>(WatchLivedTestActivity.this) {
                    @Override
                    public void onResponseError(int code, String message) {
                        super.onResponseError(code, message);
                        // The loading dialog is closed on both success and error.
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

    @Override
    public boolean homeVideo() {
        return isHome;
    }

    /**
     * The title bar keeps titleString's text for local videos; the playing and teacher labels
     * always update.
     */
    public void initTitle() {
        if (!isLocalPlay) {
            binding.title.setText(bean.getVideoTitle());
        }
        binding.playTitleText.setText("正在播放：" + bean.getVideoTitle());
        binding.playTeacherText.setText("——" + bean.getVideoTeacher());

    }

    /**
     * Setup order matters: the presenter must exist before initPlayer, which calls getVideoAddress
     * for online videos. The pager creates fragment1 before any callback that uses it, and the
     * touch and timer setup come last.
     */
    @Override
    public void initView() {
        super.initView();
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // One worker thread with a queue of up to 1024 tasks; further submissions are rejected by
        // AbortPolicy with RejectedExecutionException.
        singleThreadPool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(1024), new DefaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        // The material button is hidden on the home and local paths.
        actionConstraintLayout.setVisibility((isHome || isLocalPlay) ? View.GONE : View.VISIBLE);
        offline_cache_img = (ImageView) findViewById(R.id.action_image_view);
        offline_cache_img.setImageResource(R.drawable.ic_data_white);

        binding.contactQqImg.setVisibility((isHome) ? View.GONE : View.VISIBLE);
        watchVideoPresenter = new WatchVideoPresenter(this);
        if (isHome) {//判断是否是首页进来的 隐藏反馈
            findViewById(R.id.btn_feedback).setVisibility(View.GONE);
        }

        initScrollTitle();
        reset();
        initPlayer();
        initTitle();
        initPlayerTouch();
        initTimer();
    }

    /**
     * Saves every parameter in static fields because the Intent carries no extras. liveList is
     * cast, so it has to be an ArrayList or null. Request code 0 lets the caller receive the
     * RESULT_OK that cacheVideoMeg sets.
     */
    public static void startSelf(Activity context, int isDown, boolean isLocal, boolean isHome1, String toPath, CourseVideoBean item, List<CourseVideoBean> liveList) {
        WatchLivedTestActivity activity = new WatchLivedTestActivity();
        mContext = context;
        isLocalPlay = isLocal;
        isHome = isHome1;
        bean = item;
        list = (ArrayList<CourseVideoBean>) liveList;
        path = toPath;
        downloadEnable = isDown;
        context.startActivityForResult(new Intent(context, WatchLivedTestActivity.class), 0);
    }

    /**
     * Builds the status layout with the content and loading views and binds the data-binding
     * object to the content view, which every other method then uses.
     */
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_watch_cc2)
                .loadingView(R.layout.loading_data_layout)
                .build();
        statusLayoutManager.showContent();
        binding = (ActivityWatchCc2Binding) DataBindingUtil.bind(statusLayoutManager.getContent());
    }


    /**
     * Needs a non-empty playlist; the dialog gets the current id and the list both through its
     * constructor and its arguments.
     */
    public void openVideoListDialog() {
        if (list == null || list.size() <= 0) {
            Util.t(this, "暂无该类型播放列表");
            return;
        }
        VideoListDialogFragment fragment = new VideoListDialogFragment(bean.getId(), list);
        Bundle args = new Bundle();
        args.putInt("id", bean.getId());
        args.putSerializable("data", list);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "VideoListDialogFragment");
    }

    //切换播放按钮
    private void playOrPauseVideo() {
        if (player.isPlaying()) {
            player.pause();
            isPlayVideo = false;
            binding.restartOrPause.setImageResource(R.drawable.icon_paly_a);
            binding.centerRestartOrPause.setImageResource(R.drawable.ic_pause_tip);
            if (!isHome) {
                if (fragment1 != null) {
                    fragment1.setChangeVideo(bean.getId(), 3);
                }
            }
        } else {
            startVideo(-1);
            isPlayVideo = true;
            if (!isHome) {
                if (fragment1 != null) {
                    fragment1.setChangeVideo(bean.getId(), 4);
                }
            }
        }
    }

    /*判断是否下载/播放、暂停*/
    public void clickItem(CourseVideoBean obj, boolean isDownload, int position) {
        if (NoDoubleClick.isFastClick(0, 1000)) {
            ToastUtils.showShort("您点击太频繁了");
            return;
        }
        titleText.setText(obj.getVideoTitle());
        if (isDownload) {
            //是否可以下载
            if (!Util.getDownloadOrNot(this, downloadEnable)) {
                return;
            }
            //网络
            if (!NetWorkUtil.isNetworkAvailable(this)) {
                Util.t(this, "网络异常，请检查网络");
                return;
            } else if (NetWorkUtil.getNetWorkStatus(this) != 1) {//是否允许移动网络下载视频
                boolean loadvideoOn = getSharedPreferences("setting", MODE_PRIVATE).
                        getBoolean("load", false);
                if (loadvideoOn) {
                    toDownLoad(obj);
                } else {
                    CustomDialogTipBtn btn = new CustomDialogTipBtn(this);
                    btn.getTvTitle().setText(getString(R.string.tip_video_down_wifi));
                    btn.getSureText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                    btn.getCancelText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c3));
                    btn.getCancelText().setText("取消");
                    btn.getSureText().setText("确定");
                    btn.setActionLisenter(v -> toDownLoad(obj));
                    btn.show();
                }
            } else {
                toDownLoad(obj);
            }
        } else {
            backListener(obj, position);
        }
    }

    /**
     * Queues the download into path, shows a custom toast, refreshes the list fragment and stores
     * the bean's details.
     */
    private void startDownload(CourseVideoBean obj) {
        DownloadController.downloadItem(obj, path);
        View layout = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
        ToastUtils.make().show(layout);
        TextView textView = (TextView) layout.findViewById(R.id.text_view);
        textView.setText("添加任务成功");
        fragment1.notiy();
        NiceUtil.saveVideoContent(this, obj);
    }

    /**
     * The download starts only if both storage permissions are granted; a denial shows a toast and
     * nothing is queued.
     */
    private void toDownLoad(CourseVideoBean obj) {
        new RTPermission.Builder()
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .start(this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] allPermissions) {
                        startDownload(obj);
                    }

                    @Override
                    public void onDeined(String[] deinedPermissions) {
                        Util.t(WatchLivedTestActivity.this, "申请权限失败，无法下载");
                    }
                });
    }

    /**
     * Builds the pager. The teacher page (type 0) is added only outside the home path, and the
     * list page (type 1) always gets the local and download flags. Any exception is reported and
     * switches the status layout to its network error view.
     */
    private void initScrollTitle() {
        try {
            List<String> titles = new ArrayList<>();
            titles.add("主讲老师");
            titles.add("课程列表");
            List<Fragment> fragments = new ArrayList<>();
            Fragment fragment = new WatchLivedTestFragment(bean, list);
            fragment1 = new WatchLivedTestFragment(bean, list);
            Bundle arguments = new Bundle();
            arguments.putInt("type", 0);
            Bundle arguments1 = new Bundle();
            arguments1.putInt("type", 1);
            arguments1.putBoolean("isLocalPlay", isLocalPlay);
            arguments1.putInt("downloadEnable", downloadEnable);
            fragment.setArguments(arguments);
            fragment1.setArguments(arguments1);
            // Before a list click switches or downloads, the current video's progress is uploaded.
            fragment1.setOnClickListener(new OnWatchClick() {
                @Override
                public void clickItemClick(CourseVideoBean obj, boolean isDownload, int pos) {
                    LogUtil.i("视频ID：" + bean.getId());
                    upMediaRecord();
                    clickItem(obj, isDownload, pos);
                }
            });
            if (!isHome) {
                fragments.add(fragment);
                binding.tabLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tabLayout.setVisibility(View.GONE);
            }
            fragments.add(fragment1);
            ViewPageAdapter adapter = new ViewPageAdapter(this.getSupportFragmentManager(), fragments, titles);
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setViewPager(binding.viewPager);
            statusLayoutManager.showContent();
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(this.getClass().getName() + "initScrollTitle" + e.getMessage()));
            statusLayoutManager.showNetWorkError();
        }
    }

    /*隐藏播放控制视图*/
    public void reset() {
        
        binding.bottom.setVisibility(View.GONE);//底部播放、暂停按钮
        binding.top.setVisibility(View.GONE);//顶部播放标题、返回按钮
        binding.error.setVisibility(View.GONE);
        binding.completed.setVisibility(View.GONE);
        binding.ckLock.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
        binding.centerRestartOrPause.setVisibility(View.GONE);
    }


    /**
     * A value <= 0 starts playback where the player is. A positive value seeks to slideProgress
     * instead of calling start. For videos without a CC id that value is first turned from a saved
     * percentage into milliseconds, for example 40 on 600000 ms gives 240000.
     */
    public void startVideo(long currentPosition) {
        if (currentPosition <= 0) {
            player.start();
        } else {
            if (TextUtils.isEmpty(bean.getCcId())) {
                slideProgress = currentPosition * videoDuration / 100;
            }

            player.seekTo(slideProgress);
        }
        if (isAsy) {
            isAsy = false;
        }
        binding.restartOrPause.setImageResource(R.drawable.icon_off_a);

        binding.centerRestartOrPause.setImageResource(R.drawable.ic_playing_tip);
        // Restarts the one-second progress task with each start or resume.
        startVideoTimer();
        binding.centerStart.setVisibility(View.GONE);
        // Sets the field that the seek bar's onProgressChanged checks before it lets progress
        // update slideProgress.
        this.currentPosition = player.getCurrentPosition();
    }

    /**
     * Cancels first so that only one progress task runs; the new task fires at once and then every
     * 1000 ms.
     */
    private void startVideoTimer() {
        cancelVideoTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (videoTask == null) {
            videoTask = new VideoTask();
        }
        timer.schedule(videoTask, 0, 1000);
    }

    /**
     * Posts a fixed 5000 ms of watch time for the current media, matching the five-tick spacing in
     * initTimer; both handlers only defer to the base callback.
     */
    public void sendWatchTime() {
        JsonObjectBean object = new JsonObjectBean();
        object.put("millions", 5000);
        object.put("mediaId", WatchLivedTestActivity.bean.getId());
        object.put("dataSource", "ANDROID");
        RequestUtil.postRequest(this, "/member/media/add_vedio_time", "/user/look_vedio/add_look_time", object, true).execute(new MyStringCallback<BaseCallModel<String>>(this) {
            @Override
            public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                super.onResponseSuccess(response);
            }

            @Override
            public void onResponseError(int code, String message) {
                super.onResponseError(code, message);
            }
        });
    }


    @Override
    public String titleString() {
        // Priority is local, then home, then the video's own title; "在线视频" is used only when the
        // bean is null.
        String title = "在线视频";
        if (isLocalPlay) {
            title = "本地视频";
        } else {
            if (isHome) {
                title = "试听视频";
            } else {
                if (bean != null) {
                    title = bean.getVideoTitle();
                }
            }
        }
        return title;
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Runs on the Timer's background thread and posts its work to the UI thread; it stops doing
     * anything once the activity is finishing.
     */
    public class VideoTask extends TimerTask {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            runOnUiThread(() -> {
                currentPosition = player.getCurrentPosition();
                // Percent of the duration. Example: 150000 of 600000 ms gives 25, which the seek
                // bar shows; setting it also fires onProgressChanged, which keeps slideProgress in
                // step.
                int position = (int) (currentPosition * 100.0f / videoDuration);
                // Skips updates during a touch slide and after resetPlayer, until startVideo runs
                // again.
                if (!isTouch) {
                    if (isAsy) {
                        return;
                    }

                    // Treats a position past the duration as the end: it reloads the source for
                    // replay, then runs the same completion path as onCompletion.
                    if (currentPosition > videoDuration) {
                        resetPlayer();
                        videoCompletion();
                    } else {
                        binding.position.setText(NiceUtil.formatTime(currentPosition));
                        binding.seek.setProgress(position);
                    }
                }
            });
        }
    }

    /*视频播放结束*/
    private void videoCompletion() {
        LogUtil.d("播放完毕");
        islook = true;
        upMediaRecordnew();
        runOnUiThread(() -> {
            // onPrepared subscribes again, so the five-second reports restart if the video is
            // played again.
            if (mDisposable != null) {
                sendWatchTime();
                mDisposable.dispose();
            }
            dismissTimer.cancel();
            // Resets the target so that a replay and any later upload start from 0.
            slideProgress = 0;
            reset();
            binding.completed.setVisibility(View.VISIBLE);
            binding.top.setVisibility(View.VISIBLE);
            showStar();
        });
    }

    /**
     * Reloads the source after the end so that replay can prepare it. It picks the local file when
     * bean.getVideoUrl() exists and online by videoId otherwise, then sets isAsy so that replay
     * and VideoTask know preparation is still due.
     */
    private void resetPlayer() {
        player.resetPlayedAndPausedTime();
        player.pause();
        player.stop();
        player.reset();
        player.setSurface(playSurface);
        player.setSpeed(1f);
        player.setAudioPlay(false);
        MyApp.getDRMServer().reset();
        player.setVideoPlayInfo(null, null, null, null, this);
        /**
         * 如果文件目录下不存在此下载文件，则设置在线播放地址
         */
        File file = new File(bean.getVideoUrl());
        if (file.exists()) {
            MyApp.getDRMServer().resetLocalPlay();
            try {
                player.setOfflineVideoPath(bean.getVideoUrl(), this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MyApp.getDRMServer().reset();
            player.setVideoPlayInfo(videoId, ConfigUtil.getUSERID(), ConfigUtil.getApiKey(), null, this);
        }
        isAsy = true;

    }

    /**
     * Sets RESULT_OK for the caller, then stores progress. Videos without a CC id save a
     * percentage under the title, so 222000 of 600000 ms gives 37; CC videos save the whole bean
     * instead.
     */
    private void cacheVideoMeg() {
        setResult(RESULT_OK);

        if (TextUtils.isEmpty(bean.getCcId())) {
            int progress = (int) (slideProgress * 100.0f / videoDuration);
            NiceUtil.savePlayPosition(this, bean.getVideoTitle(), progress);
        } else {
            NiceUtil.saveVideoContent(this, bean);

        }
    }

    /**
     * The dialog opens on index 2 (1.0X). A choice sets the player speed and the button label from
     * the same list entry.
     */
    public void setSpeed() {
        if (changeSpeedDialog == null) {

            final ArrayList<SpeedBean> beanList = new ArrayList<>();

            beanList.add(new SpeedBean(0.5f, "0.5X"));
            beanList.add(new SpeedBean(0.75f, "0.75X"));
            beanList.add(new SpeedBean(1.0f, "1.0X"));
            beanList.add(new SpeedBean(1.25f, "1.25X"));
            beanList.add(new SpeedBean(1.5f, "1.5X"));
            beanList.add(new SpeedBean(1.75f, "1.75X"));
            beanList.add(new SpeedBean(2.0f, "2.0X"));
            changeSpeedDialog = new ChangeSpeedDialog(this);
            changeSpeedDialog.setSpeedGrade(beanList, 2);
            changeSpeedDialog.setOnSpeedCheckedListener(new ChangeSpeedDialog.OnSpeedChangedListener() {
                @Override
                public void onSpeedChanged(int checkedNum) {
                    player.setSpeed(beanList.get(checkedNum).getSpeed());
                    binding.tripleSpeed.setText(beanList.get(checkedNum).getSpeedText());
                }

                @Override
                public void onSpeedNotChanged() {
                }
            });
        }
        changeSpeedDialog.show();
    }

    /*是否显示评分*/
    public void showStar() {
        if (bean.getEvaluate() == 1) {
            return;
        }
        CustomDialogStar star = new CustomDialogStar(this);
        star.setActionLisenter(v -> star(star.getStarVideo().getRating(), star.getStarTeacher().getRating()));
        star.setNoLisenter(v -> jump());
        star.show();
    }

    /**
     * Posts the audition type and phone when the user declines to rate; the response is only
     * passed to the base callback.
     */
    public void jump() {
        JsonObjectBean bean1 = new JsonObjectBean();
        bean1.put("type", bean.isAudition() ? 1 : 0);
        bean1.put("phone", Util.getPhone(this));
        RequestUtil.postRequest(WatchLivedTestActivity.this, "", "/resources/media/jump_media", bean1, false)
                .execute(new MyStringCallback<BaseCallModel<String>>(WatchLivedTestActivity.this) {
                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                        super.onResponseSuccess(response);
                    }
                });
    }

    /**
     * Connects the seek bar, the full-screen toggle and the lock toggle.
     */
    @Override
    public void setListener() {
        super.setListener();
        binding.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                // Skipped only when currentPosition is 0 and differs from slideProgress; otherwise
                // programmatic and user changes alike set slideProgress from the percent. For
                // example, 37 on 600000 ms gives 222000.
                if (currentPosition == slideProgress || currentPosition != 0)
                    slideProgress = (long) (videoDuration * progressChanged / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb starts a paused player and then seeks to the chosen
                // percentage, so 50 on 600000 ms seeks to 300000.
                if (!player.isPlaying()) {
                    player.start();
                }
                slideProgress = (long) (videoDuration * seekBar.getProgress() / 100f);
                player.seekTo(slideProgress);
            }
        });
        // Full screen moves the volume and light overlays to a 105 dp top margin (30 dp
        // otherwise), swaps which chrome is visible, requests landscape or portrait, and sets the
        // player to fill the screen or to a 200 dp height.
        binding.ckFull.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.linLight.getLayoutParams();
            layoutParams.topMargin = ConvertUtils.dp2px(isChecked ? 105 : 30);
            binding.linLight.setLayoutParams(layoutParams);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) binding.linVolume.getLayoutParams();
            layoutParams1.topMargin = ConvertUtils.dp2px(isChecked ? 105 : 30);
            binding.linVolume.setLayoutParams(layoutParams1);

            // The status bar is hidden on both check and uncheck.
            ImmersionBar.hideStatusBar(getWindow());
            ViewUtil.visibleReverse(binding.videoListImg);
            conTitle.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.linTip.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.tripleSpeed.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.relRecycler.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            binding.title.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.ivBack.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isHome)
                findViewById(R.id.btn_feedback).setVisibility(isChecked ? View.GONE : View.VISIBLE);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                    isChecked ? ConstraintLayout.LayoutParams.MATCH_PARENT : ConvertUtils.dp2px(200));
            binding.videoPlayer.setLayoutParams(params);
            setRequestedOrientation(isChecked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The full-screen branch hides the keyboard and applies match-parent height to the
            // player again.
            if (isChecked) {
                hideSoftKeyBoard();
                ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT);
                binding.videoPlayer.setLayoutParams(params1);
            }
        });
        // Toggling the lock hides every control and flips the lock layout's visibility.
        binding.ckLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            reset();
            ViewUtil.visibleReverse(binding.lockLayout);
        });
    }

    /**
     * Callback shape for an item action carrying the video, a download flag and a view id.
     */
    public interface OnClickListener {
        public void onItemClick(CourseVideoBean obj, boolean isDown, int ViewId);
    }
}
