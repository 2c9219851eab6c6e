/*
 * Screen that lets the user crop the image given by the "uri" intent extra to a square and save
 * it. The crop view and done button are injected by ButterKnife in initData, and showImage reads
 * the extra and loads it into the crop view. Tapping done hides the controls and writes the crop
 * on an io thread. It then sets result code 2 with the saved paths. Back on the main thread it
 * either finishes or, on error, restores the controls.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oginotihiro.cropview.CropView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class PictureCropActivity extends com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity {
    public Uri uri;
    public Bitmap croppedBitmap;
    public CropView cropView;
    public TextView doneBtn;

    @Override
    public String titleString() {
        return "裁剪头像";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        // The page has no loading or error states of its own: the status layout wraps
        // activity_picture_crop and shows that content straight away.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_picture_crop)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        showImage();
    }

    @Override
    public void initData() {
        super.initData();
        ButterKnife.bind(this);
    }

    private void showImage() {
        uri = getIntent().getParcelableExtra("uri");
        // Without a "uri" extra the done button is hidden, so no save can be started.
        if (uri == null) {
            doneBtn.setVisibility(View.GONE);
        }
        cropView.of(uri).asSquare().initialize(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.doneBtn) {
            // Indeterminate and not cancelable (last argument false); it stays up until onComplete
            // or onError dismisses it.
            final ProgressDialog dialog = ProgressDialog.show(PictureCropActivity.this, null, "正在保存，请稍后...", true, false);
            // Hiding both controls during the save keeps the button from being tapped again while
            // the job runs.
            cropView.setVisibility(View.GONE);
            doneBtn.setVisibility(View.GONE);
            // The source emits no items, only completion or an error. It runs on an io thread,
            // while the dialog and view changes run on the main thread.
            Observable.<Integer>create(emitter -> {
                croppedBitmap = cropView.getOutput();
                // Saved crops go under a HeadPortrait directory in the app root path, which is
                // created with its parents if absent. Names are IMG_ plus the current epoch
                // milliseconds, so each save gets a new name unless two land in the same
                // millisecond.
                final String filePath = Util.getRootPath(this) + "/HeadPortrait";
                if (!new File(filePath).exists()) {
                    new File(filePath).mkdirs();
                }
                String fileFullPath = filePath + "/IMG_" + System.currentTimeMillis() + ".jpg";

                Uri uriFromFile = Uri.fromFile(new File(getExternalCacheDir(), "cropped"));
                PictureUtil.saveOutput(PictureCropActivity.this, uriFromFile, new File(fileFullPath), croppedBitmap, 90);

                // Result code 2 carries the cache file Uri under "data" and the saved path under
                // "fileName". It is set before completion, so finish hands it back to the caller.
                Intent data = new Intent();
                data.putExtra("data", uriFromFile);
                data.putExtra("fileName", fileFullPath);
                setResult(2, data);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Integer tResponseResult) {

                        }

                        @Override
                        public void onError(Throwable t) {
                            dialog.dismiss();
                            cropView.setVisibility(View.VISIBLE);
                            doneBtn.setVisibility(View.VISIBLE);
                        }

                        // The activity is finished only here, on the main thread, after the save
                        // completes.
                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }
}
