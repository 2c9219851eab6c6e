/*
 * Right-aligned dialog that shows one image from a file path and an action text, and closes itself
 * on a timer. The constructor reads the image's pixel size, sizes the image view to 85dp wide with
 * a matching height, hands loading to GlideUtil, and creates the timer. show starts the timer and
 * cancel stops it before closing. A timer finish cancels only if the dialog is still showing.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.Objects;

public class CustomDialogScreen extends Dialog {

    public ImageView ivImg;
    public TextView tvAction;
    public View.OnClickListener actionListener;
    public CountDownTimerM timer;

    public CustomDialogScreen(Context context, String img) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_screen);
        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可。
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);

        //先获取图片的宽高属性
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header into outWidth and outHeight, so no bitmap is allocated just to
        // measure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(img).getPath(),options);
        LogUtils.d("Tag", "params-->"+options.outWidth+" == "+options.outHeight);
        //再改变view的属性
        ViewGroup.LayoutParams params = ivImg.getLayoutParams();
        params.width = ConvertUtils.dp2px(85.0f);
        // Height keeps the image's aspect ratio: a 400x600 file gives scale 1.5 and a height of
        // 127.5dp, converted to pixels.
        float scale = 1.0f*options.outHeight/options.outWidth;
        params.height = ConvertUtils.dp2px(scale*85.0f);
        ivImg.setLayoutParams(params);

        GlideUtil.loadObject(context, img, ivImg, null);

        // 7秒后自动关闭
        timer = new CountDownTimerM(7*1000L, 1000L) {
            @Override
            public void onFinish() {
                // The isShowing check skips cancelling a dialog that is already closed; cancel
                // here is the override, so it stops the timer too.
                if(CustomDialogScreen.this.isShowing()) {
                    CustomDialogScreen.this.cancel();
                }
            }
        };
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With an action listener set, the dialog stays open and the listener decides what
            // happens next.
            case R.id.tv_action:
                if(actionListener!=null)
                    actionListener.onClick(view);
                else
                    cancel();
                break;
        }
    }

    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void show() {
        super.show();
        timer.start();
    }

    @Override
    public void cancel() {
        // Back press, outside touches and onFinish all close through cancel(), so each of them
        // also stops the timer.
        timer.cancel();
        super.cancel();
    }
}
