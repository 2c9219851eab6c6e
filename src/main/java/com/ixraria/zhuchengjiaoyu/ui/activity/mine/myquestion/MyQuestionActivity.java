/*
 * Shows the user's questions on two pages, answered and not answered, in a ViewPager under a
 * sliding tab strip, and lets them open the question-asking screen. initData binds the views and
 * resets a "showAnswer" flag in the "userinfo" preferences. initView builds the two fragments and
 * their titles and hands them to ViewPageAdapter. When the asking screen returns, onActivityResult
 * tells both pages to refresh. setAdapter uses views that findView binds in initData, so initData
 * has to run before initView.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myquestion;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot.AlreadyAnsweredFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot.NotAnsweredFragment;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的答疑
 * */
public class MyQuestionActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Fragments and titles are kept index-aligned, and the adapter pairs them by position: 0 is
     * answered and 1 is not answered.
     */
    public List<Fragment> fragmentList =new ArrayList<>();
    public List<String> titleList=new ArrayList<>();

    public SlidingTabLayout answerTabLayout;//已回答，未回答
    public ViewPager answerViewPager;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "我的答疑";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_my_question)
                .build();
        // Content is shown at once because this screen configures no loading, empty or error views
        // to switch between.
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        SharedPreferences share = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        // The flag is set to false every time the screen's data is initialised; apply writes it
        // asynchronously, so the call does not block the UI thread.
        share.edit().putBoolean("showAnswer",false).apply();
    }

    @Override
    public void initView() {
        super.initView();
        initFragment();
        setAdapter();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Appends without clearing first, so each call adds two more pages and two more titles.
     */
    private void initFragment(){
        AlreadyAnsweredFragment answeredFragment=new AlreadyAnsweredFragment();
        fragmentList.add(answeredFragment);
        NotAnsweredFragment notAnsweredFragment=new NotAnsweredFragment();
        fragmentList.add(notAnsweredFragment);
        titleList.add("已回答");
        titleList.add("未回答");
    }
    private void setAdapter(){
        ViewPageAdapter adapter=new ViewPageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        answerViewPager.setAdapter(adapter);
        answerTabLayout.setViewPager(answerViewPager);
    }
    @Override
    public void onClick(View v) {
        // Returns early when NoDoubleClick reports a fast repeat on this view id, so one quick
        // double tap cannot open the asking screen twice.
        if(NoDoubleClick.isFastClick(v.getId())){return;}
        if(v.getId()==R.id.ask_question_text){
            // Request code 0; onActivityResult checks neither the request code nor the result
            // code.
            startActivityForResult(new Intent(this,AskQuestionActivity.class),0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pages are refreshed whatever the result, even when the user left the asking screen
        // without submitting; the instanceof checks route each fragment to its own onRefresh.
        Stream.of(fragmentList).forEach(fragment -> {
            if(fragment instanceof  NotAnsweredFragment){
                ((NotAnsweredFragment)fragment).onRefresh();
            }else if(fragment instanceof  AlreadyAnsweredFragment){
                ((AlreadyAnsweredFragment)fragment).onRefresh();
            }
        });
    }

    private void findView(){
        answerTabLayout=findViewById(R.id.tablayout);
        answerViewPager=findViewById(R.id.view_pager);
        // Only ask_question_text is registered with this activity as listener, so onClick sees
        // only that id.
        findViewById(R.id.ask_question_text).setOnClickListener(this);
    }
}
