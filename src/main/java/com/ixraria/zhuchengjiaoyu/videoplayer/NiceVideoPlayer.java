/*
 * Plays a video from a URL on a TextureView with the platform MediaPlayer, with a controller view
 * laid over it. start() creates the player and texture; when the texture's surface is ready, the
 * data source is set and prepared asynchronously, and the prepared callback begins playback. Every
 * state change goes through setState, which stores it and tells the controller. The controller
 * calls start, pause, restart and seekTo, and while the video plays its one-second ticker
 * refreshes the time and seek bar. release() frees the player, texture and surface and returns to
 * idle, and a failed video is retried that way.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Map;

/**
 * A video view: the picture on a texture, played by the platform MediaPlayer, with a controller
 * laid over it that drives it and is told each change of state.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Stored by setPlayerType only; playback is native either way.
     */
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    /**
     * The order matters: seekTo, getCurrentPosition and getDuration test state >= STATE_PREPARED,
     * so they work only when prepared, playing, paused or completed.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    /**
     * The controls over the picture: a title on top, a button in the middle (play, pause or retry
     * after a failure) and a bar below with the time and a seek bar that follows the playback and
     * moves it. The player tells it every state change.
     */
    public abstract static class Controller extends FrameLayout {
        /**
         * Set by setController; null until then, so each use checks it.
         */
        protected NiceVideoPlayer player;
        protected final TextView titleView;
        protected final TextView centerButton;
        protected final TextView timeView;
        protected final SeekBar seekBar;
        protected final LinearLayout bottomBar;
        /**
         * Shown as the total time while the player reports no duration.
         */
        protected String lengthText = "";
        /**
         * Refreshes the controls, then schedules itself one second later only while playing, so it
         * stops once playback pauses, ends or fails.
         */
        private final Runnable ticker = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                if (player != null && player.isPlaying()) {
                    postDelayed(this, 1000);
                }
            }
        };

        public Controller(Context context) {
            super(context);
            int padding = NiceUtil.dp2px(context, 8);
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setSingleLine(true);
            titleView.setPadding(padding, padding, padding, padding);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            centerButton = new TextView(context);
            centerButton.setTextColor(Color.WHITE);
            centerButton.setTextSize(16);
            centerButton.setBackgroundColor(0x80000000);
            centerButton.setPadding(padding * 2, padding, padding * 2, padding);
            // The click goes through onCenterClick so that subclasses can override it.
            centerButton.setOnClickListener(v -> onCenterClick());
            addView(centerButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            bottomBar = new LinearLayout(context);
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
            bottomBar.setBackgroundColor(0x80000000);
            timeView = new TextView(context);
            timeView.setTextColor(Color.WHITE);
            timeView.setPadding(padding, 0, padding, 0);
            bottomBar.addView(timeView);
            seekBar = new SeekBar(context);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    if (player != null) {
                        // Maps the bar back to milliseconds: progress 25 of 100 on a 120000 ms
                        // video seeks to 30000. Multiplying first keeps precision, and max(1, …)
                        // avoids dividing by zero.
                        player.seekTo(player.getDuration() * bar.getProgress() / Math.max(1, bar.getMax()));
                    }
                }
            });
            // Weight 1 lets the seek bar fill the width the time text leaves.
            bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        /**
         * Called by setController, which attaches this controller to its player.
         */
        void setNiceVideoPlayer(NiceVideoPlayer player) {
            this.player = player;
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        /**
         * Play when idle, paused or finished, pause while playing, start over after a failure.
         */
        protected void onCenterClick() {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else if (player.isIdle()) {
                player.start();
            } else {
                player.restart();
            }
        }

        protected void onPlayStateChanged(int state) {
            // The label names what a click will do: pause while playing, retry after an error,
            // play otherwise.
            switch (state) {
                case STATE_PREPARING:
                    centerButton.setText("加载中");
                    break;
                case STATE_PLAYING:
                    centerButton.setText("暂停");
                    // Removing before posting keeps a single ticker running when PLAYING is
                    // reported again.
                    removeCallbacks(ticker);
                    post(ticker);
                    break;
                case STATE_ERROR:
                    centerButton.setText("重试");
                    break;
                default:
                    centerButton.setText("播放");
                    break;
            }
            // Refreshing on every change shows the final position on pause or completion.
            updateProgress();
        }

        protected void updateProgress() {
            long position = player == null ? 0 : player.getCurrentPosition();
            long duration = player == null ? 0 : player.getDuration();
            seekBar.setMax(100);
            // Progress is a percentage: 30000 ms of 120000 ms gives 25.
            seekBar.setProgress(duration <= 0 ? 0 : (int) (position * 100 / duration));
            timeView.setText(NiceUtil.formatTime(position) + " / " + (duration > 0 ? NiceUtil.formatTime(duration) : lengthText));
        }
    }

    /**
     * Black backdrop that holds the texture at index 0 and the controller above it.
     */
    private final FrameLayout container;
    private NiceTextureView textureView;
    /**
     * Kept after the texture view detaches so the picture can be reattached without setting up the
     * player again.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private Controller controller;
    private String url;
    private Map<String, String> headers;
    private int playerType = TYPE_NATIVE;
    /**
     * Changed only through setState, so the controller sees every change.
     */
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Either type plays through the platform MediaPlayer here; the value is kept for callers.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(Controller controller) {
        if (this.controller != null) {
            // Only the old controller view is removed; it keeps its player reference.
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A new controller at once gets the current state, so its labels match.
        controller.onPlayStateChanged(state);
    }

    public void start() {
        // Only an idle player can start; after an error, restart releases it first.
        if (state != STATE_IDLE) {
            return;
        }
        // Registers this view with VideoPlayerManager as the current player.
        VideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mediaPlayer = new MediaPlayer();
        // PREPARED is reported just before playback starts, so the controller sees both states in
        // turn.
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        });
        // The texture view adapts its shape to the video's width and height.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> textureView.adaptVideoSize(width, height));
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        textureView = new NiceTextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the picture beneath the controller.
        container.addView(textureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The data source is set once the texture's surface exists, in onSurfaceTextureAvailable.
        setState(STATE_PREPARING);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The view was attached again and made a new texture; the kept one is restored, and
        // returning prevents a second setup.
        if (surfaceTexture != null) {
            textureView.setSurfaceTexture(surfaceTexture);
            return;
        }
        surfaceTexture = texture;
        surface = new Surface(texture);
        try {
            // Headers may be null; the URL must have been set with setUp before start.
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // The failure shows as a retry on the controller, which releases and starts again.
            setState(STATE_ERROR);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning false while a texture is kept stops TextureView from releasing it; release()
        // frees it instead.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    public void pause() {
        // Pause only acts during playback; in other states it is ignored.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public void restart() {
        // Paused or finished video resumes on the same player; prepared or preparing is left
        // alone.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_ERROR) {
            // release() resets to IDLE so start() passes its guard and builds everything anew.
            release();
            start();
        }
    }

    public void seekTo(long position) {
        // Seeks only once the player is prepared; the position is cast to int milliseconds.
        if (mediaPlayer != null && state >= STATE_PREPARED) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public long getCurrentPosition() {
        // 0 until the player is prepared and after release.
        return mediaPlayer != null && state >= STATE_PREPARED ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mediaPlayer != null && state >= STATE_PREPARED ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            // The player goes first, so nothing draws into the surface while it is freed.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            // Clearing it lets the next start set the player up again instead of only reattaching.
            surfaceTexture = null;
        }
        setState(STATE_IDLE);
    }

    /**
     * The one place state changes, so it is the controller's only source of updates.
     */
    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    /**
     * Records a fault the app met while showing content; type tells where it happened.
     */
    public static void uploadCrash(String message, Context context, int type) {
        // Only writes to the log under the tag "uploadCrash", with the type and the class name of
        // the context.
        Log.e("uploadCrash", type + " " + context.getClass().getSimpleName() + ": " + message);
    }
}
