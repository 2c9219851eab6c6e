/*
 * Lists the user's error-collection topic banks for one subject and opens a chosen one as an
 * exercise. initData reads the TopicDataBean from the intent, wires the list to the adapter, then
 * calls getData, whose reply fills the list or switches statusLayoutManager to its empty or error
 * view. Tapping a row turns the shared topicDataBean into an error clock-in and starts
 * ChapterExerciseActivity with request code 0. When that returns a count, the row is updated or
 * removed and a result carrying the summed finishNum is set for this activity's caller.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.clockIn;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ClockInErrorAdapter;
import com.ixraria.zhuchengjiaoyu.bean.ClockInErrorBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise.ChapterExerciseActivity;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockInErrorActivity extends BaseActivity implements OnRetryListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public TopicDataBean topicDataBean;
    public ClockInErrorAdapter adapter;
    /**
     * The adapter holds this same list instance, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    public List<ClockInErrorBean.DatasBean> list;
    /**
     * Holds the tapped row so onActivityResult knows which entry the returned count belongs to.
     */
    public int clickPos;
    public int deletePos;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return topicDataBean.getTitle() + " • " + topicDataBean.getTopicBankString();
    }

    @Override
    public void initData() {
        super.initData();
        // Everything later dereferences topicDataBean, including the title and the request
        // parameters, so the starting intent must carry a "bean" extra.
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");

        list = new ArrayList<>();
        adapter = new ClockInErrorAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The same topicDataBean object is changed and sent on. The row's id becomes the
                // topic bank id, and its title is passed both as the clock-in time and as the
                // exercise name.
                clickPos = position;
                topicDataBean.setTopicBankId(list.get(position).id);
                topicDataBean.setChapterExercise(false);
                topicDataBean.setClockIn(true);
                topicDataBean.setErrorClockIn(true);
                topicDataBean.setClockInTime(list.get(position).title);
                Intent intent = new Intent(ClockInErrorActivity.this, ChapterExerciseActivity.class);
                intent.putExtra("bean", topicDataBean);
                intent.putExtra("title", topicDataBean.getTitle());
                intent.putExtra("exerciseName", list.get(position).title);
                startActivityForResult(intent, 0);
            }
        });

        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        try {
            params.put("subjectId", topicDataBean.getSubjectId());
            params.put("topicBankType", topicDataBean.getTopicBankType());
            params.put("type", topicDataBean.getType());
            params.put("pageNum", "1");
            params.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new MyHttpUtil().getDataNotSame(this, "/member/topic/study", "/resources/topic_bank/get_user_error_collection_topic_bank", params, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ClockInErrorBean clockInErrorBean = new Gson().fromJson(data, new TypeToken<ClockInErrorBean>() {
                }.getType());
                // The content view is shown before the data is checked, and the empty view then
                // replaces it when there are no rows.
                statusLayoutManager.showContent();
                if (clockInErrorBean.datas.size() > 0) {
                    // Clearing and refilling in place keeps the adapter's list reference valid.
                    list.clear();
                    list.addAll(clockInErrorBean.datas);
                    adapter.notifyDataSetChanged();
                } else {
                    statusLayoutManager.showEmptyData(R.drawable.ic_error_no_data, "没有相关数据");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                statusLayoutManager.showError();
                Util.showMsg(ClockInErrorActivity.this, errorMsg, statusLayoutManager);
            }
        });

    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_clock_in_error)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this).build();
        // The loading view stays up until getData's callback switches to content, empty or error.
        statusLayoutManager.showLoading();
    }

    @Override
    public void onRetry() {

    }

    /**
     * Only sets the result, with result code 0, the error total and the bank type. It does not
     * finish the activity, so the caller receives this data whenever the activity does finish.
     */
    private void back() {
        Intent backIntent = new Intent();
        backIntent.putExtra("count", getErrorCount());
        backIntent.putExtra("type", topicDataBean.getTopicBankType());
        setResult(0, backIntent);
    }

    /**
     * Adds up finishNum across the rows still listed. For example, rows with 3 and 5 give 8.
     */
    private int getErrorCount() {
        int count = 0;
        for (ClockInErrorBean.DatasBean datasBean : list) {
            count += datasBean.finishNum;
        }
        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only for request code 0 with a non-empty intent. A returned count of 0
        // removes the tapped row, and any other count, such as 4, replaces that row's finishNum.
        // back() then recomputes the total from the updated list.
        if (requestCode == 0 && !ObjectUtils.isEmpty(data)) {
            int finishNum = data.getIntExtra("count", 0);
            if (finishNum == 0) {
                list.remove(clickPos);
            } else {
                list.get(clickPos).finishNum = finishNum;
            }
            adapter.notifyDataSetChanged();
            back();
        }
    }
}
