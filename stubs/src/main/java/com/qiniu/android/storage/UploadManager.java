// Stand-in for the Qiniu upload SDK's UploadManager. Qiniu's cloud cannot be had here: the file is PUT,
// through OkHttp, to <setting "qiniu.upload.url">/<key> (the stand-in server keeps it), and the answer
// comes back on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * options is ignored, unlike Qiniu's UploadOptions, which carry progress and cancellation
     * callbacks.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        Handler main = new Handler(Looper.getMainLooper());
        String base = System.getProperty("qiniu.upload.url", "");
        if (base.isEmpty()) {
            main.post(() -> handler.complete(key, new ResponseInfo(-1, "no upload host set"), null));
            return;
        }
        Request request = new Request.Builder().url(base + "/" + key)
                .header("Authorization", "UpToken " + token)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.complete(key, new ResponseInfo(-1, e.getMessage()), null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                response.close();
                // The response JSON is always null here; Qiniu's SDK passes the server's parsed
                // answer.
                main.post(() -> handler.complete(key, new ResponseInfo(code, null), null));
            }
        });
    }
}
