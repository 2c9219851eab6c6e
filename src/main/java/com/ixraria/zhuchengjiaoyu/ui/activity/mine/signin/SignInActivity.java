/*
 * Shows the signed-in user's check-in QR code for in-person sessions. initData builds the code
 * payload from the stored user id. initView renders the code with a logo on a worker thread and
 * passes the bitmap through a LiveEventBus channel to an observer that draws it into the image
 * view. The action bar entry opens the sign-in record screen. initView needs both qrData (set in
 * initData) and qrLogoBitmap (set by the view binding) to be ready before it runs.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sina.weibo.sdk.utils.MD5;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.cuteqr.CuteR;

@Route(path = "/signin/signinactivity")
// 面授签到
public class SignInActivity extends BaseActivity {

    public AppCompatTextView actionTextView;

    public ConstraintLayout actionConstraintLayout;

    public ImageView codeImageView;

    /**
     * Text encoded in the QR code: the user id, an ampersand, then the MD5 hex digest of the id
     * with a fixed salt appended, so the text carries the id and a check value derived from it.
     */
    public String qrData;

    public Bitmap qrLogoBitmap;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public void initConfig() {
        super.initConfig();
        Util.setScreenBrightness(this, 227);
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);

        qrData = SharedPreferencesUtils.UserInfo.newInstance().getId()
                + "&" + MD5.hexdigest(SharedPreferencesUtils.UserInfo.newInstance().getId() + "QR_SIGN_SALT_PLACEHOLDER");
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_sign_in)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        actionTextView.setText("签到记录");
        actionConstraintLayout.setVisibility(View.VISIBLE);

        //一旦调用KEEP_SCREEN_ON_FLAG方式，Android就不能决定什么时候关闭屏幕，这样会耗电。但是为了qr码不会自动锁屏，做此设置
        codeImageView.setKeepScreenOn(true);

        // The QR bitmap is generated off the main thread; postValue hands the finished bitmap to
        // observers on the main thread, where Glide may touch the view.
        new Thread(() -> LiveEventBus.get().with("qrCode", Bitmap.class)
                .postValue(CuteR.productLogo(qrLogoBitmap, qrData, false, Color.BLACK))).start();

        // The observer is tied to this activity's lifecycle, so it stops receiving once the
        // activity is destroyed; corners are rounded by 12dp converted to pixels for the screen
        // density.
        LiveEventBus.get().with("qrCode", Bitmap.class)
                .observe(this, bitmap -> Glide.with(SignInActivity.this)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(Util.dip2px(SignInActivity.this, 12.0F))))
                        .into(codeImageView));
    }

    @Override
    public void setListener() {
        super.setListener();
        // This path matches the @Route of SignInRecordActivity.
        actionConstraintLayout.setOnClickListener(v -> ARouter.getInstance().build("/signinrecord/signinrecordactivity").navigation());

        // Passes the action view to HookHelper; Consumer.Util.safe ignores any exception the hook
        // throws, so a failure there does not abort setListener.
        Stream.of(actionConstraintLayout).forEach(Consumer.Util.safe(HookHelper::hookOnClickListener));
    }

    /////////////////////////////////Get layout resource id
    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "面授签到";
    }
}
