/*
 * Loads and shows the enrollment brochure ("招生简章") for the category id passed in the intent, and
 * lets the user share the page being viewed. initView configures the share button and then calls
 * getImgUrl, which posts the category id to the regulations endpoint. On success the JSON becomes
 * a RecruitStudentBean. If both enclosure URLs are empty an empty state is shown; otherwise two
 * tabs are built, each a RecruitStudentFragment given one URL. The url field follows the selected
 * tab, the share click reads it, and onActivityResult hands share results to UMShareAPI.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recruitstudent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.RecruitStudentBean;
import com.ixraria.zhuchengjiaoyu.bean.ShareBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.recruitstudent.RecruitStudentFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.sharefragment.ShareFragment;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitStudentActivity extends BaseActivity {

    /**
     * The shown page's URL: the first page's once the tabs are set, then set by onPageSelected;
     * while null or empty, the share action falls back to the fixed link.
     */
    public String url;
    /**
     * Parsed server response, null until the request succeeds; setTabLayout and the page listener
     * read both URLs from it, so they must only run after onSuccess.
     */
    public RecruitStudentBean bean;
    /**
     * Replaced by a new instance on every share click that passes the double-click check.
     */
    public ShareFragment shareFragment;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_actionbar;
    }

    /**
     * These five views are filled in by RecruitStudentActivity_ViewBinding and set back to null by
     * its unbind.
     */
    public ImageView titleImageView;
    public ConstraintLayout actionConstraintLayout;
    public ImageView actionImageView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public String titleString() {
        return "招生简章";
    }

    /**
     * Sends {"categoryId": id} and switches the status layout on the outcome: empty view, content
     * plus tabs, or a failure message.
     */
    private void getImgUrl() {
        try {
            JSONObject jsonObject = new JSONObject();
            // When the intent has no "id" extra, 0 is sent as the category id.
            jsonObject.put("categoryId", getIntent().getLongExtra("id",0));
            new MyHttpUtil().getHomeData(this, jsonObject, "/app/generalRegulations/get_general_regulations", new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("返回：" + result);
                    bean = new Gson().fromJson(result, new TypeToken<RecruitStudentBean>() {
                    }.getType());
                    // The empty state appears only when both URLs are empty; if just one is set,
                    // both tabs are still built and the other tab's fragment receives an empty or
                    // null URL.
                    if (TextUtils.isEmpty(bean.enclosureNetUrl)
                            && TextUtils.isEmpty(bean.enclosureFaceUrl)){
                        statusLayoutManager.showEmptyData(R.drawable.img_no_data_student_recruitment,"还没有相关简章");
                    }else {
                        statusLayoutManager.showContent();
                        // Tabs are built only after the content view is shown, since the tab
                        // layout and pager come from that content.
                        setTabLayout();
                    }
                }

                @Override
                public void onFail(String msg) {
                    // The failure message is handed to Util.showMsg together with the status
                    // layout manager.
                    Util.showMsg(RecruitStudentActivity.this, msg, statusLayoutManager);
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the screen stays on the loading
            // view set in initStatusLayout.
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is always the enclosureNetUrl page and index 1 the enclosureFaceUrl page; the
     * titles, fragments and onPageSelected all depend on this order.
     */
    private void setTabLayout() {
        List<String> textList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();

        textList.add("网授");
        textList.add("面授");

        Bundle bundle1 = new Bundle();
        bundle1.putString("url",bean.enclosureNetUrl);
        Fragment netFragment = new RecruitStudentFragment();
        netFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("url",bean.enclosureFaceUrl);
        Fragment faceFragment = new RecruitStudentFragment();
        faceFragment.setArguments(bundle2);

        // Must match textList order: the tab titled first shows enclosureNetUrl.
        fragmentList.add(netFragment);
        fragmentList.add(faceFragment);

        ViewPageAdapter viewPagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList,textList);
        viewPager.setAdapter(viewPagerAdapter);
        // Seeds url for page 0 here, since the listener added below only fires when a page is
        // selected later.
        url = bean.enclosureNetUrl;
        tabLayout.setTabSpaceEqual(true);
        // Called after setAdapter so the pager already holds both pages when the tab strip is
        // attached.
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to the second tab (i = 1) sets url to bean.enclosureFaceUrl,
                // and going back (i = 0) restores enclosureNetUrl.
                url = i == 0 ? bean.enclosureNetUrl:bean.enclosureFaceUrl;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void initStatusLayout() {
        // Wraps activity_gen with loading, empty, error and network-error views; the screen starts
        // on loading until getImgUrl's callback picks another state.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_gen)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        // The parent setup runs first, then the bound views are adjusted.
        super.initView();
        titleImageView.setVisibility(View.GONE);
        actionImageView.setImageResource(R.drawable.ic_shared_white);
        actionConstraintLayout.setVisibility(View.VISIBLE);
        actionConstraintLayout.setOnClickListener(view -> {
            //防止连续点击
            if (NoDoubleClick.isFastClick(view.getId())) {
                return;
            }
            shareFragment = new ShareFragment();
            Bundle bundle = new Bundle();
            // Title is the intent's "title" extra followed by the brochure label. Before the data
            // loads, or when the shown tab's URL is empty, the fixed app link is shared instead.
            bundle.putParcelable("DATA", new ShareBean(getIntent().getStringExtra("title") + "招生简章", getString(R.string.share_content_default), TextUtils.isEmpty(url) ? "http://a.app.qq.com/o/simple.jsp?pkgname=com.ixraria.zhuchengjiaoyu&fromcase=40003" : url));
            shareFragment.setArguments(bundle);
            if (shareFragment.isAdded()) {
                shareFragment.dismiss();
            } else {
                shareFragment.show(getSupportFragmentManager(), ShareFragment.class.getSimpleName());
            }
        });

        // The request starts only after the share button is wired, so a share before the response
        // arrives uses the fallback link.
        getImgUrl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened by the share SDK are passed on so its share callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
