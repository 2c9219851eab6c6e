/*
 * Wraps StatusLayoutManager.Builder so a screen only has to name its content layout. Each status
 * method sets the app's fixed layout for that state, and pairs such as emptyLayout and
 * emptyDataView do the same thing under two names. Calls chain because every setter returns this.
 * build hands everything to the wrapped builder, whose manager inflates the content at that
 * moment.
 */
package com.ixraria.zhuchengjiaoyu.statuslayout;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Builds a StatusLayoutManager with the app's own status views.
 */
public class StatusLayoutBuilder {

    private final StatusLayoutManager.Builder builder;

    private StatusLayoutBuilder(Context context) {
        builder = StatusLayoutManager.newBuilder(context);
    }

    public static StatusLayoutBuilder newBuilder(Context context) {
        return new StatusLayoutBuilder(context);
    }

    /**
     * Set this before build, because the manager inflates this id as soon as it is built.
     */
    public StatusLayoutBuilder contentView(int layoutId) {
        builder.contentView(layoutId);
        return this;
    }

    public StatusLayoutBuilder contentLayout(int layoutId) {
        return contentView(layoutId);
    }

    public StatusLayoutBuilder emptyDataView() {
        builder.emptyDataView(R.layout.empty_data_layout);
        return this;
    }

    public StatusLayoutBuilder emptyLayout() {
        return emptyDataView();
    }

    public StatusLayoutBuilder errorView() {
        builder.errorView(R.layout.error_layout);
        return this;
    }

    public StatusLayoutBuilder errorLayout() {
        return errorView();
    }

    public StatusLayoutBuilder loadingView() {
        builder.loadingView(R.layout.loading_data_layout);
        return this;
    }

    public StatusLayoutBuilder netWorkErrorView() {
        builder.netWorkErrorView(R.layout.network_error_layout);
        return this;
    }

    /**
     * Only the error and network-error views pass taps to this listener; taps on the empty and
     * loading views go nowhere.
     */
    public StatusLayoutBuilder onRetryListener(OnRetryListener onRetryListener) {
        builder.onRetryListener(onRetryListener);
        return this;
    }

    public StatusLayoutManager build() {
        return builder.build();
    }
}
