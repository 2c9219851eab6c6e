/*
 * Shows an answer card as a bottom dialog. The exercise list passed under the "data" argument is
 * split by subject type into single-choice (1), multi-select (2) and case-analysis (5) groups,
 * each shown in a six-column grid, with headers hidden for empty groups. A text line shows how
 * many questions have a non-zero result. Tapping an item sends the host activity, which must
 * implement FragToAvtiListener, an index counted across the three groups, then closes the dialog.
 * initData fills the lists that initView's adapters read, so it must run first.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answercard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ChapterExerciseAnswerCardAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.calback.FragToAvtiListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChapterExerciseAnswerCardFragment extends BaseDialogFragment {

    public AppCompatImageView backgroundImageView;
    public AppCompatTextView titleTextView;
    public AppCompatImageView actionImageView;
    public AppCompatTextView actionTextView;
    public ConstraintLayout actionConstraintLayout;
    public Toolbar toolbar;
    public RecyclerView radioGridview;
    public RecyclerView multiselectGridview;
    public TextView choosedNumText;
    public TextView tvSingle;
    public TextView tvMulti;
    public TextView tvCase;
    public RecyclerView caseGridview;
    public TextView tvRoundAlready;
    public TextView tvAlready;

    /**
     * exerciseList holds the passed list; the three group lists are filled from it and shared with
     * the adapters and click handlers.
     */
    public List<ChapterExerciseBean> exerciseList, radioList = new ArrayList<>(), multiselectList = new ArrayList<>(), caseAnalysisList = new ArrayList<>();

    public FragToAvtiListener<Integer> fragTo2AvtiListener;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_chapter_exercise_answer_card;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private void getBundleData() {
        // Needs arguments holding a list under "data"; without them this line or the loop below
        // fails with a NullPointerException.
        exerciseList = (List<ChapterExerciseBean>) getArguments().getSerializable("data");
        // Clearing first keeps a repeated call from adding items twice.
        radioList.clear();
        multiselectList.clear();
        caseAnalysisList.clear();
        // Items of any other subject type go into no group and so appear in no grid.
        for (ChapterExerciseBean chapterExerciseBean : exerciseList) {
            if (chapterExerciseBean.getSubjectType() == 1) {
                radioList.add(chapterExerciseBean);
            } else if (chapterExerciseBean.getSubjectType() == 2) {
                multiselectList.add(chapterExerciseBean);
            } else if (chapterExerciseBean.getSubjectType() == 5) {
                caseAnalysisList.add(chapterExerciseBean);
            }
        }

        // These visibility changes use bound views, so this must run after view binding.
        if (radioList.isEmpty()) {
            tvSingle.setVisibility(View.GONE);
            radioGridview.setVisibility(View.GONE);
        }
        if (multiselectList.isEmpty()) {
            tvMulti.setVisibility(View.GONE);
            multiselectGridview.setVisibility(View.GONE);
        }
        if (caseAnalysisList.isEmpty()) {
            tvCase.setVisibility(View.GONE);
            caseGridview.setVisibility(View.GONE);
            tvAlready.setVisibility(View.GONE);
            tvRoundAlready.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void getChoosedNum() {
        // This counts answered entries (result not 0) and shows them over the full list size, for
        // example "3/10".
        int choosedNum = 0;
        for (ChapterExerciseBean questionBean : exerciseList) {
            if (questionBean.getResult() != 0) {
                choosedNum++;
            }
        }
        // The total is the full list size, so items that fall into no group still count toward it.
        choosedNumText.setText(choosedNum + "/" + exerciseList.size());
    }

    private void setAdapter() {
        // The second argument is the group's starting index across all groups: 0 for
        // single-choice, then the single-choice count, then single-choice plus multi-select.
        ChapterExerciseAnswerCardAdapter radioAdapter = new ChapterExerciseAnswerCardAdapter(radioList, 0, false);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 6);
        radioGridview.setLayoutManager(mGridLayoutManager);
        radioGridview.setAdapter(radioAdapter);

        ChapterExerciseAnswerCardAdapter multiselectAdapter = new ChapterExerciseAnswerCardAdapter(multiselectList, radioList.size(), false);
        GridLayoutManager multiselectManager = new GridLayoutManager(getActivity(), 6);
        multiselectGridview.setLayoutManager(multiselectManager);
        multiselectGridview.setAdapter(multiselectAdapter);

        ChapterExerciseAnswerCardAdapter caseAnalysisAdapter = new ChapterExerciseAnswerCardAdapter(caseAnalysisList, radioList.size() + multiselectList.size(), true);
        GridLayoutManager caseAnalysisManager = new GridLayoutManager(getActivity(), 6);
        caseGridview.setLayoutManager(caseAnalysisManager);
        caseGridview.setAdapter(caseAnalysisAdapter);

        radioAdapter.setOnItemClickListener((adapter, view, position) -> {
            fragTo2AvtiListener.backListener(position);
            dismiss();
        });

        multiselectAdapter.setOnItemClickListener((adapter, view, position) -> {
            fragTo2AvtiListener.backListener(position + radioList.size());
            dismiss();
        });

        // Positions become global: with 4 single-choice and 3 multi-select items, the second case
        // item (position 1) sends 1 + 4 + 3 = 8. This equals an index into exerciseList only when
        // that list holds the groups in this order with no other types.
        caseAnalysisAdapter.setOnItemClickListener((adapter, view, position) -> {
            fragTo2AvtiListener.backListener(position + radioList.size() + multiselectList.size());
            dismiss();
        });

    }

    @Override
    public void initData() {
        super.initData();
        getBundleData();
        getChoosedNum();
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
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar statusBar = mImmersionBar;
        statusBar.statusBarColor(R.color.black);
        statusBar.titleBar(toolbar);
        statusBar.init();
    }

    @Override
    public void setListener() {
        super.setListener();
        toolbar.setNavigationOnClickListener(v -> dismiss());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the host does not implement
        // FragToAvtiListener; the Integer type argument is not checked at runtime.
        fragTo2AvtiListener = (FragToAvtiListener<Integer>) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below API 21 the dialog window is forced to fill the screen both ways; from 21 on,
        // whatever mWidth and mHeight already hold is used.
        if (Build.VERSION.SDK_INT < 21) {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        mWindow.setLayout(mWidth, mHeight);
    }
}
