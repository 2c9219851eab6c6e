package com.ixraria.zhuchengjiaoyu.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPermission;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.TeacherServiceBean;

import f.e.a.e_2;
import f.e.a.n;
import f.e.a.w.h_2;
import f.o.b.i.i_2;

import java.io.File;

/**
 * A centered popup that shows bean's coaching image, with a button to save it.
 */
public class TeacherWxPop extends CenterPopupView {

    public TeacherServiceBean.CustomerServiceListBean bean;
    public ImageView imageView;
    public TextView btnSave;
    public n glide;
    public i_2 imageLoader;
    public Activity activity;

    public TeacherWxPop(Activity activity, TeacherServiceBean.CustomerServiceListBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.iv_wx);
        glide = e_2.a(this);
        imageLoader = new ImageLoader();

        // bean must be non-null. The image is loaded when the popup is created.
        glide.load_4(bean.getCoachingImg()).into(imageView);

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg();
            }
        });
    }

    /**
     * Static, so the loader holds no reference to the popup.
     */
    public static class ImageLoader implements i_2 {
        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // get() blocks until the download ends. On any exception, the trace is printed and
                // null is returned.
                file = (File) e_2.f(context).downloadOnly().load_2(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        public void loadImage(int position, final Object sourceUrl, final ImageView imageView) {
            e_2.a(imageView).load_10(sourceUrl).apply(new h_2().override(Integer.MIN_VALUE)).into(imageView);
        }
    }

    /**
     * 保存图片
     */
    public void saveImg() {
        // Saving runs only in onGranted. A denial shows a toast and saves nothing.
        XPermission permission = XPermission.a(getContext(), "android.permission-group.STORAGE");

        permission.a(new XPermission.d_2() {
            @Override
            public void onDenied() {
                Toast.makeText(getContext(), "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                // Saves the same URL that is shown, through the imageLoader that onCreate sets.
                f.o.b.k.e_2.a(getContext(), imageLoader, bean.getCoachingImg());
            }
        });
        permission.e();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_teacher_wx;
    }
}
