/*
 * Shows one face-to-face course chosen by id, lets the user enrol in it, and downloads and opens
 * its PDF materials. initView reads the id, requests the detail and asks for storage permissions;
 * getDetail then fills the text views, the join button state and the material list. Tapping a
 * material's progress control calls getLoadUrl, which fetches download links from the server and
 * passes them through downloadData's network check to startDownload, where OkDownload tasks are
 * queued and tagged by name. Tapping a finished item looks its task up by that name and opens the
 * file in the MuPDF DocumentActivity.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FaceDataAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseNewBean;
import com.ixraria.zhuchengjiaoyu.bean.FaceBean;
import com.ixraria.zhuchengjiaoyu.bean.FaceDetailBean;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityFaceDetailBinding;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.NetWorkUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Response;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FaceDetailActivity extends BaseActivity implements OnRetryListener {

    /**
     * Course id from the "id" extra written by startSelf; 0 when the extra is absent. It is sent
     * as "faceId" by both getDetail and join.
     */
    public int faceId;

    /**
     * Data binding over the status layout's content view; null until initStatusLayout runs, so
     * initView and the request callbacks depend on that running first.
     */
    public ActivityFaceDetailBinding binding;

    /**
     * Course detail from the last successful getDetail; null before that, yet the map button reads
     * its area name.
     */
    public FaceDetailBean.FaceTeachingBean bean;
    /**
     * Loading dialog created lazily by showDialog and reused; getLoadUrl reaches it through
     * FaceDetailActivity.this because its boolean parameter has the same name.
     */
    public Dialog dialog;
    public FaceDataAdapter mAdapter;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "面授课详情";
    }

    @Override
    public void initStatusLayout() {
        // Content, error and loading views are swapped by getDetail's callbacks; retrying from the
        // error view calls onRetry.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_face_detail)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
        // Binds the content view even while the loading view is on screen, so the text views can
        // be filled as soon as the response arrives.
        binding = DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    @Override
    public void initView() {
        super.initView();
        faceId = getIntent().getIntExtra("id", 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; getDetail supplies the list later.
        mAdapter = new FaceDataAdapter(null);
        binding.recyclerView.setAdapter(mAdapter);
        getDetail();
        // Runs alongside getDetail; if the user refuses storage access the screen closes even when
        // the detail has already loaded.
        new RTPermission.Builder()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] permissions) {
                    }

                    @Override
                    public void onDeined(String[] permissions) {
                        FaceDetailActivity.this.finish();
                        ToastUtils.showShort("需要同意该权限");
                    }
                });
    }

    public void getDetail() {
        JsonObject body = new JsonObject();
        body.addProperty("faceId", faceId);
        RequestUtil.post(this, "/auth/user/current", "/user/face_teaching/detail", body, true)
                .execute(new MyStringCallback<BaseCallModel<FaceDetailBean>>(this) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        ToastUtils.showShort(msg);
                        // Switches to the error view, whose retry control goes through onRetry
                        // back to this method.
                        statusLayoutManager.showError();
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<FaceDetailBean>> response) {
                        super.onResponseSuccess(response);
                        statusLayoutManager.showContent();
                        bean = response.body().getData().getFaceTeaching();
                        List<FaceDetailBean.DatumListBean> list = response.body().getData().getDatumList();
                        binding.tvCourseStage.setText(bean.getSectionName());
                        binding.tvTimeStart.setText(bean.getStartDate());
                        binding.tvTimeEnd.setText(bean.getEndDate());
                        binding.tvCourseTeacher.setText(bean.getTeacherName());
                        binding.tvMap.setText(bean.getAreaName());
                        // Only states 1, 2 and 3 disable the join button and relabel it; any other
                        // value leaves it enabled with its layout text.
                        switch (bean.getUserState()){
                            case 1:
                                binding.tvJoin.setEnabled(false);
                                binding.tvJoin.setText("已报名");
                                break;
                            case 2:
                                binding.tvJoin.setText("已结束");
                                binding.tvJoin.setEnabled(false);
                                break;
                            case 3:
                                binding.tvJoin.setText("已参加");
                                binding.tvJoin.setEnabled(false);
                                break;
                        }
                        // Hides the materials card when the list is null or empty.
                        binding.cardData.setVisibility(ObjectUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
                        // Null entries are filtered out, so the adapter never receives a null row.
                        mAdapter.setNewData(Stream.of(response.body().getData().getDatumList()).filter((Predicate<FaceDetailBean.DatumListBean>) faceDatumListBean -> faceDatumListBean !=null).toList());
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                ARouter.getInstance().build("/signin/signinactivity").greenChannel().navigation();
                break;
            case R.id.tv_join:
                join();
                break;
            case R.id.tv_map:
                // Map apps are checked in a fixed order and the first one installed is launched
                // with the course's area name as its search text; if none is installed, only a
                // toast is shown.
                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    startActivity(new Intent().setData(Uri.parse("baidumap://map/geocoder?" + "src=andr.baidu.openAPIdemo&address=" + bean.getAreaName())));
                } else if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://poi?sourceApplication=softname&keywords=" + bean.getAreaName() + "&dev=0")));
                } else if (AppUtils.isAppInstalled("com.tencent.map")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/search?keyword=" + bean.getAreaName() + "&referer=YOUR_TENCENT_MAP_KEY")));
                } else {
                    ToastUtils.showShort("请安装相关地图软件（百度或者腾讯或者高德地图）");
                }
                break;
        }
    }

    /**
     * Enrols the user in the course with id faceId and, on success, reports the result in a dialog
     * that closes the screen.
     */
    public void join(){
        JsonObject body = new JsonObject();
        body.addProperty("faceId", faceId);
        RequestUtil.post(this, "/auth/user/current", "/user/face_teaching/enorll", body, true)
                .execute(new MyStringCallback<BaseCallModel<List<FaceBean>>>(this) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<FaceBean>>> response) {
                        super.onResponseSuccess(response);
                        CustomDialogTip customDialogTip = new CustomDialogTip(FaceDetailActivity.this, "已报名成功，工作人员会及时通知您面授的具体地址，您也可以咨询您的专属客服或顾问");
                        // The dialog cannot be cancelled by back or outside touches, so the user
                        // must dismiss it explicitly, and that dismissal finishes the activity.
                        customDialogTip.setCancelable(false);
                        customDialogTip.setCanceledOnTouchOutside(false);
                        customDialogTip.setOnDismissListener(dialog -> {
                            FaceDetailActivity.this.finish();
                        });
                        customDialogTip.show();
                        // The button is disabled right away so a second enrolment request cannot
                        // be sent while the dialog is open.
                        binding.tvJoin.setEnabled(false);
                        binding.tvJoin.setText("已报名");
                    }
                });
    }

    @Override
    public void onRetry() {
        getDetail();
    }

    /**
     * Entry point used by the course list; the id put here is what initView reads into faceId.
     */
    public static void startSelf(Context context, int id) {
        context.startActivity(new Intent(context, FaceDetailActivity.class).putExtra("id", id));
    }

    @Override
    public void setListener() {
        super.setListener();
        // A tap on the progress control starts a download for that single material: its id is
        // wrapped with 0 in a one-item list, sent as "datumList", and the flag is true so the
        // links get downloaded.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FaceDetailBean.DatumListBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.download_progress) {
                if (ObjectUtils.isEmpty(item.getUrl())) {
                    Util.t(this, "下载失败");
                    return;
                }
                List<DataBaseNewBean> listsa = new ArrayList<>();
                listsa.add(new DataBaseNewBean(item.getId(), 0));
                getLoadUrl(item.getUrl(), item.getName(), new Gson().toJsonTree(listsa), true);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FaceDetailBean.DatumListBean item = mAdapter.getItem(position);
            // Downloads are tagged with the server-returned name in startDownload, so this lookup
            // by item name finds the task only when both names match; items below 100% ignore
            // taps.
            int progress = OkDownload.getInstance().getProgressByAll(item.getName());
            if (progress == 100) {
                openDataBase(item.getName());
            }
        });
    }

    /**
     * Asks for storage permission again before reading the file, then opens the file stored for
     * the download task tagged dataName.
     */
    public void openDataBase(String dataName) {
        new RTPermission.Builder()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] permissions) {
                        // The path comes from the download record rather than being built from
                        // getDownloadPath, so it follows wherever the task actually saved the
                        // file.
                        String tagPath = OkDownload.getInstance().getTagPath(dataName);
                        File file = new File(tagPath);
                        // A record can outlive its file, so existence is checked and the user is
                        // told to download again.
                        if (file.exists()) {
                            Intent temp = new Intent(FaceDetailActivity.this, DocumentActivity.class);
                            temp.addFlags(524288);
                            temp.setAction(Intent.ACTION_VIEW);
                            temp.setData(Uri.fromFile(file));
                            temp.putExtra("title", dataName);
                            startActivity(temp);
                        } else {
                            Util.t(FaceDetailActivity.this, "该资料不存在，请重新下载！");
                        }
                    }

                    @Override
                    public void onDeined(String[] permissions) {
                        // Refusal here closes the whole screen, as in initView.
                        FaceDetailActivity.this.finish();
                        ToastUtils.showShort("需要同意该权限");
                    }
                });
    }

    /**
     * The first argument is sent as "url", not as an id. When the flag is false the response is
     * ignored after the loading dialog closes; when true the returned links go to downloadData
     * once storage permission is granted.
     */
    public void getLoadUrl(String id, String name, JsonElement jsonElement, boolean dialog) {
        showDialog();
        JsonObject body = new JsonObject();
        body.addProperty("url", id);
        body.addProperty("name", name);
        body.add("datumList", jsonElement);
        RequestUtil.post(FaceDetailActivity.this, "/auth/user/datum_download",
                "/resources/datum/download_url", body, true)
                .execute(new MyStringCallback<BaseCallModel<List<DataBaseDownload>>>(this) {
                    @Override
                    public void onResponseError(int code, String msg) {
                        super.onResponseError(code, msg);
                        // Only the dialog is closed on error; the callback base class handles any
                        // message.
                        Util.closeLoadingDialog(FaceDetailActivity.this.dialog);
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<DataBaseDownload>>> response) {
                        super.onResponseSuccess(response);
                        Util.closeLoadingDialog(FaceDetailActivity.this.dialog);
                        if (!dialog) return;
                        // An empty link list is reported as a failed download and nothing is
                        // queued.
                        if (ObjectUtils.isEmpty(response.body().getData())) {
                            Util.t(FaceDetailActivity.this, "下载失败");
                            return;
                        }
                        new RTPermission.Builder()
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .start(FaceDetailActivity.this, new OnPermissionResultListener() {
                                    @Override
                                    public void onAllGranted(String[] permissions) {
                                        downloadData(response.body().getData());
                                    }

                                    @Override
                                    public void onDeined(String[] permissions) {
                                        // Unlike the other permission prompts, refusal here keeps
                                        // the screen open.
                                        ToastUtils.showShort("需要同意该权限");
                                    }
                                });
                    }
                });
    }

    /**
     * Checks the network before queuing: with no network it only shows a toast; with any status
     * other than 1 it needs either the "load" preference or a confirmation; status 1 downloads at
     * once.
     */
    private void downloadData(List<DataBaseDownload> list) {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            Util.t(this, "网络异常，请检查网络");
            return;
        }
        // Other network types need the "load" setting or a confirmation before downloading
        if (NetWorkUtil.getNetWorkStatus(this) != 1) {
            // The "load" flag in the "setting" preferences defaults to false, so the confirmation
            // dialog appears until that setting is turned on.
            boolean isPlay = getSharedPreferences("setting", MODE_PRIVATE).getBoolean("load", false);
            if (isPlay) {
                startDownload(list);
                return;
            }
            CustomDialogTipBtn customDialogHelp = new CustomDialogTipBtn(this);
            customDialogHelp.getTvTitle().setText(getResources().getString(R.string.tip_video_down_wifi));
            customDialogHelp.getSureText().setTextColor(ContextCompat.getColor(this, R.color.white));
            customDialogHelp.getCancelText().setTextColor(ContextCompat.getColor(this, R.color.c3));
            customDialogHelp.getCancelText().setText("取消");
            customDialogHelp.getSureText().setText("确定");
            // Only the confirm action is wired to start the download; this code attaches nothing
            // to cancel.
            customDialogHelp.setActionLisenter(view -> startDownload(list));
            customDialogHelp.show();
        } else {
            startDownload(list);
        }
    }

    /**
     * Returns the "/database/face" folder under Util's root path, creating it first if it is
     * missing; the result of mkdirs is not checked.
     */
    private String getDownloadPath() {
        String path = Util.getRootPath(this) + "/database/face";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return path;
    }

    /**
     * Queues one OkDownload task per entry that has a download URL and counts them. Example: three
     * entries, one with an empty URL, give two tasks and the toast "2个资料任务已添加".
     */
    private void startDownload(List<DataBaseDownload> list) {
        int added = 0;
        for (DataBaseDownload bean : list) {
            // Drop earlier tasks for the same material before adding it again
            List<DownloadTask> restore = OkDownload.restore(DownloadManager.getInstance().getAll());
            for (DownloadTask taskNew : restore) {
                if (!ObjectUtils.isEmpty((DataBaseDownload) taskNew.progress.extra1) && taskNew.progress.tag.equals(bean.getName())) {
                    taskNew.remove(new File(taskNew.progress.filePath).exists());
                }
            }
            if (!TextUtils.isEmpty(bean.getDownload_url())) {
                com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(bean.getDownload_url());
                // The tag is the entry name, which the item click handler later uses to look up
                // progress and openDataBase uses to find the file.
                OkDownload.request(bean.getName(), request)
                        .folder(getDownloadPath())
                        .fileName(bean.getName() + ".pdf")
                        .extra1(bean)
                        .save()
                        .start();
                added++;
            }
        }
        Util.t(this, added + "个资料任务已添加");
        // The dialog is normally already closed by getLoadUrl; closing it again here also covers
        // the path through the confirmation dialog.
        Util.closeLoadingDialog(dialog);
        // Lets the adapter reload its download tasks so the new progress shows on the rows.
        mAdapter.setTaskList();
    }

    /**
     * Creates the loading dialog only on first use, then shows the same instance every time.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(this, "加载中");
        }
        dialog.show();
    }
}
