// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): one
// chat message. getTime is the number of seconds after the live's start, as text.
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String userId;
    private final String userName;
    private final String avatar;
    private final String message;
    private final String time;
    private final boolean isPublic;

    public ChatMessage(String userId, String userName, String avatar, String message, String time, boolean isPublic) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.message = message;
        this.time = time;
        this.isPublic = isPublic;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
