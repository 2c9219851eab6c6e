package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import c.b.k.d_2;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.HorizontalProgressBarWithNumber;

import f.p.a.a_2;
import f.p.a.d.c_2;
import f.p.a.k.c.e_2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

public class DownloadAPK {
    public Context context;
    public String url;
    public d_2 show;
    public TextView size_text,net_speed_text;
    public HorizontalProgressBarWithNumber progressView;
    public DownloadAPK(Context context,String url){
        this.context = context;
        this.url = url;
    }

    public void download(){
        String filePath = Util.getRootPath(context)+ File.separator+"update";
        String filePathName = filePath+File.separator+"zhuchengjiaoyu.apk";
        if (!(new File(filePath)).exists()){
            (new File(filePath)).mkdirs();
        }
        if ((new File(filePathName)).exists()){
            (new File(filePathName)).delete();
        }
        a_2.a(url).a(new c_2(filePath,"zhuchengjiaoyu.apk") {
            @Override
            public void downloadProgress(f.p.a.j.c_2 progress) {
                super.downloadProgress(progress);
                size_text.setText(formetFileSize(progress.h)+"/"+formetFileSize(progress.g));
                net_speed_text.setText(formetFileSize(progress.i)+"/s");
                int currentProgress = (int) (progress.f_4*100);
                progressView.setProgress(currentProgress);
            }

            @Override
            public void onStart(e_2<File, ? extends e_2> request) {
                super.onStart(request);
                View view = LayoutInflater.from(context).inflate(R.layout.download_apk_dialog_layout,null);
                size_text=view.findViewById(R.id.size_text);
                net_speed_text=view.findViewById(R.id.net_speed_text);
                progressView = view.findViewById(R.id.progressView);
                d_2.a_2 b = new d_2.a_2(context);
                b.b(view);
                b.a(false);
                show = b.c();
            }

            /**
             * 下载成功
             *
             * @param response
             */

            @Override
            public void onSuccess(f.p.a.j.d_2<File> response) {
                show.dismiss();
                if (isSignedLikeThisApp(filePathName)) {
                    f.c.a.a.c_2.b(filePathName);
                } else {
                    (new File(filePathName)).delete();
                }
            }
        });
    }

    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    //格式化文件大小显示
    public String formetFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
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
