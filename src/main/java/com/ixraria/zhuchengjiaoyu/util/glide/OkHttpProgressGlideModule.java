/*
 * Glide library module that swaps Glide's GlideUrl-to-InputStream loader for an OkHttp loader
 * whose network interceptor wraps every response body, so each read reports how far the download
 * has got. The wrapped body keeps a running byte count and passes it to one ProgressDispatcher.
 * The dispatcher looks up a ProgressTarget registered under the URL's exact string form. It
 * forwards only first, final or whole-percent changes, and posts them to the main thread. Callers
 * register with addListener before loading and may remove early with removeListener. An entry is
 * also dropped by itself once the count reaches the total.
 */
package com.ixraria.zhuchengjiaoyu.util.glide;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Registry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class OkHttpProgressGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    /**
     * 注册带下载进度拦截器的 OkHttp 加载器
     */
    @Override
    public final void registerComponents(android.content.Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // One client and one dispatcher are built per registration and shared by every request the
        // replaced loader makes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ProgressListener progressListener = new ProgressDispatcher();
        builder.networkInterceptors().add(chain -> {
            Response response = chain.proceed(chain.request());
            // The original body is wrapped, not copied, so bytes flow to Glide unchanged while
            // being counted.
            return response.newBuilder().body(new ProgressResponseBody(chain.request().url(), response.body(), progressListener)).build();
        });
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(builder.build()));
    }

    static final class ProgressDispatcher implements ProgressListener {
        /**
         * Static, so listeners registered through the outer class's static methods are seen by any
         * dispatcher instance; keys are URL strings and must match HttpUrl.toString() exactly.
         */
        private static final Map<String, ProgressTarget> listeners = new ConcurrentHashMap<>();

        /**
         * Last percent posted per URL, so repeated reads within the same percent post nothing.
         */
        private static final Map<String, Long> lastPercents = new ConcurrentHashMap<>();

        /**
         * Progress is posted to the main looper, so targets may touch views.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        static void removeListener(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        static void addListener(String url, ProgressTarget target) {
            listeners.put(url, target);
        }

        @Override
        public final void onProgress(HttpUrl url, long bytesRead, long totalBytes) {
            // The lookup succeeds only if the caller registered with this same string form of the
            // URL.
            String key = url.toString();
            ProgressTarget target = listeners.get(key);
            if (target != null) {
                // Once the read count reaches the total (or, for an unknown length, the stream
                // ends), the URL is unregistered, so later reads for it post nothing more.
                if (totalBytes >= 0 ? totalBytes <= bytesRead : bytesRead < 0) {
                    removeListener(key);
                }

                // A zero count or a count equal to the total is always posted, even if its percent
                // was already sent.
                boolean needDispatch = bytesRead == 0 || totalBytes == bytesRead;
                if (!needDispatch) {
                    // Truncated to a whole percent, e.g. 1000 of 3000 bytes gives 33.33, stored as
                    // 33.
                    long currentPercent = (long) (100.0F * bytesRead / totalBytes);
                    Long lastPercent = lastPercents.get(key);

                    if (lastPercent == null || currentPercent != lastPercent) {
                        needDispatch = true;
                        lastPercents.put(key, currentPercent);
                    }
                }

                if (needDispatch) {
                    // The target was read before any removal above, so the final update still
                    // reaches it after unregistering.
                    handler.post(() -> target.onProgress(bytesRead, totalBytes));
                }
            }
        }
    }

    static interface ProgressListener {
        void onProgress(HttpUrl url, long bytes, long total);
    }

    /**
     * Glide专用的ResponseBody，内部包装了用户真实的ResponseBody
     */
    static final class ProgressResponseBody extends ResponseBody {
        final HttpUrl url;
        final ResponseBody body;
        final ProgressListener listener;
        private BufferedSource bufferedSource;


        ProgressResponseBody(HttpUrl url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public final MediaType contentType() {
            return body.contentType();
        }

        @Override
        public final long contentLength() {
            return body.contentLength();
        }

        @Override
        public final BufferedSource source() {
            // Built once, so repeated source() calls share one buffered source and one running
            // total.
            if (bufferedSource == null) {
                BufferedSource source = body.source();
                bufferedSource = Okio.buffer(new ForwardingSource(source) {
                    // Running count for this body only, passed on as the read progress.
                    long totalBytesRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // At the end of the stream (-1) the count is set to the full length.
                        totalBytesRead = bytesRead == -1 ? contentLength() : totalBytesRead + bytesRead;
                        // The total passed on is the body's declared length, as OkHttp reports it.
                        listener.onProgress(url, totalBytesRead, contentLength());
                        return bytesRead;
                    }
                });
            }

            return bufferedSource;
        }

    }

    public static interface ProgressTarget {
        void onProgress(long bytesRead, long expectedLength);
    }

    /**
     * Stops updates for a URL and clears its stored percent, e.g. when the view showing the image
     * goes away.
     */
    public static void removeListener(String url) {
        ProgressDispatcher.removeListener(url);
    }

    /**
     * Register before the load starts; reads before registration are not reported.
     */
    public static void addListener(String url, ProgressTarget target) {
        ProgressDispatcher.addListener(url, target);
    }
}
