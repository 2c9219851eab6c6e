/*
 * Fetches a section's chapters from the server and turns the JSON into one tree per chapter. It
 * can also post a download record for media ids. getCourseData posts the id, and parseCourseJson
 * builds the beans on an io thread. The result then reaches the callback on the main thread. While
 * parsing, it writes ConfigUtil's global user id and api key and reads download progress from
 * OkDownload.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.content.Context;

import com.lzy.okserver.OkDownload;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.download.ConfigUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.AESUtils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseListModel implements CourseListContract.ICourseListModel {

    /**
     * 添加记录
     */
    @Override
    public void addDownloadRecord(Context context, String mediaIds) {

        try {
            JSONObject json = new JSONObject();
            json.put("mediaIds", mediaIds);
            MyHttpUtil myHttpUtil = new MyHttpUtil();
            // Both callbacks are empty, so the caller learns nothing of the record's outcome. A
            // JSONException while building the body is only printed.
            myHttpUtil.getDataNotSame(context, "/member/media/study", "/resources/media/add_media_download_record", json, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFail(String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The server's failure message goes straight to callBack. A successful body is handed to
     * parseCourseJson together with the same callBack.
     */
    @Override
    public void getCourseData(Context context, int id, OnHttpCallBack<List<DataTree<CourseVideoBean, CourseVideoBean>>> callBack) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sectionId", id);
            MyHttpUtil myHttpUtil = new MyHttpUtil();
            myHttpUtil.getDataNotSame(context, "/member/media/study", "/education/chapter/by_parent", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    parseCourseJson(context, data, callBack);
                }

                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The outer array is parsed on the calling thread; only the per-chapter work moves to the
     * background.
     */
    private void parseCourseJson(Context context, String data, OnHttpCallBack<List<DataTree<CourseVideoBean, CourseVideoBean>>> callBack) {
        try {
            JSONArray jsonArray = new JSONArray(data);
            List<DataTree<CourseVideoBean, CourseVideoBean>> datas = new ArrayList<>();

            // The Observable emits no items. It fills datas on an io thread and then completes,
            // and onComplete on the main thread hands the list to callBack. datas is read only
            // after completion, so the main thread sees it fully built.
            Observable.create((ObservableEmitter<String> e) -> {
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);

                        CourseVideoBean bean = new CourseVideoBean();
                        bean.setVideoTitle(object.optString("chapter_name"));
                        bean.setId(object.optInt("id"));
                        // Each chapter overwrites these global values, so after the loop
                        // ConfigUtil holds the values from the last chapter in the array.
                        ConfigUtil.setUSERID(object.optString("ccUserId"));
                        ConfigUtil.setApiKey(object.optString("ccUserKey"));

                        ArrayList<CourseVideoBean> list = new ArrayList<>();
                        // getJSONArray throws if a chapter lacks a teacher array, which aborts the
                        // whole parse. The optX reads instead fall back to an empty string or 0.
                        JSONArray array = object.getJSONArray("teacher");

                        // All teachers' media under one chapter are flattened into a single child
                        // list, in order. For example, teachers with 2 and 3 media give 5
                        // children, each carrying its own teacher's name and labelIntroduce.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject json = array.getJSONObject(j);

                            JSONArray medias = json.getJSONArray("media");
                            for (int k = 0; k < medias.length(); k++) {
                                JSONObject o = medias.getJSONObject(k);
                                CourseVideoBean b = new CourseVideoBean();
                                b.setVideo(true);
                                b.setUserId(Util.getUserId(context));
                                b.setLabelIntroduce(json.optString("labelIntroduce"));
                                b.setVideoTeacher(json.optString("teacher_name"));
                                b.setVideoImgUrl(o.optString("media_image"));
                                b.setTime(o.optLong("media_time"));
                                b.setVideoUrl(o.optString("media_url"));
                                // The same URL is stored as both videoUrl and media_url.
                                b.setMedia_url(o.optString("media_url"));
                                b.setVideoTitle(o.optString("media_name"));
                                b.setId(o.optInt("id"));
                                b.setDuration(o.optLong("media_duration"));
                                b.setDownloadUrl(o.optString("media_download_url"));
                                // Each media is linked back to its chapter by the chapter title.
                                b.setFatherName(bean.getVideoTitle());
                                b.setMedia_status(o.optInt("media_status"));
                                b.setDefaultMediaImage(o.optString("defaultMediaImage"));
                                b.setIsNew(o.optInt("isNew"));
                                b.setEvaluate(o.optInt("evaluate"));
                                b.setAlter(o.optInt("alter"));
                                b.setCcId(o.optString("ccId"));
                                if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(o.optString("ccId"))){
                                    com.blankj.utilcode.util.ObjectUtils.isEmpty(o.optString("ccId"));
                                }else {
                                }

                                // six-digit random value, stored alongside its encrypted form
                                int aa = new SecureRandom().nextInt(900000) + 100000;
                                // nextInt(900000) returns 0 to 899999, so aa lies in
                                // 100000..999999. For example, 0 gives 100000 and 899999 gives
                                // 999999. A new SecureRandom is created for each media item.
                                b.setRandom(aa);
                                b.setAesRandom(AESUtils.encrypt(context,  aa + ""));
                                // The offset comes from a string resource and must parse as an
                                // integer.
                                b.setOffset(Integer.parseInt(context.getResources().getString(R.string.offset)));

                                // Starts the item with whatever progress OkDownload reports for
                                // its download URL.
                                b.setProgress(OkDownload.getInstance().getProgressByAll(b.getDownloadUrl()));
                                list.add(b);
                            }
                        }
                        // Chapters are added in the order they appear in the JSON array.
                        datas.add(new DataTree<>(bean, list));
                    }
                    // Completion is the only signal sent; it triggers delivery of datas.
                    e.onComplete();
                } catch (JSONException ex) {
                    // This catch runs on the io thread, so the failure is posted to the main
                    // thread. The stream then never completes and onSuccess is not called.
                    // Chapters parsed before the error stay in datas but are not delivered.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> callBack.onFail("访问出错"));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onComplete() {
                            callBack.onSuccess(datas);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        } catch (JSONException e) {
            // Reached on the calling thread when the body is not a JSON array, before any
            // background work starts.
            callBack.onFail("访问出错");
        }
    }

}
