/*
 * Starts the system camera with a file to write the photo into, saves a bitmap as JPEG to both a
 * local file and a content URI, and opens the in-app image selector. getPicFromCamera creates a
 * timestamped file and puts it in the static tempFile before launching the camera, so the photo's
 * location can be read there once the CAMERA_REQUEST_CODE result arrives. On API 24 (N) and above,
 * fileToUri and getPicFromCamera use a FileProvider content URI; below that they use a plain file
 * URI.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ixraria.zhuchengjiaoyu.imageselector.ImageSelectorActivity;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureUtil {

    /**
     * Request codes for startActivityForResult; getPicFromCamera uses CAMERA_REQUEST_CODE.
     */
    public static final int REQUEST_CROP = 1,RESULT_CROP = 2,CAMERA_REQUEST_CODE=3,ALBUM_REQUEST_CODE = 4;
    /**
     * Overwritten on each getPicFromCamera call, so a second launch before the first result is
     * handled replaces the earlier path.
     */
    public static File tempFile;  //相机拍照保存路径

    /**
     * File to uri 工具类
     *
     * @param file file
     * @return uri
     */
    public static Uri fileToUri(Context context, File file) {
        // The authority string must match a FileProvider declared in the manifest, and the file
        // must lie under one of that provider's configured paths.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.ixraria.zhuchengjiaoyu", file)
                : Uri.fromFile(file);
    }

    /**
     * 从相机中获取图片
     */
    public static void getPicFromCamera(Activity context) {
        String imgPath = Util.getRootPath(context) + "/HeadPortrait";
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        tempFile = new File(imgPath + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // The value 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app
            // write to the content URI; setFlags replaces any flags already on the intent.
            intent.setFlags(2);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.ixraria.zhuchengjiaoyu", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        context.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * 保存图片
     * @param context
     * @param aimUri
     * @param saveFile
     * @param bitmap
     */
    public static boolean saveOutput(Context context, Uri aimUri,File saveFile, Bitmap bitmap,int quality) {
        // A null saveFile returns false without writing to aimUri either; an existing file is
        // deleted and recreated so the new JPEG replaces it.
        if (saveFile != null) {
            // 保存图片到本地
            if (saveFile.exists()){
                saveFile.delete();
            }
            OutputStream outputStream = null;
            OutputStream outputStream_1 = null;
            try {
                saveFile.createNewFile();
                outputStream_1 = new FileOutputStream(saveFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream_1);
                ContentResolver localContentResolver = context.getContentResolver();
                // The same bitmap is compressed a second time into aimUri; if the resolver gives
                // no stream, only the local file is written and true is still returned.
                outputStream = localContentResolver.openOutputStream(aimUri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                }
                return true;
            } catch (FileNotFoundException e) {
                // 文件无法打开时返回 false
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                CloseUtils.closeIOQuietly(outputStream_1);
                CloseUtils.closeIOQuietly(outputStream);
            }
        }
        // Reached for a null saveFile, and when FileNotFoundException is caught, because that
        // handler does not return.
        return false;
    }

    public static void picturesNumber(Activity context, int mType, boolean isShow, int maxNum) {
        picturesNumber(context, mType, isShow, maxNum, null);
    }

    public static void picturesNumber(Activity context, int mType, boolean isShow, int maxNum, ArrayList<String> fileList) {
        ImageSelectorActivity.openActivity(context, mType, isShow, maxNum, fileList != null ? fileList : new ArrayList<String>());
    }
}
