/*
 * Callback reporting a tapped video item, whether download was requested, and its row.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

public interface OnWatchClick {

    void clickItemClick(CourseVideoBean bean, boolean isVideoDownload, int pos);
}
