/*
 * Shows one chapter's practice questions as swipeable pages and reports progress back to the
 * caller when it closes. The presenter loads the questions into exerciseList, and initFragment
 * expands them into one page per ordinary question plus one page per sub-question of each
 * case-analysis question, keeping exerciseListCase parallel to fragmentList. Each page entry
 * carries a parentPosition into exerciseList, so the current page index in position is mapped back
 * to its question for progress, favourites, answers and deletion, while getViewPagerDataPosition
 * maps the other way. For example, questions [single, case with 3 sub-questions, single] give
 * pages whose parents are [0,1,1,1,2]. Favourite toggles and deletions go through the presenter,
 * whose callbacks update the local lists and rebuild the pages.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DoZhenTiViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.calback.IUpDoExerciseListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.record.RecordActivity2;
import com.ixraria.zhuchengjiaoyu.ui.fragment.answercard.ChapterExerciseAnswerCardFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.ChapterCaseAnalysisFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise.ChapterExerciseFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;
import com.ixraria.zhuchengjiaoyu.view.SignInDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.youth.banner.transformer.DefaultTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习
 */

public class ChapterExerciseActivity extends BaseActivity implements ChapterExerciseContract.IChapterExerciseView, IUpDoExerciseListener, ViewPager.OnPageChangeListener, FragToAvtiListener<Integer>, OnRetryListener {

    public TextView chapterNameText;
    public ProgressBar progress;
    public TextView subjectNumText;
    public ViewPager viewPager;
    public TextView tvAnswerCard;
    public TextView tvCollection;
    public LinearLayout bottomLayout;
    public ConstraintLayout actionConstraintLayout;
    public View tvSplit;
    public ImageView delete_img;
    /**
     * One fragment per page, rebuilt from scratch by initFragment; index i matches
     * exerciseListCase index i.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Launch data from the "bean" extra; also carries the finish count returned by back() and the
     * topic id set before deleteTopic.
     */
    public TopicDataBean topicDataBean;
    public ChapterExercisePresenter chapterExercisePresenter;
    /**
     * Questions as loaded, one entry per question; every parentPosition indexes into this list.
     */
    public List<ChapterExerciseBean> exerciseList = new ArrayList<>();
    /**
     * One entry per page: the question itself for types 1 and 2, or a clone holding a single
     * sub-question for type 5.
     */
    public List<ChapterExerciseBean> exerciseListCase = new ArrayList<>();
    public DoZhenTiViewPageAdapter pageAdapter;
    public Dialog loadDialog;
    /**
     * Index of the current page, not of the question; set by onPageSelected and reset to 0
     * whenever the pages are rebuilt.
     */
    public int position = 0;
    /**
     * Result extra keys, filled in back() for the screen that started this one.
     */
    public static final String CHAPTER_FINISH = "finish";
    public static final String CHAPTER_COUNT = "count";
    public static final String CHAPTER_TYPE = "type";
    /**
     * First page whose question has result 0, or 0 when there is none; the pager jumps there after
     * each rebuild.
     */
    public int noResultPosition = 0;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "";
    }

    @Override
    public Context getcontext() {
        return this;
    }

    /**
     * When the bank is not a chapter exercise, the bottom answer-card and favourite bar is swapped
     * for a delete icon in the action bar, whose clicks reach deleteSubject.
     */
    @Override
    public void initData() {
        super.initData();
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");
        viewPager.setPageTransformer(true, new DefaultTransformer());
        chapterNameText.setText(getIntent().getStringExtra("exerciseName"));
        // Appends the exercise name to the app-wide MyApp.TOPIC string rather than replacing it.
        MyApp.TOPIC += "=题库标题：" + getIntent().getStringExtra("exerciseName");
        if (!topicDataBean.isChapterExercise()) {
            tvSplit.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            delete_img.setVisibility(View.VISIBLE);
            actionConstraintLayout.setVisibility(View.VISIBLE);
            delete_img.setImageResource(R.drawable.ic_delete_white);
        }
    }

    @Override
    public void initView() {
        super.initView();
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, true);
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        chapterExercisePresenter = new ChapterExercisePresenter(this);
        // Starts loading; the list arrives in getExerciseSuccess, or an error message in showMsg.
        chapterExercisePresenter.getExerciseData();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.chapter_exercise_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this).build();
        // The loading view stays until getExerciseSuccess switches to the content or the empty
        // view.
        statusLayoutManager.showLoading();
    }

    @Override
    public void clickBack() {
        back();
    }

    @Override
    public void setListener() {
        super.setListener();
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * View点击事件
     *
     * @param view 点击的View
     */
    public void onViewClicked(View view) {
        // Repeated fast clicks on the same view id are dropped here, on top of the debouncing
        // listener set by the binding.
        if (NoDoubleClick.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_answer_card:
                showAnswerCardFragment();
                break;
            case R.id.tv_collection:
                // Favourite changes need the server, so they are refused offline with a message.
                if (!NetWorkUtil.isNetworkAvailable(this)) {
                    Util.t(this, "网络异常，请检查网络");
                    return;
                }
                // Maps the current page to its question; on a case-analysis page the favourite
                // applies to the whole parent question.
                ChapterExerciseBean childBean = exerciseList.get(exerciseListCase.get(position).getParentPosition());
                // A collected question with needExplain set needs confirmation first, since
                // uncollecting also stops the video explanation pushes the dialog mentions.
                if (childBean.getNeedExplain() != 0 && childBean.getState() == 1) {
                    final CustomDialogTipBtn dialog = new CustomDialogTipBtn(this);
                    dialog.getTvTitle().setText("取消收藏后，您将不会收到此章节的视频讲解推送");
                    dialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                    dialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
                    dialog.getCancelText().setText("继 续");
                    dialog.getSureText().setText("取 消");
                    // The confirmed action always sends 0, uncollecting.
                    dialog.setNoLisenter(dialogView -> chapterExercisePresenter.joinCollection(getTopicBean().isClockIn(), getTopicBean().getTopicBankId(), childBean.getId(), 0));
                    dialog.show();
                } else {
                    // Toggles: a collected question (state 1) sends 0, any other state sends 1.
                    // The local state flips only in joinOrCacelCollect once the server answers.
                    chapterExercisePresenter.joinCollection(getTopicBean().isClockIn(), getTopicBean().getTopicBankId(), childBean.getId(), childBean.getState() == 1 ? 0 : 1);
                }
                break;
            case R.id.action_constraint_layout:
                deleteSubject();
                break;
        }
    }

    /**
     * Asks for confirmation, then removes the current page's question from the bank; the outcome
     * comes back in deleteTopicSuccess or showMsg.
     */
    private void deleteSubject() {
        // Nothing to delete before loading finishes.
        if (exerciseListCase == null || exerciseListCase.size() == 0) return;
        ChapterExerciseBean childBean = exerciseList.get(exerciseListCase.get(position).getParentPosition());
        final CustomDialogTipBtn dialog = new CustomDialogTipBtn(this);
        dialog.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
        dialog.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
        // needExplain 0 gives a plain "remove from <title>" prompt on the action listener;
        // otherwise the video-explanation warning is shown and the delete runs from the
        // no-listener, as in the favourite flow.
        if (childBean.getNeedExplain() == 0) {
            dialog.getTvTitle().setText("确定将此题移出" + getIntent().getStringExtra("title") + "？");
            dialog.getCancelText().setText("取消");
            dialog.getSureText().setText("确定");
            dialog.setActionLisenter(view -> {
                showLoadingDialog();
                // deleteTopic takes no arguments, so the question id is stored on topicDataBean
                // just before the call.
                topicDataBean.setTopicId(childBean.getId());
                chapterExercisePresenter.deleteTopic();
            });
        } else {
            dialog.getTvTitle().setText("取消收藏后，您将不会收到此章节的视频讲解推送");
            dialog.getCancelText().setText("继 续");
            dialog.getSureText().setText("取 消");
            dialog.setNoLisenter(view -> {
                showLoadingDialog();
                topicDataBean.setTopicId(childBean.getId());
                chapterExercisePresenter.deleteTopic();
            });
        }
        dialog.show();
    }

    /**
     * Creates the loading dialog once and reuses it; showMsg and deleteTopicSuccess close it.
     */
    private void showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "删除中");
        }
        loadDialog.show();
    }

    public void setCollection(ChapterExerciseBean bean, int position) {
        if (position != viewPager.getCurrentItem()) return;

    }

    /**
     * Rebuilds every page from exerciseList after each load and each deletion; the adapter is
     * replaced rather than updated.
     */
    private void initFragment() {
        position = 0;
        fragmentList.clear();
        exerciseListCase.clear();
        for (ChapterExerciseBean bean : exerciseList) {
            // Records each question's own index so pages can point back to it.
            bean.setParentPosition(exerciseList.indexOf(bean));
            bean.setClockIn(getTopicBean().isClockIn());
            bean.setErrorClockIn(getTopicBean().isErrorClockIn());
            bean.setType(topicDataBean.getType());
            bean.setPreferenceModel(getTopicBean().getPreferenceModel());
            // Types 1 and 2 get one ChapterExerciseFragment each; a type other than 1, 2 or 5 gets
            // no page at all.
            if (bean.getSubjectType() == 1) {
                addFragment(bean);
                exerciseListCase.add(bean);
            } else if (bean.getSubjectType() == 2) {
                addFragment(bean);
                exerciseListCase.add(bean);
            } else if (bean.getSubjectType() == 5) {
                if (bean.getTopicList() != null) {
                    for (CaseAnalysisItemBean caseBean : bean.getTopicList()) {
                        caseBean.setParentId(bean.getId());
                        List<CaseAnalysisItemBean> list = new ArrayList<>();
                        setItemBeanType(caseBean);
                        list.add(caseBean);
                        // The clone is taken after the parent's fields were set in the loop above.
                        ChapterExerciseBean childCaseBean = bean.clone();
                        childCaseBean.setTopicList(list);
                        childCaseBean.setClockIn(topicDataBean.isClockIn());
                        childCaseBean.setChapterAnswerList(exerciseList.get(bean.getParentPosition()).chapterAnswerList);
                        exerciseListCase.add(childCaseBean);
                        ChapterCaseAnalysisFragment caseAnalysisFragment = new ChapterCaseAnalysisFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", getTopicBean().getTopicBankId());
                        bundle.putParcelable("bean", childCaseBean);
                        bundle.putParcelable("dataBean", bean);
                        caseAnalysisFragment.setArguments(bundle);
                        fragmentList.add(caseAnalysisFragment);
                    }
                }
            }
        }
        // Example: page results [1, 2, 0, 0] give 2; if every page already has a result, the pager
        // stays on page 0.
        noResultPosition = 0;
        for (ChapterExerciseBean bean : exerciseListCase) {
            if (bean.getResult() == 0 && noResultPosition == 0) {
                noResultPosition = exerciseListCase.indexOf(bean);
                break;
            }
        }
        pageAdapter = new DoZhenTiViewPageAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);
        // Posted so the jump runs after the new adapter is attached.
        viewPager.post(() -> viewPager.setCurrentItem(noResultPosition));
    }

    /**
     * Builds a single-question page and appends it to fragmentList; the caller must add the
     * matching exerciseListCase entry so both lists stay aligned.
     */
    public void addFragment(ChapterExerciseBean bean) {
        ChapterExerciseFragment exerciseFragment = new ChapterExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", getTopicBean().getTopicBankId());
        bundle.putParcelable("bean", bean);
        bundle.putInt("subjectId", getTopicBean().getSubjectId());
        bundle.putInt("everyDayType", 1);
        // Questions from a bank whose type is "DAY" are marked as daily collections.
        if (getTopicBean().getTopicBankType().equals("DAY"))
            bean.setDaysCollect(true);
        bean.setSubjectId(getTopicBean().getSubjectId());
        exerciseFragment.setArguments(bundle);
        fragmentList.add(exerciseFragment);
    }

    /**
     * Picks a sub-question's display layout from its topic type: 1 and 2 map to 1 and 2, or to 11
     * and 22 when the description holds the image marker, and 4 maps to 4. Other types return
     * false with the item type unchanged; initFragment ignores the return value.
     */
    public boolean setItemBeanType(CaseAnalysisItemBean itemBean) {
        switch (itemBean.getTopicType()) {
            case 1:
                itemBean.setItemType(1);
                if (itemBean.getDescribe().contains(StringUtil.IMAGES_TITLE_END)) {
                    // 包含图片标记，说明有图片
                    itemBean.setItemType(11);
                }
                break;
            case 2:
                itemBean.setItemType(2);
                if (itemBean.getDescribe().contains(StringUtil.IMAGES_TITLE_END)) {
                    // 包含图片标记，说明有图片
                    itemBean.setItemType(22);
                }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through back() so the caller still receives the progress
        // extras.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示答题卡
     */
    private void showAnswerCardFragment() {
        ChapterExerciseAnswerCardFragment c = new ChapterExerciseAnswerCardFragment();
        Bundle bundle = new Bundle();
        // The answer card gets the question list, not the page list, and returns its choice as a
        // question index through backListener.
        bundle.putSerializable("data", (Serializable) exerciseList);
        c.setArguments(bundle);
        c.show(getSupportFragmentManager(), "ChapterExerciseAnswerCardFragment");
    }

    /**
     * pos is a 1-based question number and the bar's max is the question count, so progress
     * advances per question.
     */
    private void setSubjectNumProgress(int pos, int size) {
        subjectNumText.setText(pos + "/" + size);
        progress.setProgress(pos);
    }

    /**
     * Stores the answer result on the current page's parent question and adds one to the finish
     * count, so each answered sub-question of a case analysis counts separately.
     */
    @Override
    public void upDoExerciseListener(int orTrue) {
        // position 是页面位置，需换算成 exerciseList 中的实际位置
        exerciseList.get(exerciseListCase.get(position).getParentPosition()).setResult(orTrue);
        topicDataBean.setFinishNum(topicDataBean.getFinishNum() + 1);
    }

    @Override
    public void upClockDoExerciseListener(AddUserRecord addUserRecord) {
        // Only a finished check-in record shows the sign-in dialog; setResult(0) is
        // RESULT_CANCELED and is replaced when back() runs.
        if (addUserRecord.orFinish == 1) {
            showSignlnDialog(addUserRecord);
            setResult(0);
        }
    }

    /**
     * The dialog's button opens the record screen for the current page's question id with state 1.
     */
    private void showSignlnDialog(AddUserRecord addUserRecord) {
        SignInDialog signInDialog = new SignInDialog(this);
        signInDialog.setData(addUserRecord, new SignInDialog.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(ChapterExerciseActivity.this, RecordActivity2.class);
                intent.putExtra("dailyPractice", exerciseListCase.get(position).getId());
                intent.putExtra("state", 1);
                startActivity(intent);
            }
        });
        // Skipped once the activity's fragment manager has been destroyed.
        if (getFragmentManager().isDestroyed()) return;
        signInDialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 当页面被选中时执行
     *
     * @param position 页面的ViewPager的数据临时位置
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Shows the parent question's number, not the page number: in the overview example page 3
        // shows "2/3". The favourite button also follows the parent question.
        setSubjectNumProgress(exerciseListCase.get(position).getParentPosition() + 1, exerciseList.size());
        joinOrNot(exerciseList.get(exerciseListCase.get(position).getParentPosition()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Receives a question index from the answer card and jumps to that question's first page.
     */
    @Override
    public void backListener(Integer integer) {
        viewPager.setCurrentItem(getViewPagerDataPosition(integer));
    }

    /**
     * Returns the first page whose question index equals readPosition, or 0 when none matches; in
     * the overview example readPosition 1 gives page 1 and readPosition 2 gives page 4.
     */
    public int getViewPagerDataPosition(int readPosition) {
        // 获取实际的data数据为 readPosition:当前所解析到的data中实际位置
        // position 当前所对应的fragment的临时位置
        int pos = 0;
        for (int i = 0; i < exerciseListCase.size(); i++) {
            ChapterExerciseBean chapterAnswerBean = exerciseListCase.get(i);
            if (readPosition == chapterAnswerBean.getParentPosition()) {
                pos = exerciseListCase.indexOf(chapterAnswerBean);
                break;
            }
        }
        return pos;
    }

    /**
     * Runs after the server confirms a favourite change: shows the message as a custom toast,
     * flips the current question's local state and refreshes the button.
     */
    @Override
    public void joinOrCacelCollect(String text) {
        View view = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
        ToastUtils.make().show(view);
        TextView etContent = view.findViewById(R.id.text_view);
        etContent.setText(text);
        ChapterExerciseBean bean = exerciseList.get(exerciseListCase.get(position).getParentPosition());
        bean.setState(bean.getState() == 0 ? 1 : 0);
        // Uncollecting also clears needExplain 1, so the next toggle skips the confirmation
        // dialog.
        if (bean.getState() == 0 && bean.getNeedExplain() == 1) {
            bean.setNeedExplain(0);
        }
        joinOrNot(bean);
    }

    /**
     * Any nonzero state counts as collected. setBounds is needed because setCompoundDrawables,
     * unlike its WithIntrinsicBounds variant, draws with bounds already set on the drawable.
     */
    public void joinOrNot(ChapterExerciseBean dataBean) {
        boolean orJoin = dataBean.getState() != 0;
        tvCollection.setText(orJoin ? "取消收藏" : "加入收藏");
        Drawable enOne;
        if (orJoin) {
            enOne = ContextCompat.getDrawable(this, R.drawable.icon_star_collection_has);
        } else {
            enOne = ContextCompat.getDrawable(this, R.drawable.icon_star_collection);
        }
        enOne.setBounds(0, 0, enOne.getMinimumWidth(), enOne.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, enOne, null, null);
    }

    @Override
    public TopicDataBean getTopicBean() {
        return topicDataBean;
    }

    @Override
    public void getExerciseSuccess(List<ChapterExerciseBean> list) {
        // A null or empty result shows the empty view and leaves the current lists untouched.
        if (list == null || list.size() == 0) {
            statusLayoutManager.showEmptyData(0, "暂无该章节的练习题");
            return;
        }
        exerciseList.clear();
        exerciseList.addAll(list);
        initFragment();
        // Progress is measured in questions, so max is the question count rather than the page
        // count.
        progress.setMax(list.size());
        setSubjectNumProgress(1, list.size());
        joinOrNot(list.get(0));
        statusLayoutManager.showContent();
    }

    @Override
    public void showMsg(String msg) {
        Util.showMsg(this, msg, statusLayoutManager);
        Util.closeLoadingDialog(loadDialog);
    }

    /**
     * Removes the current page's question locally and rebuilds the pages.
     */
    @Override
    public void deleteTopicSuccess(String sucMsg) {
        Util.closeLoadingDialog(loadDialog);
        ChapterExerciseBean childBean = exerciseList.get(exerciseListCase.get(position).getParentPosition());
        // Kept before removal so the pager can land on the question that preceded the deleted one.
        final int deletedPosition = childBean.getParentPosition();
        exerciseList.remove(childBean);
        if (exerciseList.isEmpty()) {
            statusLayoutManager.showEmptyData(0, "暂无该章节的练习题");
            // Deleting the last question closes the screen, still returning the progress extras.
            back();
        } else {
            initFragment();
            // Deleting question 0 leaves the pager on the first unanswered page; otherwise,
            // deleting question 3 for example selects the first page of question 2. This post is
            // queued after initFragment's, so it runs last and wins.
            if (deletedPosition != 0) {
                viewPager.post(() -> viewPager.setCurrentItem(getViewPagerDataPosition(deletedPosition - 1)));
            }
            progress.setMax(exerciseList.size());
            setSubjectNumProgress(viewPager.getCurrentItem() + 1, exerciseList.size());
        }
    }

    /**
     * Retry from the error views reloads the list once the presenter exists.
     */
    @Override
    public void onRetry() {
        if (chapterExercisePresenter != null) {
            statusLayoutManager.showLoading();
            chapterExercisePresenter.getExerciseData();
        }
    }

    /**
     * Returns the finish count, remaining question count and bank type under the CHAPTER_* keys,
     * with RESULT_CANCELED as the result code.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra(CHAPTER_FINISH, topicDataBean.getFinishNum());
        intent.putExtra(CHAPTER_COUNT, exerciseList.size());
        intent.putExtra(CHAPTER_TYPE, topicDataBean.getTopicBankType());
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
