/*
 * Uploads files to a remote bucket with OkHttp using credentials from a PostFileBean, and reports
 * each result to one OnClickFileListener. getFileToken fetches the bean and hands it to
 * OnFileToken; the caller then passes it to one of the postFile methods. The single-file form
 * reports one path through OnFilePath. The list form uploads files one at a time: each success
 * adds its remote path to urls and starts the next upload, and once every file is done the full
 * list goes to OnFilePaths. Failures are posted through UiHandler to OnFail.
 */
package com.ixraria.zhuchengjiaoyu.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.common.UiHandler;
import com.ixraria.zhuchengjiaoyu.util.net.MD5Utils;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的封装一下帮助类，也可做一下错误回调处理。
 * 这里就用最简单的方式。
 * 两种方法，一种上传一次。一种批量上传
 */
public class FileUploadUtil {
    public static final String KEY_TOKEN ="token" ;
    /**
     * Position in files of the upload in progress; -1 means none has started, so the first
     * increment selects index 0.
     */
    public int index =-1;

    private void postFileCom(final PostFileBean postFile,File f) {
        // The remote name is the bean's path plus an MD5 of the current time in milliseconds,
        // always ending in ".jpg" whatever the file is.
        final String fileImgUrl = postFile.path+ MD5Utils.encode(String.valueOf(System.currentTimeMillis()))+".jpg";
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octetstream"), f);
        // 3000*1000 ms is 3,000,000 ms, which gives connect and read timeouts of 50 minutes each.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(3000*1000, TimeUnit.MILLISECONDS)
                .readTimeout(3000*1000, TimeUnit.MILLISECONDS)
                .build();
        // The file is sent as a PUT body, and the bean's credentials and the chosen remote path go
        // in the headers.
        Request request = new Request.Builder()
                .url("http://api.bokecs.com/file/upload")
                .put(fileBody)
                .addHeader("access_id",postFile.access_id)
                .addHeader("timestamp",postFile.timestamp)
                .addHeader("access_sign",postFile.access_sign)
                .addHeader("bucket",postFile.bucket)
                .addHeader("path",fileImgUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Cache-Control", "no-cache")
                .build();
        okhttp3.Call call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("上传文件 onFailure："+e.getMessage());
                if (onClickListener != null) {
                    UiHandler.INSTANCE.post(() -> onClickListener.OnFail(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so the response is closed at once; its status and
                // message stay available afterwards.
                response.close();
                LogUtil.d("上传文件 onResponse："+fileImgUrl);
                if (!response.isSuccessful()) {
                    if (onClickListener != null) {
                        UiHandler.INSTANCE.post(() -> onClickListener.OnFail(response.message()));
                    }
                    return;
                }
                // A non-null urls list marks a batch upload, which goes on to the next file; a
                // null list means postFile was called with a single file.
                if (urls!=null){
                    urls.add(fileImgUrl);
                    postFileUtil();
                }else {
                    if (onClickListener != null) {
                        // Unlike the failure callbacks, this is called directly on OkHttp's
                        // callback thread rather than posted through UiHandler.
                        onClickListener.OnFilePath(fileImgUrl);
                    }
                }
            }
        });
    }

    public PostFileBean bean;
    public List<String> files;

    public void getFileToken(){
        JSONObject jb = new JSONObject();
        try {
            // Requests type 2 bucket details from the server.
            jb.put("type",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new MyHttpUtil().getHomeData(MyApp.getApplication(), jb, "/upload/cc_bucket/details", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String jsonData) {
                if (onClickListener != null) {
                    // Parses the server's JSON directly into a PostFileBean for the listener.
                    onClickListener.OnFileToken(new Gson().fromJson(jsonData,new TypeToken<PostFileBean>(){}.getType()));
                }
            }

            @Override
            public void onFail(String msg) {
                if (onClickListener != null) {
                    onClickListener.OnFail(msg);
                }
            }
        });
    }

    /**
     * 上传文件
     * @param postFile
     * @param files
     */
    public void postFile(PostFileBean postFile,List<String> files){
        this.bean=postFile;
        this.files=files;
        // A fresh list for each batch, so completion is counted only from this call's successes.
        this.urls=new ArrayList<String>();
        postFileUtil();

    }

    public void postFileUtil(){
        // Finishes once every file has a returned path; for example, after the third success on
        // three files, 3 equals 3. An empty list finishes at once with an empty result and uploads
        // nothing.
        if (urls.size()== files.size()){
            index=-1;
            if (onClickListener!= null) {
                onClickListener.OnFilePaths(urls);
            }
            return;
        }
        // Moves to the next file before reading it, so index always points to the upload currently
        // in progress.
        index++;
        postFileCom(bean,new File(files.get(index)));
    }

    /**
     * 上传文件
     * @param postFile
     */
    public void postFile(PostFileBean postFile,String file){
        this.bean=postFile;
        // Clearing urls makes onResponse report this one path through OnFilePath instead of
        // continuing a batch.
        this.urls=null;
        postFileCom(bean,new File(file));
    }

    public OnClickFileListener onClickListener;
    public List<String> urls;

    public void setOnClickListener(OnClickFileListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
