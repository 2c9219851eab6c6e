/*
 * A TextureView that sizes itself to keep the video's aspect ratio within the space its parent
 * offers. adaptVideoSize stores the video dimensions and requests a new layout, and onMeasure fits
 * those dimensions into the measure specs. setRotation requests a new layout on a change because
 * onMeasure swaps the specs at 90 or 270 degrees.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.content.Context;
import android.view.TextureView;

public class NiceTextureView extends TextureView {

    /**
     * These stay zero until adaptVideoSize is called, and while either is zero onMeasure uses the
     * parent's default sizes.
     */
    public int videoWidth;
    public int videoHeight;

    public NiceTextureView(Context context) {
        super(context);
    }

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (this.videoWidth == videoWidth && this.videoHeight == videoHeight) {
            return;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped when rotation is exactly 90 or 270, so the fit is computed in the
        // video's own orientation. Other angles use the specs as given.
        int widthMeasurement = widthMeasureSpec;
        int heightMeasurement = heightMeasureSpec;
        // 获取旋转角度
        float videoRotation = getRotation();
        // 处理视频旋转
        if (videoRotation == 90 || videoRotation == 270) {
            // 原始宽高交换
            widthMeasurement = heightMeasureSpec;
            heightMeasurement = widthMeasureSpec;
        }
        /*
         * 屏幕的尺寸
         */
        int width = getDefaultSize(videoWidth, widthMeasurement);
        int height = getDefaultSize(videoHeight, heightMeasurement);
        if (videoWidth > 0 && videoHeight > 0) {
            // 屏幕的模式
            int widthMode = MeasureSpec.getMode(widthMeasurement);
            // 屏幕的尺寸
            width = MeasureSpec.getSize(widthMeasurement);
            // 屏幕的模式
            int heightMode = MeasureSpec.getMode(heightMeasurement);
            // 屏幕的尺寸
            height = MeasureSpec.getSize(heightMeasurement);
            // When both sizes are fixed, one side shrinks to letterbox the video. For a 1080x1920
            // box and a 1920x1080 video, 1920*1920 > 1080*1080, so height = 1080*1080/1920 = 607
            // by integer division, giving 1080x607.
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // 指定宽度和高度
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else {
                    if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth;
                    }
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                // 指定视频宽度，动态调整高度
                int desiredHeight = width * videoHeight / videoWidth;
                // Height follows width by the video ratio. If that would exceed an AT_MOST height,
                // width is shrunk to fit that height instead.
                if (heightMode == MeasureSpec.AT_MOST && desiredHeight > height) {
                    width = height * videoWidth / videoHeight;
                } else {
                    height = desiredHeight;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // 指定视频高度，动态调整宽度
                int desiredWidth = height * videoWidth / videoHeight;
                if (widthMode == MeasureSpec.AT_MOST && desiredWidth > width) {
                    height = width * videoHeight / videoWidth;
                } else {
                    width = desiredWidth;
                }
            } else {
                // 动态调整高度
                int desiredWidth = videoWidth;
                // With no exact size, the view starts from the video's own size and scales down to
                // any AT_MOST limit.
                if (heightMode == MeasureSpec.AT_MOST && videoHeight > height) {
                    desiredWidth = desiredWidth * height / videoHeight;
                } else {
                    height = videoHeight;
                }
                // 动态调整宽度
                if (widthMode == MeasureSpec.AT_MOST && desiredWidth > width) {
                    height = videoHeight * width / videoWidth;
                } else {
                    width = desiredWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void setRotation(float rotation) {
        // A new layout is requested only on a real change, since onMeasure depends on rotation.
        if (rotation != getRotation()) {
            // 调用设置
            super.setRotation(rotation);
            // 通知修改视频旋转
            requestLayout();
        }
    }
}
