/*
 * Shows a share card with the user's avatar, nickname, intention name and a grid of records, and
 * lets the user save that card as an image or share it to QZone or WeChat Moments. initData reads
 * the practice id and share state from the Intent, sets up the grid and an adapter over a shared
 * list, then asks RecordPresenter for data. The view callbacks setData, getListData and getFail
 * fill the header, refresh the grid and update the status layout. Each button captures
 * layoutRecord as a bitmap at click time, so what is saved or shared is what the card shows then.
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
public class RecordActivity extends BaseActivity implements RecordContract.IRecordView {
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
     * Id taken from the launching Intent's dailyPractice extra and handed to the presenter through
     * getId; -1 when the extra is missing.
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
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.activity_record)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        // Only state 1 gives the home-page title; any other value, including the default 0, gives
        // the record title.
        return state == 1 ? "分享主页" : "战绩分享";
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new RecordPresenter(this);

        dailyPractice = getIntent().getIntExtra("dailyPractice", -1);
        // The fallback is the field's current value, 0 on a fresh activity, which matches neither
        // 1 nor 2.
        state = getIntent().getIntExtra("state", state);

        weChatShareUtil = WeChatShareUtil.getInstance(this);

        // State 2 lays records out in three columns and anything else in two; e.g. state 1 gives a
        // 2-column grid. The adapter is also given the state.
        int spanCount = state == 2 ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();
        // The adapter keeps this very list, so getListData refills it in place and only notifies,
        // instead of building a new adapter.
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
        // The int id is widened to long for the contract; -1 when no extra was given.
        return dailyPractice;
    }

    @Override
    public void getListData(List<RecordInfoBean.Data> list) {
        this.list.clear();
        this.list.addAll(list);
        // The loading view is replaced by content only when list data arrives, not in setData.
        statusLayoutManager.showContent();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getStatus() {
        return state;
    }

    @Override
    public Context getRecordContext() {
        // Hands out the application context rather than the activity through the view contract.
        return getApplicationContext();
    }


    /**
     * ButterKnife routes all three button clicks here, and the view id picks the action.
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
     * If capturing layoutRecord throws, it returns without saving or showing the toast. The
     * file is named IMG_ followed by the current milliseconds and saved at quality 90. The toast
     * is shown whatever the save outcome.
     */
    private void saveImage() {
        Bitmap bitmap = null;
        try {
            // Captures the card as currently drawn, avatar and grid included.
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
            // Created on the first save; later saves reuse the folder.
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

    private void shareToQQZone() {
        // Without the QQ client it only shows a toast and returns before capturing anything.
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

        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).share();
    }

    private void shareWx() {
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(this)) {
            ToastUtils.showShort("尚未安装微信，请先安装");
            return;
        }

        // An unsupported WeChat version produces a message at this point.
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

        // Sends the scaled capture to WeChat Moments through the Umeng share action.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }
}
