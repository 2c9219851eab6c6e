/*
 * Shows one tab per subject in a ViewPager, each page an ErrorCollecteFallibleFragment given the
 * shared TopicDataBean plus that tab's id and title. initView reads topicDataBean, which initData
 * fills from the intent, so initData must run first. For type 2 the tabs are fetched through
 * CollectionPresenter, and for type 1 they come from the intent's tabsList extra. The page index
 * pos, set by onPageSelected, chooses which fragment, subject and tab the delete icon acts on.
 * Clearing posts to the server directly and, on success, removes that entry from all the parallel
 * lists.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.basicinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.ErrorCollectionCountBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionContract;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.CollectionPresenter;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.errorcollectefallible.ErrorCollecteFallibleFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCollecteFallibleActivity extends BaseActivity implements CollectionContract.CollectionFolderView, OnRetryListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.action_image_view)
    public ImageView delete_img;
    @BindView(R.id.action_constraint_layout)
    public ConstraintLayout constraintLayout;

    public CollectionPresenter folderPresenter;
    public TopicDataBean topicDataBean;
    /**
     * Tab beans in tab order; index pos must refer to the same entry here as in fragmentList and
     * titleList, and delAllError reads the subject id from it.
     */
    public List<TabLayoutTitleBean> tabList = new ArrayList<>();
    public ViewPageAdapter viewPageAdapter;

    public List<String> titleList;
    public List<Fragment> fragmentList;
    /**
     * Starts at 0, which matches the pager's first page before any onPageSelected call.
     */
    public int pos;

    /**
     * Decides both the dialog text and whether confirming the dialog clears anything.
     */
    public boolean isErrorCount = false;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_tablayout_actionbar;
    }

    @Override
    public void initView() {
        super.initView();
        folderPresenter = new CollectionPresenter(this);
        if(topicDataBean.getType() == 2){
            folderPresenter.getTabLayoutData(topicDataBean.getType(),topicDataBean.getIntentId());
        }else if(topicDataBean.getType() == 1){
            // Type 1 replaces the tabList reference with the intent's list and makes no request.
            tabList = (List<TabLayoutTitleBean>) getIntent().getSerializableExtra("tabsList");
            setTabLayout(tabList);
        }
    }

    @Override
    public void initData() {
        super.initData();
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");
        // Appends the title to the shared MyApp.TOPIC string after a == separator, so each opening
        // of this screen adds one more segment to it.
        MyApp.TOPIC = MyApp.TOPIC + "==" + topicDataBean.getTitle();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.error_collect_fallibale_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // Loading stays visible until setTabLayout shows the content or an empty result shows the
        // empty view.
        statusLayoutManager.showLoading();
    }

    @Override
    public void onRetry() {
        // Retry always refetches the tabs through the presenter, whatever the bean's type.
        folderPresenter.getTabLayoutData(topicDataBean.getType(),topicDataBean.getIntentId());
    }

    @Override
    public String titleString() {
        return topicDataBean.getTitle();
    }

    @Override
    public void showMsg(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public TopicDataBean getTopicBean() {
        return null;
    }

    @Override
    public void getListDataSuccess(List<CollectionFolderDataBean> dataList) {

    }

    @Override
    public void deleteItemSuccess() {

    }

    @Override
    public void getTabLayoutDataSuccess(List<TabLayoutTitleBean> list) {
        if(list != null && list.size()>0){
            tabList.clear();
            tabList.addAll(list);
            setTabLayout(list);
        }else {
            statusLayoutManager.showEmptyData(0, "暂无" + titleString() + "相关数据");
        }
    }

    /**
     * 设置TabLayout
     * @param tabList
     */
    private void setTabLayout(List<TabLayoutTitleBean> tabList) {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        statusLayoutManager.showContent();
        for(TabLayoutTitleBean titleBean:tabList){
            titleList.add(titleBean.getTitle());
            Fragment fragment = new ErrorCollecteFallibleFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",topicDataBean);
            bundle.putInt("id",titleBean.getId());
            bundle.putString("title",titleBean.getTitle());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(viewPageAdapter);
        if(tabList.size()<=4){
            tabLayout.setTabSpaceEqual(true);
        }
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        if(topicDataBean.getType() == 1) {
            if(fragmentList.size() > 0){
                constraintLayout.setVisibility(View.VISIBLE);
                delete_img.setImageResource(R.drawable.ic_delete_white);
                delete_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pos is the index of the page last selected, so the dialog is about the
                        // visible subject.
                        ErrorCollecteFallibleFragment collecteFallibleFragment =(ErrorCollecteFallibleFragment) fragmentList.get(pos);
                        // The counts come from the fragment at pos. If it returns null,
                        // isErrorCount keeps its previous value.
                        ErrorCollectionCountBean errorBean = collecteFallibleFragment.getErrorBean();
                        if (errorBean != null) {
                            // The clear-all action is enabled when any of the five counts is above
                            // 0.
                            if (errorBean.getChapterCount() > 0 || errorBean.getOldExamCount() > 0 || errorBean.getSimulationCount() > 0
                                    || errorBean.getDayCount() > 0 || errorBean.getDailyPracticeCount() > 0) {
                                isErrorCount = true;
                            } else {
                                isErrorCount = false;
                            }
                        }
                        showHintDialog();
                    }
                });
            }else {
                constraintLayout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        pos = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * With a positive count the dialog asks to clear everything; otherwise it shows the hint text
     * and confirming does nothing.
     */
    private void showHintDialog(){
        CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(this);
        int text = isErrorCount ? R.string.error_del_all : R.string.error_del_hint;
        customDialogTipBtn.getTvTitle().setText(text);
        customDialogTipBtn.setActionLisenter(view -> {
            if (isErrorCount) {
                delAllError();
            }
        });
        customDialogTipBtn.show();
    }

    /**
     * 一键删除
     */
    private void delAllError() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("subjectId", tabList.get(pos).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(this, "/member/topic/study", "/resources/topic_bank/clear_the_error_set", jsonObj, new OnHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                Util.showMsg(ErrorCollecteFallibleActivity.this,"清空成功！",statusLayoutManager);
                refreshDekView();
            }

            @Override
            public void onFail(String msg) {
                Util.showMsg(ErrorCollecteFallibleActivity.this,msg,statusLayoutManager);
            }
        });
    }

    /**
     * 刷新布局
     */
    private void refreshDekView(){
        // The fragment, its subject, its title and the tab are removed at the same pos so the
        // pager, the strip and delAllError stay aligned. Once none remain, the empty view is shown.
        fragmentList.remove(pos);
        tabList.remove(pos);
        titleList.remove(pos);
        // pos itself is not changed here; it changes only when onPageSelected is called.
        viewPageAdapter.notifyDataSetChanged();
        tabLayout.removeTab(pos);
        if (fragmentList != null && fragmentList.size() > 0) {

        } else {
            statusLayoutManager.showEmptyData(0, "暂无" + titleString() + "相关数据");
        }
    }
}
