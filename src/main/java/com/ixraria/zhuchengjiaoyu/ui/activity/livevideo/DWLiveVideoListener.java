/*
 * Declares callbacks for stream ban, unban, end and live-status events, with the same signatures
 * as the DWLiveListener methods.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import com.bokecc.sdk.mobile.live.DWLive;

public interface DWLiveVideoListener {

    public void onBanStream(String msg);

    public void onUnbanStream();

    public void onStreamEnd(boolean isPlaybackAutoSwitchToVodWhenLiveStreamEnd);

    public void onLiveStatus(DWLive.PlayStatus status);


}
