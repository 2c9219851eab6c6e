package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.widget.ImageView;

import f.e.a.e_2;
import f.e.a.w.h_2;
import f.o.b.i.i_2;

import java.io.File;

public class ImageLoader implements i_2 {
    @Override
    public File getImageFile(Context context,Object source) {
        try {
            return e_2.f(context).downloadOnly().load_2(source).submit().get();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void loadImage(int resId,Object url, ImageView imageView) {
        e_2.a(imageView).load_10(url).apply(new h_2().override(Integer.MIN_VALUE)).into(imageView);
    }
}
