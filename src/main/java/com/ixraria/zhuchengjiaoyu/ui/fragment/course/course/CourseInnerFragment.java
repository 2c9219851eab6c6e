/*
 * Shows the lessons of one subject as a two-level list of chapters, each holding its sections. The
 * subject id and title come from the fragment arguments. initView wires the adapter and starts the
 * request, and pull-to-refresh and the retry button repeat the same request. The JSON reply is
 * parsed into DataTree pairs and handed to CourseAdapter. Each section's image URL is also saved
 * to the video_img preferences under the subject title plus the section title, and tapping an item
 * opens CourseListTestActivity with a path built the same way.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.CourseAdapter;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist.CourseListTestActivity;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.UtilsOnClick;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own refresh delegate, adapter click listener and status-layout retry
 * listener, so all three entry points lead back into this class.
 */
public class CourseInnerFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, CourseAdapter.IClickItem, OnRetryListener {
    public RecyclerView contentRv;
    public CourseAdapter courseAdapter;
    /**
     * Subject id sent as subjectId in the request; initView sets it from the arguments, falling
     * back to 1 when absent.
     */
    public int id;
    public BGARefreshLayout refreshLayout;
    /**
     * Editor for the video_img preferences, created in initData; parseSubjectJson writes through
     * it, so it must exist before a reply arrives.
     */
    public SharedPreferences.Editor video_img_edit;

    /**
     * Posts a body holding subjectId and routes the reply. Success goes to parseSubjectJson, a
     * status failure with code 10061 shows the empty view, and any other status failure changes
     * nothing on screen.
     */
    private void getSubjectData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subjectId", id);

            MyHttpUtil myHttpUtil = new MyHttpUtil();
            myHttpUtil.getDataNotSame(getContext(),
                    "/member/media/study", "/education/exam_season/user_exam_season", jsonObject, new OnHttpCallBack<String>() {
                        @Override
                        public void onFail(int status, String tips) {
                            if (status == 10061) {
                                statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, "尚未购买课程");
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            parseSubjectJson(result);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            // A plain error ends the refresh spinner and passes the message and
                            // status layout on to Util.showMsg.
                            Util.endRefreshOrLoadMore(refreshLayout);
                            Util.showMsg(getContext(), errorMsg, statusLayoutManager);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRefreshLayout() {
        // Registers this fragment so that a pull calls onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(getContext(), false));
    }

    /**
     * Expects a JSON array of chapters, each with id, name and a section array, and turns each
     * section into a child bean. optInt and optString give 0 or an empty string for missing keys,
     * but a missing section array throws and lands in the catch, which shows the empty view
     * instead of partial data.
     */
    private void parseSubjectJson(String result) {
        try {
            JSONArray jsonArray = new JSONArray(result);
            // An empty array shows the empty view and returns before the adapter is touched, so
            // the adapter keeps whatever list it held.
            if (jsonArray.length() == 0) {
                statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, "课程更新中");
                return;
            }

            List<DataTree<CourseVideoBean, CourseVideoBean>> dataList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CourseVideoBean courseVideoBean = new CourseVideoBean();
                courseVideoBean.setId(jsonObject.optInt("id"));
                courseVideoBean.setVideoTitle(jsonObject.optString("name"));

                List<CourseVideoBean> videoBeanList = new ArrayList<>();
                JSONArray sectionArray = jsonObject.getJSONArray("section");
                for (int j = 0; j < sectionArray.length(); j++) {
                    JSONObject objectIn = sectionArray.getJSONObject(j);
                    CourseVideoBean videoBean = new CourseVideoBean();
                    videoBean.setId(objectIn.optInt("class_id"));
                    videoBean.setVideoTitle(objectIn.optString("class_name"));
                    videoBean.setDownload(objectIn.optInt("download"));
                    String videoImgUrl=objectIn.optString("image_url");
                    videoBean.setVideoImgUrl(videoImgUrl);

                    // The key is the subject title followed by the section title: title "Math" and
                    // section "Lesson 1" give "MathLesson 1". commit writes once per section, and
                    // a later section with the same combined key overwrites the earlier URL.
                    video_img_edit.putString(getArguments().getString("title")+videoBean.getVideoTitle(),videoImgUrl).commit();

                    videoBean.setVideoTeacher(objectIn.optString("teacher_name"));
                    videoBean.setIsNew(objectIn.optInt("isNew"));
                    videoBeanList.add(videoBean);
                }
                // Pairs the chapter bean with its sections, keeping the reply's order.
                dataList.add(new DataTree<>(courseVideoBean, videoBeanList));
            }

            // The list is handed over in one call, only after every chapter has parsed.
            courseAdapter.setDataList(dataList);
            refreshLayout.endRefreshing();

            statusLayoutManager.showContent();
        } catch (JSONException e) {
            e.printStackTrace();
            statusLayoutManager.showEmptyData(R.drawable.img_no_data_update, "课程更新中");
        }
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        contentRv.setLayoutManager(layoutManager);
        courseAdapter = new CourseAdapter(getContext());
        contentRv.setAdapter(courseAdapter);

        courseAdapter.setiClickItem(this);
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        initRefreshLayout();
        // Must run before any reply is parsed, since parseSubjectJson writes through this editor.
        video_img_edit = getContext().getSharedPreferences("video_img", Context.MODE_PRIVATE).edit();

    }

    @Override
    public void initStatusLayout() {
        // Builds the status layout from this fragment's content layout and the empty, error,
        // loading and network-error views. Because the retry listener is this fragment, a retry
        // calls onRetry and reissues the request.
        statusLayoutManager = StatusLayoutManager.newBuilder(getContext())
                .contentView(R.layout.course_inner_fragment_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // Starts in the loading state until initView switches to content.
        statusLayoutManager.showLoading();
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter must exist before getSubjectData runs, because the parsed reply is pushed
        // into courseAdapter.
        setAdapter();
        id = getArguments().getInt("id", 1);

        // Content is shown before the reply arrives; parseSubjectJson or the failure handlers may
        // later swap it for the empty view.
        statusLayoutManager.showContent();

        getSubjectData();
        // Appends a segment made of the subject id and title to the shared MyApp.VIDEO_PLAY
        // string; each call of initView adds another segment instead of replacing the last one.
        MyApp.VIDEO_PLAY = MyApp.VIDEO_PLAY + "=视频=" + "科目:" + getArguments().getInt("id") + "=" + getArguments().getString("title");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getSubjectData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so pull-to-refresh is the only gesture that fetches
        // data.
        return false;
    }

    @Override
    public void clickItem(CourseVideoBean courseVideoBean) {
        // The activity starts only when isFastClick returns true.
        if (UtilsOnClick.isFastClick()) {
            Intent intent = new Intent(getContext(), CourseListTestActivity.class);
            intent.putExtra("bean", courseVideoBean);
            // The path uses the same title-plus-name concatenation as the preference keys written
            // in parseSubjectJson.
            intent.putExtra("path", getArguments().getString("title") + courseVideoBean.getVideoTitle());
            startActivity(intent);
        }
    }


    @Override
    public void onRetry() {
        getSubjectData();
    }
}
