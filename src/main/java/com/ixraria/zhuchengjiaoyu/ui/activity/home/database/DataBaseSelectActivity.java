/*
 * Loads a list of study materials, lets the user tick items, and queues the ticked ones as PDF
 * downloads. The list is filled from one or both of two sources: the subject filters in the "DATA"
 * extra (whole list at once) or a positive "mediaId" extra (pages of 10). Both loaders write into
 * the shared `data` list and hand it to the adapter. A download click collects the checked items,
 * joins their urls and names with commas and asks the server for links; downloadData and
 * startDownload then queue OkDownload tasks. Each task is tagged with the item name and saved as
 * name + ".pdf" in the folder from getDownloadPath, which openDataBase and sureDelete look up in
 * the same way. Selection state is kept in the texts of actionTextView and chooseAllText, so the
 * code that reads those labels depends on the exact strings.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.database;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.artifex.mupdf.viewer.DocumentActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DataBaseSelectAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseNewBean;
import com.ixraria.zhuchengjiaoyu.bean.DataIntentBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.db.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料选择
 */
public class DataBaseSelectActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.choose_all_text)
    public TextView chooseAllText;
    @BindView(R.id.select_img)
    public ImageView selectImg;
    @BindView(R.id.load_choosed_text)
    public TextView loadChoosedText;
    @BindView(R.id.all_choose_layout)
    public LinearLayout allChooseLayout;
    @BindView(R.id.refreshLayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.bottom_layout)
    public RelativeLayout bottomLayout;

    /**
     * Created on the first showDialog call and reused for every later request.
     */
    public Dialog dialog;

    public DataBaseSelectAdapter mAdapter;
    /**
     * Backing list passed to the adapter by setNewData. It is created in initStatusLayout and used
     * by initView and the refresh callbacks. getData clears it on each successful response, while
     * getVideoData only appends, so whoever starts a media load from page 1 must clear it first.
     */
    public List<MultiItemEntity> data;
    public DataIntentBean dataIntentBean;
    /**
     * Read from the "mediaId" extra with 0 as the default. Only a value above 0 turns on the paged
     * media query.
     */
    public int mediaId;
    /**
     * Rebuilt from the checked items on every click of the download button.
     */
    public List<DataBaseChapterBean.SchoolListBean> downloadList = new ArrayList<>();
    /**
     * Next media page to request. It is reset to 1 on refresh and advanced after every response
     * except an empty first page.
     */
    public int pageNum = 1;

    public ConstraintLayout actionConstraintLayout;
    /**
     * Gray box tinted with the accent color, shown while the select-all control offers 全选.
     */
    public Drawable drawable;
    public TextView actionTextView;

    @Override
    public String titleString() {
        // The same extra is the folder name in getDownloadPath, so files can only be found again
        // under the same title.
        return getIntent().getStringExtra("title");
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        // Content is shown at once. The loading view is not used here, because requests show the
        // dialog instead.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_data_base_select)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showContent();
        data = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        bottomLayout = findViewById(R.id.bottom_layout);
        drawable = ContextCompat.getDrawable(DataBaseSelectActivity.this, R.drawable.ic_box_gray);
        // getDrawable can return null, so the tint is applied only when a drawable exists.
        Optional.ofNullable(drawable).ifPresent(itemDrawable -> {
            DrawableCompat.setTint(itemDrawable, ContextCompat.getColor(DataBaseSelectActivity.this, R.color.cf58f46));
        });
        actionConstraintLayout = findViewById(R.id.action_constraint_layout);
        actionConstraintLayout.setVisibility(View.VISIBLE);
        actionTextView = findViewById(R.id.action_text_view);
        actionTextView.setText("选择");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports through the flag whether the select-all control should offer 全选
        // (true) or 取消 (false). setChooseAll reads this label to decide what the next press does.
        mAdapter = new DataBaseSelectAdapter(this, null, (view, isListener) -> {
            if (isListener) {
                chooseAllText.setText("全选");
                selectImg.setImageDrawable(drawable);
            } else {
                chooseAllText.setText("取消");
                selectImg.setImageResource(R.drawable.ic_box_orange);
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(this, true));
        refreshLayout.setDelegate(this);

        // Both sources are checked independently. If the intent carries both, both requests run
        // and both fill `data`.
        dataIntentBean = getIntent().getParcelableExtra("DATA");
        if (dataIntentBean != null) {
            getData();
        }
        mediaId = getIntent().getIntExtra("mediaId", 0);
        // Starts the media list at page 1 with an empty list, because getVideoData appends to
        // whatever is already there.
        if (mediaId > 0) {
            pageNum = 1;
            data.clear();
            getVideoData();
        }

        // Storage permission is requested as soon as the screen opens. Granting does nothing more,
        // and refusing closes the activity.
        new RTPermission.Builder()
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .start(DataBaseSelectActivity.this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] strings) {

                    }

                    @Override
                    public void onDeined(String[] strings) {
                        finish();
                        ToastUtils.showShort("需要同意该权限");
                    }
                });
    }

    @Override
    public void setListener() {
        super.setListener();

        actionConstraintLayout.setOnClickListener(v -> {
            // The button text is the mode flag. "选择" means not selecting, so a press turns on
            // checkboxes and shows the download bar; any other text turns them off and hides it.
            if ("选择".contentEquals(actionTextView.getText())) {
                actionTextView.setText("取消");
                mAdapter.setSelect(true);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                actionTextView.setText("选择");
                mAdapter.setSelect(false);
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the filter body from the parcelable extra, with "isFree" defaulting to 1 when the
     * extra is missing. Called on first load, on refresh and on load-more, and each successful
     * call replaces the whole list.
     */
    public void getData() {
        showDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("intentionId", dataIntentBean.intentionId);
            object.put("subjectId", dataIntentBean.subjectId);
            object.put("categoriesId", dataIntentBean.categoriesId);
            object.put("examSeasonId", dataIntentBean.examSeasonId);
            object.put("isFree", getIntent().getIntExtra("isFree", 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(this, "/member/datum/download", "/resources/datum/getAllDatumBySubjectIdAPP",
                object, new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String error) {
                        hideDialog();
                        Util.endRefreshOrLoadMore(refreshLayout);
                        statusLayoutManager.showError();
                        Util.showMsg(DataBaseSelectActivity.this, error, statusLayoutManager);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The list is cleared only on success, so a failed request leaves the old
                        // rows in place behind the error view.
                        data.clear();
                        hideDialog();
                        Util.endRefreshOrLoadMore(refreshLayout);
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            if (jsonArray.length() > 0) {
                                // The shape of the first element decides how the whole array is
                                // parsed. If it has "datumList", the items are chapters with
                                // children; otherwise they are a flat list of materials.
                                if (jsonArray.getJSONObject(0).has("datumList")) {
                                    List<DataBaseChapterBean> courseTitleList = new Gson().fromJson(result, new TypeToken<List<DataBaseChapterBean>>() {
                                    }.getType());
                                    // Counts as empty when there are no chapters or every chapter
                                    // has an empty datumList. Example: two chapters with 0 and 0
                                    // items gives the empty view.
                                    if (ObjectUtils.isEmpty(courseTitleList) || ObjectUtils.isEmpty(Stream.of(courseTitleList).filter(chapter -> !chapter.getDatumList().isEmpty()).toList())) {
                                        statusLayoutManager.showEmptyData(0, "暂无数据");
                                    } else {
                                        Stream.of(courseTitleList).forEach(course -> {
                                            // Children are copied from datumList into the
                                            // sub-items so the adapter can expand them. Only the
                                            // first chapter is expanded on load.
                                            course.setSubItems(course.getDatumList());
                                            data.add(course);
                                        });
                                        mAdapter.setNewData(data);
                                        if (data.size() > 0) {
                                            mAdapter.expand(0);
                                        }
                                        statusLayoutManager.showContent();
                                    }
                                } else {
                                    List<DataBaseChapterBean.SchoolListBean> dataList = new Gson().fromJson(result,
                                            new TypeToken<List<DataBaseChapterBean.SchoolListBean>>() {
                                            }.getType());
                                    if (ObjectUtils.isEmpty(dataList) || dataList.size() <= 0) {
                                        statusLayoutManager.showEmptyData(0, "暂无数据");
                                    } else {
                                        data.addAll(dataList);
                                        mAdapter.setNewData(data);
                                        statusLayoutManager.showContent();

                                    }
                                }
                            } else {
                                statusLayoutManager.showEmptyData(0, "暂无数据");
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged. The dialog is already hidden and
                            // the status layout stays as it was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests page pageNum with 10 items per page and appends the result to `data`.
     */
    private void getVideoData() {
        showDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("mediaId", mediaId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(this, "/member/datum/download", "/resources/datum/query_media_datum", object,
                new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String error) {
                        hideDialog();
                        Util.endRefreshOrLoadMore(refreshLayout);
                        statusLayoutManager.showError();
                        Util.showMsg(DataBaseSelectActivity.this, error, statusLayoutManager);
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("视频资料：" + result);
                        hideDialog();
                        Util.endRefreshOrLoadMore(refreshLayout);
                        DataBaseChapterBean dataBean = new Gson().fromJson(result, new TypeToken<DataBaseChapterBean>() {
                        }.getType());
                        // Only an empty first page shows the empty view. A later empty page still
                        // advances pageNum and leaves the list unchanged. Example: pageNum 3 with
                        // no datas becomes 4 and adds nothing.
                        if (pageNum == 1 && (dataBean.getDatas() == null || dataBean.getDatas().size() == 0)) {
                            statusLayoutManager.showEmptyData(0, "暂无数据");
                        } else {
                            pageNum++;
                            if (dataBean.getDatas() != null) {
                                data.addAll(dataBean.getDatas());
                            }
                            mAdapter.setNewData(data);
                            statusLayoutManager.showContent();

                        }
                    }
                });
    }

    /**
     * 获取下载链接
     */
    public void getLoadUrl(String url, String name, JsonElement datumList, boolean isCallBack) {
        // url and name are comma-joined lists in the same order, and datumList is the id/isNew
        // array built in onViewClicked. When isCallBack is false, the request is still sent, but
        // the reply only closes the dialog.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("name", name);
        jsonObject.add("datumList", datumList);
        RequestUtil.post(this, "/auth/user/datum_download", "/resources/datum/download_url",
                jsonObject, true)
                .execute(new MyStringCallback<BaseCallModel<List<DataBaseDownload>>>(DataBaseSelectActivity.this) {
                    @Override
                    public void onResponseError(int code, String message) {
                        super.onResponseError(code, message);
                        hideDialog();
                    }

                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<List<DataBaseDownload>>> response) {
                        super.onResponseSuccess(response);
                        hideDialog();
                        if (!isCallBack) return;
                        // An empty data list in the reply counts as a failed download. Otherwise
                        // permission is checked again before anything is written to storage.
                        if (ObjectUtils.isEmpty(response.body().getData())) {
                            Util.t(DataBaseSelectActivity.this, "下载失败");
                        } else {
                            new RTPermission.Builder()
                                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                                            "android.permission.READ_EXTERNAL_STORAGE")
                                    .start(DataBaseSelectActivity.this, new OnPermissionResultListener() {
                                        @Override
                                        public void onAllGranted(String[] strings) {
                                            downloadData(response.body().getData());
                                        }

                                        @Override
                                        public void onDeined(String[] strings) {
                                            ToastUtils.showShort("需要同意该权限");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 下载
     */
    private void downloadData(List<DataBaseDownload> data) {
        // Without a network nothing is queued. With network status 1, the download starts
        // directly. With any other status, the "load" flag in the "setting" preferences decides:
        // true starts at once, false first shows a confirmation whose confirm button starts it.
        if (!NetWorkUtil.isNetworkAvailable(DataBaseSelectActivity.this)) {
            Util.t(DataBaseSelectActivity.this, "网络异常，请检查网络");
        } else if (NetWorkUtil.getNetWorkStatus(DataBaseSelectActivity.this) != 1) {
            SharedPreferences sharedPre = getSharedPreferences("setting", MODE_PRIVATE);
            boolean sync = sharedPre.getBoolean("load", false);
            if (sync) {
                startDownload(data);
            } else {
                CustomDialogTipBtn tipBtn = new CustomDialogTipBtn(this);
                tipBtn.getTvTitle().setText(getResources().getString(R.string.tip_video_down_wifi));
                tipBtn.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
                tipBtn.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
                tipBtn.getCancelText().setText("取消");
                tipBtn.getSureText().setText("确定");
                tipBtn.setActionLisenter(view -> {
                    startDownload(data);
                });
                tipBtn.show();
            }
        } else {
            startDownload(data);
        }
    }

    /**
     * 开始下载
     */
    private void startDownload(List<DataBaseDownload> data) {
        // Before queuing each item, every stored task is restored and any task carrying extra1
        // whose tag equals the item name is removed. The existence of its file is passed as the
        // delete flag, so a new download replaces the old task and file. Example: three items, one
        // without a url, toast "2个资料任务已添加".
        int added = 0;
        for (DataBaseDownload dataBaseDownload : data) {
            // The stored tasks are read again for every item, so removals made for earlier items
            // are already reflected.
            List<DownloadTask> downLoadData = OkDownload.restore(DownloadManager.getInstance().getAll());
            for (DownloadTask task : downLoadData) {
                if (ObjectUtils.isEmpty((DataBaseDownload) task.progress.extra1)) continue;
                if (task.progress.tag.equals(dataBaseDownload.getName())) {
                    task.remove(new File(task.progress.filePath).exists());
                }
            }
            // Items without a download URL are skipped and not counted in the toast below.
            if (!TextUtils.isEmpty(dataBaseDownload.getDownload_url())) {
                com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(dataBaseDownload.getDownload_url());
                // The tag and file name are both derived from the item name. openDataBase rebuilds
                // the path from this name, and sureDelete matches tasks by it.
                OkDownload.request(dataBaseDownload.getName(), request)
                        .folder(getDownloadPath())
                        .fileName(dataBaseDownload.getName() + ".pdf")
                        .extra1(dataBaseDownload)
                        .save()
                        .start();
                added++;
            }
        }
        Util.t(DataBaseSelectActivity.this, added + "个资料任务已添加");

        // setChooseAll toggles from the current label, so the label is set to 取消 first and every
        // tick is cleared. Selection mode is then left, the same way the action button does it.
        hideDialog();
        mAdapter.setTaskList();
        chooseAllText.setText("取消");
        setChooseAll();
        actionTextView.setText("选择");
        mAdapter.setSelect(false);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Handles the select-all control and the download button. Download is refused with a toast
     * when nothing is checked.
     */
    @OnClick({R.id.all_choose_layout, R.id.load_choosed_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_choose_layout:
                setChooseAll();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.load_choosed_text:
                downloadList.clear();
                for (MultiItemEntity entity : mAdapter.getData()) {
                    if (entity instanceof DataBaseChapterBean) {
                        DataBaseChapterBean dataBean = (DataBaseChapterBean) entity;
                        // A chapter adds its checked children. Once a chapter is expanded, its
                        // children also appear as their own entries in getData, so the contains
                        // check below keeps them from being added twice.
                        for (DataBaseChapterBean.SchoolListBean school : dataBean.getSubItems()) {
                            if (school.isCheck()) {
                                downloadList.add(school);
                            }
                        }
                    } else if (entity instanceof DataBaseChapterBean.SchoolListBean) {
                        DataBaseChapterBean.SchoolListBean school = (DataBaseChapterBean.SchoolListBean) entity;
                        if (school.isCheck() && !downloadList.contains(entity)) {
                            downloadList.add(school);
                        }
                    }
                }
                if (ObjectUtils.isEmpty(downloadList)) {
                    ToastUtils.showShort("请勾选要下载的内容！");
                    return;
                }
                // Example: checked items A with url u1 and B with url u2 give url "u1,u2" and name
                // "A,B". No trailing comma is added after the last item.
                StringBuilder url = new StringBuilder(), name = new StringBuilder();
                List<DataBaseNewBean> beanList = new ArrayList<>();
                for (int i = 0; i < downloadList.size(); i++) {
                    DataBaseChapterBean.SchoolListBean school = downloadList.get(i);
                    // isNew is cleared on the item itself before it is recorded, so every entry
                    // sent in datumList carries isNew 0.
                    school.setIsNew(0);
                    beanList.add(new DataBaseNewBean(school.getId(), school.getIsNew()));
                    url.append(school.getUrl());
                    name.append(school.getName());
                    if (i != downloadList.size() - 1) {
                        url.append(",");
                        name.append(",");
                    }
                }
                getLoadUrl(url.toString(), name.toString(), new Gson().toJsonTree(beanList), true);
                break;
        }
    }

    /**
     * 设置全选
     */
    public void setChooseAll() {
        // The label is the state. "全选" means this press checks everything and switches the label
        // to 取消; any other text unchecks everything and switches back. Chapters and all their
        // sub-items are set alike, and standalone entries are set directly.
        boolean isSelect = "全选".contentEquals(chooseAllText.getText());
        if (isSelect) {
            chooseAllText.setText("取消");
            selectImg.setImageResource(R.drawable.ic_box_orange);
        } else {
            chooseAllText.setText("全选");
            selectImg.setImageDrawable(drawable);
        }
        Stream.of(mAdapter.getData()).forEach(itemDown -> {
            if (itemDown instanceof DataBaseChapterBean) {
                DataBaseChapterBean chapter = (DataBaseChapterBean) itemDown;
                chapter.setCheck(isSelect);
                Stream.of(chapter.getSubItems()).forEach(child -> child.setCheck(isSelect));
            } else if (itemDown instanceof DataBaseChapterBean.SchoolListBean) {
                DataBaseChapterBean.SchoolListBean chapter = (DataBaseChapterBean.SchoolListBean) itemDown;
                chapter.setCheck(isSelect);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 打开已下载的资料
     */
    public void openDataBase(String title) {
        // The file is looked up as download folder + "/" + title + ".pdf", matching
        // startDownload's naming when title is the item name. It opens in the MuPDF
        // DocumentActivity as a new document. Refusing permission closes this screen.
        new RTPermission.Builder()
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .start(DataBaseSelectActivity.this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] strings) {
                        String filePath = getDownloadPath();
                        filePath += "/" + title + ".pdf";
                        File file = new File(filePath);
                        if (file.exists()) {
                            Intent intent = new Intent(DataBaseSelectActivity.this, DocumentActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.fromFile(file));
                            intent.putExtra("title", title);
                            startActivity(intent);
                        } else {
                            Util.t(DataBaseSelectActivity.this, "该资料不存在，请重新下载！");
                        }
                    }

                    @Override
                    public void onDeined(String[] strings) {
                        finish();
                        ToastUtils.showShort("需要同意该权限");
                    }
                });
    }

    /**
     * Path is the app root + "/database/" + the "title" extra. The directory is created when
     * missing, so callers always get a path whose folder has been asked for.
     */
    private String getDownloadPath() {
        String title = getIntent().getStringExtra("title");
        String filePath = Util.getRootPath(this) + "/database/" + title;
        if (!new File(filePath).exists()) {
            new File(filePath).mkdirs();
        }
        return filePath;
    }

    /**
     * getData reloads the whole list rather than a next page. The media branch re-reads mediaId
     * and, since `data` is not cleared, appends page pageNum to the rows already shown.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (dataIntentBean != null) {
            getData();
        }
        mediaId = getIntent().getIntExtra("mediaId", 0);
        if (mediaId > 0) {
            getVideoData();
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (dataIntentBean != null) {
            getData();
        }
        if (mediaId > 0) {
            pageNum = 1;
            data.clear();
            getVideoData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener registered under each task's own tag for every task OkDownload
        // holds, so download progress stops being delivered to this screen while it is stopped.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(task.progress.tag);
        }
    }

    /**
     * 删除
     */
    public void showDeleteDialog(int position) {
        // The button labels are swapped: the cancel-side button reads 确认 and its listener performs
        // the delete, while the sure-side button reads 取消.
        CustomDialogTipBtn tipBtn = new CustomDialogTipBtn(this);
        tipBtn.getTvTitle().setText("确认删除该资料？");
        tipBtn.getCancelText().setText("确认");
        tipBtn.getSureText().setText("取消");
        tipBtn.setNoLisenter(view -> {
            sureDelete(position);
        });
        tipBtn.show();
    }

    private void sureDelete(int position) {
        // position must point at a material entry in the adapter data, since it is cast to
        // SchoolListBean without a check. Only finished tasks are searched.
        DataBaseChapterBean.SchoolListBean listBean = (DataBaseChapterBean.SchoolListBean)
                mAdapter.getData().get(position);
        List<DownloadTask> downLoadData = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (DownloadTask task : downLoadData) {
            // Tasks are matched by tag equal to the item name. The first match is removed
            // together with its file.
            if (task.progress.tag.equals(listBean.getName())) {
                task.remove(true);
                break;
            }
        }
        mAdapter.notifyItemChanged(position);
        hideDialog();
        // The row's progress is reset to 0 before setTaskList, after notifyItemChanged has already
        // been issued for that position.
        listBean.setProgress(0);
        mAdapter.setTaskList();
    }

    public void showDialog() {
        // Each request calls this and each callback calls hideDialog, so one dialog instance is
        // shown and hidden repeatedly.
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(this, "加载中");
        }
        dialog.show();
    }

    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }
}
