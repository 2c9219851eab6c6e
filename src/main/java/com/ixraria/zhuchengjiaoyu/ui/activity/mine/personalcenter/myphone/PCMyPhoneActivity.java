/*
 * Runs a two-step phone change flow on a ViewPager, where page 0 is MyPhoneValidateFragment and
 * page 1 is MyNewPhoneFragment, and two text labels act as step indicators. initData finds the
 * views and builds the fragment list, and initView then hands that list to the adapter, so
 * initData must run first. A fragment moves the flow forward by calling backListener. The back key
 * or the title back button moves it back one step, or closes the activity from page 0.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myphone;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.PhoneViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone.MyNewPhoneFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.myphone.MyPhoneValidateFragment;
import com.ixraria.zhuchengjiaoyu.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PCMyPhoneActivity extends BaseActivity implements FragToAvtiListener<String> {
    public MyViewPager viewPager;
    public TextView validate;
    public TextView newphone;
    /**
     * Order matters here: index 0 is the validation step and index 1 is the new-phone step, and
     * backListener and back() both address pages by these indices.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public String titleString() {
        return "修改手机";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void backListener(String str) {
        validate.setTextColor(Color.parseColor("#999999"));
        newphone.setTextColor(Color.parseColor("#f8b069"));
        viewPager.setCurrentItem(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that it steps back a page instead of finishing the activity
        // directly; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void clickBack() {
        back();
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        initFragment();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_pcmy_phone)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void findView() {
        viewPager = findViewById(R.id.view_pager);
        validate = findViewById(R.id.validate_text);
        newphone = findViewById(R.id.newphone_text);
    }

    /**
     * From page 1 this swaps the label colors back and returns to page 0 without finishing; from
     * page 0 the activity closes.
     */
    private void back() {
        if (viewPager.getCurrentItem() == 1) {
            newphone.setTextColor(Color.parseColor("#999999"));
            validate.setTextColor(Color.parseColor("#f8b069"));
            viewPager.setCurrentItem(0);
            return;
        }
        this.finish();
    }

    private void initFragment() {
        Fragment fragment1 = new MyPhoneValidateFragment();
        Fragment fragment2 = new MyNewPhoneFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
    }

    private void setAdapter() {
        PhoneViewPageAdapter adapter = new PhoneViewPageAdapter(getSupportFragmentManager(), fragmentList);
        // Within this class, pages change only through backListener and back().
        viewPager.setNoScroll(true);
        viewPager.setAdapter(adapter);
    }
}
