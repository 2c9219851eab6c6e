/*
 * Shows a list of exam info items, each as a row with an image, a title, a creation date and a
 * recommended badge, and reports row clicks to an optional listener. The list passed in is held by
 * reference and indexed directly for counts, binding and preloading. When built with an activity,
 * the adapter also creates a Glide preloader. Once the adapter is attached to a RecyclerView, the
 * preloader is added as a scroll listener and fetches the images of upcoming rows, and the size
 * provider is given the image view of created holders. Built without an activity, all three
 * preload fields stay null and the Optional checks skip them.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.listener.OnItemClickListener2;
import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.util.HookHelper;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;

import java.util.Collections;
import java.util.List;

public class ExamInfoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to the preloader as the most items it may preload ahead.
     */
    public static final int MAX_PRELOAD = 32;

    public OnItemClickListener2<ExamInfoBean.DataBean> onItemClickListener;

    public List<ExamInfoBean.DataBean> examInfoList;

    public RecyclerViewPreloader<ExamInfoBean.DataBean> recyclerViewPreloader;
    public ListPreloader.PreloadSizeProvider<ExamInfoBean.DataBean> preloadSizeProvider;
    public ListPreloader.PreloadModelProvider<ExamInfoBean.DataBean> preloadModelProvider;

    /**
     * Leaves the preloader, size provider and model provider null, so no images are preloaded.
     */
    public ExamInfoRecyclerAdapter(List<ExamInfoBean.DataBean> examInfoList) {

        this.examInfoList = examInfoList;

    }

    public ExamInfoRecyclerAdapter(Activity activity, List<ExamInfoBean.DataBean> examInfoList) {

        this(examInfoList);

        preloadSizeProvider = new ViewPreloadSizeProvider<>();
        // Maps a position to the single item there, and that item's image URL to a Glide request,
        // so the preloader asks for the same URL that bindTo loads.
        preloadModelProvider = new ListPreloader.PreloadModelProvider<ExamInfoBean.DataBean>() {
            @Override
            public List<ExamInfoBean.DataBean> getPreloadItems(int position) {
                return Collections.singletonList(examInfoList.get(position));
            }

            @Override
            public RequestBuilder<Drawable> getPreloadRequestBuilder(ExamInfoBean.DataBean dataBean) {
                return com.bumptech.glide.Glide
                        .with(activity)
                        .load(dataBean.getImgUrl());
            }
        };
        recyclerViewPreloader =
                new RecyclerViewPreloader<>(com.bumptech.glide.Glide.with(activity), preloadModelProvider,
                        preloadSizeProvider, MAX_PRELOAD);

    }

    @Override
    public int getItemCount() {
        return examInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

        // Only a missing layout manager or a LinearLayoutManager is accepted
        if (!(Objects.isNull(recyclerView.getLayoutManager())
                || recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("");
        }

        // The listener is added only when the two-argument constructor created a preloader.
        Optional
                .ofNullable(recyclerViewPreloader)
                .ifPresent(recyclerView::addOnScrollListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ContainerViewHolder,
        // whatever the view type.
        ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
        viewHolder.bindTo(this, examInfoList.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        ContainerViewHolder holder = ContainerViewHolder.createFrom(parent);

        // The size provider measures the image view of the created holder
        Optional
                .ofNullable(preloadSizeProvider)
                .map(provider -> (ViewPreloadSizeProvider) provider)
                .ifPresent(provider -> {
                    provider.setView(holder.infoImageView);
                });

        return holder;

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(recyclerViewPreloader);

    }

    public void setOnItemClickListener(OnItemClickListener2<ExamInfoBean.DataBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills through the view binding class, and
     * binds a data item to them.
     */
    public static class ContainerViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public ImageView infoImageView;

        public TextView titleTextView;

        public TextView timeTextView;

        public ImageView recommendedImageView;

        public ContainerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public static ContainerViewHolder createFrom(ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.item_exam_info, parent, false);

            return new ContainerViewHolder(itemView);

        }

        /**
         * Sets the title and date text, shows the badge unless recommend is 0, installs the click
         * listener and starts the image load. Each call resets all of these, so a reused holder
         * shows only the new item.
         */
        public void bindTo(ExamInfoRecyclerAdapter adapter, ExamInfoBean.DataBean dataBean) {

            titleTextView.setText(dataBean.getTitle());
            timeTextView.setText(dataBean.getCreateDate());

            recommendedImageView.setVisibility(dataBean.getRecommend() == 0 ? View.GONE : View.VISIBLE);

            // The listener is read from the adapter at click time, so one set after binding still
            // receives clicks. With no listener set, the click does nothing.
            itemView.setOnClickListener(v -> Optional
                    .ofNullable(adapter.onItemClickListener)
                    .ifPresent(listener -> {
                        listener.onItemClick(v, dataBean);
                    }));

            // Exceptional captures anything the hook call throws, so a failure there does not stop
            // binding.
            Exceptional.of(() -> HookHelper.hookOnClickListener(itemView));

            // Glide shows the loading drawable until the image arrives, and the fail drawable if
            // the image cannot be loaded.
            com.bumptech.glide.Glide
                    .with(infoImageView)
                    .load(dataBean.getImgUrl())
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .error(R.drawable.ic_loading_fail_square)
                            .placeholder(R.drawable.ic_loading_square))
                    .into(infoImageView);

        }

    }

}
