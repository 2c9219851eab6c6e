package com.ixraria.zhuchengjiaoyu.view.heart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Each added heart starts at the bottom centre, floats up with a small sideways drift while it
 * fades out, and is removed when it reaches the top.
 */
public class HeartLayout extends FrameLayout {

    private final Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeartImgResource(int resId) {
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(resId);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        heart.animate()
                .translationY(-getHeight())
                .translationX(drift)
                .alpha(0f)
                .setDuration(3000)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
