/*
 * Shows one recruitment brochure image, taken from the "url" argument, in a zoomable large-image
 * view, or an empty-state view when no url is given or the load fails. initView reads the
 * argument. downloadImage runs on a single background worker, waits until Glide has the image as a
 * file, and reads only its pixel size. It then, on the UI thread, sets the image with a start and
 * minimum scale that fit the screen width before showing the content. The worker pool is shut down
 * in onDestroy.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.recruitstudent;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.umeng.socialize.UMShareAPI;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.alibaba.android.arouter.thread.DefaultThreadFactory;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RecruitStudentFragment extends BaseFragment {

    public SubsamplingScaleImageView largeImg;

    /**
     * One worker with a queue of up to 1024 tasks runs the downloads one after another; a task
     * beyond that is refused by AbortPolicy with RejectedExecutionException.
     */
    public ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1024),
            new DefaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());

    public String url;//图片路径

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.recruit_student_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .build();
    }

    private void parseJson(){
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        // A null url and an empty url both count as missing and show the empty view without
        // starting a download.
        if(TextUtils.isEmpty(url)){
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_student_recruitment,"还没有相关简章");
        }else {
            downloadImage(url);
        }
    }

    /**
     * 下载图片
     * @param url
     */
    public void downloadImage(String url) {
        // Runs off the UI thread because submit().get() blocks until Glide finishes.
        singleThreadPool.execute(()->{
            try {
                File file = Glide.with(this).asFile().load(url)
                        .addListener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                LogUtil.i("RecruitStudentFragment:onLoadFailed");
                                final android.app.Activity activity = getActivity();
                                if (activity == null) {
                                    return false;
                                }
                                activity.runOnUiThread(()->statusLayoutManager.showEmptyData(R.drawable.img_no_data_student_recruitment,"图片访问出错"));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).submit().get();
                LogUtils.d("Tag","path-->"+file.getPath());
                //获取图片信息
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Decoding only the bounds fills outWidth and outHeight without allocating the
                // bitmap, and that is all the scale calculation needs.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), opts);
                LogUtils.d("Tag","params-->"+opts.outWidth+" == "+opts.outHeight);

                // The fragment may have been detached during the download; in that case the result
                // is dropped.
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(()->{
                    // The scale is ScreenUtils.getScreenWidth() over the image width, and 1.0f forces
                    // float division. For example, 1080 over a 2160-wide image gives 0.5. The view
                    // starts centred at (0, 0).
                    largeImg.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(ScreenUtils.getScreenWidth()/1.0f/opts.outWidth, new PointF(0, 0), 0));
                    // A custom minimum scale set to the same width-fit value stops the user from
                    // zooming out below the screen width.
                    largeImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                    largeImg.setMinScale(ScreenUtils.getScreenWidth()/1.0f/opts.outWidth);
                });
                activity.runOnUiThread(() -> {
                    statusLayoutManager.showContent();
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        parseJson();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded only when the open-authority flag in shared preferences is
        // true.
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            UMShareAPI.get(this.getContext()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets running and queued downloads finish but accepts no new ones.
        if(!ObjectUtils.isEmpty(singleThreadPool)){
            singleThreadPool.shutdown();
        }
    }
}
