/*
 * Lists finished contracts passed in the fragment arguments under "DATA" and opens a web page for
 * a tapped row. initStatusLayout builds the content view. initView reads the list and, only when
 * it holds items, hides layoutEmpty, shows recyclerView and attaches the adapter. A row click
 * starts WebActivity with the contract's name as "title" and its sealImage as "url". recyclerView
 * and layoutEmpty are filled by the matching view binding and must be bound before initView
 * touches them.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ContractSigningEndAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;

import java.util.ArrayList;

/**
 * @description :合同记录（已结束）
 */

public class ContractSigningEndFragment extends BaseFragment {

  public RecyclerView recyclerView;
  public LinearLayout layoutEmpty;

  public ArrayList<ContractBean.ContractChildBean> agreeContract;
  public ContractSigningEndAdapter adapter;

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
    statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
        .contentView(R.layout.fragment_contract_end)
        .build();
    statusLayoutManager.showContent();
  }

  @Override
  public void initView() {
    super.initView();
    // getArguments() must be non-null here; a missing "DATA" entry yields null rather than an
    // empty list.
    agreeContract = getArguments().getParcelableArrayList("DATA");
    // Null or empty input returns before any visibility change, so both views keep whatever the
    // layout set and no adapter is attached.
    if (agreeContract == null || agreeContract.size() == 0) {
      return;
    }
    layoutEmpty.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    initRecyclerView();
  }

  private void initRecyclerView() {
    adapter = new ContractSigningEndAdapter(agreeContract);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    // The lambda's adapter parameter shadows the field; position i indexes agreeContract, the same
    // list the adapter was built from, so rows and contracts line up.
    adapter.setOnItemClickListener((adapter, view, i) -> startActivity(
        new Intent(getActivity(), WebActivity.class)
            .putExtra("title", agreeContract.get(i).contractName)
            .putExtra("url", agreeContract.get(i).sealImage)));
  }
}
