// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): the
// running live. getLiveStartTime is "yyyy-MM-dd HH:mm:ss"; chat times are seconds after it.
package com.bokecc.sdk.mobile.live.pojo;

public class LiveInfo {
    private final String liveStartTime;

    public LiveInfo(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }
}
