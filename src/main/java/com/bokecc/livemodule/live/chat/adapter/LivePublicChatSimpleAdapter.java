/*
 * Keeps chat entries in an in-memory list and turns them into RecyclerView rows, inflating one of
 * three layouts by view type. A single add appends and trims the oldest entry past 300. A bulk add
 * replaces the whole list, and remove drops the first entry whose chat ID matches. Each change
 * notifies the adapter. Binding reads the entry at the position, shows its time and user name, and
 * shows the message text except in the flower layout.
 */
package com.bokecc.livemodule.live.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.chat.module.ChatEntity;
import com.bokecc.livemodule.view.HeadView;

import java.util.ArrayList;

/**
 * 直播聊天消息适配器
 */
public class LivePublicChatSimpleAdapter extends RecyclerView.Adapter<LivePublicChatSimpleAdapter.ChatViewHolder> {
    public LayoutInflater mInflater;
    // 在内存中保持最大300条聊天数据
    public ArrayList<ChatEntity> mChatEntitiesForShow = new ArrayList<>();

    /**
     * View type codes shared by onCreateViewHolder, which picks the layout, and onBindViewHolder,
     * which picks the fields to fill.
     */
    public static final int OTHER = 0;
    public static final int ME = 1;
    public static final int FLOWER = 2;

    public LivePublicChatSimpleAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    // 添加单条数据
    public void add(ChatEntity entity) {
        mChatEntitiesForShow.add(entity);
        // The check runs after appending, so the list holds at most 300 entries and the 301st add
        // evicts index 0.
        if (mChatEntitiesForShow.size() > 300) {
            // 最多保持300条
            mChatEntitiesForShow.remove(0);
        }
        notifyDataSetChanged();
    }

    public void add(ArrayList<ChatEntity> entities) {
        // Clears first, so the list becomes exactly the given entries rather than a merge, and the
        // 300 cap is not applied here.
        mChatEntitiesForShow.clear();
        mChatEntitiesForShow.addAll(entities);
        notifyDataSetChanged();
    }

    public void clearData() {
        mChatEntitiesForShow.clear();
        notifyDataSetChanged();
    }

    public ArrayList<ChatEntity> getChatEntities() {
        return mChatEntitiesForShow;
    }

    public void remove(String chatId) {
        int size = mChatEntitiesForShow.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            ChatEntity chatEntity = mChatEntitiesForShow.get(i);
            // Entries without a chat ID are skipped. Only the first match is removed, so
            // duplicates beyond it stay.
            if (chatEntity.getChatId() != null && chatEntity.getChatId().equals(chatId)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mChatEntitiesForShow.remove(position);
            // Notifies only the removed position, unlike the add methods, which refresh the whole
            // list.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatEntity entity = mChatEntitiesForShow.get(position);
        // 日期
        String time = entity.getTime();
        // The time must contain at least one space, or times[1] throws. With more spaces, only the
        // first two pieces are shown.
        String[] times = time.split(" ");
        holder.tv_day.setText(times[0] + " " + times[1]);
        switch (holder.viewType) {
            case OTHER:
                holder.tv_name.setText(entity.getUserName());//用户昵称
                holder.mContent.setText(entity.getMsg());
                break;
            case ME:
                holder.tv_name.setText(entity.getUserName());//用户昵称
                holder.mContent.setText(entity.getMsg());
                break;
            // Flower rows show only the name; their message text is not set.
            case FLOWER:
                holder.tv_name.setText(entity.getUserName());//用户昵称
                break;
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OTHER) {
            View view = mInflater.inflate(R.layout.item_chat_public, parent, false);
            return new ChatViewHolder(view, viewType);
        } else if (viewType == ME) {
            View view = mInflater.inflate(R.layout.item_chat_me, parent, false);
            return new ChatViewHolder(view, viewType);
        } else {
            View view = mInflater.inflate(R.layout.item_chat_flower, parent, false);
            return new ChatViewHolder(view, viewType);
        }
    }

    /**
     * Caches the row's views and the view type it was created for, which onBindViewHolder switches
     * on.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public TextView mContent;
        public TextView mBroadcast;
        public HeadView mUserHeadView;
        public TextView tv_name;
        public TextView tv_day;
        public ImageView mChatImg;
        public RelativeLayout mChatItem;

        public ChatViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // Each layout need not contain every id; findViewById returns null for ids missing
            // from the inflated layout, so unused fields stay null.
            mContent = (TextView) itemView
                    .findViewById(R.id.pc_chat_single_msg);
            mBroadcast = (TextView) itemView
                    .findViewById(R.id.pc_chat_system_broadcast);
            mUserHeadView = (HeadView) itemView
                    .findViewById(R.id.id_private_head);
            mChatImg = (ImageView) itemView.findViewById(R.id.pc_chat_img);
            mChatItem = (RelativeLayout) itemView.findViewById(R.id.chat_item_layout);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_day = itemView.findViewById(R.id.tv_day);
        }

    }
}
