/*
 * Gives typed access to the twenty-three views of the activity_live_video layout. These mix
 * platform widgets, views from this app's view package and views from com.bokecc packages. Static
 * factories inflate that layout or wrap an already inflated view. All of them reach
 * ViewDataBinding through the deprecated overloads, which fix the layout id. The concrete subclass
 * that ViewDataBinding creates calls the constructor here with the views it located. The fields
 * are public and final, so callers read them directly and cannot replace a view after binding.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.MarqueeTextView;
import com.ixraria.zhuchengjiaoyu.view.RelativeLayoutM;
import com.ixraria.zhuchengjiaoyu.view.heart.widget.HeartLayout;

public abstract class ActivityLiveVideoBinding extends ViewDataBinding {

    /**
     * Fields are declared in name order, the same order the constructor takes its arguments.
     */
    public final ImageView ckFlower;

    public final EditText etSend;

    public final HeartLayout heartLayout;

    public final ImageView ivBar;

    public final ImageView ivDocLoading;

    public final ImageView ivDouble;

    public final ImageView ivSwitch;

    public final LinearLayout layoutNotice;

    public final RelativeLayoutM linDoc;

    public final LinearLayout linDocLoading;

    /**
     * This is the layout's root view: the concrete subclass fills it from slot 0.
     */
    public final LinearLayout linMain;

    public final LinearLayout linSend;

    public final DocView liveDoc;

    public final LiveRoomLayout liveRoomLayout;

    public final LiveVideoView liveVideoView;

    public final RecyclerView recyclerViewChat;

    public final RelativeLayout relBottom;

    public final RelativeLayout relTop;

    public final TextView tvEnroll;

    public final TextView tvFlowers;

    public final MarqueeTextView tvNotice;

    public final TextView tvSingle;

    public final TextView tvStar;

    /**
     * Arguments follow the field order. Five are ImageView, four LinearLayout, four TextView and
     * two RelativeLayout, so a call that swaps two of the same type compiles yet binds fields to
     * the wrong views. _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ckFlower, EditText etSend, HeartLayout heartLayout, ImageView ivBar,
        ImageView ivDocLoading, ImageView ivDouble, ImageView ivSwitch,
        LinearLayout layoutNotice, RelativeLayoutM linDoc, LinearLayout linDocLoading,
        LinearLayout linMain, LinearLayout linSend, DocView liveDoc, LiveRoomLayout liveRoomLayout,
        LiveVideoView liveVideoView, RecyclerView recyclerViewChat, RelativeLayout relBottom,
        RelativeLayout relTop, TextView tvEnroll, TextView tvFlowers, MarqueeTextView tvNotice,
        TextView tvSingle, TextView tvStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ckFlower = ckFlower;
        this.etSend = etSend;
        this.heartLayout = heartLayout;
        this.ivBar = ivBar;
        this.ivDocLoading = ivDocLoading;
        this.ivDouble = ivDouble;
        this.ivSwitch = ivSwitch;
        this.layoutNotice = layoutNotice;
        this.linDoc = linDoc;
        this.linDocLoading = linDocLoading;
        this.linMain = linMain;
        this.linSend = linSend;
        this.liveDoc = liveDoc;
        this.liveRoomLayout = liveRoomLayout;
        this.liveVideoView = liveVideoView;
        this.recyclerViewChat = recyclerViewChat;
        this.relBottom = relBottom;
        this.relTop = relTop;
        this.tvEnroll = tvEnroll;
        this.tvFlowers = tvFlowers;
        this.tvNotice = tvNotice;
        this.tvSingle = tvSingle;
        this.tvStar = tvStar;
    }

    /**
     * Adds the default binding component. With attachToRoot true the layout is added to root, and
     * the binding is returned either way.
     */
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false leave the root detached. The caller must set getRoot()
     * as content or add it to a container.
     */
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an activity_live_video inflation, because binding is checked
     * against that layout id.
     */
    public static ActivityLiveVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Holds the layout id that every inflate path ends at. The component object is handed on to
     * ViewDataBinding unchanged.
     */
    @Deprecated
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, null, false, component);
    }

    @Deprecated
    public static ActivityLiveVideoBinding bind(View view, Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
        return (ActivityLiveVideoBinding)bind(component, view, R.layout.activity_live_video);
    }
}
