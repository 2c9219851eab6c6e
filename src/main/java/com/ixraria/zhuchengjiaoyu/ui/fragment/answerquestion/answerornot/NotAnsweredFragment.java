/*
 * Shows a paged, pull-to-refresh list of AnsweredBean items that AnsweredPresenter fetches and
 * hands back through getDataSuccess on success or showMsg on failure. Refresh, load-more and retry
 * all go through the presenter's getAnsweredData. The fields pageNum and isLoad carry the paging
 * state between calls: refresh resets them to page 1 and loading on, each load-more moves one page
 * ahead, and a failure steps the page back. The adapter is built over the same list field that the
 * loaded pages fill. Tapping a row opens QuestionDetailActivity with that row's bean.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.NotAnsweredAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.InnerBaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail.QuestionDetailActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class NotAnsweredFragment extends InnerBaseFragment
        implements AnsweredContract.IAnsweredView, BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {
  /**
   * Bound from the layout by NotAnsweredFragment_ViewBinding rather than assigned in this class.
   */
  public RecyclerView recyclerView;
  public BGARefreshLayout refreshLayout;
  public AnsweredPresenter answeredPresenter;
  public NotAnsweredAdapter notAnsweredAdapter;
  /**
   * The adapter is built over this same list object, so the pages that loadData puts into it are
   * what the adapter shows.
   */
  public List<AnsweredBean> list = new ArrayList<>();
  public int pageNum = 1;
  /**
   * Gates load-more: it is set from ViewUtil.loadData's result and reset to true on refresh.
   */
  public boolean isLoad = true;

  @Override public int titleLayoutId() {
    return 0;
  }

  @Override public String titleString() {
    return null;
  }

  @Override public void initStatusLayout() {
    statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
        .contentView(R.layout.answer_fragment_layout)
        .emptyDataView(R.layout.empty_data_layout)
        .errorView(R.layout.error_layout)
        .loadingView(R.layout.loading_data_layout)
        .netWorkErrorView(R.layout.network_error_layout)
        .onRetryListener(this)
        .build();
    // Shows the loading view until the first page answers.
    statusLayoutManager.showLoading();
  }

  @Override public void initRefreshLayout() {
    super.initRefreshLayout();
    refreshLayout.setDelegate(this);
    refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(), true));
  }

  @Override public void initView() {
    super.initView();
    setAdapter();
    // The presenter must exist before the first refresh below, because onRefresh does nothing
    // while answeredPresenter is null.
    answeredPresenter = new AnsweredPresenter(this);
    onBGARefreshLayoutBeginRefreshing(refreshLayout);
  }

  private void setAdapter() {
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(manager);
    notAnsweredAdapter = new NotAnsweredAdapter(list);
    recyclerView.setAdapter(notAnsweredAdapter);
    notAnsweredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped row's bean, read back from the adapter by position, with a fixed 0 as
        // the last argument.
        QuestionDetailActivity.callActivity(getcontext(),
            (AnsweredBean) notAnsweredAdapter.getItem(position), 0);
      }
    });
  }



  @Override public Context getcontext() {
    return getContext();
  }

  @Override public void showMsg(String msg) {
    // Ends whichever spinner is running, refresh or load-more, before the message is shown.
    Util.endRefreshOrLoadMore(refreshLayout);
    // Undoes the page step of a failed load-more: a failure at page 3 sets pageNum to 2, so the
    // next load-more asks for page 3 again, while page 1 stays at 1.
    if (pageNum > 1) {
      pageNum--;
    }
    Util.showMsg(getContext(), msg, statusLayoutManager);
  }

  /**
   * The parameter list shadows the field; loadData gets both, the stored this.list and the new
   * page's list, and its result becomes isLoad for the next load-more.
   */
  @Override public void getDataSuccess(List<AnsweredBean> list) {
    isLoad =
        ViewUtil.loadData(pageNum, this.list, list, statusLayoutManager, refreshLayout, notAnsweredAdapter,
            R.drawable.img_no_data_see, "\u6682\u65e0\u7b54\u7591", isLoad);
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false tells BGARefreshLayout that no load-more was started, so no footer spinner
    // waits for data.
    if (!isLoad) {
      return isLoad;
    }
    pageNum++;
    answeredPresenter.getAnsweredData(true, 0, pageNum);
    return true;
  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    onRefresh();
  }

  public void onRefresh() {
    if (answeredPresenter != null) {
      isLoad = true;
      pageNum = 1;
      answeredPresenter.getAnsweredData(true, 0, pageNum);
    }
  }

  @Override public void onRetry() {
    // Shows the loading view first, because a retry comes from an error view rather than from the
    // pull gesture.
    statusLayoutManager.showLoading();
    onBGARefreshLayoutBeginRefreshing(refreshLayout);
  }

  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(int age);
  }
}
