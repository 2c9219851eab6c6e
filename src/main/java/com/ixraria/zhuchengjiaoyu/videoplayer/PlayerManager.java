package com.ixraria.zhuchengjiaoyu.videoplayer;

/**
 * The local-video screen's handle on the current player; it acts on the same player that
 * VideoPlayerManager keeps.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager instance() {
        return INSTANCE;
    }

    public void suspendPlayer() {
        VideoPlayerManager.instance().suspendPlayer();
    }

    public void resumePlayer() {
        VideoPlayerManager.instance().resumePlayer();
    }

    public boolean onBackPressed() {
        return VideoPlayerManager.instance().onBackPressed();
    }
}
