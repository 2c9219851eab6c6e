// Stand-in for the CC live module's ChatEntity (com.bokecc.livemodule, whose source is not in the project): one
// chat line shown by LivePublicChatSimpleAdapter.
package com.bokecc.livemodule.live.chat.module;

public class ChatEntity {
    private String chatId;
    private String userName;
    private String msg;
    private String time;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
