/*
 * Single callback that receives a Bitmap once a capture completes.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import android.graphics.Bitmap;

public interface IShotCallback {
    void onShotComplete(Bitmap bm);
}
