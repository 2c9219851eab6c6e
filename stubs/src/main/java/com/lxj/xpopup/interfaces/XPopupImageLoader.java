// Stand-in for XPopup 2.x (not served by any registry here): how a popup loads an image and fetches its file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Blocks until the image is downloaded; null when it cannot be had. */
    File getImageFile(Context context, Object uri);
}
