/*
 * Screen that lists study materials grouped by a project picked from a title drop-down, with one
 * tab per subject. initView starts the presenter's popup request. Its result picks a default
 * project and requests that project's subjects. The subject result builds one DataBaseListFragment
 * per tab and switches the status layout to content. Choosing another project in the popup repeats
 * the subject step. popupId and title are shared by the search button, the fragments' arguments
 * and the MyApp.DATABASE string, which is refreshed on resume and on every project change.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy.MyStudyContract;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy.MyStudyPresenter;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.DataBaseListFragment;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyDataBaseActivity extends BaseActivity implements
        MyStudyContract.IMyStudyView, IHomePopupChooseText, OnRetryListener {
    /**
     * Serves both the project popup and the subject tabs; it is created in initView, so onRetry
     * does nothing before then.
     */
    public MyStudyPresenter myDataBasePresenter;
    /**
     * Copy of the last non-empty popup result.
     */
    public List<HomePopupBean> popupList = new ArrayList<>();
    public HomePopupWin homePopupWin;
    /**
     * Subjects of the current project; titleList and fragmentList are rebuilt from it so that
     * their entries stay paired by index.
     */
    public List<TabLayoutTitleBean> tablayoutList=new ArrayList<>();
    public List<Fragment> fragmentList=new ArrayList<>();
    public List<String> titleList=new ArrayList<>();
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public TextView title_text;
    public ConstraintLayout title_layout;
    public ImageView ivTextDown;
    /**
     * title and popupId describe the chosen project; they are set by getPopupDataSuccess or
     * onTextChosen, and popupId is 0 until then.
     */
    public String title;
    public int popupId;


    /**
     * The callbacks and onResume dereference these views, so they must be looked up before any of
     * those run.
     */
    private void findView(){
        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.viewPager);
        title_text=findViewById(R.id.title_text_view);
        title_layout=findViewById(R.id.title_constraint_layout);
        ivTextDown=findViewById(R.id.title_image_view);
    }


    /**
     * Each fragment gets the current project (title, popupId as intentionId) and its own subject
     * id, with free fixed to false. For example, subjects A (id 3) and B (id 5) under project 12
     * give two fragments with subjectId 3 and 5, both with intentionId 12.
     */
    private void initFragment(){
        // Detaches the pager's current page views, without a layout pass, before the lists are
        // replaced.
        viewPager.removeAllViewsInLayout();
        titleList.clear();
        fragmentList.clear();

        for (TabLayoutTitleBean s:tablayoutList){
            titleList.add(s.getTitle());
            Fragment fragment=new DataBaseListFragment();
            Bundle bundle=new Bundle();
            bundle.putString("title",title);
            bundle.putString("tabTitle",s.getTitle());
            bundle.putBoolean("free",false);
            bundle.putInt("intentionId",popupId);
            bundle.putInt("subjectId",s.getId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    };

   /**
    * A new adapter is made on every subject load. Up to four tabs share the width equally, and
    * with five or more each tab keeps its own width, e.g. 3 titles give equal tabs and 6 do not.
    * Content is shown only after the pager is wired.
    */
   private void setAdapter(){
        ViewPageAdapter adapter=new ViewPageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(adapter);
        if (titleList.size()<=4){
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setViewPager(viewPager);
       statusLayoutManager.showContent();
    }



    /**
     * Bound by ButterKnife.bind in onCreate through MyDataBaseActivity_ViewBinding; initView uses
     * them.
     */
    public ConstraintLayout actionConstraintLayout;
    public AppCompatImageView actionImageView;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    @Override
    public String titleString() {
        return "我的资料";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Republishes the current project as "项目：<id>=<title text>", e.g. popupId 12 gives
        // "项目：12=" followed by the header text.
        MyApp.DATABASE = "项目：" + popupId + "=" + title_text.getText();
    }

    @Override
    public void initStatusLayout() {
        // Starts in the loading state until a presenter callback replaces it; the error views
        // retry through this activity's onRetry.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.data_base_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .loadingView(R.layout.loading_data_layout)
                .errorView(R.layout.error_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        actionImageView.setImageResource(R.drawable.ic_search_white);
        actionConstraintLayout.setVisibility(View.VISIBLE);
        // The search opens with the current popupId and request code 999.
        actionConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDataBaseActivity.this, SearchDataBaseActivity2.class);
                intent.putExtra("id", popupId);
                startActivityForResult(intent, 999);
            }
        });
        ivTextDown.setImageResource(R.drawable.ic_drop_white);
        // Created after the views are set up; its popup request drives the rest of the loading
        // chain.
        myDataBasePresenter = new MyStudyPresenter(this);
        myDataBasePresenter.getPopupData();
    }

    @Override
    public void onRetry() {
        // Restarts from the popup request rather than the subject one, so a retry also resets the
        // chosen project to the first item.
        if (myDataBasePresenter != null) {
            statusLayoutManager.showLoading();
            myDataBasePresenter.getPopupData();
        }
    }

    @Override
    public void clickTitle() {
        // Until a non-empty popup result arrives there is no popup, so taps on the title do
        // nothing.
        if (homePopupWin != null) {
            homePopupWin.showAsDropDown(title_layout);
            ViewUtil.titleDown(ivTextDown);
        }
    }

    @Override
    public void onTextChosen(int id, String shortName, String fullName) {
        // Unlike the initial default, the header uses the full name here and title holds the short
        // name.
        title_text.setText(fullName + " • " + "我的资料");
        title = shortName;
        popupId = id;
        // Loading stays visible until getTablayoutSuccess shows the content or an empty state.
        statusLayoutManager.showLoading();
        myDataBasePresenter.getSubjectData(popupId);
        MyApp.DATABASE = "项目：" + popupId + "=" + title_text.getText();
    }

    @Override
    public void getPopupDataSuccess(List<HomePopupBean> list) {
        // An empty list, or an empty first group, leaves homePopupWin null and shows the
        // no-course state.
        if (list==null||list.size()==0||list.get(0).getDataList()==null||list.get(0).getDataList().isEmpty()){
           statusLayoutManager.showEmptyData(R.drawable.no_course,"你没有购买相关课程");
        }else {
            popupList.clear();
            popupList.addAll(list);
            // Defaults to the first item of the first group.
            title_text.setText(list.get(0).getDataList().get(0).getShortName() + " • " + "我的资料");
            // title takes getName here, while the header above uses getShortName.
            title = popupList.get(0).getDataList().get(0).getName();
            popupId = popupList.get(0).getDataList().get(0).getId();
            MyApp.DATABASE = "项目：" + popupId + "=" + title_text.getText();
            // Requests subjects for the default project; getTablayoutSuccess continues from there.
            myDataBasePresenter.getSubjectData(popupId);
            HomePopupUtil homePopupUtil = new HomePopupUtil();
            // The popup is rebuilt on every non-empty result, with this activity as the chooser,
            // so picks arrive in onTextChosen.
            homePopupWin = homePopupUtil.initPopup(this, list, this);
            // Flips the arrow back when the popup closes, pairing with titleDown in clickTitle.
            homePopupWin.setOnDismissListener(() -> ViewUtil.titleUp(ivTextDown));
        }
    }

    @Override
    public void getTablayoutSuccess(List<TabLayoutTitleBean> list) {
        // An empty subject list leaves the old tablayoutList and pages untouched and only shows
        // the no-data state.
        if (list==null||list.size()==0){
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_data,"暂无资料");
        }else {
            tablayoutList.clear();
            tablayoutList.addAll(list);
            initFragment();
            setAdapter();
        }
    }

    @Override
    public void showMsg(String msg) {
        // Messages are shown through Util.showMsg together with the status layout.
        Util.showMsg(this, msg, statusLayoutManager);
    }

    @Override
    public Context getcontext() {
        // Returns the activity itself as the presenter's context.
        return this;
    }
}
