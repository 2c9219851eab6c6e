// Stand-in for the CC live module's LiveRoomLayout (com.bokecc.livemodule, whose source is not in the project):
// the controls over the live video, a back button (closeRoom) and a full-screen button (fullScreen), and the
// free watching time of a guest: FREE_TIME per room in this process, counted while startFreeTime runs until
// onStop; when it is used up the listener hears onLogin(true).
package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveSimpleListener;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomLayout extends RelativeLayout {
    public enum State {
        VIDEO, DOC
    }

    public interface LiveRoomStatusListener {
        void switchVideoDoc(State state);

        void fullScreen(boolean full);

        void closeRoom();

        void kickOut();

        void onLogin(boolean isLogin);

        void onDestroy();

        void onClickDocScaleType(int scaleType);
    }

    /** The free watching time a guest has in each room, in ms. */
    public static final long FREE_TIME = 5 * 60 * 1000;
    private static final Map<String, Long> FREE_TIME_LEFT = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable freeTimeOver = this::freeTimeOver;
    private final TextView fullScreenButton;
    private LiveRoomStatusListener liveRoomStatusListener;
    private String freeRoomId;
    private long freeStartedAt;

    public LiveRoomLayout(Context context) {
        this(context, null);
    }

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView back = button("返回", ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        back.setOnClickListener(v -> {
            if (liveRoomStatusListener != null) {
                liveRoomStatusListener.closeRoom();
            }
        });
        fullScreenButton = button("全屏", ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        fullScreenButton.setOnClickListener(v -> {
            if (liveRoomStatusListener != null) {
                liveRoomStatusListener.fullScreen(!isLandscape());
            }
        });
    }

    private TextView button(String text, int horizontal, int vertical) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x80000000);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(horizontal);
        params.addRule(vertical);
        params.setMargins(padding, padding, padding, padding);
        addView(button, params);
        return button;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fullScreenButton.setText(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "退出全屏" : "全屏");
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        liveRoomStatusListener = listener;
    }

    public void setDwLiveSimpleListener(DWLiveSimpleListener listener) {
        DWLiveCoreHandler.getInstance().setDwLiveSimpleListener(listener);
    }

    /** Starts counting the free time left in the room; does nothing while it already counts. */
    public void startFreeTime(String roomId) {
        if (freeRoomId != null) {
            return;
        }
        Long left = FREE_TIME_LEFT.get(roomId);
        freeRoomId = roomId;
        freeStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(freeTimeOver, Math.max(0, left == null ? FREE_TIME : left));
    }

    /** Stops counting and keeps the free time left for the next startFreeTime. */
    public void onStop() {
        if (freeRoomId == null) {
            return;
        }
        handler.removeCallbacks(freeTimeOver);
        Long left = FREE_TIME_LEFT.get(freeRoomId);
        long used = SystemClock.uptimeMillis() - freeStartedAt;
        FREE_TIME_LEFT.put(freeRoomId, (left == null ? FREE_TIME : left) - used);
        freeRoomId = null;
    }

    private void freeTimeOver() {
        FREE_TIME_LEFT.put(freeRoomId, 0L);
        freeRoomId = null;
        if (liveRoomStatusListener != null) {
            liveRoomStatusListener.onLogin(true);
        }
    }
}
