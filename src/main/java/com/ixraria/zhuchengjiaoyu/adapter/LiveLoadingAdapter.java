/*
 * Shows a two-level list of chapters and the videos still downloading, with each video's progress
 * and status. Taps pause or resume a download, or toggle checks in selection mode. Each video bind
 * installs a DownloadListener on that video's wrapper. The listener writes progress and status
 * into the DownloadInfo and saves format and status changes through DataSet. It updates the row on
 * the UI thread while the row's tag still holds that wrapper. A reported status of 400 makes the
 * fragment reload its list through defaultFinishUi.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.LiveExpandBean;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.download.DownloadController;
import com.ixraria.zhuchengjiaoyu.download.DownloadInfo;
import com.ixraria.zhuchengjiaoyu.download.DownloadWrapper;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse.VideoLiveLoadingFragment;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.Callable;

public class LiveLoadingAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Asked to reload with getData(true) once a download reports status 400.
     */
    public VideoLiveLoadingFragment fragment;
    /**
     * True while selection mode is on: check boxes are visible and taps toggle checks instead of
     * controlling downloads.
     */
    public boolean select;
    public Activity context;

    /**
     * Called with a null view and checkAnyNo's result, true while any chapter is unchecked.
     */
    public View.OnFocusChangeListener chooseAll;
    public Drawable upDrawable;
    public Drawable downDrawable;


    public LiveLoadingAdapter(Activity context, VideoLiveLoadingFragment fragment, List<MultiItemEntity> data, View.OnFocusChangeListener chooseAll) {
        super(data);
        this.fragment = fragment;
        this.context = context;
        this.chooseAll = chooseAll;
        addItemType(TYPE_LEVEL_0, R.layout.offline_video_father_item_layout);
        addItemType(TYPE_LEVEL_1, R.layout.offline_course_child_item_layout);
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        Optional.ofNullable(downDrawable).ifPresent(drawable -> DrawableCompat.setTint(downDrawable, ContextCompat.getColor(context, R.color.color999)));
    }

    /**
     * Returns true at the first unchecked chapter row. It returns false when there are no chapters
     * or all are checked.
     */
    private boolean checkAnyNo() {
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof LiveExpandBean) {
                if (!((LiveExpandBean) entity).isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity entity) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                LiveExpandBean lv0 = (LiveExpandBean) entity;
                holder.setGone(R.id.father_choose_img, select);
                holder.setText(R.id.father_title_text, lv0.getChapter_name());
                holder.setImageDrawable(R.id.father_top_down_img, lv0.isExpanded() ? upDrawable : downDrawable);
                holder.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, lv0.isExpanded() ? R.color.cf58f46 : R.color.textColor));
                // The chapter counts as checked only when none of its videos is unchecked
                boolean any = Stream.of(lv0.getSubItems()).anyMatch(downloadBean -> !downloadBean.isCheck());
                // A chapter with no videos has anyMatch false, so it counts as checked.
                lv0.setCheck(!any);
                holder.setImageResource(R.id.father_choose_img, any ? R.drawable.ic_box_gray : R.drawable.ic_box_orange);
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time, because expanding or collapsing shifts
                    // rows after this bind.
                    if (lv0.isExpanded()) {
                        collapse(holder.getAdapterPosition());
                    } else {
                        expand(holder.getAdapterPosition());
                    }
                });
                holder.getView(R.id.father_choose_img).setOnClickListener(v -> {
                    if (select) {
                        // Flips the chapter and copies the new state to every video in it, then
                        // redraws all rows.
                        lv0.setCheck(!lv0.isCheck());
                        Stream.of(lv0.getSubItems()).forEach(downloadBean -> downloadBean.setCheck(lv0.isCheck()));
                        notifyDataSetChanged();
                        chooseAll.onFocusChange(null, checkAnyNo());
                    }
                });
                // Reports the select-all state on each chapter bind.
                chooseAll.onFocusChange(null, checkAnyNo());
                break;
            case TYPE_LEVEL_1:
                LiveExpandBean.DownloadBean bean = (LiveExpandBean.DownloadBean) entity;
                bean.setParentPos(getParentPosition(bean));
                DownloadWrapper wrapper = bean.getWrapper();
                DownloadInfo info = wrapper.getDownloadInfo();
                // The title is split on underscores. "Intro_Teacher" shows speaker "Teacher" and
                // title "Intro". A title with no underscore is used whole for both.
                String teacher = info.getTitle().split("_").length > 1 ? info.getTitle().split("_")[1] : info.getTitle();
                holder.setText(R.id.teacher_text, "主讲人：" + teacher);
                holder.setText(R.id.title_text, info.getTitle().split("_")[0]);
                holder.setText(R.id.progress_text, wrapper.getDownloadProgressBarValue() + "%");
                holder.setProgress(R.id.progress_bar, (int) wrapper.getDownloadProgressBarValue());
                // Codes other than 100–400 give null text and the stop icon.
                holder.setText(R.id.download_text, getStatusStr(wrapper.getStatus()));
                holder.setImageResource(R.id.download_img, getStatusImg(wrapper.getStatus()));
                // Each bind replaces the wrapper's listener, so callbacks update whichever holder
                // last bound this wrapper, while that holder still shows it.
                holder.itemView.setTag(R.id.progress_bar, wrapper);
                setDownLoadListener(holder, wrapper);
                holder.getView(R.id.item_layout).setOnClickListener(view -> {
                    if (select) {
                        bean.setCheck(!bean.isCheck());
                        notifyDataSetChanged();
                        chooseAll.onFocusChange(null, checkAnyNo());
                    } else {
                        // Status 200 pauses. Status 100 or 300 calls resume while fewer than 2
                        // downloads are counted as running, and start otherwise. Taps on any other
                        // status, such as 400, do nothing.
                        switch (wrapper.getStatus()) {
                            case 200:
                                wrapper.pause();
                                break;
                            case 100:
                            case 300:
                                if (DownloadController.getDownloadingCount() < 2) {
                                    wrapper.resume();
                                } else {
                                    wrapper.start();
                                }
                                break;
                        }
                    }
                });
                holder.setGone(R.id.child_choose_img, select);
                if (select && bean.isCheck())
                    holder.setImageResource(R.id.child_choose_img, R.drawable.ic_box_orange);
                else
                    holder.setImageResource(R.id.child_choose_img, R.drawable.ic_box_gray);

                // Every video bind also reports the select-all state.
                chooseAll.onFocusChange(null, checkAnyNo());
                break;
        }
    }

    // Once a download has finished, reloads the list on the main thread
    private void defaultFinishUi(final int status) {
        // defer puts off the log and the emission until subscription. Only status 400 subscribes,
        // so other statuses log nothing.
        Observable<Integer> observable = Observable.defer(new Callable<ObservableSource<? extends Integer>>() {
            @Override
            public ObservableSource<? extends Integer> call() throws Exception {
                LogUtil.i("ObservableSource：" + status);
                return Observable.just(status);
            }
        });
        if (status == 400) {
            // No subscribeOn is set, so subscription happens on the calling thread. observeOn
            // moves the single emission and the completion to the main thread.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Integer status) {
                }

                @Override
                public void onError(Throwable e) {
                }

                // onComplete follows the single value, so the reload runs once per 400 report.
                // Errors are ignored.
                @Override
                public void onComplete() {
                    LogUtil.i("onComplete:" + status);
                    fragment.getData(true);
                }
            });
        }
    }

    /**
     * Setting the listener replaces any earlier one on this wrapper. Each callback checks the
     * row's tag first, because a recycled row may now show another video.
     */
    private void setDownLoadListener(BaseViewHolder holder, DownloadWrapper wrapper) {
        wrapper.setDownloadListener(new DownloadListener() {

            @Override
            public void getFormat(String format) {
                // The format is saved at once, so it is kept even if no later status change is
                // saved.
                wrapper.getDownloadInfo().setFormat(format);
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }

            @Override
            public void handleProcess(long p, long total, String vid) {
                // Bytes so far and the total are kept in the info before the UI update, but they
                // are not saved here.
                wrapper.getDownloadInfo().setStart(p).setEnd(total);
                context.runOnUiThread(() -> {
                    if (holder.itemView.getTag(R.id.progress_bar) != wrapper) return;
                    // Long arithmetic: p=512 of total=2048 gives 25; a total of 0 gives 0.
                    int progress = total > 0 ? (int) (p * 100 / total) : 0;
                    holder.setProgress(R.id.progress_bar, progress);
                    holder.setText(R.id.progress_text, progress + "%");
                });
            }

            @Override
            public void handleException(HuodeException e, int type) {
                LogUtil.e("下载错误：" + e.getDetailMessage());
                LogUtil.e("下载错误：" + e.getErrorCode());
                LogUtil.e("下载错误：" + type);
                // The error type is stored as the info's status. The row then redraws from
                // wrapper.getStatus().
                wrapper.getDownloadInfo().setStatus(type);
                context.runOnUiThread(() -> {
                    if (holder.itemView.getTag(R.id.progress_bar) != wrapper) return;
                    holder.setText(R.id.download_text, getStatusStr(wrapper.getStatus()));
                    holder.setImageResource(R.id.download_img, getStatusImg(wrapper.getStatus()));
                    holder.setTextColor(R.id.download_text, getStatusColor(context, wrapper.getStatus()));
                });
            }

            @Override
            public void handleStatus(String vid, int status) {
                LogUtil.i("handleStatus：" + status);
                context.runOnUiThread(() -> {
                    if (holder.itemView.getTag(R.id.progress_bar) != wrapper) return;
                    // The row is drawn from wrapper.getStatus(), not from the callback's status
                    // argument.
                    holder.setText(R.id.download_text, getStatusStr(wrapper.getStatus()));
                    holder.setImageResource(R.id.download_img, getStatusImg(wrapper.getStatus()));
                    holder.setTextColor(R.id.download_text, getStatusColor(context, wrapper.getStatus()));
                });
                // The status is saved only when it differs from the stored one, so repeated
                // reports cause no database write.
                if (status != wrapper.getDownloadInfo().getStatus()) {
                    wrapper.getDownloadInfo().setStatus(status);
                    DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
                }
                // Called for every report, so a repeated 400 still triggers a reload.
                defaultFinishUi(status);
            }

            @Override
            public void handleCancel(String vid) {
            }


        });
    }

    /**
     * Maps 100 to waiting, 200 to downloading, 300 to paused and 400 to downloaded. Any other code
     * gives null.
     */
    public static String getStatusStr(int status) {
        switch (status) {
            case 100:
                return "等待中";
            case 200:
                return "下载中";
            case 300:
                return "已暂停";
            case 400:
                return "已下载";
            default:
                return null;
        }
    }

    /**
     * 200 gets the download icon and 400 the downloaded icon. Every other code gets the stop icon.
     */
    public static int getStatusImg(int status) {
        switch (status) {
            case 200:
                return R.drawable.download_icon;
            case 400:
                return R.drawable.itemdownloaded_icon;
            default:
                return R.drawable.stop_icon;
        }
    }


    /**
     * Only paused (300) uses themeColor. Every other code uses cffb.
     */
    public static int getStatusColor(Context context, int status) {
        switch (status) {
            case 300:
                return ContextCompat.getColor(context, R.color.themeColor);
            default:
                return ContextCompat.getColor(context, R.color.cffb);
        }
    }
}
