/*
 * Shows the result of a finished paper: a score, counts of answered and wrong questions, the time
 * taken, and answer cards for single-choice, multiple-choice and case questions. initData reads
 * the three lists and the time from intent extras, and initView builds the card grids and computes
 * the score from them. Tapping a card, the view button or back returns that question's position in
 * the whole paper to the caller. The dialog from the left button can instead return with no
 * position.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.answerresult;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ZhenTiAnswerCardAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.view.CircleProgress;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AnswerResultActivity extends BaseActivity {
    public CircleProgress roundView;
    public TextView doneText;
    public TextView doErrorText;
    public TextView time1Text;
    public RecyclerView radioGridview;
    public RecyclerView multiselectGridview;
    public TextView seeResultText;
    public TextView scoreText;
    public RecyclerView caseGridview;
    public TextView tvCase;
    public TextView tvSingle;
    public TextView tvMulti;
    public TextView tvRoundAlready;
    public TextView tvAlready;
    public RelativeLayout relTitle;

    /**
     * Filled from intent extras. setAdapter and setScoreData call size on them and loop over them,
     * so all three extras must be present, though empty lists are fine.
     */
    public List<DoZhenTiBean> radioList, multiselectList, caseList;

    @Override
    public void initData() {
        super.initData();
        // The status bar is made transparent and the title row pushed below it here, which is why
        // initImmersionBar is left empty.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.titleBarMarginTop(relTitle);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        // This writes into time1Text, so the views must already be bound when initData runs.
        getBundleList();
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.answer_result_content_layout).build();
        statusLayoutManager.showContent();
    }

    @Override
    public String titleString() {
        return "";
    }

    @Override
    public void initImmersionBar() {
        // 沉浸式状态栏在 initData 中单独设置
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
        setScoreData();
    }

    private void getBundleList() {
        String time = getIntent().getStringExtra("time");
        time1Text.setText(time);
        radioList = (List<DoZhenTiBean>) getIntent().getSerializableExtra("radio");
        multiselectList = (List<DoZhenTiBean>) getIntent().getSerializableExtra("multiselect");
        caseList = (List<DoZhenTiBean>) getIntent().getSerializableExtra("caseList");
    }

    private void setAdapter() {
        radioGridview.setFocusable(false);
        multiselectGridview.setFocusable(false);
        caseGridview.setFocusable(false);

        // Each grid's adapter gets the number of questions before its section, and its click
        // handler adds the same offset, turning a position in the section into one across the
        // paper. Example: with 10 single and 5 multiple questions, the third multiple card
        // (position 2) returns 12, and the first case card returns 15.
        if (!radioList.isEmpty()) {
            BaseQuickAdapter radioAdapter = new ZhenTiAnswerCardAdapter(radioList, 0, false, false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            radioGridview.setLayoutManager(gridLayoutManager);
            radioGridview.setAdapter(radioAdapter);
            radioAdapter.setOnItemClickListener((adapter, view, position) -> back(position));
        } else {
            tvSingle.setVisibility(View.GONE);
            radioGridview.setVisibility(View.GONE);
        }

        if (!multiselectList.isEmpty()) {
            BaseQuickAdapter radioAdapter = new ZhenTiAnswerCardAdapter(multiselectList, radioList.size(), false, false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            multiselectGridview.setLayoutManager(gridLayoutManager);
            multiselectGridview.setAdapter(radioAdapter);
            radioAdapter.setOnItemClickListener((adapter, view, position) -> back(position + radioList.size()));
        } else {
            tvMulti.setVisibility(View.GONE);
            multiselectGridview.setVisibility(View.GONE);
        }

        if (!caseList.isEmpty()) {
            BaseQuickAdapter radioAdapter = new ZhenTiAnswerCardAdapter(caseList, radioList.size() + multiselectList.size(), false, true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            caseGridview.setLayoutManager(gridLayoutManager);
            caseGridview.setAdapter(radioAdapter);
            radioAdapter.setOnItemClickListener((adapter, view, position) -> back(position + radioList.size() + multiselectList.size()));
        } else {
            tvCase.setVisibility(View.GONE);
            caseGridview.setVisibility(View.GONE);
            // With no case questions, the two extra case labels are hidden along with the case
            // title and grid.
            tvAlready.setVisibility(View.GONE);
            tvRoundAlready.setVisibility(View.GONE);
        }

    }

    /**
     * Result code 0 equals Activity.RESULT_CANCELED, so the caller must read the position from the
     * intent data, not from the code.
     */
    private void back(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(0, intent);
        finish();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void setScoreData() {
        try {
            double score = 0;
            int errorCount = 0, rightCount = 0;
            // The maximum counts 1 per single question and 2 per multiple question, then adds each
            // case sub-question's topicScore.
            int allCount = radioList.size() + multiselectList.size() * 2;

            for (DoZhenTiBean doZhenTiBean : radioList) {
                // An unanswered question counts as neither right nor wrong. A single answer is
                // right only when it exactly equals getRightAnswer.
                if (!TextUtils.isEmpty(doZhenTiBean.getUserAnswer())) {
                    if (doZhenTiBean.getRightAnswer().equals(doZhenTiBean.getUserAnswer())) {
                        rightCount++;
                        score++;
                    } else {
                        errorCount++;
                    }
                }
            }

            int errorMultiCount = 0, rightMultiCount = 0;
            for (DoZhenTiBean multiselectBean : multiselectList) {
                if (!TextUtils.isEmpty(multiselectBean.getUserAnswer())) {
                    // A multiple answer counts as right whenever it earned any points, so a partly
                    // right answer adds its partial score and is not counted as wrong.
                    if (multiselectBean.getScore() > 0) {
                        rightMultiCount++;
                        score += multiselectBean.getScore();
                    } else {
                        errorMultiCount++;
                    }
                }
            }
            // Case sub-questions add to the score and the maximum but not to the answered or wrong
            // counts.
            for (DoZhenTiBean doZhenTiBean : caseList) {
                for (CaseAnalysisItemBean itemBean : doZhenTiBean.getTopicList()) {
                    allCount += itemBean.getTopicScore();
                    score += itemBean.getScore();
                }
            }

            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(String.valueOf(score));
            spanUtils.setBold();
            spanUtils.setFontSize(ConvertUtils.dp2px(42.0F));
            spanUtils.setForegroundColor(ContextCompat.getColor(this, R.color.c484643));
            spanUtils.append("分");
            spanUtils.setFontSize(ConvertUtils.dp2px(14.0F));
            spanUtils.setForegroundColor(ContextCompat.getColor(this, R.color.c63605b));
            scoreText.setText(spanUtils.create());

            // Example: with 8 singles answered (6 right) and 4 multiples answered (3 scoring),
            // done shows 12题 and wrong shows 3题.
            doneText.setText((rightMultiCount + errorMultiCount + rightCount + errorCount) + "题");
            doErrorText.setText((errorCount + errorMultiCount) + "题");

            // The ring's maximum is allCount, and its value is the points earned.
            roundView.setMaxValue(allCount);
            // The ring truncates the score, so 12.5 points fills it to 12 out of allCount while
            // the text shows 12.5.
            roundView.setValue((int) score);
        } catch (Exception e) {
        }
    }

    public void onViewClicked(View view) {
        if(NoDoubleClick.isFastClick(view.getId()))
            return ;
        switch (view.getId()) {
            case R.id.see_result_text:
                back(0);
                break;
            case R.id.lin_left:
                CustomDialogTipBtn tipBtn = new CustomDialogTipBtn(this);
                tipBtn.getTvTitle().setText("是否查看所有解析？");
                tipBtn.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                tipBtn.getCancelText().setText("取  消");
                tipBtn.getSureText().setText("查  看");
                // This button returns result code -1, which equals Activity.RESULT_OK, with no
                // position. The other button returns position 0, like the view button.
                tipBtn.setNoLisenter(view1 -> {
                    setResult(-1);
                    finish();
                });
                tipBtn.setActionLisenter(view12 -> back(0));
                tipBtn.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled like the view button and never reaches the base class.
            back(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
