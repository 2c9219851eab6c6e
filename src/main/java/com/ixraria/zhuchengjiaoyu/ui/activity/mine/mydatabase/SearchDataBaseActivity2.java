/*
 * Searches study materials by keyword, pages the results into a pull-to-refresh list, and
 * downloads, opens and deletes the matching PDFs. initView loads a list of previous keywords into
 * a three-column grid. A keyword tap or the keyboard search action calls
 * onBGARefreshLayoutBeginRefreshing, which resets page to 1 and calls getData. The results then
 * replace the keyword panel. Downloads go getLoadUrl, then downloadData, then startDownload, and
 * every file lands in the folder built by getDownloadPath. openDataBase and sureDelete rely on
 * that same folder and on tasks tagged with the item name. page, isLoad, data and the shared
 * loading dialog are mutated by the request callbacks.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.SearchDataBaseAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.SearchHistoryAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataSearchBean;
import com.ixraria.zhuchengjiaoyu.bean.SearchHistoryBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检索资料库
 */
public class SearchDataBaseActivity2 extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Keyword entries shown in the grid; filled by getHistory and shared by reference with
     * historyAdapter.
     */
    public List<SearchHistoryBean> historyList;
    public RecyclerView recyclerSearch;
    public LinearLayout linHistory;
    /**
     * Value handed back to the refresh layout by onBGARefreshLayoutBeginLoadingMore; a refresh
     * sets it true and each successful page overwrites it with ViewUtil.loadData's result.
     */
    public boolean isLoad;
    /**
     * Loading dialog created lazily by showDialog and reused for every later request.
     */
    public Dialog dialog;
    /**
     * Page sent as pageNum; a refresh sets it to 1, load-more adds 1, and a failed request steps
     * it back when it is above 1.
     */
    public int page = 0;
    /**
     * Intent extra "id", -1 when absent, sent as intentionId in every search.
     */
    public int id;
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public List<DataBaseChapterBean.SchoolListBean> downloadList = new ArrayList<>();
    public SearchDataBaseAdapter mAdapter;
    /**
     * Backing list of mAdapter; ViewUtil.loadData fills it from each page.
     */
    public List<DataBaseChapterBean.SchoolListBean> data;
    public EditText titleTextView;
    public SearchHistoryAdapter historyAdapter;
    public SearchHistoryAdapter searchHistoryAdapter;

    @Override
    public int titleLayoutId() {
        return R.layout.title_search;
    }

    @Override
    public String titleString() {
        return "";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
            .contentView(R.layout.activity_search_database)
            .emptyDataView(R.layout.empty_data_layout)
            .errorView(R.layout.error_layout)
            .loadingView(R.layout.loading_data_layout)
            .netWorkErrorView(R.layout.network_error_layout)
            .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the five view fields through SearchDataBaseActivity2_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // For every task in OkDownload's map, drops the listener registered under its tag, so
        // progress stops calling back into this screen after it stops.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(task.progress.tag);
        }
    }

    @Override
    public void initView() {
        super.initView();
        id = getIntent().getIntExtra("id", -1);
        // The result list and the keyword panel both stay hidden until a response arrives:
        // getHistory reveals the panel, and getData swaps it for the results.
        refreshLayout.setVisibility(View.GONE);
        linHistory.setVisibility(View.GONE);
        historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(historyList);
        recyclerSearch.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerSearch.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped keyword into the search box and puts the cursor at the trimmed
                // length. It then runs the same path as a keyboard search.
                titleTextView.setText(historyAdapter.getData().get(position).getKeyWord());
                titleTextView.setSelection(titleTextView.getText().toString().trim().length());
                onBGARefreshLayoutBeginRefreshing(refreshLayout);
            }
        });
        getHistory();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        mAdapter = new SearchDataBaseAdapter(this, data);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, true));
        refreshLayout.setDelegate(this);
        // Storage permission is requested on entry; refusing it closes the activity.
        new RTPermission.Builder().permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .start(this, new OnPermissionResultListener() {
                @Override
                public void onAllGranted(String[] permissions) {

                }

                @Override
                public void onDeined(String[] permissions) {
                    finish();
                    ToastUtils.showShort("需要同意该权限");
                }
            });
    titleTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action starts a search. Returning false leaves the event
            // unconsumed for default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyBoard();
                onBGARefreshLayoutBeginRefreshing(refreshLayout);
            }
            return false;
        }
    });

    }

    /**
     * 下载
     */
    public void getLoadUrl(String url, String name, JsonElement datimList, boolean toDown) {
        showDialog();

        JsonObject object = new JsonObject();
        object.addProperty("url", url);
        object.addProperty("name", name);
        object.add("datumList", datimList);
        RequestUtil.post(this, "/auth/user/datum_download", "/resources/datum/download_url", object, true).execute(new MyStringCallback<BaseCallModel<List<DataBaseDownload>>>(this) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
                hideDialog();

            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<List<DataBaseDownload>>> response) {
                super.onResponseSuccess(response);
                hideDialog();
                if (!toDown)
                    return;
                if (ObjectUtils.isEmpty(response.body().getData())) {
                    Util.t(SearchDataBaseActivity2.this, "下载失败");
                } else {
                    new RTPermission.Builder().permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .start(SearchDataBaseActivity2.this, new OnPermissionResultListener() {
                            @Override
                            public void onAllGranted(String[] permissions) {

                                downloadData(response.body().getData());
                            }

                            @Override
                            public void onDeined(String[] permissions) {
                                ToastUtils.showShort("需要同意该权限");
                            }
                        });
                }


            }
        });
    }

    private void downloadData(List<DataBaseDownload> data) {

        // With no network it only shows a toast. A status of 1 downloads at once. Any other
        // status, which the note calls non-Wi-Fi, downloads at once only when the "load" flag in
        // the "setting" preferences is true; otherwise a confirmation dialog runs startDownload
        // from its action listener.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Util.t(this, "网络异常，请检查网络");
        } else {

            if (NetWorkUtil.getNetWorkStatus(this) != 1) {
                //弹出敬告 非wifi网络
                SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
                boolean b = preferences.getBoolean("load", false);
                if (b) {

                    startDownload(data);
                } else {

                CustomDialogTipBtn commonDialogTip = new CustomDialogTipBtn(this);
                commonDialogTip.getTvTitle().setText(getResources().getString(R.string.tip_video_down_wifi));

                commonDialogTip.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                commonDialogTip.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
                commonDialogTip.getCancelText().setText("取消");
                commonDialogTip.getSureText().setText("确定");
                commonDialogTip.setActionLisenter((dialog) -> {
                    //下载
                    startDownload(data);

                });
                commonDialogTip.show();
                }
            } else {
                startDownload(data);
            }


        }
    }

    private void getHistory() {
        // On success the keyword panel is shown and its list replaced wholesale; on error the
        // whole screen switches to the error status view.
        RequestUtil.post(this, "/member/datum/download", "/resources/datum/search_datum_recode", null, true).execute(new MyStringCallback<BaseCallModel<List<SearchHistoryBean>>>(SearchDataBaseActivity2.this) {
            @Override
            public void onResponseError(int code, String msg) {
                super.onResponseError(code, msg);
                statusLayoutManager.showError();
            }

            @Override
            public void onResponseSuccess(Response<BaseCallModel<List<SearchHistoryBean>>> response) {
                super.onResponseSuccess(response);
                linHistory.setVisibility(View.VISIBLE);
                historyList.clear();
                historyList.addAll(response.body().getData());
                historyAdapter.notifyDataSetChanged();

            }
        });
    }

    private String getDownloadPath() {
        // Folder is the root path plus "/database/" plus the intent's "title" extra, created on
        // demand; for title "Math" it is <root>/database/Math.
        String s = Util.getRootPath(this) + "/database/" + getIntent().getStringExtra("title");
        File file = new File(s);
        if (!file.exists()) {
            file.mkdirs();
        }
        return s;
    }

    public void openDataBase(String title) {
        new RTPermission.Builder().permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .start(SearchDataBaseActivity2.this, new OnPermissionResultListener() {
                @Override
                public void onAllGranted(String[] permissions) {

                    // Builds folder + "/" + title + ".pdf", the same name startDownload gives a
                    // file whose name equals this title, so only items downloaded from this screen
                    // are found.
                    String name = getDownloadPath() + "/" + title + ".pdf";
                    File file = new File(name);
                    if (file.exists()) {
                        // The viewer receives the file Uri as ACTION_VIEW data and the title as an
                        // extra.
                        Intent i = new Intent(SearchDataBaseActivity2.this, DocumentActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.fromFile(file));
                        i.putExtra("title", title);
                        startActivity(i);
                    } else {
                        Util.t(SearchDataBaseActivity2.this, "该资料不存在，请重新下载！");
                    }

                }

                @Override
                public void onDeined(String[] permissions) {
                    // Refusing the permission here also closes the activity.
                    finish();
                    ToastUtils.showShort("需要同意该权限");
                }
            });
    }

    /**
     * 开始下载
     */
    private void startDownload(List<DataBaseDownload> data) {
        // One toast, spinner hide and adapter refresh follow once all entries are queued.
        int added = 0;
        // Each entry first clears earlier tasks tagged with its name, then queues a fresh one.
        for (DataBaseDownload download : data) {

            // The task list is restored from the download database on every iteration, so removals
            // made for earlier entries are already reflected.
            List<DownloadTask> progressList = OkDownload.restore(DownloadManager.getInstance().getAll());
            for (DownloadTask task : progressList) {
                // A stored task matches only when it carries an extra1 bean and its tag equals
                // this entry's name. The boolean passed to remove is whether its file exists on
                // disk.
                if (!ObjectUtils.isEmpty(((DataBaseDownload) task.progress.extra1)) && task.progress.tag.equals(download.getName())) {
                    task.remove(new File(task.progress.filePath).exists());

                }
            }

            // Entries with an empty download URL are skipped and add no task.
            if (!TextUtils.isEmpty(download.getDownload_url())) {
                com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(download.getDownload_url());

                // The tag is the item name, which sureDelete and the extra1 check above match on.
                // The bean is stored as extra1, and save persists the task before start.
                DownloadTask downloadRequest = OkDownload.request(download.getName(), request)
                    .folder(getDownloadPath())
                    .fileName(download.getName() + ".pdf")
                    .extra1(download);
                downloadRequest.save().start();
                // Example: three entries with one blank URL leave added at 2, so the toast reads
                // "2个资料任务已添加".
                added++;


            }
        }
        // The count leaves out entries skipped for an empty URL.
        Util.t(this, added + "个资料任务已添加");
        hideDialog();
        // Reloads the adapter's task list so rows pick up the newly queued downloads.
        mAdapter.setTaskList();
        mAdapter.notifyDataSetChanged();


    }

    /**
     * 确认删除
     */
    private void sureDelete(int position) {
        // Position indexes the adapter's current data, so it must be a live row.
        DataBaseChapterBean.SchoolListBean bean = mAdapter.getData().get(position);
        // Only finished downloads are searched; tasks still running are not touched here.
        List<DownloadTask> completedProgressList = OkDownload.restore(DownloadManager.getInstance().getFinished());

        for (DownloadTask task : completedProgressList) {
            // Matching is by the task tag, which is the item name, and only the first match is
            // removed along with its file.
            if (bean.getName() != null && bean.getName().equals(task.progress.tag)) {
                task.remove(true);

                break;
            }
        }

        mAdapter.notifyItemChanged(position);
        hideDialog();
        // Resets the row's progress, then reloads the adapter's task list.
        bean.setProgress(0);
        mAdapter.setTaskList();
    }

    /*
     * 删除弹框
     * position
     * */
    public void showDeleteDialog(int position) {

        CustomDialogTipBtn commonDialogTip = new CustomDialogTipBtn(this);
        commonDialogTip.getTvTitle().setText("确认删除该资料？");
        // The cancel slot carries the "确认" label and the sure slot "取消". Deletion is wired through
        // setNoLisenter.
        commonDialogTip.getCancelText().setText("确认");
        commonDialogTip.getSureText().setText("取消");

        commonDialogTip.setNoLisenter(view -> sureDelete(position));
        commonDialogTip.show();

    }

    public void showDialog() {
        // The dialog is built once and reused; hideDialog only closes it, so the same instance is
        // shown again next time.
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(this, "加载中");
        }
        dialog.show();
    }

    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }

    /**
     * 网络请求
     */
    public void getData() {
        showDialog();
        JSONObject object = new JSONObject();
        try {
            // Asks for twice the app's page size per page.
            object.put("pageSize", com.ixraria.zhuchengjiaoyu.constant.Constant.PAGE_SIZE*2);
            object.put("pageNum", page);
            object.put("intentionId", id);
            object.put("subjectId", "");
            // The keyword is sent untrimmed and is also handed to the adapter on success.
            object.put("keyWords", titleTextView.getText().toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        new MyHttpUtil().getDataNotSame(this, "/member/datum/download", "/resources/datum/getAllDatumBySubjectId", object, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // Any successful response hides the keyword panel and shows the result list, even
                // one with no datas.
                linHistory.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                hideDialog();
                com.ixraria.zhuchengjiaoyu.util.Util.endRefreshOrLoadMore(refreshLayout);
                DataSearchBean chapterBean = new Gson().fromJson(json, new TypeToken<DataSearchBean>() {
                }.getType());

                // A null datas leaves the current list untouched.
                if (chapterBean.datas == null) return;
                mAdapter.setKeyWord(titleTextView.getText().toString());
                // ViewUtil.loadData merges this page into data and updates the status view; its
                // result becomes the next load-more return value.
                isLoad = ViewUtil.loadData(page, data, chapterBean.datas, statusLayoutManager, refreshLayout, mAdapter, 0, "无数据", isLoad);
                mAdapter.setTaskList();
            }

            @Override
            public void onFail(String msg) {
                hideDialog();
                Util.endRefreshOrLoadMore(refreshLayout);
                // Stepping back keeps the next load-more on the failed page: page 3 fails, becomes
                // 2, and the next load-more asks for 3 again. Page 1 stays 1.
                if (page > 1) page--;
                Util.showMsg(SearchDataBaseActivity2.this, msg, statusLayoutManager);
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Any refresh restarts at page 1 with the current search-box text.
        page = 1;
        getData();
        // Set after the request is sent; the asynchronous success callback later overwrites it.
        isLoad = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Increments before requesting. The returned isLoad comes from the previous response, not
        // from this request.
        page++;
        getData();
        return isLoad;
    }
}
