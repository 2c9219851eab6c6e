package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.Context;

/**
 * The controls for a downloaded video. Pressing play asks the screen first (it checks the file is
 * still there) and the screen answers with startPlay or stopPlay.
 */
public class LocalPlayerController extends NiceVideoPlayer.Controller {

    public interface PlayStartListener {
        void onStartPlay();
    }

    private PlayStartListener iStartPlay;

    public LocalPlayerController(Context context) {
        super(context);
    }

    public void initControls() {
        onPlayStateChanged(NiceVideoPlayer.STATE_IDLE);
    }

    public void setLenght(String length) {
        lengthText = length;
        updateProgress();
    }

    public void setiStartPlay(PlayStartListener iStartPlay) {
        this.iStartPlay = iStartPlay;
    }

    @Override
    protected void onCenterClick() {
        if (player != null && !player.isPlaying() && iStartPlay != null) {
            iStartPlay.onStartPlay();
        } else {
            stopPlay();
        }
    }

    public void startPlay() {
        if (player.isIdle()) {
            player.start();
        } else {
            player.restart();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.pause();
        }
    }
}
