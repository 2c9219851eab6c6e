/*
 * Shows the study report for one subject in a list that moves between loading, content, empty and
 * error states. The layout starts in loading, then initView triggers the first fetch through
 * onRetry, which the status layout's retry action also calls. The server answer is a JSON array
 * that parseStudyJson turns into groups in the shared data field, and setAdapter then rebuilds the
 * list from that field and picks the content or empty state.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mystudy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.MyStudyAdapter;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.MyStudyBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStudyFragment extends BaseFragment implements OnRetryListener {
    public RecyclerView recyclerView;
    /**
     * Each entry is a group whose header holds only the exam season name and whose child list
     * holds one bean with that season's counts.
     */
    public List<DataTree<MyStudyBean, MyStudyBean>> data=new ArrayList<>();

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initStatusLayout() {
        // The builder registers this fragment as the retry listener, so a retry from the error or
        // network-error views comes back to onRetry.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.my_study_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }

    @Override
    public void initView() {
        super.initView();
        // The RecyclerView must be found before onRetry runs, because a successful fetch ends in
        // setAdapter, which uses it.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        onRetry();
    }

    @Override
    public void onRetry() {
        getStudyData();
    }

    private void getStudyData(){
        JsonObjectBean bean = new JsonObjectBean();
        // The subject id comes from the "id" argument; getArguments() must be non-null, and a
        // missing key yields 0, which is then sent as the subjectId.
        int sunjectId=getArguments().getInt("id");
        bean.put("subjectId",sunjectId);
        new MyHttpUtil().getDataNotSame(requireContext(), "/member/media/study", "/auth/member/get_study_record",bean, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String error) {
                // On failure the message is passed with the status layout manager, so the failure
                // can show in that layout.
                Util.showMsg(requireContext(), error, statusLayoutManager);
            }
            @Override
            public void onSuccess(String jsonArray) {
                parseStudyJson(jsonArray,sunjectId);
            }
        });
    }

    /**
     * Each array element becomes one group: bean1 carries only examSeasonName, and bean carries
     * the caller's subjectId plus the numeric fields. optString and optInt give "" and 0 for
     * missing keys. For example, an element with only examSeasonId 3 gives a group with an empty
     * name and a child with id 3 and zero counts.
     */
    private void parseStudyJson(String jsonArray,int subjectId){
        try {
            // Clearing first stops a retry from appending a second copy of the groups.
            data.clear();
            JSONArray dataArray=new JSONArray(jsonArray);
            for (int i=0;i<dataArray.length();i++){
                JSONObject jsonObject =dataArray.getJSONObject(i);
                MyStudyBean bean1=new MyStudyBean();
                bean1.setExamSeasonName(jsonObject.optString("examSeasonName"));
                List<MyStudyBean> goodsList = new ArrayList<>();
                MyStudyBean bean=new MyStudyBean();
                bean.setSubjectId(subjectId);
                bean.setExamSeasonId(jsonObject.optInt("examSeasonId"));
                bean.setSimulationTotal(jsonObject.optInt("simulationTotal"));
                bean.setChapterStudy(jsonObject.optInt("chapterStudy"));
                bean.setSimulationStudy(jsonObject.optInt("simulationStudy"));
                bean.setMediaTotalNum(jsonObject.optInt("mediaTotalNum"));
                bean.setChapterRight(jsonObject.optInt("chapterRight"));
                bean.setOldExamStudy(jsonObject.optInt("oldExamStudy"));
                bean.setMediaStudyNum(jsonObject.optInt("mediaStudyNum"));
                bean.setChapterTotal(jsonObject.optInt("chapterTotal"));
                bean.setOldExamTotal(jsonObject.optInt("oldExamTotal"));
                goodsList.add(bean);
                data.add(new DataTree<MyStudyBean, MyStudyBean>(bean1,goodsList));
            }
            setAdapter();
        }catch (JSONException e){
            // Only a malformed array or element reaches here, and then the error view is shown
            // instead of the list.
            statusLayoutManager.showError();
        }
    }

    /**
     * Each call makes a new adapter and view pool over the same data list. The empty check comes
     * after the adapter is attached, so an empty array shows the empty-report view.
     */
    private void setAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyStudyAdapter adapter=new MyStudyAdapter(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // View type 1 keeps at most one recycled view in this pool.
        viewPool.setMaxRecycledViews(1,1);
        recyclerView.setRecycledViewPool(viewPool);
        adapter.setDataList(data);
        recyclerView.setAdapter(adapter);
        if (data.isEmpty()) {
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_report,"暂无学习报告");
        }else {
            statusLayoutManager.showContent();
        }
    }
}
