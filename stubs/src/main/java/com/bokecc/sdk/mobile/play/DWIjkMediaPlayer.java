// Stand-in for the CC VOD SDK player (com.bokecc.sdk.mobile.play, not served; its cloud cannot be reached here,
// and nothing is decoded): it plays a timeline only. Every video, online (a video id) or offline (a file that
// exists), lasts DURATION ms and is 1280x720; prepareAsync starts play (as ijkplayer does by default) and
// reports onPrepared, and play runs at the set speed to onCompletion. An offline file that is gone reports
// onError, a missing video id onPlayError. Answers come on the main thread.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWIjkMediaPlayer implements IMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    /** How long every video lasts here, in ms. */
    public static final long DURATION = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::complete;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;
    private String videoId;
    private String offlinePath;
    private PlayInfo playInfo;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;
    /** Position when play last started, paused or sought, and the clock time play last started. */
    private long position;
    private long startedAt;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        offlinePath = null;
    }

    public void setOfflineVideoPath(String path, Context context) throws IOException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        offlinePath = path;
    }

    /** The port of the DRM proxy; the stand-in plays without one. */
    public void setDRMServerPort(int port) {
    }

    /** A tag for the play statistics sent to the cloud; none are sent here. */
    public void setCustomId(String customId) {
    }

    /** Where the picture goes; nothing is drawn here. */
    public void setSurface(Surface surface) {
    }

    /** Sound only when true; there is no sound or picture here. */
    public void setAudioPlay(boolean audioOnly) {
    }

    /** Clears the play statistics sent to the cloud; none are kept here. */
    public void resetPlayedAndPausedTime() {
    }

    public void setSpeed(float speed) {
        boolean wasPlaying = playing;
        hold();
        this.speed = speed;
        if (wasPlaying) {
            run();
        }
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }

    public void prepareAsync() {
        final String path = offlinePath;
        final String id = videoId;
        handler.post(() -> {
            if (path != null && !new File(path).isFile()) {
                if (onErrorListener == null || !onErrorListener.onError(this, 1, 0)) {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(this);
                    }
                }
                return;
            }
            if (path == null && TextUtils.isEmpty(id)) {
                if (onDreamWinErrorListener != null) {
                    onDreamWinErrorListener.onPlayError(new HuodeException(1, "no video to play"));
                }
                return;
            }
            playInfo = path == null ? new PlayInfo(id, NORMAL_DEFINITION) : null;
            prepared = true;
            position = 0;
            run();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (position >= DURATION) {
            position = 0;
        }
        run();
    }

    public void pause() {
        hold();
    }

    public void stop() {
        hold();
        prepared = false;
    }

    public void reset() {
        stop();
        handler.removeCallbacksAndMessages(null);
        videoId = null;
        offlinePath = null;
        playInfo = null;
        position = 0;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onDreamWinErrorListener = null;
    }

    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        hold();
        position = Math.max(0, Math.min(msec, DURATION));
        if (wasPlaying) {
            run();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    public int getVideoWidth() {
        return prepared ? 1280 : 0;
    }

    public int getVideoHeight() {
        return prepared ? 720 : 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private void run() {
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        handler.postDelayed(complete, (long) ((DURATION - position) / speed));
    }

    private void hold() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(complete);
    }

    private void complete() {
        position = DURATION;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }
}
