/*
 * Single callback that hands back a CourseVideoBean together with an int type.
 */
package com.ixraria.zhuchengjiaoyu.calback;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

public interface VideoDialogBackListener {
    void backListener(CourseVideoBean data, int type);
}
