/*
 * Shows one picture at full screen width on black and closes on a tap on it. setSingleSrcView
 * stores the image key and shows the source view's current drawable at once as a placeholder.
 * setXPopupImageLoader supplies the loader, and onCreate then has it replace the placeholder with
 * the full picture, so both must be set before the popup is created. The save button asks the same
 * loader for a file on a background thread and inserts it into the media store.
 */
package com.ixraria.zhuchengjiaoyu.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shows one picture large on a dark ground, starting from the small view it was opened from; a
 * tap closes it. A save button is offered only when asked for.
 */
public class ImageSinglePopup extends BasePopupView {

    private final ImageView imageView;
    private final TextView saveButton;
    /**
     * Together with url, needed for loading and for saving; if either is null both are skipped
     * silently.
     */
    private XPopupImageLoader imageLoader;
    private Object url;

    public ImageSinglePopup(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Width is the screen width in pixels; adjustViewBounds lets the height follow the
        // picture's aspect ratio.
        addView(imageView, new LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageView.setOnClickListener(v -> dismiss());
        saveButton = new TextView(context);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        saveButton.setPadding(24, 12, 24, 12);
        saveButton.setOnClickListener(v -> save());
        addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    public void setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        // With no source view the image stays empty until the loader fills it.
        Drawable placeholder = srcView == null ? null : srcView.getDrawable();
        imageView.setImageDrawable(placeholder);
    }

    public void setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Only toggles visibility; the button always exists and starts visible.
     */
    public void isShowSaveButton(boolean show) {
        saveButton.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onCreate() {
        if (imageLoader != null && url != null) {
            // Position 0 is passed because the popup holds a single picture.
            imageLoader.loadImage(0, url, imageView);
        }
    }

    private void save() {
        if (imageLoader == null || url == null) {
            return;
        }
        Context context = getContext();
        // getImageFile runs on a new thread so getting the file does not block the main thread.
        new Thread(() -> {
            File file = imageLoader.getImageFile(context, url);
            try {
                // A null file saves nothing and shows no message.
                if (file != null) {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A toast has to be shown on the main thread, so it is posted to a handler on the
                // main looper.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
