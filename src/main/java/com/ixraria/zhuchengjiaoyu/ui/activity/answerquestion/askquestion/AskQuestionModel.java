/*
 * Does the network work for asking a question: it fetches category tags and flattens them, posts a
 * question built from an AskQuestionBean, and uploads the bean's files to Qiniu storage with a
 * token. Every method reports back through the given OnHttpCallBack. upFile starts one upload per
 * file and reports once, either when all keys are in or at the first failure.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import android.content.Context;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixraria.zhuchengjiaoyu.bean.AskQuestionBean;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionModel implements AskQuestionContract.IAskQuestionModel {
    @Override
    public void getSortData(Context context, final OnHttpCallBack<List<AskSortDataBean>> onHttpCallBack) {
        new MyHttpUtil().getDataNotSame(context, "/member/problems/add", "/education/intention/user_course_intention", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is an array of groups, each with a "datas" array, and entries from all
                // groups are flattened into one list; e.g. groups holding 2 and 1 entries give 3
                // beans. A missing name or id becomes an empty string or 0 through optString and
                // optInt.
                List<AskSortDataBean> datas = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //二级标签
                        JSONArray dateArray = jsonArray.getJSONObject(i).getJSONArray("datas");
                        for (int j = 0; j < dateArray.length(); j++) {
                            AskSortDataBean bean = new AskSortDataBean();
                            JSONObject jsonObject1 = dateArray.getJSONObject(j);
                            bean.setName(jsonObject1.optString("name"));
                            bean.setId(jsonObject1.optInt("id"));
                            datas.add(bean);
                        }
                    }
                    onHttpCallBack.onSuccess(datas);
                } catch (JSONException e) {
                    // Any malformed group, such as one without "datas", fails the whole list with
                    // a generic message.
                    onHttpCallBack.onFail("访问出错");
                }
            }

            @Override
            public void onFail(String msg) {
                onHttpCallBack.onFail(msg);
            }
        });
    }

    @Override
    public void submit(Context context, AskQuestionBean bean, final OnHttpCallBack<String> onHttpCallBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("problemsType", bean.getProblemsType());
            jsonObject.put("title", bean.getTitle());
            jsonObject.put("describe", bean.getDescribe());
            jsonObject.put("tag", bean.getTag());
            jsonObject.put("category", bean.getCategory());
            JSONArray jsonArray = new JSONArray();
            // Same pics rule as the activity: a {key, size} array when images exist, otherwise
            // put(null) drops the field. getPicList() must not be null here.
            if (bean.getPicList().size() != 0) {
                for (int i = 0; i < bean.getPicList().size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("key", bean.getPicList().get(i).getKey());
                    jsonObject1.put("size", bean.getPicList().get(i).getSize());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("pics", jsonArray);
            } else {
                jsonObject.put("pics", null);
            }

        } catch (JSONException e) {
            // Only logged; the request is still sent with the fields set so far.
            e.printStackTrace();
        }
        new MyHttpUtil().getDataNotSame(context, "/member/problems/add", "/user/problems/add", jsonObject, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                onHttpCallBack.onSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                onHttpCallBack.onFail(msg);
            }
        });
    }

    @Override
    public void upFile(Context context, String token, AskQuestionBean bean, final OnHttpCallBack<List<String>> onHttpCallBack) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传时，设置块的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)  //链接超时
                .useHttps(true)  //是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                .zone(AutoZone.autoZone)  //设置七牛云存储所在的地址
                .build();

        // keys gathers results in the order uploads complete. failed is a one-element array so the
        // anonymous handlers can set it.
        final List<String> keys = new ArrayList<>();
        final boolean[] failed = {false};
        //根据属性得到里面的文件路径信息
        final List<String> files = bean.getFile();
        // An empty file list starts no upload, so no callback is ever made.
        for (int i = 0; i < files.size(); i++) {
            final File file = new File(files.get(i));
            // A missing file stops the loop and fails at once, but uploads already started for
            // earlier files keep running.
            if (!file.exists()) {
                onHttpCallBack.onFail("文件不存在");
                return;
            }
            final String fileName = file.getName();
            // Splits at the last dot to keep the extension: "photo.jpg" gives "photo" and ".jpg",
            // and "README" gives no extension.
            int dot = fileName.lastIndexOf(".");
            String name = dot >= 0 ? fileName.substring(0, dot) : fileName;
            String aName = dot >= 0 ? fileName.substring(dot) : "";

            //获取时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss", Locale.getDefault());
            //在用后面拼接文件名字
            String key = simpleDateFormat.format(new Date(System.currentTimeMillis()))
                    + "/" + MD5Utils.encode(name + UUID.randomUUID()).concat(aName);
            // The object key is a timestamp folder, then an MD5 of the name plus a random UUID,
            // with the extension kept, e.g. "<timestamp>/<md5>.jpg"; the "hh" pattern uses a
            // 12-hour clock.
            final UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(file, key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Success is reported only once every file has a key and no upload has failed.
                    if (info.isOK()) {
                        keys.add(key);
                        if (!failed[0] && keys.size() == files.size()) {
                            onHttpCallBack.onSuccess(keys);
                        }
                    }else{
                        // A failed upload still adds an empty entry. Only the first failure calls
                        // onFail, because the flag then blocks both further failure reports and
                        // the success report.
                        keys.add("");
                        if (!failed[0]) {
                            failed[0] = true;
                            onHttpCallBack.onFail("上传文件失败");
                        }
                    }

                }
            }, null);


        }
    }
}
