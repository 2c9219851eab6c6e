// Stand-in for BGARefreshLayout 1.1 (not served by any registry here): a vertical layout around one content view.
// Pulling down at the top of the content shows the holder's header and asks the delegate to refresh; reaching the
// bottom asks it to load more. Each stops when the app says so (endRefreshing / endLoadingMore).
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns false when there is nothing more to load. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int touchSlop;
    private final int refreshDistance;
    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder holder;
    private View content;
    private View header;
    private View footer;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean showLoadingMoreView = true;
    private boolean pulling;
    private float downY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content == null) return;
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            lp.height = 0;
            lp.weight = 1;
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (header != null) removeView(header);
        if (footer != null) removeView(footer);
        holder = refreshViewHolder;
        header = holder.createHeaderView();
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = holder.createFooterView();
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMoreView = isShowLoadingMoreView;
    }

    public void beginRefreshing() {
        if (refreshing) return;
        refreshing = true;
        showHeader(refreshDistance);
        if (holder != null) holder.showState(false, true);
        if (delegate != null) delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        refreshing = false;
        // The header is hidden at once, in a single layout pass that sets its height to 0. The
        // real BGARefreshLayout instead animates the header back up when refreshing ends, and also
        // when a pull that is too short is let go; this stub snaps back there too, through
        // showHeader(0) in onTouchEvent.
        showHeader(0);
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    private void beginLoadingMore() {
        if (loadingMore || refreshing || delegate == null || holder == null || !holder.mIsLoadingMoreEnabled) return;
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (showLoadingMoreView) footer.setVisibility(VISIBLE);
        }
    }

    private void showHeader(int height) {
        if (header == null) return;
        header.getLayoutParams().height = height;
        header.setVisibility(height > 0 ? VISIBLE : GONE);
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && header != null && (content == null || !content.canScrollVertically(-1))) {
                    pulling = true;
                    return true;
                }
                if (dy < -touchSlop && content != null && !content.canScrollVertically(1)) {
                    beginLoadingMore();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && !refreshing && header != null) pulling = true;
                if (!pulling && ev.getY() - downY < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                    beginLoadingMore();
                }
                if (pulling) {
                    int height = (int) Math.max(0, (ev.getY() - downY) / 2);
                    showHeader(height);
                    holder.showState(height >= refreshDistance, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (header.getLayoutParams().height >= refreshDistance) {
                        beginRefreshing();
                    } else {
                        showHeader(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
