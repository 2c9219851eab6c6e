package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

/**
 * The course video controls: a cover picture until playback starts, a playlist button, a start
 * position to seek to once the video is ready, and a listener told when loading starts, when the
 * video has been started (watched) and when it ends.
 */
public class TxVideoPlayerController extends NiceVideoPlayer.Controller {

    public interface IVideoControllerListener {
        void showLoading();

        void markAsWatched();

        void onPlaybackFinished();

        void showPlaylist();
    }

    private final ImageView coverView;
    private IVideoControllerListener listener;
    private long playPosition;
    private boolean watched;

    public TxVideoPlayerController(Context context) {
        super(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView playlist = new TextView(context);
        playlist.setText("列表");
        playlist.setTextColor(Color.WHITE);
        playlist.setPadding(NiceUtil.dp2px(context, 8), 0, NiceUtil.dp2px(context, 8), 0);
        playlist.setOnClickListener(v -> {
            if (listener != null) {
                listener.showPlaylist();
            }
        });
        bottomBar.addView(playlist);
    }

    public ImageView imageView() {
        return coverView;
    }

    public void setiVideoControllerListener(IVideoControllerListener listener) {
        this.listener = listener;
    }

    /**
     * The length known before the video loads, in seconds.
     */
    public void setLenght(long seconds) {
        lengthText = NiceUtil.formatTime(seconds * 1000);
        updateProgress();
    }

    /**
     * Where to start, in milliseconds, once the video is ready.
     */
    public void setPlayPositon(long position) {
        playPosition = position;
    }

    public void initState() {
        watched = false;
        coverView.setVisibility(VISIBLE);
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    public void updateVideo(CourseVideoBean bean) {
        setTitle(bean.getVideoTitle());
        setLenght(bean.getTime());
        initState();
    }

    @Override
    protected void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        if (listener == null) {
            return;
        }
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                listener.showLoading();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                coverView.setVisibility(GONE);
                if (!watched) {
                    watched = true;
                    if (playPosition > 0) {
                        player.seekTo(playPosition);
                    }
                    listener.markAsWatched();
                }
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                listener.onPlaybackFinished();
                break;
        }
    }
}
