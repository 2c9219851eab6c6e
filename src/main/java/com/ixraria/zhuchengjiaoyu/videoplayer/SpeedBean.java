package com.ixraria.zhuchengjiaoyu.videoplayer;

/**
 * One playback speed choice: the rate and the label shown for it.
 */
public class SpeedBean {
    public float speed;
    public String speedText;

    public SpeedBean(float speed, String speedText) {
        this.speed = speed;
        this.speedText = speedText;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSpeedText() {
        return speedText;
    }
}
