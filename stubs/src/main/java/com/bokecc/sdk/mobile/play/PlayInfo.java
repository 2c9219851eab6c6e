// Stand-in for the CC VOD SDK (com.bokecc.sdk.mobile.play, not served; its cloud cannot be reached here): what an
// online video plays: its address (the stand-in plays the video id it was given) and its definition.
package com.bokecc.sdk.mobile.play;

public class PlayInfo {
    private final String playUrl;
    private final int defaultDefinition;

    public PlayInfo(String playUrl, int defaultDefinition) {
        this.playUrl = playUrl;
        this.defaultDefinition = defaultDefinition;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getDefaultDefinition() {
        return defaultDefinition;
    }
}
