// Stand-in for BGARefreshLayout 1.1 (not served by any registry here): the refresh header with a pull-down image,
// a release animation and a refreshing animation.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGAMeiTuanRefreshViewHolder extends BGARefreshViewHolder {

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResId = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mReleaseImageResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingImageResId = resId;
    }
}
