/*
 * Shows a case-analysis question read from Serializable DoZhenTiBean arguments, with the stem in
 * one list and its sub-questions in another. ButterKnife binds the views in onCreateView, initView
 * fills them in onActivityCreated, and onDestroyView releases the binding. Tapping an image in the
 * stem opens a single-image preview of its full URL. Besides both beans and the question bank id,
 * the sub-question adapter receives the showAnalysis, isHome and type values taken from the same
 * arguments.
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
import com.ixraria.zhuchengjiaoyu.adapter.OldCaseAnalysisAdapter;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.view.VDHLinearLayout;

import java.util.ArrayList;

/**
 * 案例分析题
 **/
public class OldCaseAnalysisFragment extends Fragment {
    public Unbinder unbinder;

    public DoZhenTiBean bean;
    public DoZhenTiBean dataBean;
    public CaseAnalysisStemAdapter caseAnalysisStemAdapter;
    public boolean showAnalysis;
    public int topicBank;
    public boolean isHome;
    public int type;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.activity_main)
    public VDHLinearLayout activityMain;
    @BindView(R.id.topView)
    public RecyclerView optionRecyclerView;

    public OldCaseAnalysisAdapter mAdapter;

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
        // The casts need DoZhenTiBean values under these keys; a value of another type throws
        // ClassCastException, and a missing bean fails at its first use below.
        bean = (DoZhenTiBean) getArguments().getSerializable("bean");
        dataBean = (DoZhenTiBean) getArguments().getSerializable("dataBean");
        topicBank = getArguments().getInt("id",0);
        // Missing keys give 0 for id above, false for showAnalysis and isHome, and 2 for type.
        showAnalysis = getArguments().getBoolean("showAnalysis");
        isHome = getArguments().getBoolean("isHome");
        type = getArguments().getInt("type",2);

        // Splits the title into the text and image entries that the stem adapter renders.
        ArrayList<ImageTitleBean> imageTitleBeans = StringUtil.imageTitleBeans(bean.getTitle());
        caseAnalysisStemAdapter = new CaseAnalysisStemAdapter(imageTitleBeans, bean.getImageDomain());
        caseAnalysisStemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<Image> images = new ArrayList<>();
            // Builds the full image address from the image domain and the tapped item's relative
            // path, used for both path positions of the Image.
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

        // The bean's topic list is the data set of the sub-question list, and the adapter also
        // gets the analysis, home and type values read from the arguments above.
        mAdapter = new OldCaseAnalysisAdapter(getActivity(), bean.getTopicList(), bean,dataBean, topicBank,isHome,showAnalysis,type);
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
