/*
 * Birthday greeting screen that shows the stored birthday text and plays a bundled mp3 with a seek
 * bar. The player is prepared in onCreate but starts only when the play image is tapped. Each
 * start creates a one-thread scheduler that copies the player position into the seek bar every 50
 * ms, and each pause, onPause or exit shuts it down. The startTrackingTouch and playing flags are
 * shared with that task to stop updates during a drag or after exit.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.birthday;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BirthdayActivity extends AppCompatActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener {
    public ImageView play_pause_img;
    public SeekBar seek_bar;
    public TextView seek_bar_time_text;
    public TextView total_time_text;
    public ImageView cacle_img;
    public MediaPlayer mediaPlayer;
    public ScheduledExecutorService executorService;
    /**
     * True while the user drags the seek bar. The scheduled task and the time label both skip
     * updates then, so the thumb follows the finger.
     */
    public boolean startTrackingTouch=false;
    public TextView birthday_text;
    /**
     * Not playback state: it starts true, and back sets it false so the progress task stops
     * reading the player.
     */
    public boolean playing=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        findView();
        init();
        play_pause_img.setOnClickListener(this);
        cacle_img.setOnClickListener(this);
    }
    private void findView() {
        play_pause_img = findViewById(R.id.play_pause_img);
        seek_bar = findViewById(R.id.seek_bar);
        seek_bar_time_text = findViewById(R.id.seek_bar_time_text);
        total_time_text = findViewById(R.id.total_time_text);
        cacle_img = findViewById(R.id.cacle_img);
        birthday_text = findViewById(R.id.birthday_text);
    }

    private void init() {
        SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        String birthday = preferences.getString("birthday", "");
        birthday_text.setText(birthday);
        // Tints the seek bar thumb with SRC_ATOP so it takes this color while keeping its shape.
        seek_bar.getThumb().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#f78f6b"), PorterDuff.Mode.SRC_ATOP));
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd("123.mp3");
            // Plays on the ring stream, so the volume follows the ring volume setting.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor()
                    , fileDescriptor.getStartOffset()
                    , fileDescriptor.getLength());
            mediaPlayer.prepare();
            // The seek bar works in milliseconds: a 90,000 ms track gives max 90000, and progress
            // is set straight from getCurrentPosition. If opening or preparing the asset throws,
            // the trace is printed and the max and the total label are left unset.
            seek_bar.setMax(mediaPlayer.getDuration());
            total_time_text.setText(NiceUtil.formatTime(seek_bar.getMax()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_pause_img) {
            playOrPause();
        } else if (id == R.id.cacle_img) {
            back();
        }
    }

    private void playOrPause() {
        try {
            if (null != mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    play_pause_img.setImageResource(R.drawable.music_pause);
                    // 暂停
                    mediaPlayer.pause();
                    // Each start makes a new executor, so pausing shuts the current one down
                    // rather than keeping it for reuse.
                    if (executorService != null) {
                        executorService.shutdown();
                    }
                } else {
                    play_pause_img.setImageResource(R.drawable.music_play);
                    // 开始播放
                    mediaPlayer.start();
                    // 设置播放位置
                    mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                    // 另开启线程来负责播放进度条更新
                    executorService = new ScheduledThreadPoolExecutor(1,new DefaultThreadFactory());
                    executorService.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            if (!startTrackingTouch&&playing) {
                                seek_bar.setProgress(mediaPlayer.getCurrentPosition());
                            }
                        }
                    }, 0, 50, TimeUnit.MILLISECONDS);
                    // 播放进度条控制监听
                    seek_bar.setOnSeekBarChangeListener(this);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Back is consumed and goes through back so the player and task are released. Other keys
     * return false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    /***
     * 返回页面，结束播放
     */
    private void back() {
        // Set first so the progress task skips getCurrentPosition once the player below is
        // released and nulled.
        playing = false;
        SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        // commit writes showBirthday=false synchronously, before the activity finishes.
        preferences.edit().putBoolean("showBirthday",false).commit();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (executorService != null) {
            executorService.shutdown();
            executorService = null;
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (null != mediaPlayer) {
                // Leaving the screen pauses playback and stops the progress task. Play must be
                // tapped again to resume, which creates a new task.
                play_pause_img.setImageResource(R.drawable.music_pause);
                mediaPlayer.pause();
                if (executorService != null) {
                    executorService.shutdown();
                }
            }
        } catch (Exception ex) {
        }
    }

    // 当进度条发生改变的时候调用
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // 当进度条发生改变的时候，并没有更改歌曲的播放
        if(!startTrackingTouch){
            // The label is frozen during a drag and shows the elapsed time followed by a slash.
            seek_bar_time_text.setText(NiceUtil.formatTime(seekBar.getProgress())+"/");
        }
        // Reaching max means the track ended, so the image is switched to the same music_pause
        // drawable that a pause sets.
        if (seekBar.getProgress()==seekBar.getMax()){
            play_pause_img.setImageResource(R.drawable.music_pause);
        }
    }

    // 进度条开始拖动的时候
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startTrackingTouch=true;
    }

    // 进度条停止拖动的时候
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        startTrackingTouch=false;

        // The player is moved only when the drag ends, to the released progress in milliseconds.
        mediaPlayer.seekTo(seekBar.getProgress());
        if (seekBar.getProgress()==seekBar.getMax()){
            play_pause_img.setImageResource(R.drawable.music_pause);
        }
    }
}
