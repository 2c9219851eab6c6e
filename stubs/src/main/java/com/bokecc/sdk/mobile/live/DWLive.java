// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live, not served; its cloud cannot be reached here): a live
// room kept in this process. startLogin succeeds for any room id and account id given (the viewer's id is the
// viewer name given) and then hands the room's earlier chat to the listener; each public chat message sent comes
// back to the listener and joins the room's chat. The room shows a document beside the video (pdfView "1"), whose
// pages the stand-in does not draw; it has no announcement and no speaking (RTC). Answers come on the main thread.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveInfo;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DWLive {
    public enum PlayStatus {
        PLAYING, PREPARING
    }

    private static final DWLive INSTANCE = new DWLive();

    /** The rooms entered in this process: when each one's live began, and its chat so far. */
    private static final class Room {
        final long startMillis = System.currentTimeMillis();
        final ArrayList<ChatMessage> chat = new ArrayList<>();
    }

    private final Map<String, Room> rooms = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private DWLiveListener listener;
    private DocView docView;
    private Room room;
    private Viewer viewer;
    private TemplateInfo templateInfo;
    private LiveInfo liveInfo;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener loginListener, LoginInfo loginInfo) {
        this.loginListener = loginListener;
        this.loginInfo = loginInfo;
    }

    /** Who hears the room's events (the live module's DWLiveCoreHandler). */
    public void setDWLiveListener(DWLiveListener listener) {
        this.listener = listener;
    }

    public void startLogin() {
        final DWLiveLoginListener answer = loginListener;
        final LoginInfo info = loginInfo;
        handler.post(() -> {
            if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())) {
                if (answer != null) {
                    answer.onException(new DWLiveException(ErrorCode.INVALID_PARAMETER, "room id and account id are needed"));
                }
                return;
            }
            Room entered = rooms.get(info.getRoomId());
            if (entered == null) {
                entered = new Room();
                rooms.put(info.getRoomId(), entered);
            }
            room = entered;
            viewer = new Viewer(info.getViewerName(), info.getViewerName());
            templateInfo = new TemplateInfo("1");
            liveInfo = new LiveInfo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(entered.startMillis)));
            if (answer != null) {
                answer.onLogin(templateInfo, viewer, new RoomInfo(info.getRoomId()), new PublishInfo());
            }
            if (listener != null) {
                listener.onHistoryChatMessage(new ArrayList<>(entered.chat));
            }
        });
    }

    public Viewer getViewer() {
        return viewer;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public String getAnnouncement() {
        return null;
    }

    public void setDWLivePlayDocView(DocView docView) {
        this.docView = docView;
    }

    /** Starts the document play; the stand-in room has no document to show in the DocView. */
    public void start() {
    }

    /** Ends a speaking (RTC) connection; the stand-in room never opens one. */
    public void disConnectSpeak() {
    }

    /** Sends to the room's public chat; nothing is sent before a login. */
    public void sendPublicChatMsg(String msg) {
        if (room == null || viewer == null) {
            return;
        }
        long seconds = (System.currentTimeMillis() - room.startMillis) / 1000;
        final ChatMessage message = new ChatMessage(viewer.getId(), viewer.getName(), "", msg, String.valueOf(seconds), true);
        room.chat.add(message);
        handler.post(() -> {
            if (listener != null) {
                listener.onPublicChatMessage(message);
            }
        });
    }
}
