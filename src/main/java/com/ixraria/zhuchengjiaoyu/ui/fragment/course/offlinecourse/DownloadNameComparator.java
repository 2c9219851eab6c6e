/*
 * Orders download children by name in natural String order, so each chapter's files show sorted by
 * title.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse;

import com.ixraria.zhuchengjiaoyu.bean.LiveExpandBean;

import java.util.Comparator;

public class DownloadNameComparator implements Comparator<LiveExpandBean.DownloadBean> {
    private final VideoLiveLoadedFragment fragment;

    public DownloadNameComparator(VideoLiveLoadedFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int compare(LiveExpandBean.DownloadBean o1, LiveExpandBean.DownloadBean o2) {
        // Uses String.compareTo, so the order is case-sensitive by UTF-16 code unit, and a null
        // name throws NullPointerException.
        return o1.getName().compareTo(o2.getName());
    }
}
