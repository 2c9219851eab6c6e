/*
 * Lists the signed-in user's in-progress offline video downloads, grouped by chapter, and lets the
 * user tick and delete them. A pull-to-refresh started in initView calls getData. getData scans
 * the chapter folders under the app root's videolive directory and pairs each one with matching
 * entries from DownloadController.downloadingList. The grouped result is kept in data, and the
 * adapter gets a copy of it. The bottom delete bar is toggled by delete and select-all by
 * setChooseAll, while the delete button removes files on an IO thread and then reloads the list on
 * the main thread. initView reads the bound view fields, so they have to be bound before it runs.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.LiveLoadingAdapter;
import com.ixraria.zhuchengjiaoyu.bean.LiveExpandBean;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseFragment;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.RefreshLayout;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceUtil;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own refresh delegate, so a pull-to-refresh lands in getData(true); returning
 * false from the load-more callback turns load-more off.
 */
public class VideoLiveLoadingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public RecyclerView recyclerView;
    public TextView chooseAllText;
    public TextView loadChooseText;
    public ImageView selectImg;
    public BGARefreshLayout refreshLayout;
    public LinearLayout allChooseLayout;
    public RelativeLayout bottomLayout;

    public LiveLoadingAdapter mAdapter;
    /**
     * Chapter groups built by the last getData scan. The list is cleared at the start of each
     * scan, and a chapter is added only when it has at least one matching download.
     */
    public List<LiveExpandBean> data = new ArrayList<>();
    /**
     * Gray box drawable shown when select-all is off, cached so both the adapter callback and
     * setChooseAll can reuse it.
     */
    public Drawable mDrawable;
    public Dialog dialog;
    /**
     * Handle for the running delete job, disposed in onDestroyView so its callbacks stop once the
     * views are gone.
     */
    private io.reactivex.disposables.Disposable deleteDisposable;

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    /**
     * Returns the delete bar, which stays null until initView has looked it up.
     */
    public View getBottom() {
        return bottomLayout;
    }

    @Override
    public void initView() {
        super.initView();
        loadChooseText.setText("删除已勾选");

        // bottom_layout is looked up here rather than by the binding class, so getBottom and
        // delete depend on initView having run.
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_box_gray);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter reports check changes. When isCheck is true the label goes back to the
        // select-all text with the gray box; otherwise it shows the cancel text with the orange
        // box. This keeps the label in step with the text test in setChooseAll.
        mAdapter = new LiveLoadingAdapter(requireActivity(), this, null, (v, isCheck) -> {
            if (isCheck) {
                chooseAllText.setText("全选");
                selectImg.setImageDrawable(mDrawable);
            } else {
                chooseAllText.setText("取消");
                selectImg.setImageResource(R.drawable.ic_box_orange);
            }
        });
        recyclerView.setAdapter(mAdapter);
        RefreshLayout rl = new RefreshLayout();
        refreshLayout.setRefreshViewHolder(rl.getRefreshLayout(requireActivity(), true));
        refreshLayout.setDelegate(this);
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which is what loads the
        // list the first time.
        refreshLayout.beginRefreshing();
        RTPermission.Builder builder = new RTPermission.Builder();
        builder = builder.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Storage read and write permissions are requested after the first load has started. If
        // they are refused, the hosting activity is closed and a short toast is shown.
        builder.start(requireActivity(), new OnPermissionResultListener() {
            @Override
            public void onAllGranted(String[] perms) {

            }

            @Override
            public void onDeined(String[] perms) {
                requireActivity().finish();
                ToastUtils.showShort("需要同意该权限");
            }
        });
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(requireActivity())
                .contentView(R.layout.offline_course_fragment_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        // Starts on the content view; getData later switches to the empty view when nothing
        // matches.
        statusLayoutManager.showContent();
    }

    /**
     * Rebuilds data from disk plus the in-memory download list. With b true the adapter gets a
     * fresh copy and the first group is expanded; with b false only a redraw is requested.
     */
    public void getData(boolean b) {
        data.clear();
        // The refresh spinner is stopped first so that every exit, including the early
        // missing-folder return, ends it.
        Util.endRefreshOrLoadMore(refreshLayout);

        String path = Util.getRootPath(getContext()) + "/videolive";
        File dir = new File(path);
        // With no videolive folder the empty view is shown and the adapter is left untouched.
        if (!dir.exists()) {
            statusLayoutManager.showEmptyData(0, "暂无数据");
            return;
        }
        LogUtil.e("正在下载数量：" + DownloadController.downloadingList.size());
        // Chapter directories are named "<chapter>sign<userId>"; only the current user's are listed
        Stream.of(Objects.requireNonNull(dir.listFiles()))
                .filter((Predicate<File>) file ->
                        file.getName().contains("sign") &&
                                file.getName().substring(file.getName().lastIndexOf("sign") + 4).equals(String.valueOf(Util.getUserId(requireActivity()))) &&
                                file.isDirectory()).forEach(file -> {
                    LiveExpandBean bean = new LiveExpandBean();
                    // Example: with user id 42, the folder Chapter1sign42 passes the filter
                    // because the text after the last sign is 42, and its chapter name becomes
                    // Chapter1; a folder named Chapter1sign7 is skipped.
                    bean.setChapter_name(file.getName().substring(0, file.getName().lastIndexOf("sign")));
                    // A download belongs to this chapter when its path contains the folder name,
                    // and entries with status 400 are left out.
                    List<LiveExpandBean.DownloadBean> list = Stream.of(DownloadController.downloadingList)
                            .filter((Predicate<DownloadWrapper>) w -> w.getDownloadInfo().getPath().contains(file.getName()) &&
                                    w.getDownloadInfo().getStatus() != 400)
                            .map((Function<DownloadWrapper, LiveExpandBean.DownloadBean>) downloadWrapper -> {
                                LiveExpandBean.DownloadBean downloadBean = new LiveExpandBean.DownloadBean();
                                downloadBean.setWrapper(downloadWrapper);
                                return downloadBean;
                            }).toList();
                    if (!ObjectUtils.isEmpty(list)) {
                        bean.setSubItems(list);
                        data.add(bean);
                    }
                });
        // The choice between the empty view and the content view is made only after every folder
        // has been scanned.
        if (ObjectUtils.isEmpty(data)) {
            statusLayoutManager.showEmptyData(0, "暂无数据");
        } else {
            statusLayoutManager.showContent();
        }
        if (b) {
            // A copy is passed so that the data.clear() at the start of the next scan does not
            // empty the adapter's own list.
            mAdapter.setNewData(new ArrayList<>(data));
            mAdapter.expand(0);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (deleteDisposable != null) deleteDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * When b is true the delete bar is hidden and the adapter leaves selection mode; when b is
     * false the bar is shown and selection mode is turned on.
     */
    public void delete(boolean b) {
        if (b) {
            bottomLayout.setVisibility(View.GONE);
            mAdapter.setSelect(false);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            mAdapter.setSelect(true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_choose_layout:
                setChooseAll();
                break;
            case R.id.load_choosed_text:
                // Deletion runs on an IO thread. Whether it completes or fails, the list is
                // reloaded with getData(true) on the main thread, and a failure also shows a
                // toast.
                io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Integer>) emitter -> {
                    // Collects the ticked downloads across all chapter groups in the adapter.
                    // Top-level items that are not groups are dropped, then each group's sub-items
                    // are flattened into one list.
                    List<LiveExpandBean.DownloadBean> list = Stream.of(mAdapter.getData())
                            .filter((Predicate<MultiItemEntity>) beans -> beans instanceof LiveExpandBean)
                            .flatMap((Function) ((Function<MultiItemEntity, Stream>) baseBeans -> Stream.of(((LiveExpandBean) baseBeans).getSubItems())))
                            .filter((Predicate<LiveExpandBean.DownloadBean>) LiveExpandBean.DownloadBean::isCheck).toList();

                    Stream.of(list).forEach(bean -> {
                        // Each download is removed from the controller's list before its files are
                        // deleted, so the following getData no longer finds it.
                        DownloadController.deleteWrapperLoadingInfo(bean.getWrapper());
                        String FileName = "";
                        // The part of the title before the first underscore names the saved video
                        // info to remove; for example, the title abc_720 gives abc.
                        if (bean.getWrapper().getDownloadInfo().getTitle().split("_").length > 0) {
                            FileName = bean.getWrapper().getDownloadInfo().getTitle().split("_")[0];
                        }
                        NiceUtil.deleteVideoMeg(getContext(), FileName);
                        // The media file path is the info's path, title and format joined with no
                        // separator added.
                        FileUtils.delete(bean.getWrapper().getDownloadInfo().getPath() + bean.getWrapper().getDownloadInfo().getTitle() + bean.getWrapper().getDownloadInfo().getFormat());
                    });

                    // Only completion is signalled and no items are emitted, so onNext never runs.
                    emitter.onComplete();
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                deleteDisposable = d;
                            }

                            @Override
                            public void onNext(Integer integer) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort("删除失败");
                                getData(true);
                            }

                            @Override
                            public void onComplete() {
                                getData(true);
                            }
                        });

                break;
        }
    }

    public void setChooseAll() {
        // The current label decides the direction. If it shows the select-all text, everything is
        // ticked and the label flips to cancel; otherwise everything is cleared.
        boolean b = "全选".contentEquals(chooseAllText.getText());
        if (b) {
            chooseAllText.setText("取消");
            selectImg.setImageResource(R.drawable.ic_box_orange);
        } else {
            chooseAllText.setText("全选");
            selectImg.setImageDrawable(mDrawable);
        }

        // Each group and its sub-items get the same flag, and sub-items that appear on their own
        // at the top level of the adapter data are set as well.
        Stream.of(mAdapter.getData()).forEach(entity -> {
            if (entity instanceof LiveExpandBean) {
                LiveExpandBean expandBooleanP = (LiveExpandBean) entity;
                expandBooleanP.setCheck(b);
                Stream.of(expandBooleanP.getSubItems()).forEach(downloadBean -> {
                    downloadBean.setCheck(b);
                });
            } else if (entity instanceof LiveExpandBean.DownloadBean) {
                ((LiveExpandBean.DownloadBean) entity).setCheck(b);
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    public void showDialog() {
        // The loading dialog is built on first use and reused after that.
        if (dialog == null) dialog = new LoadDialog().loadDialog(requireActivity(), "加载中");
        dialog.show();
    }

    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }
}
