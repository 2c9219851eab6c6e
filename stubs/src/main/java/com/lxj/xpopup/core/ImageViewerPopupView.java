// Stand-in for XPopup 2.x (not served by any registry here): a full-screen popup showing one image through an
// XPopupImageLoader; a tap closes it. It draws no save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The image to show; the source view is not animated from. */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** No save button is drawn either way. */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        return this;
    }

    @Override
    int popupSize() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    void initPopupContent() {
        setBackgroundColor(0xff000000);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (imageLoader != null) imageLoader.loadImage(0, url, imageView);
        imageView.setOnClickListener(v -> dismiss());
    }
}
