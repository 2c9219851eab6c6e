// Stand-in for the CC live module's DWLiveCoreHandler (com.bokecc.livemodule, whose source is not in the project;
// the SDK's cloud cannot be reached here): hears the room's events from DWLive and hands the chat to the
// DWLiveSimpleListener a LiveRoomLayout gave it. The stand-in room offers no speaking (RTC).
package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

public class DWLiveCoreHandler implements DWLiveListener {
    private static DWLiveCoreHandler instance;

    private DWLiveSimpleListener dwLiveSimpleListener;

    public static synchronized DWLiveCoreHandler getInstance() {
        if (instance == null) {
            instance = new DWLiveCoreHandler();
            DWLive.getInstance().setDWLiveListener(instance);
        }
        return instance;
    }

    public void setDwLiveSimpleListener(DWLiveSimpleListener dwLiveSimpleListener) {
        this.dwLiveSimpleListener = dwLiveSimpleListener;
    }

    public boolean isRtcing() {
        return false;
    }

    @Override
    public void onPublicChatMessage(ChatMessage chatMessage) {
        if (dwLiveSimpleListener != null) {
            dwLiveSimpleListener.onPublicChatMessage(chatMessage);
        }
    }

    @Override
    public void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages) {
        if (dwLiveSimpleListener != null) {
            dwLiveSimpleListener.onHistoryChatMessage(chatMessages);
        }
    }
}
