/*
 * Prepares a local playable copy of a downloaded video. The source file starts with a 32-byte user
 * tag, which is checked against a hash of the current user id and then stripped. checkUser writes
 * the rest into a ".temp"-prefixed file in the app's private files directory, using is2Bytes for
 * the copy. delete later removes every file with that prefix.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;

import com.lzy.okserver.CodeUtils;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class WatchFileUtil {
    /**
     * Prefix shared by checkUser when naming copies and by delete when finding them.
     */
    public static String fileNameStart = ".temp";

    /**
     * 检查用户返回读取的内容文件
     */
    public static String checkUser(String path, Context context) {
        long start = System.currentTimeMillis();
        LogUtil.i("WatchFileUtil:start:" + start);
        // The name carries the current time in milliseconds, so each call normally writes a fresh
        // file.
        String fileName = fileNameStart + System.currentTimeMillis() + ".mp4";
        File file1 = new File(context.getFilesDir().getPath() + File.separator + fileName);

        if (file1.exists()) {
            return context.getFilesDir().getPath() + File.separator + fileName;
        }


        FileOutputStream fileOutputStream = null;
        FileIOUtils.setBufferSize(Integer.MAX_VALUE);
        try {
            File file = new File(path);
            // The path is returned even when the copy failed, so a missing source yields a path to
            // a file that is empty or absent.
            fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            is2Bytes(new FileInputStream(file), fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(fileOutputStream);
            NiceVideoPlayer.uploadCrash(e.getLocalizedMessage(), context, 6);
        }

        LogUtil.i("WatchFileUtil:end:" + System.currentTimeMillis());
        LogUtil.i("WatchFileUtil:time:" + (System.currentTimeMillis() - start));
        return context.getFilesDir().getPath() + File.separator + fileName;
    }


    /**
     * 删除缓存文件
     */
    public static void delete(Context context) {
        File f = new File(context.getFilesDir().getPath());
        // Every entry in the files directory whose name starts with the prefix is deleted,
        // including copies from earlier calls.
        for (File file : f.listFiles((dir, name) -> name.startsWith(fileNameStart))) {
            FileUtils.delete(file);
        }
    }

    /**
     * 跳过开头32字节的用户标识，把输入流其余内容写入输出流
     */
    public static byte[] is2Bytes(InputStream inputStream, FileOutputStream fos) {
        if (inputStream == null) {
            return null;
        }

        try {
            byte[] buffer = new byte[8192];
            int rc = 0;
            long length = 0;
            String id = "";
            while ((rc = inputStream.read(buffer)) != -1) {
                // The first read is taken to contain the whole 32-byte tag. A mismatch with the
                // MD5 string of the user id is only logged and the copy goes on.
                if (length == 0) {
                    id = new String(Arrays.copyOfRange(buffer, 0, 32));
                    String compareId = CodeUtils.getMD5Str("" + Util.getUserId(ActivityUtils.getTopActivity()));
                    if (!compareId.equals(id)) LogUtil.i("WatchFileUtil:不符合用户" + id + "==" + compareId);
                    byte[] bytes = Arrays.copyOfRange(buffer, 32, buffer.length);
                    // Only the bytes read past the tag are written; a first read of 32 bytes or
                    // fewer writes nothing.
                    if (rc > 32) fos.write(bytes, 0, rc - 32);
                } else {
                    fos.write(buffer, 0, rc);
                }

                length += rc;
            }
        } catch (IOException e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(inputStream, fos);
            return null;
        }
        // 关闭输入流
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fos != null) {
            try {
                fos.close(); // 关闭输出流
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new byte[0];
    }
}
