/*
 * Serves cached video files over a local AsyncHttpServer from a folder under the app's video root,
 * after checking each file's header against the current user id. startServer registers this object
 * for GET and POST on every path. It also stores the directory, user id and listener that
 * onRequest reads later. onRequest maps the request path to a file, keeps it inside that folder,
 * reports the header check to the listener, then streams the rest of the file. getInstance hands
 * out one shared instance.
 */
package com.ixraria.zhuchengjiaoyu.service;

import android.text.TextUtils;

import com.lzy.okserver.CodeUtils;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class NIOHttpServer implements HttpServerRequestCallback {

    public AsyncHttpServer server;
    public static NIOHttpServer mInstance;
    public MyListener listener;
    public String directoryPath;
    public String userid;


    public NIOHttpServer() {
        server = new AsyncHttpServer();
    }

    /**
     * Lazily creates the shared instance under a class lock, so concurrent first calls still end
     * up with one instance.
     */
    public static NIOHttpServer getInstance() {
        synchronized (NIOHttpServer.class) {
            if (mInstance == null) {
                mInstance = new NIOHttpServer();
            }
            return mInstance;
        }
    }

    @Override
    public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        // The '/' separators of the request path become '\\', and the result passes through
        // CodeUtils.unicode2String before it is appended to root/video/directoryPath.
        String url = CodeUtils.unicode2String(request.getPath().replace("/", "\\"));

            String host_token = Util.getRootPath(MyApp.getApplication()) + "/video";
            String uriPath = host_token + "/" +directoryPath+"/"+ url;

        if (TextUtils.isEmpty(host_token)) {
            response.send("sd卡没有找到");
        } else {
            File file = new File(uriPath);
            FileInputStream fileInputStream = null;
            try {
                // A missing file, or one whose canonical path lies outside
                // root/video/directoryPath, gets a 404 and a listener failure.
                if (file.exists() && isInsideDirectory(new File(host_token + "/" + directoryPath), file)) {
                    fileInputStream = new FileInputStream(file);
                    // The first 32 bytes of a cached file hold the MD5 of the owning user's id
                    byte[] buffer = new byte[32];
                    // The stream stays positioned after the 32-byte header, so the response below
                    // sends only the bytes that follow it.
                    fileInputStream.read(buffer, 0, buffer.length);
                    String str = new String(buffer);
                    String cachePathMD5 = CodeUtils.getMD5Str(userid);
                    if (!cachePathMD5.equals(str)) {
                        listener.fail("非法的用户");
                        LogUtil.i(getClass().getName()+"-非法的用户");
                        fileInputStream.close();
                        return;
                    } else {
                        listener.success();
                    }
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                    int size = bufferedInputStream.available();
                    response.sendStream(bufferedInputStream, size);
                } else {
                    listener.fail("资源不存在");
                    response.code(404);
                    response.end();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                response.code(500);
                response.end();
            }

        }
    }


    /**
     * Canonical paths resolve '..' segments and symbolic links. The appended separator keeps a
     * sibling such as /video/ab from matching the base /video/a.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * The pattern [\\d\\D]* matches any path, so every GET and POST reaches onRequest. The int
     * user id is stored as its decimal string for the MD5 comparison.
     */
    public void startServer(int port, String directoryPath,int userid, MyListener listener) {
        server.get("[\\d\\D]*", this);
        server.post("[\\d\\D]*", this);
        server.listen(port);
        this.listener = listener;
        this.directoryPath = directoryPath;
        this.userid = userid+"";


    }

    /**
     * Receives one call per handled request. fail carries a message both for a wrong user and for
     * a missing file.
     */
    public interface MyListener {
        void success();

        void fail(String message);

    }
}
