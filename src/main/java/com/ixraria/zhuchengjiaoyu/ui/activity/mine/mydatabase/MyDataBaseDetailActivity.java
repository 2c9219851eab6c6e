/*
 * Lists downloaded materials in a RecyclerView, lets the user open one as a PDF or check several
 * and delete them, and sets result code 100 when leaving. Loading starts in initData: on API 23
 * and above it asks Permissions4M for read-storage access with code 101, and the proxy calls back
 * onStoragePermissionGranted, onStoragePermissionDenied, showPermissionRationale or
 * showSettingsRationale. Below 23 it scans at once. Scanning and deleting run on the io scheduler
 * and deliver results on the main thread to subscriber classes built with this activity. The
 * adapter reports PDF opens and select-all changes back through its listener.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mydatabase;

import rx.Observable;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joker.api.Permissions4M;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DataBaseAdapter;
import com.ixraria.zhuchengjiaoyu.bean.DataDownloadedBean;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.ui.activity.pdfview.PdfViewPagerActivity;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料下载详情
 */

public class MyDataBaseDetailActivity extends BaseActivity implements View.OnClickListener, DataBaseAdapter.DataBaseAdapterListener {

    private RecyclerView recyclerView;
    private ImageView deleteImg;
    private RelativeLayout bottomLayout;
    private LinearLayout allChooseLayout;
    private ImageView selectImg;
    private TextView chooseAllText;
    private TextView deleteSelectedText;
    private TextView cancelText;

    /**
     * Built once on first use by showDeletingDialog and reused for later deletions.
     */
    Dialog loadingDialog;
    DataBaseAdapter adapter;
    /**
     * This instance is passed to DataBaseAdapter in initData.
     */
    List<DataDownloadedBean> list = new ArrayList<>();

    /**
     * 显示删除中的对话框
     */
    void showDeletingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog().loadDialog(this, "删除中");
        }
        loadingDialog.show();
    }

    @Override
    protected final void initStatusLayout() {
        statusLayoutManager = StatusLayoutBuilder
                .newBuilder(this)
                .contentView(R.layout.data_base_detail_content_layout)
                .emptyDataView()
                .errorView()
                .loadingView()
                .build();
        // The page starts in its loading state; the permission and scan callbacks move it on, for
        // example onStoragePermissionDenied switches to the error view.
        statusLayoutManager.showLoading();
    }

    @Override
    protected final int getTitleLayoutId() {
        return R.layout.off_line_download_title_layout;
    }

    @Override
    protected final String getTitleText() {
        // The title comes from the launching intent's "title" extra and is null if the caller did
        // not set it.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected final void onTitleBackClick() {
        // The title-bar back button takes the same exit path as the hardware back key, so the
        // caller gets result 100 either way.
        finishWithResult();
    }

    @Override
    protected final void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        deleteImg = (ImageView) findViewById(R.id.delete_img);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        allChooseLayout = (LinearLayout) findViewById(R.id.all_choose_layout);
        selectImg = (ImageView) findViewById(R.id.select_img);
        chooseAllText = (TextView) findViewById(R.id.choose_all_text);
        deleteSelectedText = (TextView) findViewById(R.id.load_choosed_text);
        cancelText = (TextView) findViewById(R.id.cacle_text);

        // Relabels the bottom action as delete-checked; onClick handles it under
        // load_choosed_text.
        deleteSelectedText.setText("删除已勾选");
    }

    @Override
    protected final void initData() {
        super.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter and its listener are set up before any scan starts, because on pre-23
        // devices scanDownloadedFiles is called directly below.
        adapter = new DataBaseAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;

        // Runtime permission requests exist only from API 23; older devices hold the permission
        // from install time, so they go straight to scanning.
        if (Build.VERSION.SDK_INT >= 23) { //Android6.0 动态获取授权
            Permissions4M.get(this)
                    .requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .requestCodes(101)
                    .requestPageType(1)
                    .request();
        } else {
            scanDownloadedFiles();
        }
    }

    @Override
    protected final void initListener() {
        super.initListener();
        deleteImg.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        allChooseLayout.setOnClickListener(this);
        deleteSelectedText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_img:
                setEditMode(true);
                break;
            case R.id.cacle_text://取消
                setEditMode(false);
                break;
            case R.id.all_choose_layout:
                // The label text itself holds the toggle state. With the label "全选" (select all),
                // isAllChoose is true, so the label becomes "取消", the icon shows selected and
                // every row is checked. A second tap reverses all three.
                boolean isAllChoose = chooseAllText.getText().toString().equals("全选");
                chooseAllText.setText(isAllChoose ? "取消" : "全选");
                selectImg.setImageResource(isAllChoose ? R.drawable.selected_icon : R.drawable.unselected_icon);
                adapter.setAllChecked(isAllChoose);
                break;
            case R.id.load_choosed_text:
                List<DataDownloadedBean> selectedList = adapter.getCheckedList();
                // A null or empty selection only shows a toast and starts no task.
                if (selectedList==null||selectedList.size() == 0) {
                    ToastUtils.showToast(MyDataBaseDetailActivity.this, "请选择要删除的资料");
                    return;
                }
                // Deletion runs on the io scheduler, and DeleteResultSubscriber receives the
                // outcome on the main thread.
                Observable.create(new DeleteFilesTask(this, selectedList))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DeleteResultSubscriber(this));
                break;
        }
    }

    /**
     * 是否进入编辑模式
     */
    private void setEditMode(boolean isEdit) {
        // Entering edit mode hides the delete icon and shows the cancel text and the bottom
        // select/delete bar. Leaving reverses all three, and the adapter is switched to match.
        deleteImg.setVisibility(isEdit?View.GONE:View.VISIBLE);
        cancelText.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isEdit?View.VISIBLE:View.GONE);
        adapter.setEditMode(isEdit);
    }

    @Override
    public final void openPdf(String path, String title) {
        Intent intent = new Intent(this, PdfViewPagerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public final void setAllSelected(boolean isAllSelected) {
        chooseAllText.setText(isAllSelected ? "取消" : "全选");
        selectImg.setImageResource(isAllSelected ? R.drawable.selected_icon : R.drawable.unselected_icon);
    }

    private void scanDownloadedFiles() {
        // Follows the same io-then-main-thread pattern as deletion, with ScanResultSubscriber
        // receiving the result.
        Observable.create(new ScanFilesTask(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ScanResultSubscriber(this));
    }

    /**
     * Reached through the proxy's granted callback for code 101.
     */
    public final void onStoragePermissionGranted() {
        scanDownloadedFiles();
    }

    public final void onStoragePermissionDenied() {
        ToastUtils.showToast(MyDataBaseDetailActivity.this, "获取内存读取权限失败");
        // Leaves the page in the error state instead of loading, since no scan will run.
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
    }

    public final void showPermissionRationale() {
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
        // The negative button has a null listener, so cancel only dismisses the dialog and the
        // error view stays.
        new androidx.appcompat.app.AlertDialog.Builder(MyDataBaseDetailActivity.this)
                .setMessage("内存读取权限申请：\n我们需要您开启内存读取权限")
                .setPositiveButton("确定", new RequestPermissionListener(MyDataBaseDetailActivity.this))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 权限未被允许，需要提示对话框说明，引导用户打开设置页面
     */
    public final void showSettingsRationale(Intent intent) {
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
        new androidx.appcompat.app.AlertDialog.Builder(MyDataBaseDetailActivity.this)
                .setMessage("我们需要您开启读取内存权限\n请点击确定前往设置页面\n")
                .setPositiveButton("确定", new OpenSettingsListener(MyDataBaseDetailActivity.this, intent))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are forwarded to Permissions4M, which dispatches them through the proxy's
        // callbacks for code 101.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to finishWithResult. Any other key returns false
        // without calling super, so it skips the default activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return false;
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Result 100 with an empty intent is set on every exit, whether or not anything was
        // deleted.
        setResult(100, intent);
        finish();
    }
}
