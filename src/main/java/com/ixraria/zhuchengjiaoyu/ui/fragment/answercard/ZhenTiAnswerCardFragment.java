/*
 * Shows an answer card as a bottom dialog, with the exam's questions split by subject type into
 * three grids of six cells per row: type 1, then type 2, then type 5. Tapping a cell sends that
 * question's overall index to the host activity and closes the card. The submit text hands in the
 * paper, asking first if any question is still unanswered. The host context must implement
 * FragToAvtiListener, ISureAssignmentListener and IChooseAnswerListener, because onAttach casts it
 * to all three. getBundleData fills the three lists that setAdapter reads, so the grids are only
 * populated if it has already run.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answercard;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ZhenTiAnswerCardAdapter;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.calback.IChooseAnswerListener;
import com.ixraria.zhuchengjiaoyu.calback.ISureAssignmentListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.util.ArrayList;
import java.util.List;

public class ZhenTiAnswerCardFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_single)
    public TextView tvSingle;
    @BindView(R.id.radio_gridview)
    public RecyclerView radioGridview;
    @BindView(R.id.tv_multi)
    public TextView tvMulti;
    @BindView(R.id.multiselect_gridview)
    public RecyclerView multiselectGridview;
    @BindView(R.id.tv_case)
    public TextView tvCase;
    @BindView(R.id.case_gridview)
    public RecyclerView caseGridview;
    @BindView(R.id.see_result_text)
    public TextView seeResultText;
    @BindView(R.id.title_text_view)
    public AppCompatTextView titleTextView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.lin_answer)
    public LinearLayout linAnswer;
    @BindView(R.id.tv_round_already)
    public TextView tvRoundAlready;
    @BindView(R.id.tv_already)
    public TextView tvAlready;

    /**
     * Receives the overall index of a tapped cell so the host can jump to that question.
     */
    public FragToAvtiListener<Integer> fragTo2AvtiListener;
    /**
     * When true, the card is in review mode: the lin_answer area is shown, the submit text is
     * hidden, and the adapters get false as their third argument.
     */
    public boolean showAnalysis;
    public Unbinder unbinder;
    public ISureAssignmentListener assignment;
    public IChooseAnswerListener chooseAnswerListener;
    /**
     * Full question list from the "data" argument; getChooseAll checks every entry here, including
     * types that none of the three grids show.
     */
    public List<DoZhenTiBean> zhenTiList;
    public List<DoZhenTiBean> radioList = new ArrayList<>();
    public List<DoZhenTiBean> multiselectList = new ArrayList<>();
    public List<DoZhenTiBean> caseAnalysisList = new ArrayList<>();
    public boolean isHandPager = false;
    /**
     * Read from the "type" argument, which gives 0 rather than -1 when the key is missing; a value
     * of 4 sends submission to addUserTestDailyPracticeRecord instead of sureAssignment.
     */
    public int type = -1;

    @Override
    public void initData() {
        super.initData();
        getBundleData();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The second init() applies the toolbar padding that titleBar sets up after the first
        // init() has applied the status bar colour.
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.init();
        mImmersionBar.titleBar(toolbar);
        mImmersionBar.init();
    }

    @Override
    public void setListener() {
        super.setListener();
        seeResultText.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(v -> dismiss());
    }

    @Override
    public int setLayoutId() {
        return R.layout.answer_card_dialog_fragment_layout;
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white);
        titleTextView.setText("答题卡");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These unchecked casts throw ClassCastException at attach time if the host context lacks
        // any of the three interfaces.
        fragTo2AvtiListener = (FragToAvtiListener) context;
        assignment = (ISureAssignmentListener) context;
        chooseAnswerListener = (IChooseAnswerListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.see_result_text) {
            seeResult();
        }
    }

    /**
     * Runs from initData and touches lin_answer and the submit text, so the views must already be
     * bound. It also expects a "data" argument, because the loop dereferences the list without a
     * null check.
     */
    private void getBundleData() {
        showAnalysis = getArguments().getBoolean("showAnalysis", false);
        isHandPager = getArguments().getBoolean("isHandPager", false);
        type = getArguments().getInt("type");

        if (showAnalysis) {
            linAnswer.setVisibility(View.VISIBLE);
        } else {
            linAnswer.setVisibility(View.GONE);
        }

        zhenTiList = (List<DoZhenTiBean>) getArguments().getSerializable("data");
        // The lists are cleared before being refilled so that a second call does not add each
        // question twice.
        radioList.clear();
        multiselectList.clear();
        caseAnalysisList.clear();

        // Questions are sorted only by subject type; any type other than 1, 2 or 5 is left out of
        // every grid.
        for (DoZhenTiBean bean : zhenTiList) {
            if (bean.getSubjectType() == 1) {
                radioList.add(bean);
            } else if (bean.getSubjectType() == 2) {
                multiselectList.add(bean);
            } else if (bean.getSubjectType() == 5) {
                caseAnalysisList.add(bean);
            }
        }
        if (showAnalysis) {
            seeResultText.setVisibility(View.GONE);
        }
        // Either review mode or an already-handed-in paper hides the submit text.
        if (isHandPager) {
            seeResultText.setVisibility(View.GONE);
        }
    }

    /**
     * The loop always visits every question and never stops early. One blank or null user answer
     * makes the result false.
     */
    private boolean getChooseAll() {
        boolean chooseAll = true;
        for (DoZhenTiBean bean : zhenTiList) {
            if (TextUtils.isEmpty(bean.getUserAnswer())) {
                chooseAll = false;
            }
        }
        return chooseAll;
    }

    private void seeResult() {
        // For type 4 only the daily-practice record is added, and the card is not dismissed here;
        // the other submit path goes through sure(), which dismisses.
        if (getChooseAll() && type == 4) {
            chooseAnswerListener.addUserTestDailyPracticeRecord();
        } else if (getChooseAll()) {
            sure();
        } else {
            showDialog();
        }
    }


    /**
     * Each adapter gets the count of questions in the grids above it, so cell numbering continues
     * across sections. A tap adds that same offset back. With 10 type-1 and 5 type-2 questions,
     * the third type-5 cell reports 2 + 10 + 5 = 17. This matches the question's position in the
     * host only if the data list is ordered by type in the same way.
     */
    private void setAdapter() {
        {
            //单选
            if (!radioList.isEmpty()) {
                BaseQuickAdapter radioQuickAdapter = new ZhenTiAnswerCardAdapter(radioList, 0, !showAnalysis, false);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
                radioGridview.setLayoutManager(layoutManager);
                radioGridview.setAdapter(radioQuickAdapter);
                radioQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
                    fragTo2AvtiListener.backListener(position);
                    dismiss();
                });
            } else {
                tvSingle.setVisibility(View.GONE);
                radioGridview.setVisibility(View.GONE);
            }
        }

        {
            //多选
            if (!multiselectList.isEmpty()) {
                BaseQuickAdapter multiQuickAdapter = new ZhenTiAnswerCardAdapter(multiselectList, radioList.size(), !showAnalysis, false);
                GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 6);
                multiselectGridview.setLayoutManager(layoutManager2);
                multiselectGridview.setAdapter(multiQuickAdapter);
                multiQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
                    fragTo2AvtiListener.backListener(position + radioList.size());
                    dismiss();
                });
            } else {
                tvMulti.setVisibility(View.GONE);
                multiselectGridview.setVisibility(View.GONE);
            }

        }
        {
            //案例
            if (!caseAnalysisList.isEmpty()) {
                BaseQuickAdapter caseAnalysisQuickAdapter = new ZhenTiAnswerCardAdapter(caseAnalysisList, radioList.size() + multiselectList.size(), !showAnalysis, true);
                GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity(), 6);
                caseGridview.setLayoutManager(layoutManager3);
                caseGridview.setAdapter(caseAnalysisQuickAdapter);
                caseAnalysisQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
                    fragTo2AvtiListener.backListener(position + radioList.size() + multiselectList.size());
                    dismiss();
                });
            } else {
                tvCase.setVisibility(View.GONE);
                caseGridview.setVisibility(View.GONE);
                // The two tv_already labels are hidden only when there are no type-5 questions.
                tvAlready.setVisibility(View.GONE);
                tvRoundAlready.setVisibility(View.GONE);
            }
        }
    }

    private void showDialog() {
        CustomDialogTipBtn btn = new CustomDialogTipBtn(getActivity());
        btn.getTvTitle().setText("您还有题目未作答，是否现在交卷？");
        btn.getSureText().setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        btn.getCancelText().setTextColor(ContextCompat.getColor(getActivity(), R.color.c3));

        // The button labels are swapped against their roles: the cancel button carries the
        // submit-now text and runs the submit logic through setNoLisenter, while the sure button
        // carries the continue-answering text.
        btn.getCancelText().setText("现在交卷");
        btn.getSureText().setText("继续答题");
        btn.setNoLisenter(v -> {
            if (type == 4) {
                chooseAnswerListener.addUserTestDailyPracticeRecord();
            } else {
                sure();
            }
        });
        btn.show();
    }

    /**
     * Checks for null because the bound views are set to null after onDestroyView unbinds them.
     */
    public void setGone() {
        if (seeResultText != null) {
            seeResultText.setVisibility(View.GONE);
        }
    }

    private void sure() {
        // Passes the three split lists rather than zhenTiList, so questions of any other type are
        // not handed in.
        assignment.sureAssignment(radioList, multiselectList, caseAnalysisList);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before Lollipop, width and height are forced to -1, the MATCH_PARENT value, so the
        // dialog fills the screen.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWidth = -1;
            mHeight = -1;
        }
        // The window is anchored to the bottom and uses the BottomDialog animation, so it behaves
        // like a bottom sheet.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }

}
