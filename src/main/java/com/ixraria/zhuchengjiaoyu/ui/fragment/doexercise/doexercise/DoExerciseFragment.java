/*
 * Shows the exercise home screen: a title that opens a dropdown of intentions, and a pager with
 * one DoExerciseInnerFragment per subject tab. initView makes the presenter and, when the user is
 * logged in, asks for popup data. getPopupDataSuccess takes the first intention, asks for its tab
 * titles and builds the dropdown; picking from the dropdown in onTextChosen asks for tab titles
 * again. statusLayoutManager switches among loading, empty, error and content views as replies
 * arrive, while intentionId and scrollList hold the current choice for clicks, retry and
 * MyApp.TOPIC.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.basicinfo.ErrorCollecteFallibleActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords.ExerciseRecordsActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.Exceptional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoExerciseFragment extends BaseFragment implements DoExerciseContract.IDoView, IHomePopupChooseText, OnRetryListener {
    public RelativeLayout contentRelativeLayout;
    public DoExercisePresenter doExercisePresenter;
    public ImageView emptyImg;
    public HomePopupWin homePopoup;
    /**
     * Stays 0 until an intention is known; onRetry reads 0 as meaning no popup data has arrived
     * yet.
     */
    public int intentionId;
    public ImageView ivTextDown;
    public RelativeLayout relativeLayout;
    /**
     * The tab list from the last tab-title reply, or null before the first one; the records and
     * mistakes clicks read it.
     */
    public List<TabLayoutTitleBean> scrollList;
    public TextView signInTextView;
    public TextView signUpTextView;
    public SlidingTabLayout tabLayout;
    public ConstraintLayout title_layout;
    public TextView title_text;
    public ViewPager viewPager;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public String titleString() {
        return "正在获取";
    }

    @Override
    public void initView() {
        super.initView();
        this.title_text.setText("正在获取");
        this.ivTextDown.setImageResource(R.drawable.ic_drop_white);
        // The presenter is made before loginOrNot, which calls it when the user is logged in.
        this.doExercisePresenter = new DoExercisePresenter(this);
        loginOrNot();
    }

    /**
     * When logged out, this switches the visibility of relativeLayout and contentRelativeLayout,
     * wires the sign-in and sign-up views, and ends loading with showContent because no request
     * will run. When logged in, it starts the load chain with popup data.
     */
    private void loginOrNot() {
        if (!Util.isLoggedIn()) {
            this.title_text.setText("未登录");
            this.relativeLayout.setVisibility(0);
            this.contentRelativeLayout.setVisibility(8);
            this.emptyImg.setImageResource(R.drawable.img_no_data_course);
            this.signInTextView.setOnClickListener(view -> startActivity(new Intent(getContext(), LoginActivity.class)));
            // Sign-up opens the same LoginActivity with register set to true, for a result under
            // request code 0.
            this.signUpTextView.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), LoginActivity.class).putExtra("register", true), 0));
            // Exceptional captures any exception thrown by HookHelper.hookOnClickListener and does
            // not rethrow it, so a failed hook leaves the listeners set above in place.
            Stream.of(new TextView[]{this.signInTextView, this.signUpTextView}).forEach(view -> {
                Exceptional.of(() -> HookHelper.hookOnClickListener(view));
            });
            this.statusLayoutManager.showContent();
            return;
        }
        DoExercisePresenter doExercisePresenter = this.doExercisePresenter;
        if (doExercisePresenter != null) {
            doExercisePresenter.getPopupData(false);
        }
    }

    public void onViewClicked(View view) {
        // A click that NoDoubleClick.isFastClick reports for this view id is ignored.
        if (NoDoubleClick.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.title_constraint_layout) {
            // The dropdown exists only after getPopupDataSuccess, so a title click before then
            // does nothing; opening it turns the arrow with titleDown, and the dismiss listener
            // turns it back.
            HomePopupWin homePopupWin = this.homePopoup;
            if (homePopupWin != null) {
                homePopupWin.showAsDropDown(this.title_layout);
                ViewUtil.titleDown(this.ivTextDown);
                return;
            }
            return;
        }
        // The favorites and mistakes cases share this intent and bean, which carries the current
        // intentionId; the records case builds its own intent.
        Intent intent = new Intent(getContext(), ErrorCollecteFallibleActivity.class);
        TopicDataBean topicDataBean = new TopicDataBean();
        topicDataBean.setIntentId(this.intentionId);
        intent.putExtra("bean", topicDataBean);
        switch (view.getId()) {
            case R.id.tv_favorite:
                // Favorites sets type 2 and mistakes sets type 1; only mistakes also passes the
                // tab list.
                topicDataBean.setType(2);
                topicDataBean.setTitle("收藏夹");
                startActivity(intent);
                return;
            case R.id.tv_mistakes_questions:
                topicDataBean.setType(1);
                topicDataBean.setTitle("错题集");
                intent.putExtra("tabsList", (Serializable) this.scrollList);
                startActivity(intent);
                return;
            case R.id.tv_records:
                // The subject comes from the pager's current page: with pages for subjects A and B
                // and page 1 showing, B's id and title are sent.
                topicDataBean.setSubjectId(this.scrollList.get(this.viewPager.getCurrentItem()).getId());
                topicDataBean.setTitle(this.scrollList.get(this.viewPager.getCurrentItem()).getTitle());
                Intent intent2 = new Intent(getContext(), ExerciseRecordsActivity.class);
                intent2.putExtra("bean", topicDataBean);
                intent2.putExtra("scrollList", (Serializable) this.scrollList);
                intent2.setFlags(268435456);
                startActivity(intent2);
                return;
            default:
                return;
        }
    }

    @Override
    public void getPopupDataSuccess(List<HomePopupBean> data) {
        // Only the first item of the first group is used as the starting intention; an empty
        // first group is left alone like an empty list.
        if (data.size() != 0 && data.get(0).getDataList() != null && !data.get(0).getDataList().isEmpty()) {
            this.intentionId = data.get(0).getDataList().get(0).getId();
            this.title_text.setText(data.get(0).getDataList().get(0).getName());
            // Builds the text that onTextChosen and onResume also write; for example, a title Math
            // with id 12 gives "项目：Math==id:12".
            MyApp.TOPIC = "项目：" + this.title_text.getText() + "==id:" + this.intentionId;
            this.doExercisePresenter.getTabLayoutTitle(data.get(0).getDataList().get(0).getId());
            this.homePopoup = new HomePopupUtil().initPopup(getContext(), data, this);
            this.homePopoup.setOnDismissListener(() -> ViewUtil.titleUp(this.ivTextDown));
            return;
        }
        this.statusLayoutManager.showEmptyData(R.drawable.no_course, "你没有购买相关课程");
    }

    @Override
    public void getTabLayoutTitle(List<TabLayoutTitleBean> data) {
        initTabLayout(data);
    }

    private void initTabLayout(List<TabLayoutTitleBean> data) {
        // Tab visibility depends on whether the list is empty, and scrollList takes the list
        // either way, so later clicks see this list rather than an older one.
        this.tabLayout.setVisibility(data.isEmpty() ? 4 : 0);
        this.scrollList = data;
        if (data.size() == 0) {
            this.statusLayoutManager.showEmptyData(R.drawable.no_course, "你没有购买相关课程");
            return;
        }
        ArrayList<String> titleList = new ArrayList<>();
        List<Fragment> mFragmentList = new ArrayList<>();
        // Each inner fragment gets its tab's id and title, plus the whole tab list, in its
        // arguments.
        for (TabLayoutTitleBean bean : data) {
            titleList.add(bean.getTitle());
            DoExerciseInnerFragment instance = new DoExerciseInnerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", bean.getId());
            bundle.putString("title", bean.getTitle());
            bundle.putSerializable("scrollList", (Serializable) data);
            instance.setArguments(bundle);
            mFragmentList.add(instance);
        }
        // Four or fewer tabs share the width equally. It is set back to false when a
        // later load has more tabs.
        this.tabLayout.setTabSpaceEqual(data.size() <= 4);
        // A new adapter replaces the pages of any earlier load, for example after onTextChosen
        // picks another intention.
        ViewPageAdapter adapter = new ViewPageAdapter(getChildFragmentManager(), mFragmentList, titleList);
        this.viewPager.setAdapter(adapter);
        this.tabLayout.setViewPager(this.viewPager);
        this.statusLayoutManager.showContent();
    }

    /**
     * Called when an intention is picked from the dropdown; the title and intentionId switch at
     * once, and the loading view stays until the tab-title reply arrives.
     */
    @Override
    public void onTextChosen(int id, String order, String extraString) {
        this.title_text.setText(order);
        this.intentionId = id;
        this.statusLayoutManager.showLoading();
        DoExercisePresenter doExercisePresenter = this.doExercisePresenter;
        if (doExercisePresenter != null) {
            doExercisePresenter.getTabLayoutTitle(id);
        }
        MyApp.TOPIC = "项目：" + order + "==id:" + id;
    }

    @Override
    public void onFile(int showView, String errorMsg) {
        // Code 10061 hides the tabs and shows the message as empty data with image 0; any other
        // code goes to Util.showMsg with the status manager.
        if (showView == 10061) {
            this.tabLayout.setVisibility(4);
            this.statusLayoutManager.showEmptyData(0, errorMsg);
            return;
        }
        Util.showMsg(requireActivity(), errorMsg, this.statusLayoutManager);
    }

    @Override
    public void initStatusLayout() {
        // Each status view has its own layout, and this fragment handles retry; loading shows
        // until a reply or the logged-out path replaces it.
        this.statusLayoutManager = StatusLayoutManager.newBuilder(getContext()).contentView(R.layout.do_exercise_content_layout).emptyDataView(R.layout.empty_data_layout).errorView(R.layout.error_layout).loadingView(R.layout.loading_data_layout).netWorkErrorView(R.layout.network_error_layout).onRetryListener(this).build();
        this.statusLayoutManager.showLoading();
    }

    @Override
    public void onRetry() {
        // Retry restarts from the furthest step reached: with intentionId 0 it fetches popup data
        // again, and with an id such as 12 it fetches only the tab titles of 12.
        DoExercisePresenter doExercisePresenter = this.doExercisePresenter;
        if (doExercisePresenter != null) {
            this.statusLayoutManager.showLoading();
            int intentionId = this.intentionId;
            if (intentionId == 0) {
                doExercisePresenter.getPopupData(false);
            } else {
                doExercisePresenter.getTabLayoutTitle(intentionId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewrites MyApp.TOPIC from the visible title each time the fragment resumes; before any
        // data arrives this is the placeholder title with id 0.
        MyApp.TOPIC = "项目：" + this.title_text.getText() + "==id:" + this.intentionId;
    }

    @Override
    public Context getcontext() {
        return getContext();
    }
}
