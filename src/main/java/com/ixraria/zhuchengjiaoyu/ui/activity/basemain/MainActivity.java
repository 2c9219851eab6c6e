/*
 * Splash screen that picks a start image by screen aspect ratio and runs a four-second timer
 * toward Home or Welcome while it fetches the current ad. When the ad image downloads, its
 * address, link and title are stored under the "ad" preferences for AdvertActivity. A todayOrNext
 * of 0 then hands over to AdvertActivity at once. The timer is built at the end of onCreate,
 * started in onResume and cancelled in onPause, so whichever path finishes first ends this screen.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.AdvertBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.welcome.WelcomeActivity;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MainActivity extends AppCompatActivity {
    public ConstraintLayout maskConstraintLayout;
    public ImageView logoImageView;
    public ImageView imageView;
    public CountDownTimerM countDownTimer;
    /**
     * Set when the 2160 start image is chosen; getAdvert then takes the ad's XImageUrl instead of
     * its imageUrl.
     */
    public boolean isBigMig = false;

    /**
     * Only builds the timer; onResume starts it. onFinish picks Home or Welcome through getWelcome
     * and ends the splash.
     */
    private void setAnimation() {
        countDownTimer = new CountDownTimerM(4000, 1000) {
            @Override
            public void onFinish() {
                if (getWelcome()) {
                    startActivity(new Intent(MainActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, WelcomeActivity.class));
                }
                finish();
            }
        };
    }

    public void getAdvert() {
        RequestUtil.getRequest(this, null, "/operate/advertising/get_effective_advertising", true).execute(new MyStringCallback<BaseCallModel<AdvertBean>>(this) {
            @Override
            public void onResponseError(int errorCode, String errorMessage) {
                super.onResponseError(errorCode, errorMessage);
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<AdvertBean>> response) {
                super.onResponseSuccess(response);
                // The response can arrive after the screen is gone, and a destroyed fragment
                // manager is the signal to drop it.
                if (getFragmentManager().isDestroyed()) {
                    return;
                }
                AdvertBean bean = response.body().getData();
                String imageUrl;
                if (isBigMig) {
                    imageUrl = bean.getXImageUrl();
                } else {
                    imageUrl = bean.getImageUrl();
                }
                // With no ad image, the countdown goes on to Home or Welcome.
                if (TextUtils.isEmpty(imageUrl)) {
                    return;
                }

                try {
                    bean.setImageUrl(URLEncoder.encode(imageUrl, "UTF-8").replace("%3A", ":").replace("%2F", "/"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // A final copy for the anonymous target that holds the address as received, before
                // encoding.
                String imgUrl = imageUrl;
                // The preferences are written only after the image has loaded.
                Glide.with(ActivityUtils.getTopActivity()).load(imgUrl).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences("ad", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        //保存图片地址
                        editor.putString("imageUrl", imgUrl);
                        editor.putString("url", bean.getUrl());
                        editor.putString("title", bean.getTitle());
                        editor.apply();
                        // Only 0 opens the ad now, unless the countdown has already gone on.
                        // Any other value just stores it.
                        if (bean.getTodayOrNext() == 0 && !isFinishing()) {
                            Intent intent = new Intent(MainActivity.this, AdvertActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        });
    }

    /**
     * Same rule as in AdvertActivity: the welcome flag must be set and the stored version must
     * equal the current version code, otherwise Welcome is shown.
     */
    public boolean getWelcome() {
        SharedPreferences sharedPreferences = getSharedPreferences("welcome", Context.MODE_PRIVATE);
        boolean welcome = sharedPreferences.getBoolean("welcome", false);
        int version = sharedPreferences.getInt("version", 0);
        int versionCode = Util.getVersionCode(this);
        return version == versionCode && welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that is not the task root finishes at once. finish inside onCreate skips
        // onResume and onPause, so the timer, which is still null here, is never touched.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        Util.startStickyImmersiveMode(getWindow());
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        isBigMig = false;
        //屏幕宽度
        int screenWidth = Util.getScreenWidth(MainActivity.this);
        //屏幕高度
        int screentHeight = Util.getScreenHeight(MainActivity.this);
        // Example: 1080x1920 gives 0.5625, so the distances are 0 from 9/16, 0.0625 from 1/2 and
        // about 0.031 from 1080/1821. They are passed to Util.closerTo in the order 1821, 1920,
        // 2160, matching cases 0, 1 and 2; any other result falls to the generic image.
        float aFloat = (float) screenWidth / screentHeight;
        float abs1920 = Math.abs(aFloat - (float) 9 / 16);
        float abs2160 = Math.abs(aFloat - (float) 1 / 2);
        float abs1821 = Math.abs(aFloat - (float) 1080 / 1821);
        int res;
        switch (Util.closerTo(abs1821, abs1920, abs2160)) {
            case 0:
                res = R.drawable.img_start_page_1821;
                break;
            case 1:
                res = R.drawable.img_start_page_1920;
                break;
            case 2:
                res = R.drawable.img_start_page_2160;
                isBigMig = true;
                break;
            default:
                res = R.drawable.img_start_page;
        }
        GlideUtil.loadObject(this, res, imageView, GlideUtil.optionsMNull);
        getAdvert();
        setAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority())
            MobclickAgent.onPause(MainActivity.this);
        // Cancelled on pause, so leaving the splash halts the move to Home or Welcome until
        // onResume starts the timer again.
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume, not only in onCreate.
        Util.startStickyImmersiveMode(getWindow());
        countDownTimer.start();
    }


}
