/*
 * Hosts a BGARefreshLayout whose pull-to-refresh fetches nothing: each refresh is ended after a
 * fixed 1500 ms delay, and load-more is declined.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.umeng.socialize.utils.ContextUtil;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;

public class ScrollingActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public BGARefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        // Must follow setContentView so ScrollingActivity_ViewBinding can find refresh_layout and
        // assign refreshLayout before it is used below.
        ButterKnife.bind(this);

        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(ContextUtil.getContext(), false));
        refreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The parameter shadows the field. Posting on the layout runs the end call on the UI
        // thread 1500 ms later.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.endRefreshOrLoadMore(refreshLayout);
            }
        }, 1500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter its load-more state.
        return false;
    }
}
