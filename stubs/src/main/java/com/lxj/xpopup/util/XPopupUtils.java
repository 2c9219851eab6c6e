// Stand-in for XPopup 2.x (not served by any registry here): saves a popup's image into the pictures folder.
package com.lxj.xpopup.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class XPopupUtils {

    /** Fetches the image through the loader off the main thread, copies it to the app's pictures folder and says so. */
    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File source = imageLoader.getImageFile(context, uri);
            String message;
            try {
                if (source == null) throw new IOException("no image");
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) throw new IOException("no pictures folder");
                dir.mkdirs();
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "已保存到相册";
            } catch (IOException e) {
                message = "保存失败";
            }
            String text = message;
            main.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
