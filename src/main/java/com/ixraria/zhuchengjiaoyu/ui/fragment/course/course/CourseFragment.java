/*
 * Shows a course screen whose title bar opens a popup for choosing an item and whose pager holds
 * one tab per course title of that item. Logged out, it shows sign-in and sign-up prompts and
 * makes no request. Logged in, it asks the presenter for popup groups, picks the first item of the
 * first group, then asks for that item's tab titles. Picking another item in the popup reaches
 * onTextChosen, which reloads the tabs. intentId is the state that ties these steps together, with
 * 0 meaning nothing is chosen yet, and MyApp.VIDEO_PLAY is rebuilt from the title and id whenever
 * either changes.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment
    implements CourseContract.ICourseView, IHomePopupChooseText, OnRetryListener {
  public Toolbar toolbar;
  public SlidingTabLayout tablayout;
  public ImageView emptyImg;
  public TextView signInTextView;
  public TextView signUpTextView;
  public RelativeLayout relativeLayout;

  public CoursePresenter coursePresenter;
  public HomePopupWin coursePopupWin;
  public ConstraintLayout title_layout;
  public TextView title_text;
  public ViewPager viewPager;
  public ImageView ivTextDown;
  public int intentId;

  @Override public int titleLayoutId() {
    return R.layout.layout_droppable_tablayout_actionbar;
  }

  @Override public String titleString() {
    return "\u6b63\u5728\u83b7\u53d6";
  }

  /**
   * Looks up the title bar and pager views by id; initView and the data callbacks rely on these
   * fields being set.
   */
  @Override public void initData() {
    super.initData();
    findView();
  }

  private void findView() {
    title_layout = (ConstraintLayout) findViewById(R.id.title_constraint_layout);
    title_text = (TextView) findViewById(R.id.title_text_view);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
    ivTextDown = (ImageView) findViewById(R.id.title_image_view);
  }

  @Override public void initStatusLayout() {
    statusLayoutManager = StatusLayoutManager
        .newBuilder(getContext())
        .contentView(R.layout.course_fragment_content_layout)
        .emptyDataView(R.layout.empty_data_layout)
        .errorView(R.layout.error_layout)
        .loadingView(R.layout.loading_data_layout)
        .netWorkErrorView(R.layout.network_error_layout)
        .onRetryListener(this)
        .build();
    statusLayoutManager.showLoading();
  }

  @Override public void initView() {
    super.initView();
    title_text.setText("\u6b63\u5728\u83b7\u53d6");
    ivTextDown.setImageResource(R.drawable.ic_drop_white);
    coursePresenter = new CoursePresenter(this);
    loginOrNot();
  }

  private void loginOrNot() {
    // Logged out, the pager is hidden and the prompt layout shown. Sign-up opens LoginActivity
    // with "register" set to true and request code 0.
    if (!Util.isLoggedIn()) {
      title_text.setText("\u672a\u767b\u5f55");
      relativeLayout.setVisibility(View.VISIBLE);
      viewPager.setVisibility(ViewPager.GONE);
      emptyImg.setImageResource(R.drawable.img_no_data_course);
      signInTextView.setOnClickListener(
          view -> startActivity(new Intent(getContext(), LoginActivity.class)));

      signUpTextView.setOnClickListener(view -> startActivityForResult(
          new Intent(getContext(), LoginActivity.class).putExtra("register", true), 0));
      // Exceptional.of catches anything hookOnClickListener throws, and its result is never read,
      // so a failed hook leaves the plain click listeners in place.
      Stream.of(new TextView[] { signInTextView, signUpTextView }).forEach(view -> {
        Exceptional.of(() -> {
          return HookHelper.hookOnClickListener(view);
        });
      });
      // No request is made in this branch, so the content view is shown at once.
      statusLayoutManager.showContent();
    } else {
      // Only the popup groups are fetched here; the tab titles follow from getPopupDataSuccess.
      if (coursePresenter != null) coursePresenter.getPopupData(false);
    }
  }

  @Override public void clickTitle() {
    super.clickTitle();
    // coursePopupWin is set only after getPopupDataSuccess gets data, so before that a title tap
    // does nothing.
    if (coursePopupWin != null) {
      coursePopupWin.showAsDropDown(title_layout);
      ViewUtil.titleDown(ivTextDown);
    }
  }

  @Override public void getPopupDataSuccess(List<HomePopupBean> list) {
    // An empty list, or an empty first group, shows the empty state and leaves coursePopupWin
    // null, so clickTitle does nothing.
    if (list.isEmpty() || list.get(0).getDataList() == null || list.get(0).getDataList().isEmpty()) {
      statusLayoutManager.showEmptyData(R.drawable.no_course,
          "\u4f60\u6ca1\u6709\u8d2d\u4e70\u76f8\u5173\u8bfe\u7a0b");
      return;
    }
    // The first item of the first group becomes the current choice: if its id is 12, intentId
    // becomes 12 and the tab titles for 12 are requested.
    title_text.setText(list.get(0).getDataList().get(0).getName());
    intentId = list.get(0).getDataList().get(0).getId();
    coursePresenter.getScorllTitleData(intentId);
    MyApp.VIDEO_PLAY = "\u9879\u76ee\uff1a" + title_text.getText() + "==id:" + intentId;
    // This fragment is passed as the IHomePopupChooseText, so popup choices come back through
    // onTextChosen.
    coursePopupWin = new HomePopupUtil().initPopup(getContext(), list, this);
    coursePopupWin.setOnDismissListener(() -> {
      // Turns the arrow back up when the popup closes, matching the titleDown call in clickTitle.
      ViewUtil.titleUp(ivTextDown);
    });
  }

  @Override public void getScrollDataSuccess(List<TabLayoutTitleBean> list) {
    // INVISIBLE rather than GONE keeps the tab strip's space when there are no titles.
    tablayout.setVisibility(list.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    if (ObjectUtils.isEmpty(list)) {
      statusLayoutManager.showEmptyData(R.drawable.no_course,
          "\u4f60\u5c1a\u672a\u8d2d\u4e70\u8be5\u79d1\u76ee\u8bfe\u7a0b");
    } else {
      initScrollTitle(list);
    }
  }

  /**
   * Builds one CourseInnerFragment per bean, in list order, each given the bean's id and title as
   * "id" and "title" arguments; the tab at index i is titled list.get(i).getTitle().
   */
  private void initScrollTitle(List<TabLayoutTitleBean> list) {
    try {
      List<String> titles = new ArrayList<>();
      List<Fragment> fragments = new ArrayList<>();
      for (TabLayoutTitleBean bean : list) {
        titles.add(bean.getTitle());
        Fragment fragment = new CourseInnerFragment();
        Bundle args = new Bundle();
        args.putInt("id", bean.getId());
        args.putString("title", bean.getTitle());
        fragment.setArguments(args);
        fragments.add(fragment);
      }
      ViewPageAdapter pageAdapter =
          new ViewPageAdapter(getChildFragmentManager(), fragments, titles);
      viewPager.setAdapter(pageAdapter);
      // Tabs share the width equally only for up to 4 tabs; with 3 they are spaced evenly, with 5
      // they are not.
      tablayout.setTabSpaceEqual(list.size() <= 4);
      tablayout.setViewPager(viewPager);
      statusLayoutManager.showContent();
    } catch (Exception e) {
      // Any failure while building the pages is reported to Bugly with the class name, the method
      // name and the message, and the network-error view is shown.
      CrashReport.postCatchedException(
          new Throwable(CourseFragment.class.getName() + "initScrollTitle" + e.getMessage()));
      statusLayoutManager.showNetWorkError();
    }
  }

  @Override public Context getcontext() {
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    return requireActivity();
  }

  @Override public void onFail(int code, String msg) {
    // This code is treated as an empty result: the tabs are hidden and msg appears in the empty
    // view with image 0. Any other code shows the error view and the message.
    if (code == 10061) {
      tablayout.setVisibility(View.INVISIBLE);
      statusLayoutManager.showEmptyData(0, msg);
    } else {
      statusLayoutManager.showError();
      Util.showMsg(requireActivity(), msg, statusLayoutManager);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Rebuilds VIDEO_PLAY on each resume, so it reflects this fragment's current title and id.
    MyApp.VIDEO_PLAY = "\u9879\u76ee\uff1a" + title_text.getText() + "==id:" + intentId;
  }

  @Override public void onTextChosen(int id, String text, String parentText) {
    intentId = id;
    title_text.setText(text);
    // Shows the loading view until the tab titles for the new id arrive.
    statusLayoutManager.showLoading();
    coursePresenter.getScorllTitleData(intentId);
    MyApp.VIDEO_PLAY = "\u9879\u76ee\uff1a" + title_text.getText() + "==id:" + intentId;
  }

  @Override public void onRetry() {
    if (coursePresenter != null) {
      statusLayoutManager.showLoading();
      // With intentId still 0 no item was ever chosen, so the popup groups are fetched again;
      // otherwise only the tabs of the current item are reloaded.
      if (intentId == 0) {
        coursePresenter.getPopupData(false);
      } else {
        coursePresenter.getScorllTitleData(intentId);
      }
    }
  }
}
