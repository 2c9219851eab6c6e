package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;

/**
 * Picks the device to cast the playing video to. The app holds no casting library, so no device
 * is ever found and the page says so.
 */
public class WatchLivedSetActivity extends BaseActivity {

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "投屏";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.empty_data_layout)
                .build();
        statusLayoutManager.showEmptyData(0, "未发现可投屏的设备");
    }
}
