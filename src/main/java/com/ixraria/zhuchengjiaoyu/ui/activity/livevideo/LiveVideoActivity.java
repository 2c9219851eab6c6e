/*
 * Runs a live class room: it plays the live stream, can show a document view beside it, and
 * handles chat, a flower counter, sign-up, check-in and rating dialogs. callActivity stores the
 * room bean in a static field and starts the screen. initData sets up the chat list and listeners,
 * fetches the flower count and calls login. When the live SDK login succeeds, initPlay runs
 * initDataLive and starts playback. A failed login rebuilds a retry timer after 3 seconds. The
 * lifecycle methods stop and restart the video, the floating window, audio focus, flower polling
 * and the server-side study record, all of which share the activity's fields.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveSimpleListener;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;
import com.google.gson.JsonObject;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.LivePublicChatAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ChatEntity;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.bean.FlowerNumberBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveStarBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.WordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityLiveVideoBinding;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.util.CountDownTimerM;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogD;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogFreeLive;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogStarLive;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTitleBtn;
import com.ixraria.zhuchengjiaoyu.view.LiveFloatingView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Progress;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线直播
 */
public class LiveVideoActivity extends BaseActivity {
    /**
     * Handoff from callActivity to the new screen. Almost every request and the SDK login read
     * roomId, ccRoomId and the other fields from it. onDestroy sets it back to null, so it has to
     * be set again before each launch.
     */
    public static LiveVideoBean liveVideoBean;
    /**
     * Drawables for the flower animation; NoLeakHandler picks one at random (index 0 to 3) for
     * each heart it adds.
     */
    public int[] flowers = new int[]{R.drawable.flower4, R.drawable.flower5, R.drawable.flower6, R.drawable.flower7};
    public final String VIEW_VISIBLE_TAG = "1";
    /**
     * toggleVideoDoc sets 0 or 1. setIsSwitchVideoResume moves -1 to 0 only when no document view
     * is used. The value chooses which view floats when the floating window is rebuilt.
     */
    public int isSwitchVideo = -1; //是否交换视窗, -1未开启 0初始位置 1交换位置
    /**
     * Backing list of the chat adapter; addChatEntity trims it from the front once it grows past
     * 300 entries.
     */
    public List<ChatEntity> chatData = new ArrayList<>();
    /**
     * Holds replayed history until updateList copies it into chatData; it is cleared each time a
     * new batch of history arrives.
     */
    public List<ChatEntity> chatDataHistory = new ArrayList<>();
    /**
     * Set from the SDK viewer in initDataLive. getChatEntity compares message senders with it to
     * mark the viewer's own messages, and never matches when the id is "0".
     */
    public String viewerId;
    public DWLive dwLive;
    public Dialog dialog;
    /**
     * Set to true once initDataLive has run after a successful login; onResume rebuilds the
     * floating layout only after that.
     */
    public boolean alreadyInitVideo = false;
    /**
     * true only between a successful SDK login and the next failure; the chat send handler rejects
     * input while it is false.
     */
    public boolean chatVisible = false;
    /**
     * Tracks whether a stream is playing for a guest (not logged in), so onResume knows whether to
     * restart the free viewing time.
     */
    public boolean isLive = false;
    public DocView docView;
    /**
     * Tick counter for pollFlowers; it counts up to 30 and is then reset to 0.
     */
    public int aInt;
    /**
     * Subscription from pollFlowers. onStart restarts polling only when it exists and has already
     * been disposed.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Last flower count from the server. 0 means there is no earlier value, so the first fetch
     * never plays the animation.
     */
    public int flowerNum;
    /**
     * Last text given to sendPublicChatMsg; onInformation uses it to decide between a toast and a
     * local flower entry.
     */
    public String sendMsg;
    public LivePublicChatAdapter mChatAdapter;
    public ActivityLiveVideoBinding binding;
    public LiveVideoView mLiveVideoView;
    public LiveRoomLayout mLiveRoomLayout;
    /**
     * Retry timer whose ticks call login. It is created in initLoginTimer, started only after a
     * failed login, and cancelled on success, on failure and in onStop.
     */
    public CountDownTimerM loginTimer;
    /**
     * Window parameters saved from the previous floating view in toggleVideoDoc, so the new
     * floating view reuses its position.
     */
    public WindowManager.LayoutParams layoutParamsFloating;
    public LiveFloatingView floatingView;
    /**
     * Built in setListenerLive and attached to every floating view; it closes the floating window.
     */
    public View.OnClickListener imgCloseClick;
    /**
     * true while the chat adapter is being notified; the chat list's touch listener consumes
     * touches during that time.
     */
    public boolean mIsRefreshing = false;
    public boolean mIsChat = false;
    /**
     * Fires the rating dialog 30 minutes after getLiveOption returns, unless an option is already
     * chosen or the viewer rates manually.
     */
    public CountDownTimerM starTimer;
    /**
     * Rating options from getLiveOption, passed to the rating dialog.
     */
    public List<LiveStarBean> starData;
    //5秒后隐藏切换按钮
    public CountDownTimerM countDownTimer = new CountDownTimerM(5000L, 1000L) {
        @Override
        public void onFinish() {
            binding.ivDouble.setVisibility(View.GONE);
            binding.ivSwitch.setVisibility(View.GONE);
        }
    };
    /**
     * Receives room events from LiveRoomLayout. Work that touches views is moved onto the UI
     * thread, because these callbacks may arrive from SDK threads.
     */
    public LiveRoomLayout.LiveRoomStatusListener roomStatusListener = new LiveRoomLayout.LiveRoomStatusListener() {

        @Override
        public void closeRoom() {
            runOnUiThread(() -> {
                // When ScreenUtils.isPortrait() is true, closing the room ends the activity;
                // otherwise it only leaves fullscreen.
                if (ScreenUtils.isPortrait()) {

                    // Already on the UI thread here, so this inner post runs finish right away.
                    runOnUiThread(() -> finish());
                } else {
                    fullScreen(false);
                }
            });
        }

        @Override
        public void fullScreen(boolean full) {
            runOnUiThread(() -> {
                // Fullscreen hides the bottom panel and the status-bar spacer; leaving fullscreen
                // shows them again.
                binding.relBottom.setVisibility(full ? View.GONE : View.VISIBLE);
                binding.ivBar.setVisibility(full ? View.GONE : View.VISIBLE);
                // Fullscreen gives the top area the whole screen. Otherwise it gets the fixed
                // height returned by ConvertUtils.dp2px(200f).
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, full ? ViewGroup.LayoutParams.MATCH_PARENT : ConvertUtils.dp2px(200f));
                binding.relTop.setLayoutParams(params);
                // Orientation follows the fullscreen state: landscape when full, portrait
                // otherwise.
                setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (full) {
                    hideSoftKeyBoard();//强制隐藏键盘
                    // Only the fullscreen branch sets the video view's layout params; in this
                    // branch the video fills the top area.
                    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    binding.liveVideoView.setLayoutParams(relParams);
                }
            });
        }

        @Override
        public void kickOut() {
            runOnUiThread(() -> {
                Toast.makeText(LiveVideoActivity.this, "您已经被踢出直播间", Toast.LENGTH_SHORT).show();
                finish();
            });
        }

        @Override
        public void onDestroy() {
            // Delegates to the activity's destroy(), which leaves an RTC call if one is active and
            // stops the video.
            destroy();
        }

        @Override
        public void onLogin(boolean isLogin) {
            // When true, playback is stopped and the viewer is asked to log in or register; both
            // choices in freeTip close this screen.
            if (isLogin) {
                pause();
                destroy();
                freeTip("如需继续观看，请登录/注册");
            } else {
                // When false, a viewer who is not logged in is sent to LoginActivity and this
                // screen is closed.
                if (!Util.isLoggedIn()) {
                    finish();
                    startActivity(new Intent(LiveVideoActivity.this, LoginActivity.class));
                }
            }
        }

        @Override
        public synchronized void switchVideoDoc(LiveRoomLayout.State state) {

            if (DWLiveCoreHandler.getInstance() == null)
                return;
        }

        @Override
        public void onClickDocScaleType(int scaleType) {

        }

    };
    public boolean isFinish = false;
    /**
     * Chat and announcement callbacks from the live SDK, registered through
     * mLiveRoomLayout.setDwLiveSimpleListener in initRoomStatusListener.
     */
    public DWLiveSimpleListener dwLiveSimpleListener = new DWLiveSimpleListener() {//聊天

        //公告
        @Override
        public void onAnnouncement(boolean disabled, String content) {
            // Empty content hides the notice bar; see addAnnouncement.
            addAnnouncement(content);
        }

        @Override
        public void onHistoryChatMessage(ArrayList<ChatMessage> historyChatMsg) {
            // Cleared first so that a repeated history delivery replaces the old batch instead of
            // adding to it.
            chatDataHistory.clear();
            if (historyChatMsg == null || historyChatMsg.size() == 0) {
                return;
            }
            // Read before moving to the UI thread; each history item's time is an offset from this
            // start time.
            String liveStartTime = dwLive.getLiveInfo().getLiveStartTime();

            runOnUiThread(() -> {
                for (int i = 0; i < historyChatMsg.size(); i++) {
                    ChatEntity chatEntity = getChatEntity(historyChatMsg.get(i));
                    // The message time is taken as whole seconds from liveStartTime and multiplied
                    // by 1000. For example "90" adds 90000 to the start value before
                    // TimeUtils.millis2String converts it back.
                    chatEntity.setTime(TimeUtils.millis2String(TimeUtils.string2Millis(liveStartTime) + Long.parseLong(chatEntity.getTime()) * 1000));
                    // Messages containing the prefix that sendFlower sends before the count are
                    // left out of the replayed history.
                    if (!chatEntity.getMsg().contains("hr5Ja80RNPv2RuiF=")) {
                        addChatEntityHistory(chatEntity);
                    }
                }
                // Blocks touches on the chat list while updateList swaps its contents.
                mIsRefreshing = true;
                updateList(chatDataHistory);
                mIsRefreshing = false;
                // Scrolls to the newest replayed message.
                binding.recyclerViewChat.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
            });
        }

        @Override
        public void onInformation(String liveInfo) {
            LogUtils.d("onInformation:" + liveInfo);

            // sendMsg is only set by sendPublicChatMsg. If the last sent text had no marker,
            // liveInfo goes to ToastUtils.showShort. Otherwise a local type-2 entry with the marker
            // text is appended.
            if (sendMsg == null || !sendMsg.contains("hr5Ja80RNPv2RuiF")) {
                ToastUtils.showShort(liveInfo);
                return;
            }
            runOnUiThread(() -> runOnUiThread(() -> {
                ChatEntity chatEntity = new ChatEntity();
                chatEntity.setUserName(dwLive.getViewer().getName());
                // Item type 2 is the same type getChatEntity gives to flower messages, so this
                // local entry is drawn as a flower item.
                chatEntity.setItemType(2);
                chatEntity.setMsg("hr5Ja80RNPv2RuiF");
                // Local entries are stamped with the device clock.
                chatEntity.setTime(TimeUtils.millis2String(System.currentTimeMillis()));
                addChatEntity(chatEntity);
            }));
        }

        @Override
        public void onPublicChatMessage(ChatMessage chatMessage) {
            runOnUiThread(() -> {
                ChatEntity chatEntity = getChatEntity(chatMessage);
                chatEntity.setTime(TimeUtils.millis2String(System.currentTimeMillis()));
                addChatEntity(chatEntity);
            });
        }

        @Override
        public void onSilenceUserChatMessage(ChatMessage chatMessage) {
            runOnUiThread(() -> {
                ChatEntity chatEntity = getChatEntity(chatMessage);
                chatEntity.setTime(TimeUtils.millis2String(System.currentTimeMillis()));
                addChatEntity(chatEntity);
            });
        }

    };
    /**
     * Playback events. They only matter for guests, whose free viewing time runs only while a
     * stream is playing.
     */
    public LiveVideoView.OnStreamCallback onStreamCallback = new LiveVideoView.OnStreamCallback() {
        @Override
        public void onStreamStart() {
            LogUtil.e("------onStreamStart----------");
            //非登陆状态免费时长
            if (!Util.isLoggedIn()) {
                isLive = true;
                // Starts the guest's free-time countdown for this room; roomStatusListener.onLogin
                // then handles the result.
                mLiveRoomLayout.startFreeTime(liveVideoBean.ccRoomId);
            }
        }

        @Override
        public void onStreamEnd(boolean clearScreen) {
            LogUtil.e("------onStreamEnd----------");
            //非登陆状态免费时长
            if (!Util.isLoggedIn()) {
                isLive = false;
                // Stops the free-time countdown when the stream ends.
                mLiveRoomLayout.onStop();
            }
        }

        @Override
        public void onSurfaceTextureAvailable() {

        }
    };
    /**
     * Only logs the login state and room id when the player is ready.
     */
    public LiveVideoView.OnPreparedCallback onPreparedCallback = new LiveVideoView.OnPreparedCallback() {
        @Override
        public void onPrepared(LiveVideoView player) {
            LogUtil.e("------onPrepared----------" + Util.isLoggedIn());
            LogUtil.e("------onPrepared----------" + liveVideoBean.ccRoomId);
        }
    };

    /**
     * Refuses to open a room without a ccRoomId or with roomId 0. The bean goes through the static
     * field, not through intent extras.
     */
    public static void callActivity(Context context, LiveVideoBean liveVideoBean) {

        if (TextUtils.isEmpty(liveVideoBean.ccRoomId) || liveVideoBean.roomId == 0) {
            ToastUtils.showShort("直播间不存在");
            return;
        }

        Intent intent = new Intent(context, LiveVideoActivity.class);
        LiveVideoActivity.liveVideoBean = liveVideoBean;
        context.startActivity(intent);
    }

    /**
     * Same checks as the other overload, but started for a result: a successful check-in in
     * clockIn sets RESULT_OK.
     */
    public static void callActivity(Activity activity, LiveVideoBean liveVideoBean, int requestCode) {
        if (TextUtils.isEmpty(liveVideoBean.ccRoomId) || liveVideoBean.roomId == 0) {
            ToastUtils.showShort("直播间不存在");
            return;
        }
        Intent intent = new Intent(activity, LiveVideoActivity.class);
        LiveVideoActivity.liveVideoBean = liveVideoBean;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * When this is true, initDataLive and setIsSwitchVideoResume skip the document view, so only
     * video is shown.
     */
    private Boolean IsX7() {
        // true only when DeviceUtils.getModel() contains "x7" or "X7". Every other case, including
        // "J", gives false.
        if (DeviceUtils.getModel().contains("x7") || DeviceUtils.getModel().contains("X7")) {
            return true;
        } else if (DeviceUtils.getModel().contains("J")) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Shows the announcement with a prefix label, or clears and hides the bar when the text is
     * null or empty.
     */
    private void addAnnouncement(String announcement) {
        if (!TextUtils.isEmpty(announcement)) {
            binding.layoutNotice.setVisibility(View.VISIBLE);
            binding.tvNotice.setText("公告：" + announcement);
        } else {
            binding.tvNotice.setText("");
            binding.layoutNotice.setVisibility(View.GONE);
        }

    }

    /**
     * The size is checked before adding. At 300 entries the add makes 301; at 301 one entry is
     * removed and one added, so the list holds at most 301 entries.
     */
    private void addChatEntity(ChatEntity entity) {
        if (chatData.size() > 300) {//最多只存300条
            chatData.remove(0);
        }
        chatData.add(entity);
        mIsRefreshing = true;
        mChatAdapter.notifyDataSetChanged();
        mIsRefreshing = false;
        // Keeps the newest message in view after each add.
        binding.recyclerViewChat.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    /**
     * Same cap as addChatEntity, but with no adapter refresh; onHistoryChatMessage refreshes once
     * after the whole batch.
     */
    private void addChatEntityHistory(ChatEntity entity) {
        if (chatDataHistory.size() > 300) {//最多只存300条
            chatDataHistory.remove(0);
        }
        chatDataHistory.add(entity);
    }

    /**
     * Sends a sign-up request for this room, with userId "0" for guests. On success it shows the
     * room telephone number in a dialog whose button opens the dialer through ACTION_DIAL with a
     * tel: URI. ACTION_DIAL only fills in the number and does not place the call.
     */
    private void clickSign() {
        Dialog dialog = new LoadDialog().loadDialog(this, "执行中");
        dialog.show();
        JsonObjectBean jsonBean = new JsonObjectBean();
        jsonBean.put("roomId", liveVideoBean.roomId);
        jsonBean.put("userId", Util.isLoggedIn() ? Util.getUserId(this) : "0");
        new MyHttpUtil().getHomeData(this, jsonBean, "/online_live/live/click_sign", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String da) {
                dialog.dismiss();
                LogUtil.d("da:" + da);
                CustomDialogTitleBtn customDialog = new CustomDialogTitleBtn(LiveVideoActivity.this);
                customDialog.setTvContent(liveVideoBean.telephone);
                customDialog.getTvTitle().setTextColor(androidx.core.content.ContextCompat.getColor(LiveVideoActivity.this, R.color.c41240c));
                customDialog.getCancelText().setVisibility(View.GONE);
                customDialog.setActionListener(v -> {
                    startActivity(new Intent()
                            .setAction(Intent.ACTION_DIAL)
                            .setData(Uri.parse("tel:" + liveVideoBean.telephone)));
                });
                customDialog.show();

            }

            @Override
            public void onFail(String fail) {
                ToastUtils.showShort(fail);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the room check-in. On success the check-in button is hidden and RESULT_OK is set for a
     * caller that used the requestCode overload.
     */
    private void clockIn() {
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("roomId", liveVideoBean.roomId);
        new MyHttpUtil().getDataNotSame(this, "/member/topic/study", "/clock/clock_module/room_clock", jsonObjectBean, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShort("打卡成功");
                setResult(Activity.RESULT_OK);
                binding.tvSingle.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Turns an SDK message into a chat row. Item type 0 is someone else, 1 is this viewer, and 2
     * is a message with the flower prefix; type 2 wins because it is checked last. For example,
     * the viewer's own flower message ends up as type 2.
     */
    private ChatEntity getChatEntity(ChatMessage chatMessage) {

        ChatEntity entity = new ChatEntity();
        entity.setUserId(chatMessage.getUserId());
        entity.setUserName(chatMessage.getUserName());
        entity.setPrivate(chatMessage.isPublic() ? false : true);
        // The "0" check means a viewerId of "0" never marks anyone as the publisher.
        if (!"0".equals(viewerId) && chatMessage.getUserId().equals(viewerId)) {
            entity.setPublisher(true);
        } else {
            entity.setPublisher(false);
        }
        entity.setMsg(chatMessage.getMessage());
        entity.setTime(chatMessage.getTime());
        entity.setUserAvatar(chatMessage.getAvatar());
        entity.setItemType(0);
        if (!"0".equals(viewerId) && entity.getUserId().equals(viewerId)) {
            entity.setItemType(1);
        }
        if (entity.getMsg().contains("hr5Ja80RNPv2RuiF=")) {
            entity.setItemType(2);
        }
        return entity;

    }

    @SuppressLint("InflateParams")
    private void initChat() {
        binding.recyclerViewChat.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mChatAdapter = new LivePublicChatAdapter(chatData);
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_data_chat_layout, null);
        mChatAdapter.setEmptyView(inflate);
        binding.recyclerViewChat.setAdapter(mChatAdapter);
        binding.recyclerViewChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        mIsRefreshing = true;
        mChatAdapter.notifyDataSetChanged();
        mIsRefreshing = false;
    }

    private void initLoginTimer() {
        // 60 * 60 * 1000 = 3,600,000 ms in total, with 3,000 ms between ticks; every tick starts a
        // fresh login attempt.
        loginTimer = new CountDownTimerM(60 * 60 * 1000, 3 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                login();
            }
        };
    }

    /**
     * The view setup runs on the UI thread, then the video view is told to start playing.
     */
    private void initPlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initDataLive();
            }
        });
        mLiveVideoView.start();
    }

    /**
     * Wires every listener before each login attempt. It returns early when the room layout isn't
     * bound yet, so initData assigns mLiveRoomLayout before calling login.
     */
    private void initRoomStatusListener() {
        if (mLiveRoomLayout == null) return;
        mLiveRoomLayout.setLiveRoomStatusListener(roomStatusListener);
        mLiveRoomLayout.setDwLiveSimpleListener(dwLiveSimpleListener);
        mLiveVideoView.setPreparedCallback(onPreparedCallback);
        mLiveVideoView.setOnStreamCallback(onStreamCallback);
    }

    private void initStarTimer() {

        // 30 * 60 * 1000 = 1,800,000 ms; only onFinish is overridden, and it opens the rating
        // dialog.
        starTimer = new CountDownTimerM(30 * 60 * 1000, 1000) {
            @Override
            public void onFinish() {
                showStarDialog();
            }
        };
        starTimer.start();
    }

    /**
     * Removes and ends the floating window before stopping the video; onResume rebuilds it through
     * setIsSwitchVideoResume.
     */
    private void pause() {
        if (floatingView != null) {
            floatingView.removeView();
            floatingView.quit();
            floatingView = null;
        }
        mLiveVideoView.stop();
    }

    /**
     * The interval emits right away and then once per second, so aInt reaches 30 after about 29
     * seconds. Polling then stops and the count is fetched; getFlowersNumber calls pollFlowers
     * again, which refreshes the count roughly every 30 seconds.
     */
    private void pollFlowers() {

        disposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) {
                return ++aInt;
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The null check skips the fetch after onDestroy has cleared the static bean.
                if (integer == 30 && liveVideoBean != null) {
                    stopRx();
                    aInt = 0;
                    getFlowersNumber(liveVideoBean.roomId);
                }
            }
        });
    }

    /**
     * Sends a flower. On success it plays the heart burst, shows the new total from flowerNumber
     * and posts a chat message with the flower prefix and that total. If the JSON can't be parsed,
     * the chat message carries 0.
     */
    private void sendFlower() {

        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("roomId", liveVideoBean.roomId);

        new MyHttpUtil().getDataNotSame(this, "/auth/teacher/get_current", "/online_live/live/send_flower", jsonObjectBean, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // A fresh handler with an immediate message starts one burst of 3 to 5 hearts.
                new NoLeakHandler(LiveVideoActivity.this).sendEmptyMessageDelayed(0, 0);
                int number = 0;
                try {
                    JSONObject object = new JSONObject(response);
                    number = object.optInt("flowerNumber");
                    binding.tvFlowers.setText(StringUtil.int2String(number));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendPublicChatMsg("hr5Ja80RNPv2RuiF=" + number);
            }

            @Override
            public void onFail(int code, String msg) {
                // Error code 10045 turns the flower button off for the rest of this screen and
                // sets allowSendFlower to 0.
                if (code == 10045) {
                    setEnable(binding.ckFlower, false);
                    liveVideoBean.allowSendFlower = 0;
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Rebuilds the layout after login or resume. With a document view (pdfView "1", not an X7
     * model), the view that is not in the top area becomes the floating window. In the default
     * case (-1), the document takes slot 0 of the top area and the video floats, and isSwitchVideo
     * stays -1. Without a document view, the video is put in slot 0 once and the value moves to 0.
     */
    private void setIsSwitchVideoResume() {
        if ("1".equals(dwLive.getTemplateInfo().getPdfView()) && !IsX7()) {
            try {
                switch (isSwitchVideo) {
                    case 0: //初始位置
                        floatingView = new LiveFloatingView(this, binding.liveVideoView, layoutParamsFloating);
                        break;
                    case 1: //交换位置
                        floatingView = new LiveFloatingView(this, binding.linDoc, layoutParamsFloating);
                        break;
                    default:
                        binding.relTop.removeView(binding.liveVideoView);
                        binding.relTop.removeView(binding.linDoc);
                        binding.relTop.addView(binding.linDoc, 0);
                        floatingView = new LiveFloatingView(this, binding.liveVideoView, layoutParamsFloating);
                        break;
                }
                binding.ivDouble.setVisibility(View.VISIBLE);
                floatingView.setImgClick(imgCloseClick);
            } catch (Exception e) {
                LogUtil.i("将悬浮窗的弹出时的崩溃捕获");
            }
        } else if (isSwitchVideo == -1) {
            binding.relTop.removeView(binding.liveVideoView);
            binding.relTop.removeView(binding.linDoc);
            binding.relTop.addView(binding.liveVideoView, 0);
            isSwitchVideo = 0;
        }
    }

    /**
     * Ends the flower polling subscription, if one was started.
     */
    private void stopRx() {

        if (disposable != null) {
            disposable.dispose();
        }
    }

    //video切换为doc;   doc 切换为 video
    private void toggleVideoDoc(boolean src2dst) {

        isSwitchVideo = src2dst ? 1 : 0;
        binding.ivSwitch.setSelected(src2dst);
        if (floatingView != null) {
            // The old floating window's position is kept, and its content is reset to full size
            // with no padding or background, so it fits back into the top area before the window
            // is removed.
            layoutParamsFloating = floatingView.getWmParams();
            ViewGroup viewGroup = floatingView.getmLiveLayout();
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.setPadding(0, 0, 0, 0);
            viewGroup.setBackgroundResource(0);
            floatingView.removeView();
            floatingView.quit();
            floatingView = null;
        }
        RelativeLayout targetView = src2dst ? binding.linDoc : binding.liveVideoView;
        RelativeLayout sourceView = src2dst ? binding.liveVideoView : binding.linDoc;

        // Both views are removed first, so the addView below never meets a view that already has a
        // parent.
        binding.relTop.removeView(binding.linDoc);
        binding.relTop.removeView(binding.liveVideoView);
        binding.relTop.addView(sourceView, 0);
        floatingView = new LiveFloatingView(this, targetView, layoutParamsFloating);
        floatingView.setImgClick(imgCloseClick);
    }

    /**
     * Chat text is sent only after the server's sensitive-word check. The text that is sent is the
     * word the server returns, not the one the viewer typed.
     */
    public void checkWords(String contentTtem) {
        final JsonObject requestParams = new JsonObject();
        requestParams.addProperty("word", contentTtem);
        RequestUtil.post(this, null, "/online_live/live/check_sensitive_word", requestParams, false)
                .execute(new MyStringCallback<BaseCallModel<WordBean>>(this) {
                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<WordBean>> response) {
                        super.onResponseSuccess(response);
                        sendPublicChatMsg(response.body().getData().getWord());
                    }
                });
    }

    @Override
    public void destroy() {
        if (DWLiveCoreHandler.getInstance().isRtcing()) {
            DWLive.getInstance().disConnectSpeak();
            mLiveVideoView.stop();
        }
        mLiveVideoView.stop();
    }

    /**
     * Both buttons close this screen and open LoginActivity. The second one adds the "register"
     * extra.
     */
    public void freeTip(String msg) {
        CustomDialogFreeLive customDialog = new CustomDialogFreeLive(this);
        customDialog.getTvTitle().setText(msg);
        customDialog.setActionLisenter(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        customDialog.setNoLisenter(view -> {
            startActivity(new Intent(this, LoginActivity.class).putExtra("register", true));
            finish();
        });
        customDialog.show();
    }

    /**
     * Plays the heart animation only when an earlier count exists and the new one is larger. For
     * example, 12 to 15 animates, while 0 to 15 and 15 to 15 do not. It then restarts the 30
     * second poll.
     */
    public void getFlowersNumber(int id) {
        JsonObjectBean jsonBean = new JsonObjectBean();
        jsonBean.put("roomId", id);
        RequestUtil.postRequest(this, null, "/online_live/live/room_flower_number", jsonBean, false)
                .execute(new MyStringCallback<BaseCallModel<FlowerNumberBean>>(this) {
                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<FlowerNumberBean>> response) {
                        super.onResponseSuccess(response);
                        BaseCallModel<FlowerNumberBean> data = response.body();
                        FlowerNumberBean stringBaseData = data.getData();
                        int newFlowernum = stringBaseData.getFlowerNumber();
                        if (flowerNum != 0) {
                            if (newFlowernum > flowerNum) {
                                new NoLeakHandler(LiveVideoActivity.this).sendEmptyMessageDelayed(0, 0);
                            }
                        }
                        flowerNum = newFlowernum;
                        binding.tvFlowers.setText(StringUtil.int2String(flowerNum));
                        pollFlowers();
                    }
                });
    }

    /**
     * Loads the rating options and starts the 30 minute rating timer. The timer is cancelled right
     * away if any option has choose equal to 1.
     */
    public void getLiveOption(int liveId) {
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("phone", Util.getPhone(this));
        jsonObjectBean.put("liveId", liveId);
        RequestUtil.postRequest(this, null, "/online_live/live/fraction_option", jsonObjectBean, false)
                .execute(new MyStringCallback<BaseCallModel<List<LiveStarBean>>>(this) {
                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel<List<LiveStarBean>>> response) {
                        super.onResponseSuccess(response);
                        List<LiveStarBean> starBeans = response.body().getData();
                        starData = starBeans;
                        initStarTimer();
                        Optional.ofNullable(starBeans).ifPresent((e) -> {
                            Stream.of(e).filter((com.annimon.stream.function.Predicate<LiveStarBean>) value -> value.getChoose() == 1).findFirst().ifPresent(item -> {
                                starTimer.cancel();
                            });
                        });

                    }
                });
    }

    public void hideDialog() {
        Util.closeLoadingDialog(dialog);
    }

    @Override
    public void initData() {
        super.initData();
        ViewGroup.LayoutParams layoutParams = binding.ivBar.getLayoutParams();
        layoutParams.height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        binding.ivBar.setLayoutParams(layoutParams);
        mImmersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarView(binding.ivBar);
        mImmersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.setOnKeyboardListener((keyboardEnable, keyboardHeight) -> {
            if (!keyboardEnable && liveVideoBean.nature == 0)
                binding.tvEnroll.setVisibility(View.VISIBLE);
            else binding.tvEnroll.setVisibility(View.GONE);
        });
        mImmersionBar.init();
        mLiveVideoView = binding.liveVideoView;
        mLiveRoomLayout = binding.liveRoomLayout;
        // 初始化聊天列表
        initChat();
        setListenerLive();
        setEnable(binding.ckFlower, true);
        com.blankj.utilcode.util.ClickUtils.applyPressedViewScale(new View[]{binding.ckFlower}, new float[]{0.5f});
        if (Util.isLoggedIn()) {
            // The check-in button appears only for logged-in viewers when count is 0; clockIn
            // hides it again.
            if (liveVideoBean.count == 0)
                binding.tvSingle.setVisibility(View.VISIBLE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getFlowersNumber(liveVideoBean.roomId);
        initLoginTimer();
        login();
        getLiveOption(liveVideoBean.roomId);

    }

    /**
     * Runs after a successful SDK login. It reads the viewer id and hides the chat, the flower
     * counter and the send box when speak is 0. It attaches and starts the document view only for
     * pdfView "1" on devices that are not X7 models. It asks for overlay permission on Android 6.0
     * and later, requests audio focus, and builds the floating layout.
     */
    public void initDataLive() {
        viewerId = dwLive.getViewer().getId();
        binding.tvEnroll.setVisibility(liveVideoBean.nature == 0 ? View.VISIBLE : View.GONE);
        binding.ivSwitch.setVisibility(View.GONE);
        binding.ivDouble.setVisibility(View.GONE);
        if (liveVideoBean.speak == 0) {
            binding.linSend.setVisibility(View.GONE);
            binding.tvFlowers.setVisibility(View.GONE);
            binding.recyclerViewChat.setVisibility(View.GONE);
        }
        if ("1".equals(dwLive.getTemplateInfo().getPdfView()) && !IsX7()) {
            docView = binding.liveDoc;
            dwLive.setDWLivePlayDocView(docView);
            dwLive.start();
        }
        alreadyInitVideo = true;
        addAnnouncement(dwLive.getAnnouncement());

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//6.0 => 23
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                CustomDialogD customDialogD = new CustomDialogD(this);
                // Tapping the confirm button hands the overlay request to
                // OverlayPermissionCallback.
                customDialogD.setTvTitle("悬浮窗权限申请").setViewSplit(View.GONE).setTvContent("此功能需要开启悬浮窗权限，在上层显示，请确认并开启").setActionLisenter(view -> {
                    OverlayPermissionCallback callback = new OverlayPermissionCallback(this);
                    PermissionUtils.requestDrawOverlays(callback);
                });
                customDialogD.setCanceledOnTouchOutside(false);
                customDialogD.setOnKeyListener((dialog, keyCode, event) -> {

                    // Back closes both the dialog and the activity; returning false lets the
                    // dialog handle the key as well.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        customDialogD.dismiss();
                        finish();
                    }
                    return false;
                });
                customDialogD.show();
            }
        }

        muteAudio(true);
        // alreadyInitVideo has just been set to true above, so this branch always runs here.
        if (alreadyInitVideo) {
            setIsSwitchVideoResume();
        }


    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_live_video)
                .build();
        statusLayoutManager.showContent();
        binding = (ActivityLiveVideoBinding) androidx.databinding.DataBindingUtil.bind(statusLayoutManager.getContent());

    }

    @Override
    public int titleLayoutId() {
        return 0;//没有
    }

    @Override
    public String titleString() {
        return "";
    }

    /**
     * Builds new login info on every attempt. A logged-in viewer is named by user id. A guest gets
     * "ZC" plus the last six digits of the epoch seconds: for example, 1234567890 gives
     * "ZC567890". The token is the phone number, except for a guest in a room whose nature is 0,
     * who gets a fixed string.
     */
    public void login() {
        //单例模式
        dwLive = DWLive.getInstance();
        LoginInfo info = new LoginInfo();
        info.setRoomId(liveVideoBean.ccRoomId);
        info.setUserId(liveVideoBean.ccId);
        String lastSix = System.currentTimeMillis() / 1000 + "";
        info.setViewerName(Util.isLoggedIn() ? Util.getUserId(this) + "" : "ZC" + lastSix.substring(lastSix.length() - 6));
        info.setViewerToken(liveVideoBean.nature == 0 ? (Util.isLoggedIn() ? Util.getPhone(LiveVideoActivity.this) : "hr5Ja80RNPv2RuiF") : Util.getPhone(LiveVideoActivity.this));

        initRoomStatusListener();
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // On success the retry timer is cancelled and playback setup starts.
                LogUtils.d("登录成功了");
                chatVisible = true;
                if (loginTimer != null) loginTimer.cancel();
                initPlay();
            }


            @Override
            public void onException(DWLiveException exception) {
                chatVisible = false;
                LogUtils.d("登录失败:" + exception.getMessage() + "_code:" + exception.getErrorCode());
                if (loginTimer != null) loginTimer.cancel();
                // The timer is nulled here and rebuilt after 3 seconds. isFinish, set in onPause,
                // stops the rebuild while the screen is paused.
                loginTimer = null;
                mLiveVideoView.onException(exception);


                binding.tvEnroll.postDelayed(() -> {
                    if (isFinish) {
                        return;
                    }
                    initLoginTimer();
                    loginTimer.start();
                }, 3 * 1000);

            }


        }, info);
        DWLive.getInstance().startLogin();
    }

    /**
     * Prompt that sends the viewer to login. cancel decides whether the dialog can be dismissed.
     * When it can't, the cancel button gets a listener that does nothing.
     */
    public void loginTip(String msg, boolean cancel) {
        CustomDialogTitleBtn customDialog = new CustomDialogTitleBtn(LiveVideoActivity.this).setTvContent(liveVideoBean.telephone);
        customDialog.getTvContent().setBackgroundResource(0);
        customDialog.getTvTitle().setText("-- 温馨提示 --");
        customDialog.getTvTitle().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c41240c));
        customDialog.getCancelText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c3));
        customDialog.getTvContent().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c41240c));
        customDialog.setTvContent(msg);
        customDialog.getSureText().setText("前往登录");
        if (!cancel) {
            customDialog.setcancelListener(view -> {

            });
        }
        customDialog.setActionListener(view -> {
            finish();
            startActivity(new Intent(LiveVideoActivity.this, LoginActivity.class));
        });
        customDialog.setCancelable(cancel);
        customDialog.show();
    }


    /**
     * 音频焦点事件
     */
    public final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            focusChange -> LogUtil.i("onAudioFocusChange focusChange = " + focusChange);

    /**
     * 请求或释放音频焦点
     */
    public boolean muteAudio(boolean bMute) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        boolean result = false;
        if (bMute) {
            int r = am.requestAudioFocus(mOnAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            result = (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            int r = am.abandonAudioFocus(mOnAudioFocusChangeListener);
            result = (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        LogUtils.d("pauseMusic bMute=" + bMute + " result=" + result);

        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (floatingView != null) {
            WindowManager.LayoutParams params = floatingView.getWmParams();

            params.x = 180;
            params.y = 600;

            floatingView.updateContainer(params);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding.liveVideoView.refreshLayoutSize();
    }

    @Override
    public void onDestroy() {
        // The static bean is cleared before teardown; later launches must set it again through
        // callActivity.
        liveVideoBean = null;
        super.onDestroy();
        destroy();
    }

    @Override
    public void onPause() {
        isFinish = true;
        super.onPause();
        pause();
        muteAudio(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = false;
        if (!Util.isLoggedIn() && isLive) {
            LogUtil.e("--------------AAA----------------------------");
            if (mLiveRoomLayout != null)
                mLiveRoomLayout.startFreeTime(liveVideoBean.ccRoomId);
        }
        mLiveVideoView.start();
        muteAudio(true);
        if (alreadyInitVideo) {
            setIsSwitchVideoResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.isLoggedIn())
            recordLive(1);
        if (disposable != null && disposable.isDisposed())
            getFlowersNumber(liveVideoBean.roomId);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRx();
        if (Util.isLoggedIn())
            recordLive(2);
        mLiveRoomLayout.onStop();
        if (loginTimer != null) {
            loginTimer.cancel();
        }
        if (starTimer != null) {
            starTimer.cancel();
        }
    }

    public void onViewClicked(View view) {
        int select = view.getId();
        switch (select) {
            case R.id.tv_single:
                clockIn();
                break;
            case R.id.ck_flower://送花
                // Rapid repeated taps on the flower button are rejected with a toast.
                if (NoDoubleClick.isFastClick(view.getId())) {
                    ToastUtils.showShort("点击太频繁了哟");
                    return;
                }
                // Guests get a login prompt instead of sending a flower.
                if (!Util.isLoggedIn()) {
                    CustomDialogTitleBtn customDialog = new CustomDialogTitleBtn(LiveVideoActivity.this).setTvContent(liveVideoBean.teacherPhoto);
                    customDialog.getTvContent().setBackgroundResource(0);
                    customDialog.getTvTitle().setText("-- 温馨提示 --");
                    customDialog.getTvTitle().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c41240c));
                    customDialog.getCancelText().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c3));
                    customDialog.getTvContent().setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.c41240c));
                    customDialog.getSureText().setText("前往登录");
                    customDialog.setTvContent("登录后即可参与互动~");
                    customDialog.setActionListener(v1 -> startActivity(new Intent(this, LoginActivity.class)));
                    customDialog.show();
                } else {
                    // A sendFlowers value of 0 shows a notice instead of calling the server.
                    if (liveVideoBean.sendFlowers == 0) {
                        CustomDialogTip customDialogTip = new CustomDialogTip(this, "");
                        customDialogTip.getTextView().setText("本直播暂未开通送花互动功能哦~");
                        customDialogTip.getTvTitle().setText("-- 温馨提示 --");
                        customDialogTip.show();
                    } else
                        sendFlower();
                }
                break;
            case R.id.iv_double://双屏切换
                // The selected state flips first, so the new value decides which view floats.
                binding.ivDouble.setSelected(!binding.ivDouble.isSelected());
                toggleVideoDoc(binding.ivDouble.isSelected());
                break;
            case R.id.iv_switch://开启悬浮窗模式
                setIsSwitchVideoResume();
                break;
            // A tap on the top area shows the view buttons for 5 seconds in rooms with a document
            // view. With no floating window, only the button that opens one is shown. With a
            // floating window, both buttons are shown.
            case R.id.rel_top:
                if (dwLive.getTemplateInfo() == null) return;
                String videoDocModel = dwLive.getTemplateInfo().getPdfView();
                if ("1".equals(videoDocModel)) {
                    binding.ivDouble.setVisibility(floatingView == null ? View.GONE : View.VISIBLE);
                    binding.ivSwitch.setVisibility(floatingView == null ? View.VISIBLE : binding.ivDouble.getVisibility());
                }
                countDownTimer.start();
                break;
            case R.id.tv_enroll://报名调用活动
                clickSign();
                break;
            case R.id.tv_star:
                if (!Util.isLoggedIn()) {
                    freeTip("如需评价课程，请登录/注册");
                    return;
                }
                // A manual rating cancels the automatic 30 minute prompt.
                if (starTimer != null) starTimer.cancel();
                showStarDialog();


                break;
        }
    }

    /**
     * Reports study status 1 or 2 for this room. Every callback is empty and convertResponse
     * returns null, so the reply is ignored.
     */
    public void recordLive(int status) {
        JsonObjectBean bean = new JsonObjectBean();
        bean.put("roomId", liveVideoBean.roomId);
        bean.put("status", status);
        RequestUtil.postRequest(this, "/member/media/study", "/online_live/live/addLiveUserInfo", bean, true)
                .execute(new com.lzy.okgo.callback.Callback<BaseCallModel<List<ContractBean.ContractChildBean>>>() {
                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<BaseCallModel<List<ContractBean.ContractChildBean>>> response) {

                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<BaseCallModel<List<ContractBean.ContractChildBean>>, ? extends com.lzy.okgo.request.base.Request> request) {

                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseCallModel<List<ContractBean.ContractChildBean>>> response) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseCallModel<List<ContractBean.ContractChildBean>>> response) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public BaseCallModel<List<ContractBean.ContractChildBean>> convertResponse(Response response) {
                        return null;
                    }
                });
    }

    /**
     * Stores the text before sending, so onInformation can tell whether the last message was a
     * flower message.
     */
    public void sendPublicChatMsg(String msg) {
        sendMsg = msg;
        DWLive.getInstance().sendPublicChatMsg(sendMsg);
    }

    /**
     * The selected and clickable states always change together, so a disabled flower button also
     * looks unselected.
     */
    public void setEnable(View view, boolean boo) {

        view.setSelected(boo);
        view.setClickable(boo);
    }

    public void setListenerLive() {
        // Closing the floating window hides the swap button and shows the button that can open the
        // window again.
        imgCloseClick = v -> {
            floatingView.removeView();
            floatingView.quit();
            floatingView = null;
            binding.ivDouble.setVisibility(View.GONE);
            binding.ivSwitch.setVisibility(View.VISIBLE);
        };
        binding.etSend.setOnEditorActionListener((view, actionId, event) -> {
            // Reacts only to a real Enter key event. IME action callbacks that come with a null
            // event return false and are not handled here.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String content = view.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return true;
                }
                // The input is cleared before the checks, so text that is rejected (chat closed,
                // guest, too fast) is lost.
                view.setText("");
                hideSoftKeyBoard();
                if (!chatVisible) {
                    ToastUtils.showShort("直播间暂未开启聊天功能,请稍后重试！");
                    return true;
                }
                if (!Util.isLoggedIn()) {
                    loginTip("登录后即可参与互动~", true);
                } else {
                    // A second send within 2000 ms is refused.
                    if (NoDoubleClick.isFastClick(binding.etSend.getId(), 2000)) {
                        ToastUtils.showLong("你的发言太频繁啦");
                    } else {
                        checkWords(content);
                    }
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Reuses a single loading dialog; hideDialog closes it after the rating request returns.
     */
    public void showDialog() {
        if (dialog == null)
            dialog = new LoadDialog().loadDialog(this, "加载中");
        dialog.show();
    }


    public void showStarDialog() {
        CustomDialogStarLive starLive = new CustomDialogStarLive(LiveVideoActivity.this, starData);
        // The rating is cast to int, which drops the fraction: a rating of 4.5 is sent as 4.
        starLive.setActionLisenter(v ->
                starLive(liveVideoBean.roomId, starLive.getRemark().getText().toString(), starLive.getSelectOption(), (int) starLive.getStarVideo().getRating())
        );
        starLive.show();
    }

    /**
     * Sends the rating with the selected options and the remark. The loading dialog is closed on
     * both success and error.
     */
    public void starLive(int liveId, String remark, String options, int fraction) {
        showDialog();
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        jsonObjectBean.put("phone", Util.getPhone(this));
        jsonObjectBean.put("liveId", liveId);
        jsonObjectBean.put("options", options);
        jsonObjectBean.put("content", remark);
        jsonObjectBean.put("fraction", fraction);
        RequestUtil.postRequest(this, null, "/online_live/live/add_option", jsonObjectBean, false)
                .execute(new MyStringCallback<BaseCallModel>(this) {
                    @Override
                    public void onResponseError(int errorCode, String desc) {
                        super.onResponseError(errorCode, desc);
                        hideDialog();
                    }

                    @Override
                    public void onResponseSuccess(com.lzy.okgo.model.Response<BaseCallModel> response) {
                        super.onResponseSuccess(response);
                        hideDialog();
                        ToastUtils.showShort(response.body().getMsg());
                    }
                });
    }

    /**
     * Replaces the whole chat list with the given entries, which is how replayed history becomes
     * the visible list.
     */
    public void updateList(List<ChatEntity> chatEntities) {
        chatData.clear();
        chatData.addAll(chatEntities);
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * Each flower event creates its own handler, so count starts at 0 for every burst.
     */
    public class NoLeakHandler extends Handler {
        public WeakReference<LiveVideoActivity> mActivity;
        public int count = 0;

        private NoLeakHandler(LiveVideoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Adds one heart with a random flower image, posted to the heart layout's queue.
            binding.heartLayout.post(() -> binding.heartLayout.addHeartImgResource(flowers[new Random().nextInt(flowers.length)]));

            // The limit is drawn again (2, 3 or 4) on each message. A burst that keeps drawing 2
            // adds hearts at counts 0, 1 and 2, which makes 3; one that keeps drawing 4 makes 5.
            // Hearts are 200 ms apart.
            if (count++ < (new Random().nextInt(3) + 2))//  >2 <5 随机散出3—5个花
                sendEmptyMessageDelayed(0, 200);

        }
    }


}
