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

import f.b.a.c_2;
import f.b.a.e_2;
import f.b.a.f_2;
import f.e.a.h_2;
import f.e.a.m;
import f.e.a.r.b.b;
import f.e.a.y.l_2;

import java.util.Collections;
import java.util.List;

public class ExamInfoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed as the last argument when the preloader is built in the two-argument constructor.
     */
    public static final int MAX_PRELOAD = 32;

    public OnItemClickListener2<ExamInfoBean.DataBean> onItemClickListener;

    public List<ExamInfoBean.DataBean> examInfoList;

    public b<ExamInfoBean.DataBean> recyclerViewPreloader;
    public h_2.b<ExamInfoBean.DataBean> preloadSizeProvider;
    public h_2.a_2<ExamInfoBean.DataBean> preloadModelProvider;

    /**
     * With this constructor the preloader and both providers stay null, so only the list is set.
     */
    public ExamInfoRecyclerAdapter(List<ExamInfoBean.DataBean> examInfoList) {

        this.examInfoList = examInfoList;

    }

    public ExamInfoRecyclerAdapter(Activity activity, List<ExamInfoBean.DataBean> examInfoList) {

        this(examInfoList);

        preloadSizeProvider = new l_2<>();
        preloadModelProvider = new h_2.a_2<ExamInfoBean.DataBean>() {
            @Override
            public List<ExamInfoBean.DataBean> getPreloadItems(int position) {
                // Yields exactly one model per position. It reads the constructor argument
                // captured here, not the field, so later reassigning examInfoList does not change
                // what gets preloaded.
                return Collections.singletonList(examInfoList.get(position));
            }

            @Override
            public m<Drawable> getPreloadRequestBuilder(ExamInfoBean.DataBean dataBean) {
                // Must load the same URL as bindTo so the preloaded image is the one the row later
                // requests.
                return f.e.a.e_2
                        .a(activity)
                        .load_4(dataBean.getImgUrl());
            }
        };
        recyclerViewPreloader =
                new b<>(f.e.a.e_2.a(activity), preloadModelProvider,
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
        if (!(e_2.b(recyclerView.getLayoutManager())
                || recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("");
        }

        // Registers the preloader as a scroll listener. onDetachedFromRecyclerView removes it
        // again, so attach and detach must stay paired.
        f_2
                .c(recyclerViewPreloader)
                .a(recyclerView::addOnScrollListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns ContainerViewHolder.
        ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
        viewHolder.bindTo(this, examInfoList.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        ContainerViewHolder holder = ContainerViewHolder.createFrom(parent);

        // The size provider measures the image view of the created holder
        f_2
                .c(preloadSizeProvider)
                .a(provider -> (l_2) provider)
                .a(provider -> {
                    provider.a(holder.infoImageView);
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

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {

        public View itemView;

        public ImageView infoImageView;

        public TextView titleTextView;

        public TextView timeTextView;

        public ImageView recommendedImageView;

        public ContainerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The four view fields stay null until this bind runs, and bindTo dereferences all of
            // them.
            ButterKnife.bind(this, itemView);
        }

        public static ContainerViewHolder createFrom(ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View itemView = inflater.inflate(R.layout.item_exam_info, parent, false);

            return new ContainerViewHolder(itemView);

        }

        public void bindTo(ExamInfoRecyclerAdapter adapter, ExamInfoBean.DataBean dataBean) {

            titleTextView.setText(dataBean.getTitle());
            timeTextView.setText(dataBean.getCreateDate());

            // A recommend value of 0 hides the badge, and any other value shows it.
            recommendedImageView.setVisibility(dataBean.getRecommend() == 0 ? View.GONE : View.VISIBLE);

            // The listener is read from the adapter at click time, so a listener set after binding
            // still takes effect.
            itemView.setOnClickListener(v -> f_2
                    .c(adapter.onItemClickListener)
                    .a(listener -> {
                        listener.onItemClick(v, dataBean);
                    }));

            c_2.a(() -> HookHelper.hookOnClickListener(itemView));

            // The placeholder shows while loading and the error drawable replaces it if the load
            // fails.
            f.e.a.e_2
                    .a(infoImageView)
                    .load_4(dataBean.getImgUrl())
                    .apply(new f.e.a.w.h_2()
                            .error(R.drawable.ic_loading_fail_square)
                            .placeholder(R.drawable.ic_loading_square))
                    .into(infoImageView);

        }

    }

}
