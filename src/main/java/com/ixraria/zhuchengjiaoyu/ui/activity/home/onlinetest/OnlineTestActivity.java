/*
 * Shows the subjects under one selected intention as tabs, each a ViewPager page holding an
 * OnlineTestFragment. The intention id and intention list arrive in the launching Intent; initData
 * reads them and builds the title drop-down, and getSubjectData posts that id to the subject
 * endpoint. parseSubjectJson turns the returned array into matching title and fragment lists, and
 * setAdapter binds them to the pager and tab strip, switching the status layout to content or
 * empty. Picking another intention from the drop-down, or tapping retry, repeats the request with
 * the current id.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.onlinetest;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest.OnlineTestFragment;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线测试
 */
public class OnlineTestActivity extends BaseActivity implements OnRetryListener,IHomePopupChooseText {
    /**
     * Not bound by ButterKnife; findView looks it up, so it stays null until initData has run.
     */
    public ViewPager viewPager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    //首页版头
    @BindView(R.id.title_image_view)
    public AppCompatImageView ivTextDown;
    @BindView(R.id.title_constraint_layout)
    public ConstraintLayout title_layout;
    @BindView(R.id.title_text_view)
    public AppCompatTextView title_text;
    //滚动意向框
    public HomePopupWin homePopoup;
    //意向列表
    public List<HomePopupBean> intentionList;
    //选中的意项目id
    public long id;

    /**
     * Kept in step by parseSubjectJson: index i of fragmentList is the page whose tab label is
     * index i of titleList.
     */
    public List<Fragment>fragmentList=new ArrayList<>();
    public List<String>titleList=new ArrayList<>();


    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this).contentView(R.layout.online_test_content_layout)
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
        return getIntent().getStringExtra("title");
    }

    private void findView() {
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        //下拉三角
        ivTextDown.setImageResource(R.drawable.ic_drop_white);
        //滚动的意向框
        intentionList = (List<HomePopupBean>) getIntent().getSerializableExtra("intentionList");
        // Defaults to 0 when the extra is absent; getSubjectData sends whatever value is stored
        // here.
        id=getIntent().getLongExtra("id",0);
        if (!intentionList.isEmpty()){
            homePopoup= new HomePopupUtil().initPopup(this,intentionList,this);
            //意向框消失监听
            homePopoup.setOnDismissListener(() -> {
                ViewUtil.titleUp(ivTextDown);
            });
        }else {
            // With no intentions, homePopoup stays null, so clickTitle skips showing the
            // drop-down.
            statusLayoutManager.showEmptyData(R.drawable.no_data,"你没有购买相关课程");
        }
    }

    @Override
    public void initView() {
        super.initView();
        getSubjectData();
    }


    @Override
    public void clickTitle(){
        super.clickTitle();
        if (homePopoup!=null){
            //显示意向框
            homePopoup.showAsDropDown(title_layout);
            ViewUtil.titleDown(ivTextDown);
        }
    }


    private void getSubjectData(){
        try {
            JSONObject jsonObject=new JSONObject();
            // Reads the field, so after onTextChosen this sends the newly chosen intention rather
            // than the one from the Intent.
            jsonObject.put("intentionId",id);
            MyHttpUtil httpUtil=new MyHttpUtil();
            httpUtil.getHomeData(this, jsonObject, "/education/subject/get_subject_by_intention", new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {
                    Util.showMsg(OnlineTestActivity.this,msg,statusLayoutManager);
                }

                @Override
                public void onSuccess(String result) {
                    parseSubjectJson(result);
                }
            });
        }catch (JSONException e){
            // If building the body throws, no request is made and the status view is left as it
            // was.
            e.printStackTrace();
        }
    }

    private void parseSubjectJson(String result){
        try {
            // The response body must be a JSON array; anything else lands in the catch and shows
            // the error view.
            JSONArray jsonArray=new JSONArray(result);
            titleList.clear();
            fragmentList.clear();
            // Old titles, fragments and pager children are dropped first, so a repeated request,
            // such as after onTextChosen, rebuilds the tabs instead of appending to them.
            viewPager.removeAllViews();
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                titleList.add(jsonObject.optString("name"));
                Fragment fragment=new OnlineTestFragment();
                Bundle bundle=new Bundle();
                // Each fragment gets its subject id under the key "id"; optInt yields 0 when the
                // entry has none.
                bundle.putInt("id",jsonObject.optInt("id"));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            setAdapter();
        }catch (JSONException e){
            statusLayoutManager.showError();
        }
    }

    private void setAdapter(){
        // An empty array, e.g. [], leaves both lists empty and shows the empty-data message
        // instead of a blank pager.
        if (titleList.size()==0||fragmentList.size()==0){
            statusLayoutManager.showEmptyData(0,"该项目题目更新中");
            return;
        }
        ViewPageAdapter adapter=new ViewPageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(adapter);
        // Up to four tabs share the width equally; e.g. five subjects turn equal spacing off.
        if (titleList.size()<=4){
            tabLayout.setTabSpaceEqual(true);
        }else {
            tabLayout.setTabSpaceEqual(false);
        }
        // Runs after viewPager.setAdapter, so the strip is given a pager that already holds the
        // new pages.
        tabLayout.setViewPager(viewPager);
        statusLayoutManager.showContent();
    }

    @Override
    public void onRetry() {
        // Puts the loading view back before refetching with the current id.
        statusLayoutManager.showLoading();
        getSubjectData();
    }

    @Override
    public void onTextChosen(int id, String name, String code) {
        title_text.setText(name);
        // Stores the chosen id so getSubjectData now and later retries use it.
        this.id=id;
        //获取新的数据
        getSubjectData();
    }
}
