/*
 * Shows a course's videos as RecyclerView rows from a list the caller passes in and keeps; the
 * adapter only reads it. setPlayingId stores the id of the playing video and redraws all rows, so
 * the highlight moves. indexOf lets the caller find a video's row by id. Taps go to the public
 * listener, which the caller sets after construction; while it is null, taps do nothing.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

import java.util.List;

/**
 * The videos of a course. The one playing is drawn in the theme colour; tapping a row asks to play
 * it, and its download word asks to download it.
 */
public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.VideoHolder> {

    public interface OnVideoItemListener {
        void onPlayRequested(Object tag);

        void onDownloadClick(CourseVideoBean bean, boolean init, int position);
    }

    public OnVideoItemListener listener;
    private final Context context;
    private final List<CourseVideoBean> videos;
    /**
     * -1 until setPlayingId is called, so at first no row is highlighted unless some video has id
     * -1.
     */
    private int playingId = -1;

    public CourseVideoAdapter(Context context, List<CourseVideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * The row of the video with this id, or -1.
     */
    public int indexOf(int id) {
        // Linear scan from the top: if two videos share an id, the first row is returned.
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void setPlayingId(int playingId) {
        this.playingId = playingId;
        // A full refresh is used because both the previously playing row and the new one need
        // their colours redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_course_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        CourseVideoBean bean = videos.get(position);
        holder.title.setText(bean.getVideoTitle());
        holder.title.setTextColor(ContextCompat.getColor(context, bean.getId() == playingId ? R.color.themeColor : R.color.text_main));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Sends the bean captured at bind time, passed as an Object, rather than a
                // position.
                listener.onPlayRequested(bean);
            }
        });
        holder.download.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it follows moves made since binding; during
                // removal it can be RecyclerView.NO_POSITION (-1). From this adapter, init is
                // always true.
                listener.onDownloadClick(bean, true, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView download;

        VideoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_video_title);
            download = itemView.findViewById(R.id.tv_video_download);
        }
    }
}
