/*
 * Keeps the app's download queue in two static lists, one for unfinished entries and one for
 * finished entries (status 400), and mirrors every state change into DataSet. init rebuilds both
 * lists from stored records. User actions (item click, pause, start, delete) change one
 * DownloadWrapper's status and save its DownloadInfo. update and resumeDownLoad move finished
 * entries across and start paused or waiting ones only while fewer than two are running, then call
 * the attached observers. When isBackDownload is set, init only stores the code and keeps the
 * current lists and observers.
 */
package com.ixraria.zhuchengjiaoyu.download;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.util.Util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

// Download status codes: 100 waiting, 200 running, 300 paused, 400 finished
public class DownloadController {
    /**
     * Holds every unfinished entry (status 100, 200 or 300) in queue order. Several methods lock
     * on this list object, so the field must keep pointing at the same list.
     */
    public static ArrayList<DownloadWrapper> downloadingList = new ArrayList<>();
    /**
     * Filled by init from stored records with status 400, and by update and resumeDownLoad as
     * entries complete.
     */
    public static ArrayList<DownloadWrapper> downloadedList = new ArrayList<>();

    /**
     * Passed to each DownloadWrapper that init builds from stored records.
     */
    public static String verificationCode;
    /**
     * While true, init leaves both lists and the observers untouched instead of reloading them
     * from DataSet.
     */
    public static boolean isBackDownload = false;
    /**
     * Callbacks run by notifyUpdate. init clears them, so a listener must attach after init has
     * run.
     */
    public static List<Observer> observers = new ArrayList<>();

    public interface Observer{

        void update();

    }

    public static void setBackDownload(boolean backDownload) {
        isBackDownload = backDownload;
    }

    public static void attach(Observer observer){

        observers.add(observer);
    }



    public static void detach(Observer observer){

        observers.remove(observer);
    }

    /**
     * update and resumeDownLoad call this while holding the downloadingList lock, so observer code
     * runs under that lock.
     */
    public static void notifyUpdate(){
        if(observers.size()>0){
            for (DownloadController.Observer observer:observers) {
                observer.update();
            }
        }
    }

    /**
     * Each stored record becomes a new wrapper built with this code. A record with status 400 goes
     * to downloadedList and any other status goes to downloadingList, in the order DataSet returns
     * them.
     */
    public static void init(String code){
        verificationCode = code;
        if (isBackDownload){
            return;
        }
        List<DownloadInfo> downloadInfoList = DataSet.getDownloadInfos();
        downloadingList.clear();
        downloadedList.clear();
        observers.clear();
        for (DownloadInfo downloadInfo : downloadInfoList) {
            DownloadWrapper downloadWrapper = new DownloadWrapper(downloadInfo,verificationCode);

            if (downloadInfo.getStatus() == 400){
                downloadedList.add(downloadWrapper);
            }else {
                downloadingList.add(downloadWrapper);
            }
        }
    }

    /**
     * Acts only on the entry at pos: a running or waiting entry is paused and other statuses are
     * left alone. The record is saved in every case, and an out-of-range pos throws
     * IndexOutOfBoundsException.
     */
    public static void pauseAllDownload(int pos){
        synchronized (downloadingList){
            DownloadWrapper downloadWrapper = downloadingList.get(pos);

            if (downloadWrapper.getStatus() == 200
                    || downloadWrapper.getStatus() == 100){
                downloadWrapper.pause();
            }
            DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
        }

    }

    /**
     * Only a paused entry changes. It resumes when fewer than two are running; otherwise it
     * becomes waiting (100) for update to start later. For example, with two running, a paused
     * entry turns to 100.
     */
    public static void startAllDownload(int pos){
        synchronized (downloadingList){
            DownloadWrapper downloadWrapper = downloadingList.get(pos);
            if (downloadWrapper.getStatus() == 300){
                if (getDownloadingCount() < 2){
                    downloadWrapper.resume();
                }else {
                    downloadWrapper.setToWait();
                }
            }
            DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
        }
    }

    /**
     * Removes by index, then cancels the wrapper and deletes its stored record.
     */
    public static void deleteWrapperLoadingInfo(int pos){
        DownloadWrapper dw = downloadingList.remove(pos);
        dw.cancel();
        DataSet.removeDownloadInfo(dw.getDownloadInfo());
    }

    /**
     * Removes by object. If the wrapper is not in the list, it is still cancelled and its record
     * removed.
     */
    public static void deleteWrapperLoadingInfo(DownloadWrapper wrapper){
        downloadingList.remove(wrapper);
        wrapper.cancel();
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo());
    }

    /**
     * Same steps as deleteWrapperLoadingInfo, but for the finished list.
     */
    public static void deleteDownloadedInfo(int pos){
        DownloadWrapper dw = downloadedList.remove(pos);
        dw.cancel();
        DataSet.removeDownloadInfo(dw.getDownloadInfo());
    }

    public static void deleteDownloadedInfo(DownloadWrapper wrapper){
        downloadedList.remove(wrapper);
        wrapper.cancel();
        DataSet.removeDownloadInfo(wrapper.getDownloadInfo());
    }

    /**
     * The iterator is needed to remove finished entries during the walk; the same pass counts
     * running ones. If fewer than two run, only the first waiting entry in list order starts, so
     * with none running a single call starts one download, not two.
     */
    public static void update(){
        synchronized (downloadingList){
            Iterator<DownloadWrapper> it = downloadingList.iterator();
            int downloadingCount = 0;
            while (it.hasNext()) {
                DownloadWrapper tDown = it.next();
                if (tDown.getStatus() == 400) {
                    it.remove();
                    downloadedList.add(tDown);
                } else if (tDown.getStatus() == 200) {
                    downloadingCount++;
                }
            }
            if (downloadingCount < 2){
                // start the first waiting download
                for (DownloadWrapper downloadWrapper : downloadingList) {
                    if (downloadWrapper.getStatus() == 100){
                        downloadWrapper.start();
                        DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
                        break;
                    }
                }

            }
            notifyUpdate();
        }
    }

    /**
     * Moves finished entries across, then starts paused entries in list order until two run and
     * turns the rest to waiting. With one running and three paused, the first paused starts (0 + 1
     * < 2) and the other two become 100. With two already running, paused entries stay paused.
     */
    public static void resumeDownLoad(){
        synchronized (downloadingList){
            Iterator<DownloadWrapper> it = downloadingList.iterator();
            int startedCount = 0;
            int downloadingCount = 0;
            while (it.hasNext()) {
                DownloadWrapper tDown = it.next();
                if (tDown.getStatus() == 400) {
                    it.remove();
                    downloadedList.add(tDown);
                } else if (tDown.getStatus() == 200) {
                    downloadingCount++;
                }
            }
            if (downloadingCount < 2){
                for (DownloadWrapper downloadWrapper : downloadingList) {
                    if (downloadWrapper.getStatus() == 300){
                        if (startedCount + downloadingCount < 2) {
                            downloadWrapper.start();
                            DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
                            startedCount++;
                            // Skips the setToWait below for an entry that was just started.
                            continue;
                        }
                        downloadWrapper.setToWait();
                        DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
                    }
                }
            }
            notifyUpdate();
        }
    }

    /**
     * Toggles the tapped entry: a running entry pauses, and a paused entry resumes if fewer than
     * two run, otherwise it waits. Waiting and finished entries are only saved again.
     */
    public static void parseItemClick(int position){
        synchronized (downloadingList){
            DownloadWrapper downloadWrapper = downloadingList.get(position);
            if (downloadWrapper.getStatus() == 200) {
                downloadWrapper.pause();
            } else if (downloadWrapper.getStatus() == 300) {
                if (getDownloadingCount() < 2) {
                    downloadWrapper.resume();
                } else {
                    downloadWrapper.setToWait();
                }
            }
            DataSet.updateDownloadInfo(downloadWrapper.getDownloadInfo());
        }
    }

    /**
     * Counts running (200) entries. The callers in this class call it while already holding the
     * list lock.
     */
    public static int getDownloadingCount(){
        int count = 0;
        for (DownloadWrapper down : downloadingList) {
            if (down.getStatus() == 200) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the entries that could still be started, those waiting or paused.
     */
    public static int getPauseAndWaitCount(){
        int count = 0;
        for (DownloadWrapper down : downloadingList) {
            if (down.getStatus() == 100 || down.getStatus() == 300) {
                count++;
            }
        }
        return count;
    }

    /**
     * Trailing slash lets a file name be appended directly. For example, stuId "7" and user id
     * "42" give root + "/videolive/7sign42/". Missing directories are created.
     */
    public static String getDownloadPath(String stuId){
        String path = Util.getRootPath(MyApp.getContext()) + "/videolive/"+stuId +"sign"
                + Util.getUserId(MyApp.getContext()) + "/";
        if (!(new File(path).exists()))
            new File(path).mkdirs();
        return path;
    }

    /**
     * A video with an empty cc id is ignored. The new title joins video title, teacher and cc id
     * with underscores, e.g. "Lesson1_Teacher_abc", and the entry is queued under the student's
     * folder.
     */
    public static void downloadItem(CourseVideoBean videoBean, String stuId){
        if (videoBean.getCcId().isEmpty())
            return;
        DownloadWrapper downloadWrapper = videoBean.getWrapper();
        // A video that already has a wrapper first loses its old entry from both lists, its stored
        // record and its file at path + title + format.
        if (downloadWrapper != null){
            deleteWrapperLoadingInfo(downloadWrapper);
            // deleteWrapperLoadingInfo only removes from downloadingList, so this line covers a
            // wrapper that had already finished.
            downloadedList.remove(downloadWrapper);
            FileUtils.delete(downloadWrapper.getDownloadInfo().getPath()+downloadWrapper.getDownloadInfo().getTitle()+downloadWrapper.getDownloadInfo().getFormat());
        }
        insertDownloadInfo(getDownloadPath(stuId), videoBean.getCcId(), String.valueOf(videoBean.getId()), "",
                videoBean.getVideoTitle()+"_"+videoBean.getVideoTeacher()+"_"+videoBean.getCcId(), 1, "123", 200);
    }

    /**
     * Builds a record with status 100 and start and end at 0, appends it to downloadingList and
     * persists it. Nothing here starts it; update is what starts waiting entries.
     */
    public static void insertDownloadInfo(String path,String videoId,String mediaId,String cookie,String title,int downloadMode,
                                      String videoCover,int definition){
        DownloadInfo item = new DownloadInfo(path, videoId, mediaId, title, 100, 0L, 0L,new Date());
        item.setDefinition(definition);
        item.setDownloadMode(downloadMode);
        item.setVideoCover(videoCover);
        DownloadWrapper downloadWrapper = new DownloadWrapper(item, cookie);
        downloadingList.add(downloadWrapper);
        DataSet.addDownloadInfo(item);
    }

}
