/*
 * Gives typed access to the four views of the activity_feed_backs layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each
 * non-deprecated factory adds the default binding component and delegates to a deprecated
 * overload, which hands R.layout.activity_feed_backs to ViewDataBinding. ViewDataBinding then
 * builds the concrete subclass, whose constructor passes the looked-up views to the constructor
 * here, so every field is set once.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivityFeedBacksBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final BGARefreshLayout refreshLayout;

    public final TextView tvAdd;

    public final TextView tvTip;

    /**
     * tvAdd and tvTip share the TextView type, so a caller that swaps them still compiles but
     * wires each field to the other view.
     */
    public ActivityFeedBacksBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, BGARefreshLayout refreshLayout, TextView tvAdd, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAdd = tvAdd;
        this.tvTip = tvTip;
    }

    public static ActivityFeedBacksBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the returned root has no parent and the
     * caller must attach getRoot() itself.
     */
    public static ActivityFeedBacksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from an activity_feed_backs inflation, because the deprecated overload
     * binds against that layout id.
     */
    public static ActivityFeedBacksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedBacksBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityFeedBacksBinding>inflateInternal(inflater, R.layout.activity_feed_backs, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityFeedBacksBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityFeedBacksBinding>inflateInternal(inflater, R.layout.activity_feed_backs, null, false, component);
    }

    @Deprecated
    public static ActivityFeedBacksBinding bind(View view, Object component) {
        return (ActivityFeedBacksBinding)bind(component, view, R.layout.activity_feed_backs);
    }
}
