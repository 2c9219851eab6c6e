package com.ixraria.zhuchengjiaoyu.ui.activity.watchlocalvideo;

import android.view.View;
import android.widget.TextView;

import com.lzy.okserver.CodeUtils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.service.NIOHttpServer;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LocalPlayerController;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;
import com.ixraria.zhuchengjiaoyu.videoplayer.PlayerManager;
import com.ixraria.zhuchengjiaoyu.callback.VideoCallbacks.VideoStateListener;

import java.io.File;

public class WatchLocalVideoActivity extends BaseActivity implements VideoStateListener,LocalPlayerController.PlayStartListener {

    private NiceVideoPlayer videoPlayer;
    private TextView titleText;
    private TextView teacherText;
    private LocalPlayerController controller;

    String path;

    @Override
    public final void initStatusLayout() {
        statusLayoutManager = StatusLayoutBuilder
                .newBuilder(this)
                .contentView(R.layout.watch_video_content_layout)
                .emptyDataView()
                .errorView()
                .loadingView()
                .netWorkErrorView()
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public final int titleLayoutId() {
        return R.layout.base_title_layout;
    }

    @Override
    public final String titleString() {
        return "本地视频";
    }

    @Override
    public final void initData() {
        super.initData();
        videoPlayer = (NiceVideoPlayer) findViewById(R.id.video_player);
        titleText = (TextView) findViewById(R.id.play_title_text);
        teacherText = (TextView) findViewById(R.id.play_teacher_text);
        teacherText.setVisibility(View.GONE);
    }

    @Override
    public final void initView() {
        super.initView();

        path = getIntent().getStringExtra("path");

        // Only the file name is shown, so a path ending in lesson1.mp4 displays
        // "正在播放：lesson1.mp4".
        titleText.setText("正在播放：" + new File(path).getName());

        // The server starts on its own thread so the UI thread is not blocked. It gets the port
        // parsed from the k4 string resource, the name of the file's parent folder and the user
        // id.
        new Thread(() -> NIOHttpServer.getInstance().startServer(Integer.parseInt(getString(R.string.k4)),
                new File(path).getParentFile().getName(), Util.getUserId(this), new NIOHttpServer.MyListener() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(String message) {
                        // fail can run on the server thread, so the message is posted to the UI
                        // thread before Util.t receives the activity.
                        runOnUiThread(() -> Util.t(WatchLocalVideoActivity.this, message));
                    }
                })).start();
        String name = new File(path).getName();
        // The converted name becomes the URL path segment passed to setUp below.
        String unicode = CodeUtils.string2Unicode(name);

        videoPlayer.setPlayerType(111);

        controller = new LocalPlayerController(this);
        controller.setTitle(new File(path).getName());
        controller.initControls();
        controller.setLenght("");

        // 通过本地服务播放，文件名转为 unicode 作为路径
        videoPlayer.setUp("http://127.0.0.1:"+getResources().getString(R.string.k4)+"/"+unicode, null);

        videoPlayer.setController(controller);
        // After this registration, the controller calls onStartPlay and onPausePlay below.
        controller.setiStartPlay(this);
    }

    @Override
    public final void onStartPlay() {
        File file = new File(path);
        // If the file was removed since launch, the controller is stopped instead of started.
        if (!file.exists()) {
            controller.stopPlay();
        }else {
            controller.startPlay();
        }
    }

    @Override
    public final void onPausePlay() {
        controller.stopPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is suspended whenever the activity leaves the screen.
        PlayerManager.instance().suspendPlayer();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return, playback resumes only when the player is in its paused state.
        if (videoPlayer.isPaused()) PlayerManager.instance().resumePlayer();
    }

    @Override
    public void onBackPressed() {
        // PlayerManager gets the back key first; if it reports the key as handled, the activity
        // stays open.
        if (PlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }
}
