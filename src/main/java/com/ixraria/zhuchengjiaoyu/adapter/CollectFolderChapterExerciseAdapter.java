/*
 * Backs a plain RecyclerView list of collection-folder entries. onCreateViewHolder inflates the
 * same row layout for every position. onBindViewHolder fills each row's title and finished count
 * from the public data list, and getItemCount reads that list's size, so all three depend on the
 * same list.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.view.BaseViewHolder;

import java.util.List;

public class CollectFolderChapterExerciseAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CollectionFolderDataBean> data;

    public CollectFolderChapterExerciseAdapter(Context context, List<CollectionFolderDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this project's
        // BaseViewHolder.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.setText(R.id.title_text, data.get(i).getTitle());
        holder.setText(R.id.all_subject_num_text, data.get(i).getFinishNum() + "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still using
        // the parent's layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.collect_folder_choose_test_item_layout, viewGroup, false));
    }

    /**
     * Changes only the backing list; the caller must notify the adapter afterwards, or the list
     * shows a row that getItemCount no longer counts.
     */
    public void removeItem(int p) {
        data.remove(p);
    }

}
