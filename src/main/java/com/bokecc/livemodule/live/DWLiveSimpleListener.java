/*
 * Callback contract for a simple live room: implementers receive public chat messages, mute
 * notices, announcement open or close with its text, a batch of history messages, and plain-text
 * pushes.
 */
package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

public interface DWLiveSimpleListener {

    /**
     * 公聊信息
     */
    void onPublicChatMessage(ChatMessage chatMessage);

    /**
     * 用户禁言消息
     */
    void onSilenceUserChatMessage(ChatMessage chatMessage);

    /**
     * 公告
     * @param isOpen 是否为开启公告
     * @param annoucementContent 公告内容
     */
    void onAnnouncement(boolean isOpen,String annoucementContent);

    /**
     * 历史消息
     */
    void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages);

    /**
     * 推送
     */
    void onInformation(String chatMessage);
}
