package com.ixraria.zhuchengjiaoyu.videoplayer;

/**
 * Keeps the player that started last, so a screen can pause, resume or free it from its life
 * cycle.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;
    private NiceVideoPlayer currentPlayer;

    private VideoPlayerManager() {
    }

    public static synchronized VideoPlayerManager instance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releasePlayer();
            currentPlayer = player;
        }
    }

    public void suspendPlayer() {
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            currentPlayer.pause();
        }
    }

    public void resumePlayer() {
        if (currentPlayer != null && currentPlayer.isPaused()) {
            currentPlayer.restart();
        }
    }

    public void releasePlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * The player has no full-screen or small-window mode to leave, so back is never used up here.
     */
    public boolean onBackPressed() {
        return false;
    }
}
