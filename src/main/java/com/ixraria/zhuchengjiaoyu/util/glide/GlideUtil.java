package com.ixraria.zhuchengjiaoyu.util.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shared image options. Each is auto-cloning, so a caller's transform() leaves it unchanged for
 * the others.
 */
public class GlideUtil {

    /**
     * Gray while loading and when the image fails, cropped to fill.
     */
    public static final RequestOptions optionsM = new RequestOptions()
            .centerCrop()
            .placeholder(new ColorDrawable(Color.LTGRAY))
            .error(new ColorDrawable(Color.LTGRAY))
            .autoClone();

    /**
     * No placeholder: the view keeps what it shows until the image is there.
     */
    public static final RequestOptions optionsMNull = new RequestOptions().dontAnimate().autoClone();

    /**
     * Gray while loading and when the image fails, scaled to fit.
     */
    public static final RequestOptions optionsMe = new RequestOptions()
            .fitCenter()
            .placeholder(new ColorDrawable(Color.LTGRAY))
            .error(new ColorDrawable(Color.LTGRAY))
            .autoClone();

    /**
     * A round crop, for portraits.
     */
    public static final RequestOptions optionsCrop = new RequestOptions()
            .circleCrop()
            .placeholder(new ColorDrawable(Color.LTGRAY))
            .error(new ColorDrawable(Color.LTGRAY))
            .autoClone();

    /**
     * Loads a URL, file, resource id or bitmap into the view; options may be null.
     */
    public static void loadObject(Context context, Object model, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(model).apply(options != null ? options : new RequestOptions()).into(imageView);
    }
}
