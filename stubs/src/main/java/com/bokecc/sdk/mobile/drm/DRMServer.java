// Stand-in for the CC VOD SDK's local DRM proxy (com.bokecc.sdk.mobile.drm, not served; its cloud cannot be
// reached here). The stand-in player plays without a proxy, so none is run: start opens no port (getPort is 0)
// and the reset calls have no stream to drop.
package com.bokecc.sdk.mobile.drm;

public class DRMServer {
    public void start() {
    }

    public void stop() {
    }

    public int getPort() {
        return 0;
    }

    public void reset() {
    }

    public void resetLocalPlay() {
    }

    public void disconnectCurrentStream() {
    }
}
