/*
 * Shows chat messages, with layouts chosen by item type: 0, 1 and 2 use item_chat_public,
 * item_chat_me and item_chat_flower. Every row shows day and time, and types 0 and 1 also show the
 * message text.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ChatEntity;

import java.util.List;

public class LivePublicChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder> {

    public LivePublicChatAdapter(List<ChatEntity> data) {
        super(data);
        addItemType(0, R.layout.item_chat_public);
        addItemType(1, R.layout.item_chat_me);
        addItemType(2, R.layout.item_chat_flower);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatEntity item) {
        // getTime must contain a space: the text before it goes to tv_day and the text after to
        // tv_time. With no space there is one element, and strings[1] throws.
        String[] strings = item.getTime().split(" ");
        holder.setText(R.id.tv_day, strings[0]);
        holder.setText(R.id.tv_time, strings[1]);
        switch (item.getItemType()) {
            case 0:
                holder.setText(com.bokecc.livemodule.R.id.tv_content, item.getMsg());
                holder.setText(R.id.tv_name, item.getUserName());
                break;
            // Type 2 rows show only the user name, with no content text.
            case 2:
                holder.setText(R.id.tv_name, item.getUserName());
                break;
            case 1:
                holder.setText(R.id.tv_name, item.getUserName());
                holder.setText(com.bokecc.livemodule.R.id.tv_content, item.getMsg());
                break;
        }
    }
}
