/*
 * Downloads an update APK from the given URL into an update folder under the app's root path,
 * showing a non-cancelable progress dialog. OkGo drives the callbacks in order: onStart builds the
 * dialog and finds its views, downloadProgress fills them, and onSuccess or onError closes the
 * dialog. After a successful download, the file is handed to the installer only if its package
 * name and signatures match the running app; otherwise it is deleted.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.HorizontalProgressBarWithNumber;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

public class DownloadAPK {
    public Context context;
    public String url;
    public AlertDialog show;
    public TextView size_text,net_speed_text;
    public HorizontalProgressBarWithNumber progressView;
    /**
     * Keeps the context for dialogs and the package manager; the dialog views and progress bar are
     * assigned later, inside onStart.
     */
    public DownloadAPK(Context context,String url){
        this.context = context;
        this.url = url;
    }

    public void download(){
        String filePath = Util.getRootPath(context)+ File.separator+"update";
        // The APK always lands at the same path, so each download replaces the previous one.
        String filePathName = filePath+File.separator+"zhuchengjiaoyu.apk";
        if (!(new File(filePath)).exists()){
            (new File(filePath)).mkdirs();
        }
        // A leftover APK from an earlier run is removed before the new download writes to the same
        // name.
        if ((new File(filePathName)).exists()){
            (new File(filePathName)).delete();
        }
        OkGo.get(url).execute(new FileCallback(filePath,"zhuchengjiaoyu.apk") {
            @Override
            public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                super.downloadProgress(progress);
                // The text views are only assigned in onStart, so this relies on onStart running
                // before the first progress callback.
                size_text.setText(formetFileSize(progress.currentSize)+"/"+formetFileSize(progress.totalSize));
                net_speed_text.setText(formetFileSize(progress.speed)+"/s");
                // fraction runs from 0 to 1; for example 0.456 becomes 45, since the cast drops
                // the decimals.
                int currentProgress = (int) (progress.fraction*100);
                progressView.setProgress(currentProgress);
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                View view = LayoutInflater.from(context).inflate(R.layout.download_apk_dialog_layout,null);
                size_text=view.findViewById(R.id.size_text);
                net_speed_text=view.findViewById(R.id.net_speed_text);
                progressView = view.findViewById(R.id.progressView);
                AlertDialog.Builder b = new AlertDialog.Builder(context);
                b.setView(view);
                b.setCancelable(false);
                show = b.show();
            }

            /**
             * 下载成功
             *
             * @param response
             */

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                show.dismiss();
                // Installs only when the signature check passes, so a file whose name or
                // signatures differ from the running app is discarded.
                if (isSignedLikeThisApp(filePathName)) {
                    com.blankj.utilcode.util.AppUtils.installApp(filePathName);
                } else {
                    (new File(filePathName)).delete();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                // The dialog may not exist if the request failed before onStart built it.
                if (show != null) {
                    show.dismiss();
                }
            }
        });
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, declares another package
     * name, or the installed package can't be found.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element and in order, so
            // the counts and order must match too.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    //格式化文件大小显示
    public String formetFileSize(long fileSize) {
        // With the "#.00" pattern, 1536 bytes gives 1.50K and 500 gives 500.00B, while 0 gives
        // ".00B" because the integer digit is optional.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        // The thresholds are 1024, 1024 squared and 1024 cubed, so each unit is binary.
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }


}
