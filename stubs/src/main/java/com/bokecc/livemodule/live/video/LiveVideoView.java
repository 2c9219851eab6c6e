// Stand-in for the CC live module's LiveVideoView (com.bokecc.livemodule, whose source is not in the project; the
// SDK's cloud cannot be reached here and nothing is decoded): a black video area. start, once DWLive has a
// viewer (after a login), reports the stream prepared and started; stop and a failed login end the play.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;

public class LiveVideoView extends RelativeLayout {
    public interface OnStreamCallback {
        void onStreamStart();

        void onStreamEnd(boolean clearScreen);

        void onSurfaceTextureAvailable();
    }

    public interface OnPreparedCallback {
        void onPrepared(LiveVideoView player);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnStreamCallback onStreamCallback;
    private OnPreparedCallback onPreparedCallback;
    private boolean playing;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnStreamCallback(OnStreamCallback callback) {
        onStreamCallback = callback;
    }

    public void setPreparedCallback(OnPreparedCallback callback) {
        onPreparedCallback = callback;
    }

    public void start() {
        if (playing || DWLive.getInstance().getViewer() == null) {
            return;
        }
        playing = true;
        handler.post(() -> {
            if (!playing) {
                return;
            }
            if (onPreparedCallback != null) {
                onPreparedCallback.onPrepared(this);
            }
            if (onStreamCallback != null) {
                onStreamCallback.onStreamStart();
            }
        });
    }

    public void stop() {
        playing = false;
    }

    public void onException(DWLiveException exception) {
        stop();
    }

    public void refreshLayoutSize() {
        requestLayout();
    }
}
