/*
 * Shows the user's contracts in two tabs, pending and signed, fetched from the server when the
 * screen starts. initStatusLayout puts up the loading view first. initData then posts the user's
 * phone to the contract list endpoint; on success it switches to the content view, stores the
 * ContractBean in bean and builds the tabs. The tabs are built only when at least one of the two
 * lists has entries, and setTabLayout reads its data from bean. A request error swaps in the error
 * view.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ContractSigningEndAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg.ContractSigningEndFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg.ContractSigningIngFragment;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ContractSignActivity extends BaseActivity{

    /**合同签署*/

    public SlidingTabLayout tabLayout;
    /**
     * The three view fields are filled by ContractSignActivity_ViewBinding from the content layout
     * and cleared again on unbind.
     */
    public ViewPager viewPager;
    public LinearLayout layoutEmpty;
    public ContractSigningEndAdapter adapter;
    
    /**
     * Holds the last successful response; setTabLayout reads both lists from it, so it must be
     * assigned before that call.
     */
    public ContractBean bean;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_contract_sign)
                .loadingView(R.layout.loading_data_layout)
                .build();
        statusLayoutManager.showLoading();
        mSwipeBackHelper.setIsNavigationBarOverlap(true);
    }

    @Override
    public void initData() {
        super.initData();
        JsonObjectBean object = new JsonObjectBean();
        // The phone number is the only request parameter, so it decides whose contracts are
        // returned.
        object.put("phone", Util.getPhone(this));

        RequestUtil.postRequest(this, null, "/user/contract/allList", object, false).execute(new MyStringCallback<BaseCallModel<ContractBean>>(this) {
            @Override
            public void onResponseSuccess(Response<BaseCallModel<ContractBean>> response) {
                super.onResponseSuccess(response);
                statusLayoutManager.showContent();

                // Replaces any earlier bean, so the tabs always show this response's lists.
                bean = response.body().getData();

                LogUtil.e("合同签署：" + (new Gson())
                        .toJson(bean));

                // True when at least one list has entries. For example, 0 signed and 2 pending
                // builds both tabs, and the signed tab gets an empty list. With both lists empty,
                // the tab bar and pager are left as the layout declares them.
                if (!(bean.agreeContract.isEmpty() && bean.disagreeContract.isEmpty())){
                    setTabLayout();
                }

            }

            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
                statusLayoutManager.showError();
            }
        });
    }

    private void setTabLayout() {
        // Hides the empty placeholder and reveals the tab bar and pager, since there is data to
        // show.
        layoutEmpty.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        List<String> mTitleList = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();

        // Title order must match the fragment order below: index 0 is pending, index 1 is signed.
        mTitleList.add("待签署");
        mTitleList.add("已签署");


        Bundle bundle = new Bundle();
        // The pending tab receives the disagreeContract list under the key "DATA".
        bundle.putParcelableArrayList("DATA", bean.disagreeContract);
        Fragment ingFragment = new ContractSigningIngFragment();
        ingFragment.setArguments(bundle);

        // A fresh Bundle is needed here. Reusing the first one would overwrite its "DATA" entry,
        // and both fragments would then show the signed list.
        bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", bean.agreeContract);
        Fragment endFragment = new ContractSigningEndFragment();
        endFragment.setArguments(bundle);

        mFragments.add(ingFragment);
        mFragments.add(endFragment);

        // The adapter pairs fragment i with title i, so the two lists must stay the same length
        // and order.
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        viewPager.setAdapter(adapter);

        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public String titleString() {
        return "合同签署";
    }
}
