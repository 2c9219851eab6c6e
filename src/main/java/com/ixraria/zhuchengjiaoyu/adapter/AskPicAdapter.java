/*
 * Grid or list adapter that shows the images attached to a question from a list of strings. Each
 * entry is loaded through GlideUtil, either as a local file or as the string itself. Rows are
 * inflated once and reused through a ViewHolder kept in the view tag. A tap on a cell goes to the
 * caller's listener. A tap on the delete icon removes the entry from the stored list in place,
 * refreshes the view and, when fewer than three images remain, calls showCustomCounter on the
 * hosting ask-question activity.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion.AskQuestionAddActivity;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.io.File;
import java.util.List;

/**
 * 提问图片列表 Adapter
 */
public class AskPicAdapter extends BaseAdapter {

    public Context context;
    public List<String> list;
    public OnItemClickListener onItemClickListener;
    /**
     * When true, each entry is a file path wrapped in a File before loading; when false, the
     * string is handed to GlideUtil as-is.
     */
    public boolean localpath;
    /**
     * Controls only whether the delete icon shows; the delete click handler is attached either
     * way.
     */
    public boolean delete;


    public AskPicAdapter(Context context, List<String> list, OnItemClickListener onItemClickListener, boolean localpath, boolean delete) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.localpath = localpath;
        this.delete = delete;
    }

    @Override
    public int getCount() {
        int count = list.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating happens only for a new view; recycled views get their ImageViews back from the
        // tag instead of looking them up again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ask_pic_item_layout, parent, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            viewHolder.delete_img = (ImageView) convertView.findViewById(R.id.delete_img);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //显示删除按钮
        viewHolder.delete_img.setVisibility(delete ? View.VISIBLE : View.GONE);
        // Placeholder and error images, merged below with the decode, priority and disk-cache
        // options.
        RequestOptions requestOptions =
                new RequestOptions()
                .placeholder(R.drawable.ic_loading_rectangle)
                .error(R.drawable.ic_loading_fail_rectangle);
        // RGB_565 decoding uses two bytes per pixel instead of four, and low priority lets other
        // image loads go first.
        RequestOptions myOption = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.apply(myOption);
        if (localpath) {
            File file = new File(list.get(position));
            GlideUtil.loadObject(context, file, viewHolder.imageView, requestOptions);
        } else {
            GlideUtil.loadObject(context, list.get(position), viewHolder.imageView, requestOptions);
        }
        // The listener is set again on every bind, so the captured position always matches the
        // entry the cell now shows; onItemClickListener must be non-null or a tap throws.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        //点击删除图片
        viewHolder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes from the same list object the constructor received, so the caller's
                // list shrinks too. notifyDataSetChanged rebinds every cell, which refreshes the
                // positions captured by the click handlers.
                list.remove(position);
                notifyDataSetChanged();
                //删除后不足3张图时, 调用页面的 showCustomCounter
                if(list.size() < 3){
                    // Example: with three images, one delete leaves two, which is below three, so
                    // the host can let the user add another. Any other context type gets no
                    // callback.
                    if (context instanceof AskQuestionActivity){
                        ((AskQuestionActivity)context).showCustomCounter();
                    }else if (context instanceof AskQuestionAddActivity){
                        ((AskQuestionAddActivity)context).showCustomCounter();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the two ImageViews of one cell so getView can skip findViewById on reused views.
     */
    public class ViewHolder {
        public ImageView imageView;
        public ImageView delete_img;
    }

    /**
     * Receives the tapped cell view and its position in list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
