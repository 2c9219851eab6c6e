/*
 * Shows either an HTML course introduction or a clickable list of course videos, chosen by the
 * "type" argument. Type 0 with a non-null bean loads the bean's label introduce into the web view.
 * Type 1 builds the list, and any other value leaves both views as laid out. Row taps go to the
 * OnWatchClick set through setOnClickListener, which must be set before the first tap. Taps on a
 * row's download area drive its download wrapper directly. setChangeVideo and notiy refresh rows
 * once the list exists, and onDestroy tears the web view down.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.watchvideo;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.WatchLivedAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.view.VivoWebView;

import java.util.ArrayList;
import java.util.List;

public class WatchLivedTestFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public OnWatchClick onWatchClick;
    public VivoWebView webView;
    public CourseVideoBean bean;

    public WatchLivedAdapter watchVideoAdapter;

    public int type;
    public int pos;
    public boolean isLocalPlay;
    public List<CourseVideoBean> list;
    public int downloadEnable;

    public WatchLivedTestFragment(CourseVideoBean bean, List<CourseVideoBean> list) {
        this.bean = bean;
        this.list = list;
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initStatusLayout() {
        // The content layout is built through the status layout manager and shown right away,
        // instead of starting on the loading view.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.fragment_watch_lived_test)
                //更换默认的loading的view
                .loadingView(R.layout.loading_data_layout)
                .build();

        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        webView = findViewById(R.id.lo_web_view);
        recyclerView = findViewById(R.id.recyclerView);
        // When a key is absent, type defaults to -1, which matches neither branch below;
        // isLocalPlay defaults to false and downloadEnable to 0.
        type = getArguments().getInt("type",-1);
        isLocalPlay = getArguments().getBoolean("isLocalPlay");
        downloadEnable = getArguments().getInt("downloadEnable");

        if (type==0 && bean!=null) {
            showWebView();
        }else if (type==1){
            setAdapter();
        }

    }

    public void showWebView(){
        recyclerView.setVisibility(View.GONE);
        setWeb();

        // With no base URL, the introduce string is rendered as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, bean.getLabelIntroduce(), "text/html", "UTF-8", null);
    }

    /**
     * 播放状态修改
     * @param id 视频id
     * @param status 视频播放状态
     */
    public void setChangeVideo(int id, int status){
        if (watchVideoAdapter == null) {
            return;
        }
        watchVideoAdapter.setPosition(id);
        list.get(watchVideoAdapter.getPositionById(id)).setIsPlaying(status);
        list.get(watchVideoAdapter.getPositionById(id)).setMedia_status(status);
        watchVideoAdapter.notifyDataSetChanged();
    }

    public void setOnClickListener(OnWatchClick onWatchClick) {
        this.onWatchClick = onWatchClick;
    }

    private void setAdapter() {

        webView.setVisibility(View.GONE);

        // A null or empty list is replaced by a new empty list, so the adapter always receives a
        // non-null list.
        if (list==null||list.size()<=0) {
            list = new ArrayList<>();
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        watchVideoAdapter = new WatchLivedAdapter(isLocalPlay, list);
        recyclerView.setAdapter(watchVideoAdapter);
        watchVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap is reported with isVideoDownload false.
                onWatchClick.clickItemClick((CourseVideoBean) watchVideoAdapter.getData().get(position), false, position);
            }
        });

        watchVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.download_layout:
                    CourseVideoBean bean1 = (CourseVideoBean) watchVideoAdapter.getData().get(position);
                    if (bean1.getWrapper() != null) {
                        // 按下载状态处理：继续/开始、暂停或重新下载
                        switch (bean1.getWrapper().getStatus()) {
                            case 100:
                            case 300:
                                // Both statuses continue the download. While DownloadController
                                // counts fewer than two running downloads resume is called; at two
                                // or more, start is called instead.
                                if (DownloadController.getDownloadingCount() < 2) {
                                    bean1.getWrapper().resume();
                                } else {
                                    bean1.getWrapper().start();
                                }
                                break;
                            case 200:
                                bean1.getWrapper().pause();
                                break;
                            // Status 400 downloads again only if the user confirms in
                            // showRestartDialog; any other status is ignored.
                            case 400:
                                showRestartDialog(bean1, position);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // An item with no download wrapper yet is reported as a download request,
                        // leaving the host to create it.
                        onWatchClick.clickItemClick(bean1, true, position);
                    }
                    break;
            }
        });
        // Requires a non-null bean: this path, unlike the type 0 branch, reads bean without
        // checking it.
        watchVideoAdapter.setPosition(bean.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is removed from its parent before it is stopped, cleared and destroyed. The
        // field is then nulled, so a repeated call skips this block.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    private void setWeb() {
        WebSettings mWebSettings = webView.getSettings();
        // JavaScript is turned on here for the introduction page, and onDestroy turns it back off.
        mWebSettings.setJavaScriptEnabled(true);
        //混合渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The version check is needed because setMixedContentMode exists only from Lollipop
            // (API 21).
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void showRestartDialog(CourseVideoBean bean1, int position) {
        // The positive button only dismisses the dialog. The negative button reports the item as a
        // download request, the same report sent for items without a wrapper.
        new AlertDialog.Builder(getContext()).setMessage("\u8be5\u89c6\u9891\u5df2\u4e0b\u8f7d\uff0c\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f").setPositiveButton("\u53d6\u6d88", null).setNegativeButton("\u91cd\u65b0\u4e0b\u8f7d", (dialog, which) -> {
            onWatchClick.clickItemClick(bean1, true, position);
        }).show();
    }

    public void notiy() {
        // Redraws all rows after outside changes to the list, and requires setAdapter to have run
        // first.
        watchVideoAdapter.notifyDataSetChanged();
    }
}
