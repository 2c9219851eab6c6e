/*
 * Shows a free-materials screen. For a logged-in user it fetches the subjects for an intention id
 * passed in the launching Intent, and turns each subject into a tab backed by a
 * DataBaseListFragment. The request callback passes the response to parseSubjectTitleJson, which
 * builds TabLayoutTitleBean items. The success handler then rebuilds fragmentList and titleList
 * before setAdapter binds them to the ViewPager and tab strip. A logged-out user sees a
 * sign-in/sign-up panel instead and no request is sent. statusLayoutManager switches between
 * loading, content and empty views, and onRetry repeats the request.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.database;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.DataBaseListFragment;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBaseActivity extends BaseActivity implements OnRetryListener {

    /**
     * One fragment per subject, kept index-aligned with titleList; both are cleared and refilled
     * together on each successful load.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    public List<String> titleList = new ArrayList<>();

    public SlidingTabLayout tabLayout;

    public ViewPager viewPager;

    /**
     * Read from the long "id" extra and narrowed by an int cast, then handed to every fragment.
     */
    public int intentionId;

    public RelativeLayout relativeLayout;
    public TextView signInTextView;
    public TextView signUpTextView;

    @Override
    public void initView() {
        super.initView();
        // Logged-out path: the panel is shown and the content view is switched on, so the loading
        // view set up earlier does not stay on screen.
        if (!Util.isLoggedIn()) {
            relativeLayout.setVisibility(View.VISIBLE);
            signInTextView.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
            // Sign-up opens the same LoginActivity with "register" set to true, started for a
            // result with request code 0.
            signUpTextView.setOnClickListener(v -> startActivityForResult(new Intent(this, LoginActivity.class).putExtra("register", true), 0));
            // Exceptional.of captures any exception the hook call throws, so one failing view does
            // not stop the other or break initView.
            Stream.of(new TextView[]{signInTextView, signUpTextView}).forEach(v -> Exceptional.of(() -> HookHelper.hookOnClickListener(v)));
            statusLayoutManager.showContent();
        } else {
            intentionId = (int) getIntent().getLongExtra("id", 0);
            // The request receives the full long extra, while intentionId keeps only the int-cast
            // value.
            getSubjectData(this, getIntent().getLongExtra("id", 0));
        }
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }


    private void findView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * 获取科目列表数据
     */
    private void getSubjectData(Context context, long id) {
        getSubjectData(context, id, new OnHttpCallBack<List<TabLayoutTitleBean>>() {
            @Override
            public void onSuccess(List<TabLayoutTitleBean> tabLayoutTitleBeans) {
                // A null or empty list shows the empty view and returns before clearing, so any
                // tabs from an earlier load stay in the lists.
                if (tabLayoutTitleBeans == null || tabLayoutTitleBeans.isEmpty()) {
                    statusLayoutManager.showEmptyData(R.drawable.img_no_data_data, "暂无资料");
                    return;
                }
                // Both lists are cleared before refilling so that repeated successes do not append
                // duplicate tabs.
                fragmentList.clear();
                titleList.clear();
                viewPager.removeAllViews();

                Stream.of(tabLayoutTitleBeans)
                        .forEach(index -> {
                            DataBaseListFragment listFragment = new DataBaseListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("tabTitle", index.getTitle());
                            // Every fragment gets the same "title" from the launching Intent and
                            // free set to true; only tabTitle and subjectId differ per subject.
                            bundle.putString("title", getIntent().getStringExtra("title"));
                            bundle.putBoolean("free", true);
                            bundle.putInt("intentionId", intentionId);
                            bundle.putInt("subjectId", index.getId());
                            listFragment.setArguments(bundle);
                            fragmentList.add(listFragment);
                            titleList.add(index.getTitle());
                        });
                // A new adapter is built from the refreshed lists on each successful load.
                setAdapter();
                statusLayoutManager.showContent();
            }

            @Override
            public void onFail(String error) {
                // Drawable id 0 is passed with the error text, and the error is also shown as a
                // message.
                statusLayoutManager.showEmptyData(0, error);
                Util.showMsg(DataBaseActivity.this, error, statusLayoutManager);
            }
        });
    }

    /**
     * 获取全部科目数据
     */
    private void getSubjectData(Context context, long id, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        // If building the body throws, the exception is only printed and callBack is never
        // invoked.
        try {
            JSONObject object = new JSONObject();
            object.put("intentionId", id);
            // The body holds only intentionId; the success string goes to the parser, and a
            // failure string is passed through unchanged.
            new MyHttpUtil().getDataNotSame(context, "/member/datum/download", "/education/subject/by_intention", object, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String value) {
                    parseSubjectTitleJson(value, callBack);
                }

                @Override
                public void onFail(String error) {
                    callBack.onFail(error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析 科目列表json
     */
    private void parseSubjectTitleJson(String value, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            // The response must be a top-level JSON array, for example [{"id":3,"name":"Math"}]
            // yields one bean titled "Math" with id 3; a missing name gives "" and a missing id
            // gives 0.
            JSONArray jsonArray = new JSONArray(value);
            List<TabLayoutTitleBean> itemBeans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                TabLayoutTitleBean itemBean = new TabLayoutTitleBean();
                itemBean.setTitle(o.optString("name"));
                itemBean.setId(o.optInt("id"));
                itemBeans.add(itemBean);
            }
            callBack.onSuccess(itemBeans);
        } catch (JSONException e) {
            // Any parse failure, including a non-array body, is reported with this fixed message
            // rather than the exception text.
            callBack.onFail("访问出错");
        }
    }

    private void setAdapter() {
        ViewPageAdapter adapter =
                new ViewPageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // With four or fewer subjects the tabs share the width equally; with five or more, spacing
        // is left to the tab layout's own setting.
        if (fragmentList.size() <= 4) {
            tabLayout.setTabSpaceEqual(true);
        }
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void initStatusLayout() {
        // Registers this activity as the retry listener and shows the loading view until the
        // request's callback replaces it.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.data_base_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        return "免费资料";
    }


    @Override
    public void onRetry() {
        statusLayoutManager.showLoading();
        // The retry sends the int-cast intentionId, unlike initView, which sends the raw long
        // extra.
        intentionId = (int) getIntent().getLongExtra("id", 0);
        getSubjectData(this, intentionId);
        // Records the id and title, for example id 12 with title "Math" gives "项目：12=Math".
        MyApp.DATABASE = "项目：" + getIntent().getLongExtra("id", 0) + "=" + getIntent().getStringExtra("title");
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_tablayout_actionbar;
    }

}
