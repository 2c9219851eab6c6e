package com.ixraria.zhuchengjiaoyu.statuslayout;

/**
 * A page inside another screen's pager that shows a pull-to-refresh list.
 */
public abstract class InnerBaseFragment extends BaseFragment {

    /**
     * Sets up the refresh layout. It runs at the start of initView, after initData has found the
     * views.
     */
    public void initRefreshLayout() {
    }

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
    }
}
