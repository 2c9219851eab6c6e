// Stand-in for OkGo 3's callback.FileCallback: writes the answer's body to destFileDir/destFileName,
// reporting downloadProgress on the main thread, and answers with the file.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // A null or empty folder or name is used as given here; the library's FileCallback falls
        // back to a default download folder and takes a name from the answer's headers or URL.
        File file = new File(dir, destFileName);
        Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.folder = destFileDir;
        progress.fileName = destFileName;
        progress.filePath = file.getAbsolutePath();
        progress.status = Progress.LOADING;
        try (ResponseBody body = response.body(); InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            progress.totalSize = body.contentLength();
            byte[] buffer = new byte[8192];
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    report(progress, start, now);
                }
            }
            progress.status = Progress.FINISH;
            report(progress, start, SystemClock.elapsedRealtime());
        }
        return file;
    }

    private void report(Progress progress, long start, long now) {
        progress.speed = now > start ? progress.currentSize * 1000 / (now - start) : 0;
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        if (progress.status == Progress.FINISH) progress.fraction = 1;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
    }
}
