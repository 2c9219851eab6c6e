/*
 * Study report screen: the title opens a dropdown of choices, and each subject of the current
 * choice gets its own tab and MyStudyFragment page. initView creates the presenter and requests
 * the popup data. getPopupDataSuccess takes the first item of the first group, sets the title,
 * stores its id as popupId, requests that item's subjects and builds the popup.
 * getTablayoutSuccess rebuilds the pages and the adapter, then shows content. Picking in the popup
 * (onTextChosen) repeats the subject request with the new id, while onRetry starts again from the
 * popup data.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mystudy.MyStudyFragment;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习报告
 */
public class MyStudyActivity extends BaseActivity implements MyStudyContract.IMyStudyView, IHomePopupChooseText, OnRetryListener {

    /**
     * Copy of the last popup response that had items; popupId is the id whose subjects are
     * currently requested or shown.
     */
    public List<HomePopupBean> popupList = new ArrayList<>();
    //popup需要的id
    public int popupId;

    public ConstraintLayout title_layout;
    public TextView title_text;
    public ImageView ivTextDown;
    public HomePopupWin homePopupWin;
    public MyStudyPresenter studyPresenter;
    //tab、fragment相关内容
    public List<TabLayoutTitleBean> tablayoutList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> titleList = new ArrayList<>();
    public SlidingTabLayout myStudyTab;
    public ViewPager myStudyViewpager;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public String titleString() {
        return "学习报告";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_my_study)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // The screen starts in the loading state and stays there until setAdapter shows content or
        // an empty or error state replaces it.
        statusLayoutManager.showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    @Override
    public void initView() {
        super.initView();
        studyPresenter = new MyStudyPresenter(this);
        // Relies on findView having run in initData, because ivTextDown is used just below and the
        // title views are used in the callbacks.
        studyPresenter.getPopupData();
        ivTextDown.setImageResource(R.drawable.ic_drop_white);
    }

    /**
     * 点击标题。底下的弹窗
     */
    @Override
    public void clickTitle() {
        // homePopupWin exists only after a popup response that had items, so a tap on the title
        // before that does nothing.
        if (homePopupWin != null) {
            homePopupWin.showAsDropDown(title_layout);
            ViewUtil.titleDown(ivTextDown);
        }
    }

    private void findView() {
        myStudyTab = findViewById(R.id.tab_layout);
        myStudyViewpager = findViewById(R.id.my_study_viewpager);
        title_text = findViewById(R.id.title_text_view);
        title_layout = findViewById(R.id.title_constraint_layout);
        ivTextDown = findViewById(R.id.title_image_view);
    }

    @Override
    public void getPopupDataSuccess(List<HomePopupBean> popupList) {
        // Both checks are needed because the lines below read get(0).getDataList().get(0); an
        // empty outer list or an empty first group shows the empty state instead of throwing.
        if (!ObjectUtils.isEmpty(popupList) && !ObjectUtils.isEmpty(popupList.get(0).getDataList())) {
            this.popupList.clear();
            this.popupList.addAll(popupList);
            // For example, a short name of "CPA" gives the title "CPA • 学习报告".
            title_text.setText(popupList.get(0).getDataList().get(0).getShortName() + " • 学习报告");
            popupId = popupList.get(0).getDataList().get(0).getId();
            studyPresenter.getSubjectData(popupId);
            // A new popup is built on every successful response, so a retry replaces the old one;
            // closing it turns the arrow back up.
            homePopupWin = new HomePopupUtil().initPopup(this, popupList, this);
            homePopupWin.setOnDismissListener(() -> ViewUtil.titleUp(ivTextDown));
        } else {
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_report, "暂无学习报告");
        }
    }

    @Override
    public void getTablayoutSuccess(List<TabLayoutTitleBean> tablayoutList) {
        if (!ObjectUtils.isEmpty(tablayoutList)) {
            // Keeps a reference to the presenter's list rather than a copy; initFragment reads it
            // right after.
            this.tablayoutList = tablayoutList;
            initFragment();
            setAdapter();
        } else {
            statusLayoutManager.showEmptyData(R.drawable.no_course, "你没有购买相关课程");
        }
    }

    /**
     * 获取fragment页面
     */
    private void initFragment() {
        // Views and both lists are cleared before rebuilding, so picking another choice replaces
        // the tabs instead of adding to them.
        myStudyViewpager.removeAllViewsInLayout();
        titleList.clear();
        fragmentList.clear();
        for (TabLayoutTitleBean bean:tablayoutList) {
            titleList.add(bean.getTitle());
            MyStudyFragment myStudyFragment = new MyStudyFragment();
            Bundle b = new Bundle();
            // Each page receives its subject id under the key "id".
            b.putInt("id", bean.getId());
            myStudyFragment.setArguments(b);
            fragmentList.add(myStudyFragment);
        }
    }

    /**
     * 给viewpager设置fragment
     */
    private void setAdapter() {
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        myStudyViewpager.setAdapter(viewPageAdapter);
        // Four tabs or fewer share the width equally; with five or more equal spacing is turned
        // off.
        myStudyTab.setTabSpaceEqual(titleList.size() <= 4);
        myStudyTab.setViewPager(myStudyViewpager);
        // Content is shown only here, after the adapter and tab strip are attached.
        statusLayoutManager.showContent();
    }

    @Override
    public void onTextChosen(int id, String name, String shortName) {
        title_text.setText(shortName + " • 学习报告");
        this.popupId = id;
        // Loading stays visible until the new subjects arrive; the popup itself is not rebuilt,
        // only the tabs.
        statusLayoutManager.showLoading();
        studyPresenter.getSubjectData(this.popupId);
    }

    @Override
    public void showMsg(String msg) {
        // Failures from both presenter requests end up here, together with the status layout.
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void onRetry() {
        // The presenter is null until initView has run, so a retry before that does nothing.
        if (studyPresenter != null) {
            statusLayoutManager.showLoading();
            studyPresenter.getPopupData();
        }
    }
}
