/*
 * Shows finished video downloads grouped by chapter, and lets the user delete the ones they check.
 * getData scans the chapter folders under the root path's videolive directory that belong to the
 * current user. It pairs each folder with the entries in DownloadController.downloadedList that
 * have status 400, then hands grouped LiveExpandBean items to the adapter. The select-all label,
 * the adapter's check flags and the delete action share the same adapter data. After a deletion,
 * or on a pull-to-refresh, the fragment reloads through getData.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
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
import com.ixraria.zhuchengjiaoyu.adapter.LiveLoadedAdapter;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class VideoLiveLoadedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public RecyclerView recyclerView;
    public TextView chooseAllText;
    public LinearLayout allChooseLayout;
    public TextView loadChoosedText;
    public ImageView selectImg;
    public BGARefreshLayout refreshLayout;

    public RelativeLayout bottomLayout;
    public Dialog dialog;
    public CountDownTimer dismissTimer;

    public LiveLoadedAdapter mAdapter;
    public List<LiveExpandBean> data;

    public Drawable mDrawable;

    @Override
    public void initStatusLayout() {
        // Registers the content, empty, error, loading and network-error layouts, then starts on
        // the content view; getData later switches to the empty view when nothing is found.
        statusLayoutManager = StatusLayoutManager.newBuilder(requireActivity())
                .contentView(R.layout.offline_course_fragment_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public String titleString() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Gives the bottom action its "delete checked" label; onViewClicked performs the deletion
        // when it is tapped.
        loadChoosedText.setText("删除已勾选");

        bottomLayout = findViewById(R.id.bottom_layout);
        // Caches the gray unchecked-box drawable, which both the adapter callback and setChooseAll
        // reuse.
        mDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_box_gray);

        data = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter starts with no data; getData fills it. The callback keeps the select-all
        // control in step: isChoose true restores the "全选" label with the gray box, and false
        // shows "取消" with the orange box, the same pairs setChooseAll uses.
        mAdapter = new LiveLoadedAdapter(requireActivity(), null, (view, isChoose) -> {
            if (isChoose) {
                chooseAllText.setText("全选");
                selectImg.setImageDrawable(mDrawable);
            } else {
                chooseAllText.setText("取消");
                selectImg.setImageResource(R.drawable.ic_box_orange);
            }
        });
        recyclerView.setAdapter(mAdapter);
        //设置刷新样式
        refreshLayout.setRefreshViewHolder(new RefreshLayout().getRefreshLayout(requireActivity(), true));
        // The delegate is set before beginRefreshing, so starting the refresh reaches
        // onBGARefreshLayoutBeginRefreshing and runs the first getData(true).
        refreshLayout.setDelegate(this);
        refreshLayout.beginRefreshing();

        // Asks for storage read and write access. If either is denied, the host activity is closed
        // and a toast says the permission is needed.
        new RTPermission.Builder().permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(requireActivity(), new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] strings) {
                    }

                    @Override
                    public void onDeined(String[] strings) {
                        requireActivity().finish();
                        ToastUtils.showShort("需要同意该权限");
                    }
                });
        // Runs for 5 × 3600 × 1000 = 18,000,000 ms (five hours), ticking every 5000 ms, which is
        // 3600 ticks. Each tick reloads with expansion.
        dismissTimer = new CountDownTimer(5 * 3600 * 1000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getData(true);
            }

            @Override
            public void onFinish() {

            }
        };
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means a load-more gesture never starts, so the list is only ever
        // reloaded whole.
        return false;
    }

    public void getData(boolean mRefresh) {
        // Clearing first keeps groups from an earlier scan from piling up, because data is rebuilt
        // from scratch on each call.
        data.clear();
        // Ends the refresh indicator at once, since the scan below is synchronous.
        Util.endRefreshOrLoadMore(refreshLayout);
        String path = Util.getRootPath(getContext()) + "/videolive";
        File videolive = new File(path);
        if (videolive.exists()) {
            // listFiles returns null when the path cannot be listed, and requireNonNull turns that
            // into a NullPointerException. A folder matches when the text after its last "sign" is
            // the user id: with user id 42, "designsign42" passes and "Chapter1sign7" does not.
            Stream.of(Objects.requireNonNull(videolive.listFiles()))
                    .filter((Predicate<File>) file -> file.getName().contains("sign") && file.getName().substring(file.getName().lastIndexOf("sign") + 4).equals(String.valueOf(Util.getUserId(requireActivity()))) && file.isDirectory())
                    .forEach(file -> {
                        if (!file.isDirectory()) return;
                        LogUtil.e("下载完数量：" + DownloadController.downloadedList.size());
                        LiveExpandBean bean = new LiveExpandBean();
                        // The chapter name is everything before the last "sign", so "designsign42"
                        // gives "design", and a "sign" inside the name survives.
                        bean.setChapter_name(file.getName().substring(0, file.getName().lastIndexOf("sign")));

                        // A download belongs to this folder when its path contains the folder name
                        // and its status is 400. Each child's url is the file the download wrote:
                        // that path, its title and its format.
                        List<LiveExpandBean.DownloadBean> lists = Stream.of(DownloadController.downloadedList)
                                .filter((Predicate<DownloadWrapper>) downloadWrapper -> downloadWrapper.getDownloadInfo().getPath().contains(file.getName()) && downloadWrapper.getDownloadInfo().getStatus() == 400)
                                .map((Function<DownloadWrapper, LiveExpandBean.DownloadBean>) downloadWrapper -> {
                                    LiveExpandBean.DownloadBean downloadBean = new LiveExpandBean.DownloadBean();
                                    downloadBean.setName(downloadWrapper.getDownloadInfo().getTitle());
                                    downloadBean.setUrl(downloadWrapper.getDownloadInfo().getPath() + downloadBean.getName() + downloadWrapper.getDownloadInfo().getFormat());
                                    downloadBean.setWrapper(downloadWrapper);
                                    return downloadBean;
                                })
                                .toList();
                        // Orders children by name with DownloadNameComparator before they are
                        // attached to the group.
                        Collections.sort(lists, new DownloadNameComparator(this));
                        // A folder with no matching finished download adds no group, so empty
                        // chapters never appear.
                        if (ObjectUtils.isEmpty(lists)) return;
                        bean.setSubItems(lists);
                        data.add(bean);
                    });

            // The empty view is shown when no folder produced a group, and also when the videolive
            // directory does not exist.
            if (!ObjectUtils.isEmpty(data)) statusLayoutManager.showContent();
            else statusLayoutManager.showEmptyData(0, "暂无数据");
            // true replaces the adapter data and expands the first group. false replaces it
            // without expanding.
            if (mRefresh) {
                // The adapter gets a copy, so the next call's data.clear() does not empty the list
                // the adapter is showing.
                mAdapter.setNewData(new ArrayList<>(data));
                mAdapter.expand(0);
            } else mAdapter.setNewData(new ArrayList<>(data));
        } else statusLayoutManager.showEmptyData(0, "暂无数据");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_choose_layout:
                setChooseAll();
                break;
            case R.id.load_choosed_text:
                // Only group items are kept and their children are flattened, so each checked
                // child is counted once even when its group is expanded and the child also sits in
                // the adapter data.
                List<LiveExpandBean.DownloadBean> bean = Stream.of(mAdapter.getData())
                        .filter((Predicate<MultiItemEntity>) o -> (o instanceof LiveExpandBean))
                        .flatMap((Function) ((Function<MultiItemEntity, Stream>) o -> Stream.of(((LiveExpandBean) o).getSubItems())))
                        .filter((Predicate<LiveExpandBean.DownloadBean>) LiveExpandBean.DownloadBean::isCheck).toList();
                // A download record is deleted when a checked child's url is the file it wrote.
                List<DownloadWrapper> deleteWrapper = Stream.of(DownloadController.downloadedList)
                        .filter((Predicate<DownloadWrapper>) downloadWrapper -> !Stream.of(bean)
                                .filter((Predicate<LiveExpandBean.DownloadBean>) bean1 -> bean1.getUrl().equals(downloadWrapper.getDownloadInfo().getPath() + downloadWrapper.getDownloadInfo().getTitle() + downloadWrapper.getDownloadInfo().getFormat())).toList().isEmpty()).toList();
                // Download records are removed before the files and video metadata are deleted.
                for (DownloadWrapper wrapper : deleteWrapper) {
                    DownloadController.deleteDownloadedInfo(wrapper);
                }
                Stream.of(bean)
                        .forEach(downloadBean -> {
                            // Removes the downloaded file itself at the child's url, which getData
                            // built from path + title + format.
                            FileUtils.delete(downloadBean.getUrl());
                            String name = "";
                            // The metadata key is the part of the name before the first
                            // underscore: "abc_1" gives "abc". A name made only of underscores
                            // splits to an empty array, so name stays empty.
                            if (downloadBean.getName().split("_").length > 0) {
                                name = downloadBean.getName().split("_")[0];
                            }
                            NiceUtil.deleteVideoMeg(getContext(), name);
                            LogUtil.d("下载完删除：" + name);
                        });
                // Reloads so the deleted items leave the list and the first group is expanded
                // again.
                getData(true);
        }
    }

    public void setChooseAll() {
        // The label text is the selection state. "全选" means the items are not all selected, so
        // flag is true and everything gets checked; any other label clears every check.
        boolean flag = "全选".contentEquals(chooseAllText.getText());
        if (flag) {
            chooseAllText.setText("取消");
            selectImg.setImageResource(R.drawable.ic_box_orange);
        } else {
            chooseAllText.setText("全选");
            selectImg.setImageDrawable(mDrawable);
        }
        // Sets the flag on each group, on all of that group's children, and on any child already
        // expanded into the adapter data. notifyDataSetChanged then redraws every row.
        Stream.of(mAdapter.getData())
                .forEach(o -> {
                    if (o instanceof LiveExpandBean) {
                        ((LiveExpandBean) o).setCheck(flag);
                        Stream.of(((LiveExpandBean) o).getSubItems()).forEach(o1 -> {
                            o1.setCheck(flag);
                        });
                    } else if (o instanceof LiveExpandBean.DownloadBean) {
                        ((LiveExpandBean.DownloadBean) o).setCheck(flag);
                    }
                });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a successful result, without expanding the first group.
        if (resultCode == getActivity().RESULT_OK) getData(false);
    }

    public View getBottom() {
        return bottomLayout;
    }

    /**
     * true hides the bottom bar and turns the adapter's selection mode off; false shows the bar
     * and turns selection mode on.
     */
    public void delete(boolean isCheck) {
        if (isCheck) {
            bottomLayout.setVisibility(View.GONE);
            mAdapter.setSelect(false);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            mAdapter.setSelect(true);
        }
    }

    //显示dialog
    public void showDialog() {
        // The loading dialog is built once and reused on later calls.
        if (dialog == null) {
            dialog = new LoadDialog().loadDialog(requireActivity(), "加载中");
        }
        dialog.show();
    }

    //隐藏dialog
    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dismissTimer != null) {
            // Cancelling stops the timer's ticks from calling getData once the fragment is
            // destroyed.
            dismissTimer.cancel();
        }
    }
}
