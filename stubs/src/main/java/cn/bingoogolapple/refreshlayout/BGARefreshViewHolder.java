// Stand-in for BGARefreshLayout 1.1 (not served by any registry here): builds the pull-down header and the
// loading-more footer that BGARefreshLayout shows.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    protected final boolean mIsLoadingMoreEnabled;
    protected int mPullDownImageResId;
    protected int mReleaseImageResId;
    protected int mRefreshingImageResId;
    private ImageView headerImage;
    private TextView headerText;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    View createHeaderView() {
        LinearLayout header = new LinearLayout(mContext);
        header.setGravity(Gravity.CENTER);
        headerImage = new ImageView(mContext);
        headerText = new TextView(mContext);
        headerText.setTextColor(0xff666666);
        header.addView(headerImage);
        header.addView(headerText);
        return header;
    }

    View createFooterView() {
        TextView footer = new TextView(mContext);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xff666666);
        footer.setText("加载中...");
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        return footer;
    }

    /** Shows the header for pulling (not yet far enough), ready to release, or refreshing. */
    void showState(boolean releasable, boolean refreshing) {
        int res = refreshing ? mRefreshingImageResId : releasable ? mReleaseImageResId : mPullDownImageResId;
        if (res != 0) {
            headerImage.setImageResource(res);
            Drawable drawable = headerImage.getDrawable();
            if (drawable instanceof Animatable) ((Animatable) drawable).start();
        }
        headerText.setText(refreshing ? "正在刷新..." : releasable ? "释放刷新" : "下拉刷新");
    }
}
