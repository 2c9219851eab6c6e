/*
 * Renders the same share card as RecordActivity, using the activity_record2 content layout:
 * avatar, nickname, intention name and a record grid, plus buttons to save the card or share it to
 * QZone or WeChat Moments. initData pulls the dailyPractice id and share state from the Intent,
 * prepares a grid whose column count depends on the state, wires an adapter to a list it keeps,
 * and then calls presenter.getData. The contract callbacks setData, getListData and getFail update
 * the header, the grid and the status layout. Saving and both shares start by snapshotting
 * layoutRecord into a bitmap when the button is tapped.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.RecordAdapter;
import com.ixraria.zhuchengjiaoyu.bean.RecordInfoBean;
import com.ixraria.zhuchengjiaoyu.imageselector.utils.ImageUtil;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.IsInstallWeChatOrAliPay;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.WeChatShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 答题记录
 */
public class RecordActivity2 extends BaseActivity implements RecordContract.IRecordView {
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_save_img)
    public TextView btnSaveImg;
    @BindView(R.id.btn_share_qq)
    public TextView btnShareQq;
    @BindView(R.id.btn_share_wx)
    public TextView btnShareWx;
    @BindView(R.id.layout_record)
    public RelativeLayout layoutRecord;

    /**
     * Filled from the dailyPractice extra and returned by getId; -1 if the Intent lacks it.
     */
    public int dailyPractice;

    public RecordPresenter presenter;
    public List<RecordInfoBean.Data> list;
    public RecordAdapter adapter;
    //分享状态,1是分享到主页，2是分享战绩
    public int state;
    public WeChatShareUtil weChatShareUtil;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_record2)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        // State 1 selects the home-page title; every other value, 0 included, selects the record
        // title.
        return state == 1 ? "分享主页" : "战绩分享";
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new RecordPresenter(this);

        dailyPractice = getIntent().getIntExtra("dailyPractice", -1);
        // Falls back to the field itself, 0 for a new activity, so a missing extra gives neither
        // share mode.
        state = getIntent().getIntExtra("state", state);

        weChatShareUtil = WeChatShareUtil.getInstance(this);

        // Three columns for state 2, two otherwise; e.g. a missing state extra (0) yields two
        // columns.
        int spanCount = state == 2 ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        // Adapter and activity share this list object, which is why getListData clears and refills
        // it rather than replacing it.
        adapter = new RecordAdapter(list, state);
        recyclerView.setAdapter(adapter);
        presenter.getData();
    }

    @Override
    public void setData(RecordInfoBean data) {
        //加载头像
        Glide.with(this)
                .load(data.url)
                .apply(new RequestOptions().dontAnimate().placeholder(R.drawable.ic_loading_rectangle).error(R.drawable.ic_loading_fail_rectangle))
                .into(ivAvatar);

        tvName.setText(data.nickname);
        tvTitle.setText(data.intentionName);
    }

    @Override
    public void getFail(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public long getId() {
        // Widens the int id to long; -1 signals that no dailyPractice extra was passed.
        return dailyPractice;
    }

    @Override
    public void getListData(List<RecordInfoBean.Data> list) {
        this.list.clear();
        this.list.addAll(list);
        // Only the list callback leaves the loading view; setData changes just the header views.
        statusLayoutManager.showContent();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getStatus() {
        return state;
    }

    @Override
    public Context getRecordContext() {
        // Returns the application context, not the activity itself.
        return getApplicationContext();
    }


    /**
     * One ButterKnife click handler for the three buttons, dispatched on the view id.
     */
    @OnClick({R.id.btn_save_img, R.id.btn_share_qq, R.id.btn_share_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_img:
                saveImage();
                break;
            case R.id.btn_share_qq:
                shareToQQZone();
                break;
            case R.id.btn_share_wx:
                shareWx();
                break;
            default:
                break;
        }
    }

    /**
     * A failed capture returns without saving. The name is IMG_ plus the
     * current milliseconds, with JPEG quality 90. The success toast is shown after saving.
     */
    private void saveImage() {
        Bitmap bitmap = null;
        try {
            // Snapshot of the card exactly as drawn at the moment of the tap.
            bitmap=ImageUtil.captureView(layoutRecord);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        //获取下载到SD卡的路径
        String rootPath = Util.getRootPath(this);
        String localPath = rootPath + "/RecordImage";

        //判断文件夹是否存在
        File destDir1 = new File(localPath);
        if (!destDir1.exists()) {
            // Makes the RecordImage folder on the first save; after that it already exists.
            destDir1.mkdirs();
        }
        String fileName = localPath + "/IMG_" + System.currentTimeMillis() + ".jpg";


        //设置目标裁切路径
        Uri destination = Uri.fromFile(new File(getExternalCacheDir(), "cropped"));
        PictureUtil.saveOutput(this, destination, new File(fileName), bitmap, 90);
        // 更新系统的相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(fileName)));
        this.sendBroadcast(intent);
        Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();

    }

    /**
     * Stops when QQ is missing or the capture fails. Otherwise it shares a 720x1280-scaled capture of layoutRecord to
     * QZone.
     */
    private void shareToQQZone() {
        if (!IsInstallWeChatOrAliPay.isQQClientAvailable(this)) {
            ToastUtils.showShort("尚未安装QQ，请先安装");
            return;
        }

        Bitmap bitmap = null;
        try {
            bitmap=ImageUtil.captureView(layoutRecord);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        //缩放bitmap到720*1280
        bitmap = ImageUtil.zoomBitmap(bitmap, 720, 1280);

        UMImage image = new UMImage(this, bitmap);

        // Shares the scaled image to QZone through Umeng's ShareAction.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).share();
    }

    private void shareWx() {
        // Shows a toast and stops early when WeChat is not installed.
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
            ToastUtils.showShort("尚未安装微信，请先安装");
            return;
        }

        // A WeChat version without Moments support triggers a message here.
        if (!weChatShareUtil.isSupportWX()) {
            Util.t(this, "手机上微信版本不支持分享到朋友圈");
        }

        Bitmap bitmap = null;
        try {
            bitmap=ImageUtil.captureView(layoutRecord);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        //缩放bitmap到720*1280
        bitmap = ImageUtil.zoomBitmap(bitmap, 720, 1280);

        UMImage image = new UMImage(this, bitmap);

        // Shares the scaled image to WeChat Moments through Umeng's ShareAction.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }
}
