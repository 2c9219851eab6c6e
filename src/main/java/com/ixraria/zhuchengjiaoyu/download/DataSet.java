/*
 * Wraps one ObjectBox Box of DownloadInfo behind static methods. init must run with the BoxStore
 * before any other call, because the others all use the box it sets. put stores an object whether
 * or not it is already in the box, so addDownloadInfo and updateDownloadInfo do the same thing.
 */
package com.ixraria.zhuchengjiaoyu.download;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The download records, one DownloadInfo row each, kept in the ObjectBox store.
 */
public class DataSet {

    /**
     * Shared static state, set once by init and read by every other method.
     */
    private static Box<DownloadInfo> downloadInfoBox;

    public static void init(BoxStore boxStore) {
        downloadInfoBox = boxStore.boxFor(DownloadInfo.class);
    }

    public static List<DownloadInfo> getDownloadInfos() {
        return downloadInfoBox.getAll();
    }

    public static void addDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfoBox.put(downloadInfo);
    }

    public static void updateDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfoBox.put(downloadInfo);
    }

    public static void removeDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfoBox.remove(downloadInfo);
    }

    /**
     * Writes the current state of every entry in both download lists.
     */
    public static void saveDownloadData() {
        // Progress and status that each wrapper's listener copied into its DownloadInfo reach the
        // store only when this runs.
        for (DownloadWrapper wrapper : DownloadController.downloadingList) {
            downloadInfoBox.put(wrapper.getDownloadInfo());
        }
        for (DownloadWrapper wrapper : DownloadController.downloadedList) {
            downloadInfoBox.put(wrapper.getDownloadInfo());
        }
    }
}
