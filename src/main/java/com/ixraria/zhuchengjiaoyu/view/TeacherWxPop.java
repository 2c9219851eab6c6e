/*
 * A centered XPopup that shows the image at bean.getCoachingImg() and lets the user save it to the
 * album. onCreate loads the image with Glide and wires up the save button. saveImg asks for the
 * storage permission group: on denial it shows a toast, and on grant it passes the same URL and
 * the ImageLoader to XPopupUtils.saveBmpToAlbum.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class TeacherWxPop extends CenterPopupView {

    public TeacherServiceBean.CustomerServiceListBean bean;
    public ImageView imageView;
    public TextView btnSave;
    public RequestManager glide;
    public XPopupImageLoader imageLoader;
    public Activity activity;

    /**
     * bean must be non-null, because onCreate and saveImg both read its image URL without a check.
     */
    public TeacherWxPop(Activity activity, TeacherServiceBean.CustomerServiceListBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.iv_wx);
        glide = Glide.with(this);
        // imageLoader is only created here, so saveImg needs onCreate to have run first; the save
        // button that calls saveImg is also wired up here.
        imageLoader = new ImageLoader();

        glide.load(bean.getCoachingImg()).into(imageView);

        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg();
            }
        });
    }

    /**
     * An XPopupImageLoader backed by Glide: getImageFile downloads the source to a local file, and
     * loadImage shows the source in an ImageView.
     */
    public static class ImageLoader implements XPopupImageLoader {
        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // submit().get() blocks until the download finishes, so this must not run on the
                // main thread. On any failure the stack trace is printed and null is returned.
                file = (File) Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        public void loadImage(int position, final Object sourceUrl, final ImageView imageView) {
            // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the image loads at its
            // full size instead of the view's size.
            Glide.with(imageView).load(sourceUrl).apply(new RequestOptions().override(Integer.MIN_VALUE)).into(imageView);
        }
    }

    /**
     * 保存图片
     */
    public void saveImg() {
        // Requests the whole storage permission group; the result arrives through the callback
        // attached below once request() runs.
        XPermission permission = XPermission.create(getContext(), "android.permission-group.STORAGE");

        permission.callback(new XPermission.SimpleCallback() {
            @Override
            public void onDenied() {
                Toast.makeText(getContext(), "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                com.lxj.xpopup.util.XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, bean.getCoachingImg());
            }
        });
        // The callback has to be attached before this call, because request() starts the prompt
        // whose result the callback reports.
        permission.request();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_teacher_wx;
    }
}
