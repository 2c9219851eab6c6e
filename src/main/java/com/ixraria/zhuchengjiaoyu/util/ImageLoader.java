/*
 * Image loader for XPopup's image viewer, backed by Glide, that fetches files for saving and draws
 * images into views.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    @Override
    public File getImageFile(Context context,Object source) {
        try {
            // Blocks until Glide has downloaded the source; on any failure it logs the error and
            // returns null.
            return Glide.with(context).downloadOnly().load(source).submit().get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void loadImage(int resId,Object url, ImageView imageView) {
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is loaded at full size
        // rather than scaled to the view.
        Glide.with(imageView).load(url).apply(new RequestOptions().override(Integer.MIN_VALUE)).into(imageView);
    }
}
