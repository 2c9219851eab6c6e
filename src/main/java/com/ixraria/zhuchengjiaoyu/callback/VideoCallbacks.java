package com.ixraria.zhuchengjiaoyu.callback;

/**
 * Callbacks of the video screens.
 */
public class VideoCallbacks {

    /**
     * Told when the user starts or pauses playback.
     */
    public interface VideoStateListener {
        void onStartPlay();

        void onPausePlay();
    }
}
