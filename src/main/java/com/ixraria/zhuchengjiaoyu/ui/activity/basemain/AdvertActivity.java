/*
 * Shows a stored ad image full screen during a four-second countdown, then moves on to Home or
 * Welcome. MainActivity saves the image address, link and title under the "ad" preferences, and
 * onCreate reads them back. The timer is built in onCreate, started in onResume, and cancelled in
 * onPause and onDestroy. Tapping the image opens the link in WebActivity, and tapping the counter
 * skips ahead by calling onFinish directly; both paths leave this screen.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.welcome.WelcomeActivity;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;

import java.util.Locale;

public class AdvertActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView largeImg;
    public TextView down_count_text;
    public MyCountDownTimer myCountDownTimer;
    public SharedPreferences ad;

    @Override
    public void onClick(View view) {
        // A tap is ignored when NoDoubleClick.isFastClick reports true for this view id with its
        // 3500 ms window.
        if (NoDoubleClick.isFastClick(view.getId(), 3500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.largeImg:
                String url = ad.getString("url", "");
                // With no stored link, an image tap does nothing and the countdown keeps running.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("ad", true);
                intent.putExtra("url", url);
                intent.putExtra("title", ad.getString("title", ""));
                startActivity(intent);
                finish();
                break;
            case R.id.down_count_text:
                //跳过广告
                myCountDownTimer.onFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.startStickyImmersiveMode(getWindow());
        setContentView(R.layout.activity_advert);
        largeImg = (ImageView) findViewById(R.id.largeImg);
        down_count_text = (TextView) findViewById(R.id.down_count_text);

        ad = getSharedPreferences("ad", 0);
        String imageUrl = ad.getString("imageUrl", "");
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtil.loadObject(this, imageUrl, largeImg, GlideUtil.optionsMNull);
        }
        // 4000 ms in total with 1000 ms ticks. onTick shows the whole seconds left by integer
        // division, e.g. 2600 ms shows 2.
        myCountDownTimer = new MyCountDownTimer(4000, 1000);


        // The plain listeners are set first and the hook pass then runs on both views. Any
        // exception it throws is captured in an Exceptional that is discarded, so a failing hook
        // does not stop onCreate.
        largeImg.setOnClickListener(this);
        down_count_text.setOnClickListener(this);
        //进行hook
        Stream.of(largeImg, down_count_text)
                .forEach(view -> Exceptional.of(() -> HookHelper.hookOnClickListener((view))));
    }

    private void startAc() {
        if (getWelcome()) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
    }

    /**
     * Home is chosen only when the welcome flag is set and the stored version equals the current
     * version code. The defaults are false and 0, so a fresh install goes to Welcome.
     */
    public boolean getWelcome() {
        SharedPreferences sharedPreferences = getSharedPreferences("welcome", Context.MODE_PRIVATE);
        boolean welcome = sharedPreferences.getBoolean("welcome", false);
        int version = sharedPreferences.getInt("version", 0);
        int versionCode = Util.getVersionCode(this);
        return version == versionCode && welcome;
    }

    @Override
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the cancel in onPause. onResume also runs right after onCreate, so this is
        // where the countdown first starts.
        if (myCountDownTimer != null) {
            myCountDownTimer.start();
        }
    }

    public class MyCountDownTimer extends com.ixraria.zhuchengjiaoyu.util.CountDownTimerM {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            down_count_text.setText(String.format(Locale.getDefault(), "跳过(%d)秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Sets the counter to zero first, because the skip tap reaches here without a final
            // tick.
            down_count_text.setText("跳过(0)秒");
            // The ad is left as the next screen opens, as the ad-tap path does.
            startAc();
            finish();
        }
    }
}
