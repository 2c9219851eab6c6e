/*
 * Keeps a FrameLayout that holds the screen's content and each status view that has been shown,
 * all as sibling children. show makes one child visible and sets every other child to GONE. The
 * content is inflated when the manager is built. Each status view is inflated on its first request
 * and reused after that, so each state adds at most one child. Callers place getRootLayout in
 * their screen and switch states with the show methods.
 */
package com.ixraria.zhuchengjiaoyu.statuslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Shows one of a screen's states at a time: its content, loading, empty data, an error or a
 * network error. The status views are inflated the first time they are shown; tapping the error
 * or the network-error view asks the retry listener to try again.
 */
public class StatusLayoutManager {

    private final Context context;
    /**
     * Parent of every view this manager shows: the content view first, then the status views in
     * the order they were first shown.
     */
    private final FrameLayout rootLayout;
    private final View contentView;
    private final int emptyDataLayoutId;
    private final int errorLayoutId;
    private final int loadingLayoutId;
    private final int netWorkErrorLayoutId;
    private final OnRetryListener onRetryListener;
    /**
     * Null until the matching show method first runs; after that the same view is reused.
     */
    private View emptyDataView;
    private View errorView;
    private View loadingView;
    private View netWorkErrorView;

    private StatusLayoutManager(Builder builder) {
        context = builder.context;
        emptyDataLayoutId = builder.emptyDataLayoutId;
        errorLayoutId = builder.errorLayoutId;
        loadingLayoutId = builder.loadingLayoutId;
        netWorkErrorLayoutId = builder.netWorkErrorLayoutId;
        onRetryListener = builder.onRetryListener;
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With attachToRoot false and rootLayout as the parent, the content gets the FrameLayout's
        // layout params from its XML, and addView below attaches it.
        contentView = LayoutInflater.from(context).inflate(builder.contentLayoutId, rootLayout, false);
        rootLayout.addView(contentView);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public View getContent() {
        return contentView;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = inflate(loadingLayoutId, false);
        }
        show(loadingView);
    }

    /**
     * True only after showLoading, and only until another show method hides the loading view;
     * false if the loading view was never inflated.
     */
    public boolean isLoading() {
        return loadingView != null && loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the empty view with its own picture and text, or with iconRes (unless 0) and msg.
     */
    public void showEmptyData() {
        showEmptyData(0, null);
    }

    /**
     * The same cached view is filled on every call, so an icon or text set once stays until
     * another call replaces it; passing 0 or null keeps whatever is already shown.
     */
    public void showEmptyData(int iconRes, String msg) {
        if (emptyDataView == null) {
            emptyDataView = inflate(emptyDataLayoutId, false);
        }
        show(fill(emptyDataView, iconRes, msg));
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflate(errorLayoutId, true);
        }
        show(errorView);
    }

    public void showError(int iconRes, String msg) {
        // The view is made visible first and then filled. Because the fill lands on the cached
        // view, the new icon and text stay for later plain showError calls.
        showError();
        fill(errorView, iconRes, msg);
    }

    public void showNetWorkError() {
        if (netWorkErrorView == null) {
            netWorkErrorView = inflate(netWorkErrorLayoutId, true);
        }
        show(netWorkErrorView);
    }

    /**
     * With retry true, the whole view gets a click listener that calls onRetryListener if one was
     * set; with no listener the tap does nothing. The view is added to rootLayout here, which is
     * why callers inflate each status view only once behind their null checks.
     */
    private View inflate(int layoutId, boolean retry) {
        View view = LayoutInflater.from(context).inflate(layoutId, rootLayout, false);
        if (retry) {
            view.setOnClickListener(v -> {
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            });
        }
        rootLayout.addView(view);
        return view;
    }

    /**
     * Sets VISIBLE on the given view and GONE on every other child, so the content is hidden too
     * while a status view shows. For example, with content, loading and error added,
     * show(errorView) leaves only the third child visible.
     */
    private void show(View view) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            child.setVisibility(child == view ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Changes only the first ImageView and the first TextView in depth-first order. In a layout
     * with several text views, only that first one gets msg.
     */
    private static View fill(View view, int iconRes, String msg) {
        ImageView imageView = findFirst(view, ImageView.class);
        if (imageView != null && iconRes != 0) {
            imageView.setImageResource(iconRes);
        }
        TextView textView = findFirst(view, TextView.class);
        if (textView != null && msg != null) {
            textView.setText(msg);
        }
        return view;
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns null when nothing of the type is found. Since Button and EditText extend TextView,
     * either can be the match for TextView.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless contentView is called; the manager inflates it in its constructor either
         * way.
         */
        private int contentLayoutId;
        // A status view the screen does not name is the app's standard one.
        private int emptyDataLayoutId = R.layout.empty_data_layout;
        private int errorLayoutId = R.layout.error_layout;
        private int loadingLayoutId = R.layout.loading_data_layout;
        private int netWorkErrorLayoutId = R.layout.network_error_layout;
        private OnRetryListener onRetryListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutId) {
            contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(int layoutId) {
            loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener onRetryListener) {
            this.onRetryListener = onRetryListener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
