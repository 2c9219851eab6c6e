/*
 * Shows the thread of one answered question as a list and decides what its follow-up card does.
 * The question arrives as a serialized AnsweredBean extra, which initView reads. getData posts the
 * question's id, runs on every resume, pull-to-refresh and retry, and hands the parsed list to the
 * adapter. Each successful load also marks the bean read and sets RESULT_OK with the launching
 * intent, which only a caller that used callActivityForResult receives.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.questiondetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.QuestionDetailAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.bean.QuestionDetailBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionAddActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh delegate and OnRetryListener itself, so a pull and a retry tap both end
 * in getData.
 */
public class QuestionDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, OnRetryListener {
    /**
     * Extra keys shared by both launchers and read back in initView.
     */
    public static final String TYPE = "TYPE";
    public static final String ANSWER = "ANSWER_BEAN";
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public SCardView sCardView;
    public TextView askQuestionText;
    public TextView questionTipText;
    public QuestionDetailAdapter mAdapter;
    public AnsweredBean answeredBean;
    public int typeCode;
    /**
     * False until the first successful load. It guards the one-time scroll to the last item, so
     * later reloads from onResume or refresh do not move the list.
     */
    public boolean isReInitialized;

    /**
     * Starts the screen without asking for a result, so the RESULT_OK set in getData is not
     * delivered from this path.
     */
    public static void callActivity(Context context, AnsweredBean answeredBean, int typeCode) {
        Intent mIntent = new Intent(context, QuestionDetailActivity.class);
        mIntent.putExtra(ANSWER, answeredBean);
        mIntent.putExtra(TYPE, typeCode);
        context.startActivity(mIntent);
    }

    public static void callActivityForResult(Activity activity, int requestCode, AnsweredBean answeredBean, int typeCode) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra(ANSWER, answeredBean);
        intent.putExtra(TYPE, typeCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Requests the question's entries keyed by problemId. MyHttpUtil.getDataNotSame is given two
     * paths, and the choice between them is made inside it. Both callbacks stop the refresh
     * spinner, so a pull always ends whatever the outcome.
     */
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id becomes a string by concatenation, e.g. 42 becomes "42".
            jsonObject.put("problemId", answeredBean.getId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        new MyHttpUtil().getDataNotSame(this, "/member/problems/select", "/user/problems/detail", jsonObject, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String errorMsg) {
                Util.endRefreshOrLoadMore(refreshLayout);
                Util.showMsg(QuestionDetailActivity.this, errorMsg, statusLayoutManager);
            }

            @Override
            public void onSuccess(String message) {
                QuestionDetailActivity.this.statusLayoutManager.showContent();
                Util.endRefreshOrLoadMore(refreshLayout);
                // The body is parsed as a JSON array of QuestionDetailBean. Gson gives null for an
                // empty body, and the check below treats null like an empty list.
                List<QuestionDetailBean> mList = new Gson().fromJson(message, new TypeToken<List<QuestionDetailBean>>() {
                }.getType());
                mAdapter.setNewData(mList);
                if (!isReInitialized) {
                    isReInitialized = true;
                    recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                }
                sCardView.setVisibility(View.VISIBLE);
                // Follow-ups are blocked when there are no entries or the last entry's
                // problemNumber is 9 or more. With 8 the card opens AskQuestionAddActivity; with 9
                // it shows the dialog. The listener is replaced on every load, so it follows the
                // latest data.
                if (mList == null || mList.isEmpty() || (mList.get(mList.size() - 1).getProblemNumber() >= 9)) {
                    sCardView.setOnClickListener(v -> {
                        CustomDialogTipBtn customDialogTipBtn = new CustomDialogTipBtn(QuestionDetailActivity.this);
                        // The dialog tells the user no follow-up is possible and links to a new
                        // question. Its action opens AskQuestionActivity and closes this screen,
                        // and the cancel text is hidden so that action is the only button.
                        customDialogTipBtn.getTvTitle().setText(Html.fromHtml("无法追问，<a href=\"#\" style=\"color: #fd9b55\">点击这里</a>提交新问题"));
                        customDialogTipBtn.setActionLisenter(d -> {
                            startActivity(new Intent(QuestionDetailActivity.this, AskQuestionActivity.class));
                            finish();
                        });
                        customDialogTipBtn.getCancelText().setVisibility(View.GONE);
                        customDialogTipBtn.show();
                    });
                } else {
                    sCardView.setOnClickListener(v ->
                            AskQuestionAddActivity.callActivity(QuestionDetailActivity.this, answeredBean.getId() + "")
                    );
                }
                // Marks the bean read and returns the launching intent as the result.
                answeredBean.setRead(1);
                setResult(RESULT_OK, getIntent());
            }
        });
    }

    @Override
    public void initStatusLayout() {
        // Wraps the content layout with empty, error, loading and network-error views, with this
        // activity as retry handler. It starts on the loading view until a successful getData
        // calls showContent.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_qestion_detail)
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
        // answeredBean must be present in the extras, because getData reads its id.
        answeredBean = (AnsweredBean) getIntent().getSerializableExtra(ANSWER);
        typeCode = getIntent().getIntExtra(TYPE, 0);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, false));
        // The adapter starts with no data; setNewData in getData fills it.
        mAdapter = new QuestionDetailAdapter(null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }


    @Override
    public String titleString() {
        return "答疑详情";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so the thread only ever reloads in full.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means that, after returning from AskQuestionAddActivity, the
        // thread shows what the server now returns.
        getData();
    }

    @Override
    public void onRetry() {
        // Switches back to the loading view before the request, so the error view does not stay up
        // while it runs.
        statusLayoutManager.showLoading();
        getData();
    }
}
