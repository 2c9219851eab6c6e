/*
 * Shows the feedback screen's picked images as a grid of thumbnails with delete icons. The list of
 * image strings is shared with the caller, and each holder's bindTo loads an image with Glide and
 * wires the delete and click handlers. Deleting removes the string from that same list, then
 * redraws every row. Inside FeedbackActivity it also asks the activity to show its counter again.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.listener.OnItemClickListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback.FeedbackActivity;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Collections;
import java.util.List;

/**
 * 意见反馈添加图片展示的adapter
 */
public class FeedbackRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is static, so the last constructor call or explicit value applies to every reader of it.
     * Holders use the editing state of their own adapter.
     */
    public static boolean isEdit = true;
    /**
     * Per-instance editing flag; bindTo reads this one, not the static field.
     */
    private final boolean editable;
    public List<String> uriList;
    public OnItemClickListener onItemClickListener;

    public FeedbackRecyclerAdapter() {
        // The no-argument form starts from an empty list, which shows no rows.
        this(Collections.emptyList());
    }

    public FeedbackRecyclerAdapter(List<String> uriList) {
        this.uriList = uriList;
        this.editable = true;
        isEdit = true;
    }

    public FeedbackRecyclerAdapter(List<String> uriList, boolean isEdit) {
        this.uriList = uriList;
        this.editable = isEdit;
        FeedbackRecyclerAdapter.isEdit = isEdit;
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContainerViewHolder) holder).bindTo(this, uriList, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ContainerViewHolder.createFrom(parent);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView picImageView;
        public ImageView delImageView;

        public ContainerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public static ContainerViewHolder createFrom(ViewGroup parent) {
            return new ContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_pic, parent, false));
        }

        /**
         * The delete icon is hidden when editing is off for the adapter and shown when it is on.
         */
        public void bindTo(FeedbackRecyclerAdapter adapter, List<String> dataList, int position) {
            Context context = itemView.getContext();
            Glide.with(context).load(dataList.get(position)).transition(DrawableTransitionOptions.withCrossFade()).apply(GlideUtil.optionsM).into(picImageView);
            delImageView.setVisibility(adapter.editable ? View.VISIBLE : View.GONE);
            // The removed index is the position captured at bind time; the full redraw right after
            // rebinds every holder with fresh positions.
            delImageView.setOnClickListener(view -> {
                dataList.remove(position);
                adapter.notifyDataSetChanged();
                // For example, deleting one of three images leaves two, so the activity's counter
                // is shown again.
                if (context instanceof FeedbackActivity && dataList.size() < 3) {
                    ((FeedbackActivity) context).showCustomCounter();
                }
            });
            /**
             * 监听图片点击事件
             */
            itemView.setOnClickListener(v -> Optional.ofNullable(adapter.onItemClickListener).ifPresent(listener -> listener.onItemClick(v, position)));
        }
    }
}
