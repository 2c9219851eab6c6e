// Stand-in for the CC VOD SDK (com.bokecc.sdk.mobile.play, not served; its cloud cannot be reached here): told
// when a video id cannot be played.
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
