/*
 * Builds JSON request bodies for the live-course screen, sends them through MyHttpUtil and turns
 * each response string into beans for the caller's OnHttpCallBack. Most methods post to a public
 * path with getHomeData, while checkLogin and the purchased-member branch of getLiveVideos use
 * getDataNotSame with a member path. Responses are parsed with one shared Gson instance, and
 * getLiveVideos also flattens per-day groups into a single list with a date header before each
 * non-empty day. Network failures pass through unchanged, and errors while building JSON are
 * reported with a fixed message.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveDateBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoRawBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import org.json.JSONObject;

public class LiveVideoModel implements LiveVideoContract.ILiveVideoModel {


    /**
     * Shared by every parse in this class, including the re-serialisation step in parseLiveVideos.
     */
    public Gson gson = new GsonBuilder().create();

    @Override
    public void checkLogin(Context context, LiveVideoBean liveVideoBean, OnHttpCallBack<String> callBack) {
        // Sends no body; the context and bean parameters are not used, and the response string is
        // handed to the caller untouched.
        new MyHttpUtil().getDataNotSame(MyApp.getApplication(), "/member/media/study", "/online_live/live/check_user_login_state", null, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                callBack.onFail(s);
            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(s);
            }
        });
    }

    @Override
    public void getLiveCourses(String intention, OnHttpCallBack<List<LiveCourseBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is caught by Exceptional and reported through callBack.onFail
        // with a fixed message.
        Exceptional.of(() -> jsonObject.put("intention", intention)).ifException(m -> callBack.onFail("获取数据失败"));
        new MyHttpUtil().getHomeData(MyApp.getApplication(), jsonObject, "/education/intention/subject_list", new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                callBack.onFail(s);
            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(gson.fromJson(s, new TypeToken<List<LiveCourseBean>>() {
                }.getType()));
            }
        });
    }

    @Override
    public void getLiveDates(String intention, String subject, OnHttpCallBack<List<LiveDateBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        // The userId is the string "0" for a guest and the stored user id once logged in.
        Exceptional.of(() -> jsonObject.put("userId", Util.isLoggedIn() ? Util.getUserId(MyApp.getApplication()) : "0")
                .put("intention", intention)
                .put("subject", subject)).ifException(m -> callBack.onFail("获取数据失败"));
        new MyHttpUtil().getHomeData(MyApp.getApplication(), jsonObject, "/online_live/live/live_date", new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                callBack.onFail(s);
            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(gson.fromJson(s, new TypeToken<List<LiveDateBean>>() {
                }.getType()));
            }
        });
    }

    @Override
    public void getLiveVideos(String intention, String subject, long startDate, long endDate, OnHttpCallBack<List<LiveVideoBean>> callBack) {
        boolean hasBuy = Util.isLoggedIn();
        final int isNatural = SharedPreferencesUtils.UserInfo.newInstance().getBuyClass();
        // Three cases: not logged in gives 0; logged in with buy class 0 gives the user's id;
        // logged in with any other buy class gives -1.
        final int userId = !hasBuy ? 0 : isNatural == 0 ? Util.getUserId(MyApp.getApplication()) : -1;
        JSONObject jsonObject = new JSONObject();
        Exceptional.of(() -> {
            // userId is sent only for guests or buy class 0, so the -1 case never reaches the
            // body.
            if (!hasBuy || isNatural == 0) {
                jsonObject.put("userId", userId);
            }
            // A single page of up to 1024 entries is requested, so the caller gets the whole date
            // range in one response.
            return jsonObject.put("intention", intention)
                    .put("subject", subject)
                    .put("source", "APP")
                    .put("startDate", startDate)
                    .put("endDate", endDate)
                    .put("pageNum", 1)
                    .put("pageSize", 1024);
        }).ifException(m -> callBack.onFail("获取数据失败"));
        // Only logged-in users with buy class 1 use the member list path; everyone else, including
        // other buy classes, uses free_list.
        if (hasBuy && isNatural == 1) {
            new MyHttpUtil().getDataNotSame(MyApp.getApplication(), "/member/media/study", "/online_live/live/list", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String s) {
                    callBack.onFail(s);
                }

                @Override
                public void onSuccess(String s) {
                    parseLiveVideos(s, callBack);
                }
            });
        } else {
            new MyHttpUtil().getHomeData(MyApp.getApplication(), jsonObject, "/online_live/live/free_list", new OnHttpCallBack<String>() {
                @Override
                public void onFail(String s) {
                    callBack.onFail(s);
                }

                @Override
                public void onSuccess(String s) {
                    parseLiveVideos(s, callBack);
                }
            });
        }
    }

    /**
     * Takes the raw response's data list, where each entry holds a date and its rooms, and
     * flattens it into one list. For example, days with 2, 0 and 1 rooms produce header, room,
     * room, header, room: five items, and the empty day adds nothing.
     */
    private void parseLiveVideos(String s, OnHttpCallBack<List<LiveVideoBean>> callBack) {
        callBack.onSuccess(Stream.of(gson.fromJson(s, LiveVideoRawBean.class).getData())
                .flatMap(dataBean -> {
                    // Re-serialises the room object to JSON and parses it again, converting
                    // whatever Gson built for it into LiveVideoBean items.
                    List<LiveVideoBean> items = gson.fromJson(gson.toJson(dataBean.getRoom()), new TypeToken<List<LiveVideoBean>>() {
                    }.getType());
                    // 每天的直播前插入一个日期标题项
                    if (!items.isEmpty()) {
                        LiveVideoBean liveVideoBean = new LiveVideoBean();
                        // type 2 marks this entry as a date header, not a live room.
                        liveVideoBean.type = 2;
                        liveVideoBean.date = dataBean.getDate();
                        items.add(0, liveVideoBean);
                    }
                    return Stream.of(items);
                }).collect(Collectors.toList()));
    }

    @Override
    public void getOccupations(OnHttpCallBack<List<HomePopupBean>> callBack) {
        // The occupation list needs no parameters, so a null body is sent.
        new MyHttpUtil().getHomeData(MyApp.getApplication(), null, "/education/intention/all_list", new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                callBack.onFail(s);
            }

            @Override
            public void onSuccess(String s) {
                callBack.onSuccess(gson.fromJson(s, new TypeToken<List<HomePopupBean>>() {
                }.getType()));
            }
        });
    }

    @Override
    public void joinLiveRoom(LiveVideoBean liveVideoBean, OnHttpCallBack<String> callBack) {
        // An ended live (state 2) fails at once with no request.
        if (liveVideoBean.liveState == 2) {
            callBack.onFail("直播已结束");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // roomId comes from the bean; userId follows the same guest "0" rule as getLiveDates.
        Exceptional.of(() -> jsonObject.put("roomId", liveVideoBean.roomId)
                .put("userId", Util.isLoggedIn() ? Util.getUserId(MyApp.getApplication()) : "0")).ifException(m -> callBack.onFail("获取数据失败"));
        new MyHttpUtil().getHomeData(MyApp.getApplication(), jsonObject, "/online_live/live/record_user_info", new OnHttpCallBack<String>() {
            @Override
            public void onFail(String s) {
                // Both outcomes are logged before being passed on unchanged.
                LogUtils.d("onFail:" + s);
                callBack.onFail(s);
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.d("onSuccess" + s);
                callBack.onSuccess(s);
            }
        });
    }
}
