/*
 * Holds typed references to the six id'd views of the watch_video_content_layout layout, among
 * them the video player and the RecyclerView. It also offers inflate and bind entry points that
 * return them. Every route ends in ViewDataBinding, which builds the concrete subclass for the
 * layout id and passes the found views to the constructor. The fields are final and set once
 * there.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class WatchVideoContentLayoutBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView contactQqImg;
    public final android.widget.LinearLayout linTip;
    public final android.widget.TextView playTeacherText;
    public final android.widget.TextView playTitleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Typed as the app's own NiceVideoPlayer, so the view in the layout must be that class or the
     * subclass's cast fails.
     */
    public final com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer videoPlayer;

    /**
     * Parameters are in alphabetical order of field name rather than layout order, and subclasses
     * must pass views in this order.
     */
    public WatchVideoContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView contactQqImg
        , android.widget.LinearLayout linTip
        , android.widget.TextView playTeacherText
        , android.widget.TextView playTitleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactQqImg = contactQqImg;
        this.linTip = linTip;
        this.playTeacherText = playTeacherText;
        this.playTitleText = playTitleText;
        this.recyclerView = recyclerView;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Fetches the default component and delegates, so callers need not pass one.
     */
    public static WatchVideoContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, component);
    }
    @Deprecated
    public static WatchVideoContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new tree is added under root. With false, root only lends
        // layout parameters.
        return ((WatchVideoContentLayoutBinding)inflateInternal(inflater, R.layout.watch_video_content_layout, root, attachToRoot, component));
    }
    public static WatchVideoContentLayoutBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }
    @Deprecated
    public static WatchVideoContentLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the tree is returned detached.
        return ((WatchVideoContentLayoutBinding)inflateInternal(inflater, R.layout.watch_video_content_layout, null, false, component));
    }
    public static WatchVideoContentLayoutBinding bind(View view) {
        androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }
    @Deprecated
    public static WatchVideoContentLayoutBinding bind(View view, Object component) {
        // The view must come from this layout, because the layout id selects which binding class
        // is built.
        return ((WatchVideoContentLayoutBinding)bind(component, view, R.layout.watch_video_content_layout));
    }
}
