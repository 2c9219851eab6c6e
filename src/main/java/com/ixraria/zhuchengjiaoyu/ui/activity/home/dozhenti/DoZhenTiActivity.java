/*
 * Runs a timed question session: the presenter fetches DoZhenTiBean questions into zhenTiList, and
 * initDataFragment flattens them into one ViewPager page per question (subject type 1 or 2) or per
 * accepted sub-item of a type-5 question. zhenTiListCase holds one bean per page, in the same
 * order as fragmentList, and each bean's parentPosition points back into zhenTiList, so header
 * numbers, collection state and answers always resolve through the parent question. A background
 * RxJava loop adds one second to time while startCountTime is true. That elapsed time is sent back
 * through the presenter, the hand-in request or the activity result when the user leaves or
 * submits. After submission or clock-in completion, showAnalysis is set and the pages are rebuilt
 * in review mode.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DoZhenTiViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.calback.IChooseAnswerListener;
import com.ixraria.zhuchengjiaoyu.calback.ISureAssignmentListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.answerresult.AnswerResultActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.record.RecordActivity2;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answercard.ZhenTiAnswerCardFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.OldCaseAnalysisFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.dozhenti.DozhentiFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.SignInDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.youth.banner.transformer.DefaultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the callback target for the page fragments (answer chosen,
 * jump to a question) and the answer card (submission), so most of its methods are invoked from
 * those components rather than from within this class.
 */
public class DoZhenTiActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DoZhenTiContract.zhentiView, IChooseAnswerListener, ISureAssignmentListener, OnRetryListener, FragToAvtiListener<Integer> {

    /**
     * Read from the "bean" intent extra in initData; most methods dereference it without a null
     * check, so it must be set before data or clicks arrive.
     */
    public OldSimulationBean simulationBean;
    public DoZhenTiPresenter doZhenTiPresenter;
    /**
     * Read from the "type" extra with a default of 2; the value 4 changes how beans are mapped in
     * initDataFragment and skips setData.
     */
    public int type;
    public ViewPager viewPager;
    //各种头部数据
    public TextView chapterNameText, doNumText, scoreText, countDownText, subjectNumText, startDoText, titleText2, tvTitle;
    public LinearLayout easyTypeLayout, doExerciseLayout;
    public RelativeLayout exerciseLayout;
    public LinearLayout answerCardLayout;
    //显示多少道题，做了多少道题，总共多少道题
    public ProgressBar progress;
    /**
     * One entry per pager page, kept index-aligned with fragmentList because both lists are
     * appended together in initDataFragment.
     */
    public List<DoZhenTiBean> zhenTiListCase = new ArrayList<>();
    /**
     * Questions exactly as the presenter returned them; every page bean's parentPosition is an
     * index into this list.
     */
    public List<DoZhenTiBean> zhenTiList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    //底部答题卡，收藏
    public TextView tvAnswerCard;
    public TextView tvCollection;
    public TextView tvBookMark;
    //答题卡
    public ZhenTiAnswerCardFragment answerCardFragment;
    public Dialog dialog;
    public Dialog dialog1;
    /**
     * Milliseconds; startDoExercise seeds it with the duration times 1000 and each timer tick adds
     * 1000, and callers divide by 1000 when they need seconds.
     */
    public int time = 0;//倒计时时间
    public String timeString = "";//格式化的倒计时字符串
    /**
     * The timer loop checks this once per second; back, sureAssignment and showSignlnDialog set it
     * false to end the loop.
     */
    public boolean startCountTime = true;//控制倒计时线程
    public boolean showAnalysis = false;//控制是否显示解析

    //渲染时间的格式符
    public StringBuilder mFormatBuilder;
    public Formatter mFormatter;
    /**
     * Passed to the answer card as an argument; set true once the clock-in submission has
     * completed.
     */
    public boolean isHandPager = false;

    //是否完成考试
    public boolean finishExam = false;

    //当前显示第几条数据
    public int pagePosition = 0;//的当前页面位置
    /**
     * Only assigned while it is still 0, so a nonzero value found earlier is kept by later jumpFor
     * calls.
     */
    public int noResultPosition = 0;//的未完成的试题

    /**
     * The cancel result with time in seconds, finish count and a finished flag is only set when
     * this is not a home test and the exercise layout is showing instead of the intro; otherwise
     * the caller gets no extras. Either way the timer is stopped before finishing.
     */
    private void back() {
        if (!simulationBean.isHomeTest() && doExerciseLayout.getVisibility() == View.GONE && exerciseLayout.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            intent.putExtra("back", true);
            intent.putExtra("time", time / 1000);
            intent.putExtra("finish", simulationBean.getFinishNum());
            // Reports finished if the paper was handed in or the questions were already being
            // shown with analysis.
            intent.putExtra("finishExam", finishExam || showAnalysis);
            setResult(RESULT_CANCELED, intent);
        }
        startCountTime = false;
        finish();
    }

    /**
     * Rebuilds both page lists from scratch, so it can be called again after showAnalysis changes
     * to recreate every fragment with the new flag.
     */
    private void initDataFragment() {
        //将数据分开装进不同Fragment中
        fragmentList.clear();
        zhenTiListCase.clear();
        for (DoZhenTiBean dataBean : zhenTiList) {
            dataBean.setParentPosition(zhenTiList.indexOf(dataBean));
            // For type 4 the bean's topicType and answer are copied into subjectType and
            // rightAnswer so the same type checks and answer handling below apply, and the bean is
            // marked clock-in.
            if (type == 4) {//每日一练
                dataBean.setSubjectType(dataBean.getTopicType());
                dataBean.setRightAnswer(dataBean.getAnswer());
                dataBean.setClockIn(true);
            }
            // Subject types 1 and 2 get one page each. A type-5 question with a topic list gets
            // one page per sub-item that setItemBeanType accepts; e.g. sub-items of topic types 1,
            // 3 and 4 give two pages that share one parentPosition. Other subject types get no
            // page.
            if (dataBean.getSubjectType() == 1 || dataBean.getSubjectType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showAnalysis", showAnalysis);
                bundle.putInt("id", simulationBean.getId());
                bundle.putBoolean("isHome", simulationBean.isHomeTest());
                bundle.putSerializable("data", dataBean);
                Fragment fragment = new DozhentiFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                zhenTiListCase.add(dataBean);
            } else if (dataBean.getSubjectType() == 5 && dataBean.getTopicList() != null) {
                List<CaseAnalysisItemBean> topicList = dataBean.getTopicList();
                for (CaseAnalysisItemBean itemBean : topicList) {
                    itemBean.setParentId(dataBean.getId());
                    List<CaseAnalysisItemBean> list0 = new ArrayList<>();
                    if (setItemBeanType(itemBean))
                        list0.add(itemBean);
                    else continue;
                    // A clone holding a single-item list lets each page see only its own sub-item,
                    // while the original bean with the full list travels separately as "dataBean".
                    DoZhenTiBean caseBean = dataBean.clone();
                    caseBean.setTopicList(list0);
                    zhenTiListCase.add(caseBean);
                    Fragment fragment = new OldCaseAnalysisFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showAnalysis", showAnalysis);
                    bundle.putInt("id", simulationBean.getId());
                    bundle.putBoolean("isHome", simulationBean.isHomeTest());
                    bundle.putSerializable("bean", caseBean);
                    bundle.putSerializable("dataBean", dataBean);
                    bundle.putInt("type", type);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
            }
        }
        // Installs a fresh adapter over the rebuilt fragmentList.
        setAdapter();
    }

    /**
     * Must run before stringForTime, which writes through mFormatter into mFormatBuilder;
     * startDoExercise calls it before starting the timer.
     */
    private void initTime() {
        //初始化时间格式化字符串
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    /**
     * Sends 1 when the question's state is 0 and 0 otherwise, refusing for home tests.
     */
    private void joinCollection() {
        DoZhenTiBean bean = zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition());
        if (simulationBean.isHomeTest()) {
            Util.t(this, "在线测试题不能加入收藏");
        } else {
            doZhenTiPresenter.joinCollection(simulationBean.isClockIn(), getSimulationBean().getId(), bean.getId(), bean.getState() == 0 ? 1 : 0);
        }
    }

    //查找第一个未做的试题
    private void jumpFor() {
        // Finds the first page whose result is 0; e.g. results 1, 1, 0, 0 give page 2. If no page
        // matches, or a nonzero position was already stored, the existing value is used.
        for (DoZhenTiBean bean : zhenTiListCase) {
            if (bean.getResult() == 0 && noResultPosition == 0) {
                noResultPosition = zhenTiListCase.indexOf(bean);
                break;
            }
        }
        //默认跳转到第一个未做的试题
        viewPager.post(() -> viewPager.setCurrentItem(noResultPosition));
    }

    /**
     * Shows an upload dialog, then picks one of three paths: clock-in sends seconds plus the
     * current parent question id, an ongoing non-home exam sends the raw millisecond time, and
     * anything else goes straight to onFinish. onFinish and onFail dismiss the dialog.
     */
    private void saveTime() {
        dialog = new LoadDialog().loadDialog(this, "正在上传记录...");
        dialog.show();
        if (simulationBean.isClockIn())
            doZhenTiPresenter.saveTime(time / 1000, zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition()).getId());
        else if (doZhenTiPresenter != null && !simulationBean.isHomeTest() && doExerciseLayout.getVisibility() == View.GONE && exerciseLayout.getVisibility() == View.VISIBLE) {
            doZhenTiPresenter.saveExamRecord(simulationBean.getId(), time);
        } else {
            onFinish();
        }
    }

    private void setAdapter() {
        //赋值显示
        viewPager.setPageTransformer(true, new DefaultTransformer());
        DoZhenTiViewPageAdapter layoutAdapter = new DoZhenTiViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(layoutAdapter);
        viewPager.addOnPageChangeListener(this);
        // Only clock-in sessions or a simulation in state 3 jump to the first unanswered page;
        // otherwise the pager stays on page 0.
        if (simulationBean.isClockIn())
            jumpFor();
        else if (simulationBean.getState() == 3) {//做到多少题自动跳转
            jumpFor();
        }
    }

    /**
     * Fills the header when a simulation is present. The loop adds five equal-weight star images;
     * because the child count before each addView equals the loop index, the first easyType stars
     * are coloured and the rest gray, e.g. easyType 3 gives three coloured and two gray.
     */
    private void setData() {
        if (simulationBean != null) {
            easyTypeLayout.removeAllViews();
            for (int i = 0; i < 5; i++) {
                ImageView startImage = new ImageView(this);
                startImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) startImage.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1;
                startImage.setLayoutParams(layoutParams);
                if (easyTypeLayout.getChildCount() < simulationBean.getEasyType()) {
                    startImage.setImageResource(R.drawable.star_five);
                } else if (easyTypeLayout.getChildCount() < 5) {
                    startImage.setImageResource(R.drawable.star_five_gray);
                }
                easyTypeLayout.addView(startImage);
            }
            doNumText.setText(simulationBean.getViewers() + "");
            scoreText.setText(simulationBean.getScore());
            // Commas are stripped from the headline and "年" is appended.
            titleText2.setText(simulationBean.getHeadLine().replace(",", "") + "年");
            tvTitle.setText(simulationBean.getTitle());
        }
    }

    /**
     * Reuses the single fragment created in initView and replaces its arguments on each show; it
     * receives the whole zhenTiList, not the per-page list.
     */
    private void showAnswerCardFragment() {
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("showAnalysis", showAnalysis);
        bundle1.putBoolean("isHandPager", isHandPager);
        bundle1.putSerializable("data", (Serializable) zhenTiList);
        bundle1.putInt("type", type);
        answerCardFragment.setArguments(bundle1);
        answerCardFragment.show(getSupportFragmentManager(), "ZhenTiAnswerCardFragment");
    }

    /**
     * Shown after a clock-in session is finished. Its button opens RecordActivity2 for the current
     * parent question with state 1. The method also stops the timer and rebuilds the pages in
     * analysis mode.
     */
    private void showSignlnDialog(AddUserRecord bean) {
        SignInDialog signInDialog = new SignInDialog(this);
        signInDialog.setData(bean, new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                //跳转到记录页面
                Intent intent = new Intent(DoZhenTiActivity.this, RecordActivity2.class);
                intent.putExtra("dailyPractice", zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition()).getId());
                intent.putExtra("state", 1);
                startActivity(intent);
            }
        });
        signInDialog.show();
        startCountTime = false;
        showAnalysis = true;
        //显示解析
        initDataFragment();
    }

    /**
     * 开始答题的倒计时
     */
    private void startCountDown() {
        Observable.create((ObservableOnSubscribe<Integer>) subscriber -> {
            // The flag is only checked between sleeps, so after it turns false at most one more
            // tick can be emitted.
            while (startCountTime) {
                try {
                    Thread.sleep(1000);
                    time += 1000;
                    subscriber.onNext(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer value) {
                // Formats the shared field rather than the emitted value; both hold the same
                // tick's total.
                timeString = stringForTime(time);
                countDownText.setText(timeString);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Seeds the timer from the duration in seconds, shows the collection state of the current
     * parent question, swaps the intro layout for the exercise layout and starts the timer. The
     * header starts at "1/N"; if the pager then moves to another page, onPageSelected overwrites
     * it.
     */
    private void startDoExercise() {
        //进入做题
        time = getSimulationBean().getDuration() * 1000;
        initTime();
        joinOrNot(zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition()));
        doExerciseLayout.setVisibility(View.GONE);
        exerciseLayout.setVisibility(View.VISIBLE);
        startCountDown();
        subjectNumText.setText("1/" + zhenTiList.size());
        progress.setMax(zhenTiList.size());
        progress.setProgress(1);
        // Only non-home tests report the start of an attempt.
        if (doZhenTiPresenter != null && !getSimulationBean().isHomeTest()) {
            doZhenTiPresenter.addDoExerciseNum();
        }
    }

    @Override
    public void addFinishExamRecordSuccess() {
        finishExam = true;
    }

    /**
     * Submits using the id of the first page's bean, with a dialog that onFail or
     * upClockInDailyPractice dismisses.
     */
    @Override
    public void addUserTestDailyPracticeRecord() {
        dialog1 = new LoadDialog().loadDialog(this, "正在交卷...");
        dialog1.show();
        doZhenTiPresenter.addUserTestDailyPracticeRecord(zhenTiListCase.get(0).getId());
    }

    /**
     * Stamps the answer record with the bank id, type and clock-in flag, copies answer and score
     * onto the current page's parent question, uploads it for non-home tests and moves to the next
     * page. Any exception ends the method silently, so toNext is then skipped.
     */
    @Override
    public void chooseAnswerBack(DoExerciseRecordBean bean) {
        try {
            bean.setTopicBankId(getSimulationBean().getId());
            bean.setTopicBankType(type);
            bean.setClockIn(simulationBean.isClockIn());
            DoZhenTiBean parentBean = zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition());
            parentBean.setUserAnswer(bean.getAnswer());
            parentBean.setScore(bean.getScore());
            if (doZhenTiPresenter != null && !getSimulationBean().isHomeTest()) {
                doZhenTiPresenter.upDoExerciseRecord(bean);
            }
            toNext();
        } catch (Exception e) {
        }
    }

    /**
     * Here position is an index into zhenTiList, not a page index; with no questions loaded the
     * call is ignored.
     */
    @Override
    public void chooseAnswerOldBack(int position, double score) {
        if (zhenTiList.size() == 0) return;
        zhenTiList.get(position).setScore(score);
    }

    @Override
    public void clickBack() {
        saveTime();
    }

    @Override
    public OldSimulationBean getSimulationBean() {
        return simulationBean;
    }

    /**
     * Maps a parent question index to the first page built from it, or 0 if none; e.g. pages with
     * parents 0, 1, 1, 2 map parent 2 to page 3.
     */
    public int getViewPagerDataPosition(int parentPosition) {
        int position = 0;
        for (int i = 0; i < zhenTiListCase.size(); i++) {
            DoZhenTiBean bean = zhenTiListCase.get(i);
            if (parentPosition == bean.getParentPosition()) {
                position = zhenTiListCase.indexOf(bean);
                break;
            }
        }
        return position;
    }

    /**
     * Replaces the question list; an empty result shows the empty-data view and stops there.
     */
    @Override
    public void getZhenTiDataSuccess(List<DoZhenTiBean> list) {
        zhenTiList.clear();
        zhenTiList.addAll(list);
        if (zhenTiList == null || zhenTiList.size() == 0) {
            statusLayoutManager.showEmptyData(0, "题目更新中");
            return;
        }
        if (type != 4)
            setData();//设置部分界面的数据
        //赋值显示
        initDataFragment();
        statusLayoutManager.showContent();
        //直接进入做题
        if (simulationBean.getState() != 2 && !simulationBean.isHomeTest()) {
            startDoExercise();
        } else if (type == 4) {
            startDoExercise();
        }
    }

    //提交试卷
    public void handIn(int topicBankId, long time, List<DoZhenTiBean> radioBeanList, List<DoZhenTiBean> multiselectBeanList, List<DoZhenTiBean> caseBeanList) {
        String examUrl = "/resources/topic/hand_in";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("topicBankId", topicBankId);
            jsonObject.put("time", time / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.lzy.okgo.request.base.Request post = RequestUtil.postRequest(this, "/member/topic/study",  examUrl, jsonObject, true);
        if (post != null)
            post.execute(new MyStringCallback<BaseCallModel<String>>(this) {
                @Override
                public void onResponseError(int responseCode, String errorMsg) {
                    super.onResponseError(responseCode, errorMsg);
                    ToastUtils.showShort("交卷失败");
                }

                @Override
                public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<String>> response) {
                    super.onResponseSuccess(response);
                    ToastUtils.showShort("交卷成功");
                    //跳转到答案解析页面
                    finishExam = true;
                    startAnswerActivity(radioBeanList, multiselectBeanList, caseBeanList);
                }
            });
    }

    /**
     * Reads the analysis flag, simulation bean and type from the intent; the title and the
     * collection button's visibility depend on the bean, so it must be present here.
     */
    @Override
    public void initData() {
        super.initData();
        showAnalysis = getIntent().getBooleanExtra("showAnalysis", false);
        simulationBean = (OldSimulationBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 2);
        //赋值
        chapterNameText.setText(simulationBean.getTitle());
        if (simulationBean.isHomeTest()) {
            tvCollection.setVisibility(View.GONE);
        }
    }

    /**
     * Starts in the loading state; the network and error views route retries to onRetry.
     */
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.do_zhenti_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    /**
     * Starts the data request, whose result arrives through getZhenTiDataSuccess or onFail, and
     * creates the single answer card instance reused by showAnswerCardFragment.
     */
    @Override
    public void initView() {
        super.initView();
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0, true);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        doZhenTiPresenter = new DoZhenTiPresenter(this);
        //获取数据
        doZhenTiPresenter.getZhenTiData();
        answerCardFragment = new ZhenTiAnswerCardFragment();
        findViewById(R.id.action_constraint_layout).setVisibility(View.VISIBLE);
        tvBookMark.setText(getIntent().getStringExtra("topicType"));
    }

    @Override
    public boolean isClockIn() {
        return simulationBean.isClockIn();
    }

    /**
     * Called after the server accepted a collect or cancel. It shows the text in a custom toast
     * and flips the current parent question's state locally. Cancelling (new state 0) also clears
     * a needExplain of 1, and then the button is refreshed.
     */
    @Override
    public void joinOrCacelCollect(String text) {
        View tipView = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
        ToastUtils.make().show(tipView);
        TextView textView = tipView.findViewById(R.id.text_view);
        textView.setText(text);
        DoZhenTiBean bean = zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition());
        bean.setState(bean.getState() == 0 ? 1 : 0);
        if (bean.getState() == 0 && bean.getNeedExplain() == 1) {
            bean.setNeedExplain(0);
        }
        joinOrNot(bean);
    }

    //判断是否已经加入收藏
    public void joinOrNot(DoZhenTiBean bean) {
        boolean isJoin = bean.getState() == 1;
        tvCollection.setText(isJoin ? "取消收藏" : "加入收藏");
        Drawable drawable = ContextCompat.getDrawable(this, isJoin ? R.drawable.icon_star_collection_has : R.drawable.icon_star_collection);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set from
        // its intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Request code 0 is the result screen opened by startAnswerActivity. Returning with data
     * switches to analysis, rebuilds the pages and shows the returned "position". Any other
     * RESULT_OK return closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            showAnalysis = true;
            initDataFragment();
            //如果在查看结果的时候返回来要将页面的位置定位到指定位置
            int middleIndex = data.getIntExtra("position", 0);
            viewPager.setCurrentItem(middleIndex);
            // The returned position is used both as the pager index and, plus one, as the
            // displayed question number.
            subjectNumText.setText((middleIndex + 1) + "/" + zhenTiList.size());
            progress.setProgress(middleIndex + 1);
        } else if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onFail(String error) {
        if (dialog != null)
            dialog.dismiss();
        if (dialog1 != null)
            dialog1.dismiss();
        showMsg(error);
    }

    /**
     * Relies on dialog having been created by saveTime, which is the only place it is assigned.
     */
    @Override
    public void onFinish() {
        dialog.dismiss();
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through saveTime so the elapsed time is reported before leaving; returning
        // true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveTime();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Header number and progress follow the parent question, so all sub-item pages of one case
     * question share a number; e.g. a page with parentPosition 2 out of 5 questions shows "3/5".
     */
    @Override
    public void onPageSelected(int position) {
        pagePosition = position;
        subjectNumText.setText((zhenTiListCase.get(position).getParentPosition() + 1) + "/" + zhenTiList.size());
        progress.setProgress(zhenTiListCase.get(position).getParentPosition() + 1);
        DoZhenTiBean bean = zhenTiList.get(zhenTiListCase.get(position).getParentPosition());
        joinOrNot(bean);
    }

    @Override
    public void onRetry() {
        // Only retries once the presenter exists, showing the loading view again before
        // refetching.
        if (doZhenTiPresenter != null) {
            statusLayoutManager.showLoading();
            doZhenTiPresenter.getZhenTiData();
        }
    }

    public void onViewClicked(View view) {
        // Clicks repeated too quickly on the same view id are dropped.
        if (NoDoubleClick.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.start_do_text:
                startDoExercise();
                break;
            case R.id.tv_answer_card:
                //显示答题卡
                showAnswerCardFragment();
                break;
            case R.id.tv_collection:
                if (!NetWorkUtil.isNetworkAvailable(this)) {
                    Util.t(this, "网络异常，请检查网络");
                    break;
                }
                DoZhenTiBean bean = zhenTiList.get(zhenTiListCase.get(pagePosition).getParentPosition());
                // If the question needs no explanation or is not collected, the toggle is sent
                // directly. A collected question with an explanation first shows a confirm dialog,
                // whose listener set through setNoLisenter sends 0 to cancel.
                if (bean.getNeedExplain() == 0 || bean.getState() != 1) {
                    if (simulationBean.isHomeTest()) {
                        Util.t(this, "在线测试题不能加入收藏");
                    } else {
                        doZhenTiPresenter.joinCollection(simulationBean.isClockIn(), getSimulationBean().getId(), bean.getId(), bean.getState() == 1 ? 0 : 1);
                    }
                } else {
                    CustomDialogTipBtn cancelTip = new CustomDialogTipBtn(this);
                    cancelTip.getTvTitle().setText("取消收藏后，您将不会收到此章节的视频讲解推送");//主标题
                    cancelTip.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                    cancelTip.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
                    cancelTip.getCancelText().setText("继 续");//取消
                    cancelTip.getSureText().setText("取 消");//确定
                    cancelTip.setNoLisenter(view1 -> {
                        if (simulationBean.isHomeTest()) {
                            Util.t(this, "在线测试题不能加入收藏");
                        } else {
                            doZhenTiPresenter.joinCollection(simulationBean.isClockIn(), getSimulationBean().getId(), bean.getId(), 0);
                        }
                    });
                    cancelTip.show();
                }
                break;
        }
    }

    //根据题目类型设置itemType
    public boolean setItemBeanType(CaseAnalysisItemBean itemBean) {
        switch (itemBean.getTopicType()) {
            case 1:
                itemBean.setItemType(1);
                if (itemBean.getDescribe().contains(StringUtil.IMAGES_TITLE_END))
                    itemBean.setItemType(11);
                break;
            case 2:
                itemBean.setItemType(2);
                if (itemBean.getDescribe().contains(StringUtil.IMAGES_TITLE_END))
                    itemBean.setItemType(22);
                break;
            case 4:
                itemBean.setItemType(4);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void showMsg(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
    }

    /**
     * Started with request code 0 so the return is handled in onActivityResult.
     */
    public void startAnswerActivity(List<DoZhenTiBean> radioBeanList, List<DoZhenTiBean> multiselectBeanList, List<DoZhenTiBean> caseBeanList) {
        Intent intent = new Intent(this, AnswerResultActivity.class);
        intent.putExtra("time", time2String(time));
        intent.putExtra("radio", (Serializable) radioBeanList);
        intent.putExtra("multiselect", (Serializable) multiselectBeanList);
        intent.putExtra("caseList", (Serializable) caseBeanList);
        startActivityForResult(intent, 0);
    }

    /**
     * Splits milliseconds into h:mm:ss, or mm:ss under an hour; e.g. 3,725,000 ms gives "1:02:05"
     * and 125,000 ms gives "02:05". The builder is cleared first because the formatter appends to
     * it on every call.
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * An ongoing non-home exam is handed in, and the result screen opens once the server accepts
     * it. A home test opens the result screen directly. In every case the timer is stopped.
     */
    @Override
    public void sureAssignment(List<DoZhenTiBean> radioBeanList, List<DoZhenTiBean> multiselectBeanList, List<DoZhenTiBean> caseBeanList) {
        if (!simulationBean.isHomeTest() && doExerciseLayout.getVisibility() == View.GONE && exerciseLayout.getVisibility() == View.VISIBLE) {
            handIn(simulationBean.getId(), time, radioBeanList, multiselectBeanList, caseBeanList);
        } else if (simulationBean.isHomeTest())
            startAnswerActivity(radioBeanList, multiselectBeanList, caseBeanList);
        startCountTime = false;
    }

    /**
     * Divides milliseconds by 1000, returns "1分钟" below 60, otherwise whole minutes; e.g. 150,000
     * ms gives 150, then "2分钟".
     */
    public String time2String(int time) {
        int minutes = time / 1000;
        if (minutes < 60)
            return "1分钟";
        return (minutes / 60 + "分钟");
    }

    /**
     * Clock-in sessions never advance. On the last page a notice dialog is shown instead of
     * moving. Otherwise the pager moves one page on after 100 ms, using pagePosition as it is when
     * the delay ends.
     */
    public void toNext() {
        if (simulationBean.isClockIn()) {
            return;
        }
        //最后一道题给出提示
        if (pagePosition == zhenTiListCase.size() - 1) {
            CustomDialogTipBtn toLastDialog = new CustomDialogTipBtn(this);
            toLastDialog.getTvTitle().setText("你已做到最后一题，请检查是否全部做完！若已做完，可点击答题卡进行交卷");//主标题
            toLastDialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
            toLastDialog.getCancelText().setVisibility(View.GONE);
            toLastDialog.getSureText().setText("确定");//确定 此处不再继续做题
            toLastDialog.show();
        } else {
            new Handler().postDelayed(() -> {
                if (pagePosition < zhenTiListCase.size()) {
                    viewPager.setCurrentItem(pagePosition + 1);
                }
            }, 100);
        }
    }

    /**
     * Closes the answer card and the submit dialog, then parses the record JSON. It copies
     * doneExerciseDay into adhereDays and correctRate into correct before showing the sign-in
     * dialog. The local type variable shadows the field of the same name.
     */
    @Override
    public void upClockInDailyPractice(String record) {
        //所有试题都完成
        if (answerCardFragment != null) {
            isHandPager = true;
            answerCardFragment.dismiss();
        }
        if (dialog1 != null)
            dialog1.dismiss();
        Gson gson = new Gson();
        Type type = new TypeToken<AddUserRecord>() {
        }.getType();
        AddUserRecord bean = gson.fromJson(record, type);
        bean.adhereDays = bean.doneExerciseDay;
        bean.correct = bean.correctRate;
        showSignlnDialog(bean);
        setResult(RESULT_CANCELED);
    }

    /**
     * Only shows the sign-in dialog when the parsed record has orFinish equal to 1.
     */
    @Override
    public void upClockInRecordSuccess(String record) {
        Gson gson = new Gson();
        Type type = new TypeToken<AddUserRecord>() {
        }.getType();
        AddUserRecord bean = gson.fromJson(record, type);
        if (bean.orFinish == 1) {
            //所有试题都完成
            showSignlnDialog(bean);
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Increments the finish count that back() later returns to the caller.
     */
    @Override
    public void upRecordSuccess() {
        int finishNum = simulationBean.getFinishNum();
        simulationBean.setFinishNum(++finishNum);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "";
    }

    /**
     * The fragment passes a parent question index, which is converted to its first page before
     * moving the pager.
     */
    @Override
    public void backListener(Integer position) {
        viewPager.setCurrentItem(getViewPagerDataPosition(position));
    }

    @Override
    public Context getcontext() {
        return this;
    }
}
