/*
 * Shows one case-analysis question built from the Parcelable beans in its arguments, with the stem
 * in one list and its sub-questions in a second. ButterKnife binds the views in onCreateView,
 * initView fills them in onActivityCreated once those views exist, and onDestroyView releases the
 * binding. The stem title is split into text and image items, and tapping an image opens a
 * single-image preview of its full URL. The sub-question list goes to ChapterCaseAnalysisAdapter
 * together with both beans and the question bank id.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CaseAnalysisStemAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.ChapterCaseAnalysisAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.view.VDHLinearLayout;

import java.util.ArrayList;

/**
 * 案例分析题
 **/
public class ChapterCaseAnalysisFragment extends Fragment {
    public Unbinder unbinder;
    public ChapterExerciseBean bean;
    public ChapterExerciseBean dataBean;
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter;
    public int topicBank;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_main)
    public VDHLinearLayout activityMain;
    @BindView(R.id.topView)
    public RecyclerView optionRecyclerView;

    public ChapterCaseAnalysisAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_case_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        // Both beans must be present in the arguments. bean supplies the stem, the image domain
        // and the sub-questions, while dataBean is only passed on to the sub-question adapter.
        dataBean = getArguments().getParcelable("dataBean");
        bean = getArguments().getParcelable("bean");
        // A missing id key gives 0.
        topicBank = getArguments().getInt("id",0);

        // Splits the title into the text and image entries that the stem adapter renders.
        ArrayList<ImageTitleBean> imageTitleBeans = StringUtil.imageTitleBeans(bean.getTitle());
        caseAnalysisStemAdapter = new CaseAnalysisStemAdapter(imageTitleBeans, bean.getImageDomain());
        caseAnalysisStemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<Image> images = new ArrayList<>();
            // The full image address is the bean's image domain followed by the tapped item's
            // relative image path, and the same string fills both path positions of the Image.
            Image image = new Image(bean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), 0, bean.getImageDomain() + caseAnalysisStemAdapter.getData().get(position).getImg(), true);
            images.add(image);
            PreviewActivity.openActivity(getActivity(), images, 0, false, false);
        });
        LinearLayoutManager s_ManagerLayout = new LinearLayoutManager(getActivity());
        s_ManagerLayout.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(s_ManagerLayout);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip measuring
        // itself again.
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(caseAnalysisStemAdapter);

        // The bean's topic list is the data set of the sub-question list.
        mAdapter = new ChapterCaseAnalysisAdapter(getActivity(), bean.getTopicList(), bean,dataBean,topicBank);
        LinearLayoutManager s_ManagerLayout1 = new LinearLayoutManager(getActivity());
        s_ManagerLayout.setSmoothScrollbarEnabled(true);
        optionRecyclerView.setLayoutManager(s_ManagerLayout1);
        optionRecyclerView.setHasFixedSize(true);
        optionRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
