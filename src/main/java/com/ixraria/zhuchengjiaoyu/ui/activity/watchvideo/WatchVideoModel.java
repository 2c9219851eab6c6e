/*
 * Sends the video-related requests for the watching screen. getVideoAddress picks a trial or a
 * member endpoint, and both routes pass the response text to parseVideoAddressJson. That method
 * turns it into a CourseVideoBean holding the play URL, the duration and two flags, or it reports
 * a failure. upVideoRecord and addDownloadRecord post records whose responses are only logged or
 * ignored.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.content.Context;
import android.text.TextUtils;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.UpVideoRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchVideoModel implements WatchVideoContract.WatchVideoModel {
    @Override
    public void getVideoAddress(Context context, CourseVideoBean videoBean, boolean isHomeVideo, OnHttpCallBack<CourseVideoBean> callBack) {
        // Both request kinds carry the video's ccId as url and its id as mediaId.
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("url", videoBean.getCcId());
        jsonObjectBean.put("mediaId", videoBean.getId());
        // A trial video goes through getHomeData with just these two fields. The member route
        // first adds user and study details.
        if (isHomeVideo) {
            new MyHttpUtil().getHomeData(context, jsonObjectBean, "/resources/media/get_media_auditions_url", new OnHttpCallBack<String>() {

                @Override
                public void onSuccess(String resultBean) {
                    parseVideoAddressJson(resultBean, callBack);
                }

                @Override
                public void onFail(String error) {
                    callBack.onFail(error);
                }
            });
        } else {
            jsonObjectBean.put("type", 1);
            jsonObjectBean.put("userId", Util.getUserId(context));
            jsonObjectBean.put("dataSource", "ANDROID");
            jsonObjectBean.put("status", 1);
            // Current time in milliseconds since the epoch, taken when the request is built.
            jsonObjectBean.put("time", System.currentTimeMillis());
            jsonObjectBean.put("sectionName", videoBean.getSectionName());
            new MyHttpUtil().getDataNotSame(context, "/member/media/study", "/resources/media/get_media_url", jsonObjectBean, new OnHttpCallBack<String>() {

                @Override
                public void onSuccess(String resultBean) {
                    parseVideoAddressJson(resultBean, callBack);
                }

                @Override
                public void onFail(String error) {
                    callBack.onFail(error);
                }
            });
        }
    }

    /**
     * 更新视频学习记录
     *
     * @param context          上下文
     * @param upVideoRecordBean 视频学习记录实体
     * @param callBack         回调
     */
    @Override
    public void upVideoRecord(Context context, UpVideoRecordBean upVideoRecordBean, OnHttpCallBack<String> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Divides the recorded duration by 1000, the reverse of parseVideoAddressJson, which
            // multiplies the server's time by 1000.
            jsonObject.put("duration", upVideoRecordBean.getDuration() / 1000);
            jsonObject.put("mediaId", upVideoRecordBean.getMediaId());
            jsonObject.put("chapterId", upVideoRecordBean.getChapterId());
            jsonObject.put("status", upVideoRecordBean.getStatus());
            // Here "type" carries the platform name. In getVideoAddress, type is 1 and the
            // platform goes in dataSource.
            jsonObject.put("type", "ANDROID");
            // The outcome of this request is only written to the log.
            new MyHttpUtil().getDataNotSame(context, "/member/media/study", "/resources/media/add_user_media_record", jsonObject,
                    new OnHttpCallBack<String>() {

                        @Override
                        public void onSuccess(String resultBean) {
                            LogUtil.i("更新视频 成功：" + resultBean);
                        }

                        @Override
                        public void onFail(String error) {
                            LogUtil.i("更新视频 失败：" + error);
                        }
                    });

        } catch (JSONException e) {
            // If building the JSON fails, the trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 添加下载记录
     *
     * @param context 上下文
     * @param mediaId 视频id
     */
    @Override
    public void addDownloadRecord(Context context, int mediaId) {
        try {
            JSONObject object = new JSONObject();
            // A single id is sent under the plural key mediaIds.
            object.put("mediaIds", mediaId);
            new MyHttpUtil().getDataNotSame(context, "/member/media/study",
                    "/resources/media/add_media_download_record", object, new OnHttpCallBack<String>() {
                        // Both outcomes are ignored, so a failed record goes unnoticed.
                        @Override
                        public void onSuccess(String resultBean) {
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports malformed JSON and an empty URL through onFail and every other JSON response through
     * onSuccess, so the caller's callback gets one result per response.
     */
    private void parseVideoAddressJson(String resultBean, OnHttpCallBack<CourseVideoBean> callBack) {
        try {
            JSONObject jsonObject = new JSONObject(resultBean);
            // optString yields an empty string when media_url is absent, which leads to the
            // failure below.
            String mediaUrl = jsonObject.optString("media_url");
            String[] split = mediaUrl.split("/");
            mediaUrl = "";
            for (int i = 0; i < split.length; i++) {
                boolean containChinese = StringUtil.isContainChinese(split[i]);
                if (containChinese) {
                    mediaUrl += split[i];
                } else {
                    mediaUrl += split[i];
                }
                // Adds a separator after every segment but the last, so no trailing slash is
                // written.
                if (i != split.length - 1) {
                    mediaUrl += "/";
                }
            }
            // An absent or empty media_url, or one made only of slashes, ends up empty here and is
            // reported as an access error.
            if (TextUtils.isEmpty(mediaUrl)) {
                callBack.onFail("访问出错");
                return;
            }
            CourseVideoBean videoBean = new CourseVideoBean();
            // optInt gives 0 when alter or evaluate is missing.
            videoBean.setAlter(jsonObject.optInt("alter"));
            videoBean.setEvaluate(jsonObject.optInt("evaluate"));
            videoBean.setPlayUrl(mediaUrl);
            // The server time is multiplied by 1000, so 90 becomes 90000, and a missing time gives
            // 0.
            videoBean.setDuration(jsonObject.optInt("time") * 1000);
            callBack.onSuccess(videoBean);
        } catch (JSONException e) {
            // Invalid JSON is reported with the same message as an empty URL.
            callBack.onFail("访问出错");
        }
    }
}
