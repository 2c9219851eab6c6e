// Stand-in for OkGo 3's request.base.Request: url, headers, tag and client of one HTTP request,
// sent through OkHttp by execute(Callback); answers come back on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected transient Object tag;
    protected transient OkHttpClient client;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public OkHttpClient getClient() {
        return client != null ? client : OkGo.getInstance().getOkHttpClient();
    }

    /** The body sent, or null for a request without one. */
    protected RequestBody generateRequestBody() {
        return null;
    }

    public okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        RequestBody body = generateRequestBody();
        return (body == null ? builder.get() : builder.post(body)).build();
    }

    /** The callback converts the answer, so it may be of any type (the app's helpers return a request of Object). */
    @SuppressWarnings("unchecked")
    public <C> void execute(final Callback<C> callback) {
        callback.onStart((Request<C, ? extends Request>) (Request) this);
        // Each call is sent once, with no retry and no cache, unlike OkGo, whose requests can
        // retry (retryCount) and use a cache policy (cacheMode).
        getClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled by tag answers nobody.
                if (!call.isCanceled()) deliver(callback, Response.<C>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    deliver(callback, Response.<C>error(new IOException("HTTP " + rawResponse.code()
                            + " " + rawResponse.message()), rawResponse));
                    return;
                }
                try {
                    C body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(body, rawResponse));
                } catch (Throwable t) {
                    deliver(callback, Response.<C>error(t, rawResponse));
                }
            }
        });
    }

    private static <C> void deliver(final Callback<C> callback, final Response<C> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
