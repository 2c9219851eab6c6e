/*
 * Performs the home screen's network requests through MyHttpUtil and turns each JSON string reply
 * into typed beans with one shared Gson before handing them to the caller's callback. Each request
 * pairs an endpoint path with either a JSONObject of parameters or null when the call takes none.
 * Every HTTP failure message is forwarded unchanged to onFail. The audition reply also stores its
 * CcUserKey and CcUserId into ConfigUtil, and the live-notice reply is flattened from date groups
 * into one list, with a date header entry leading each non-empty group.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.bean.ExamInfoBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeAuditionBean;
import com.ixraria.zhuchengjiaoyu.bean.HomeBannerBean;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveNoticeBean;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.download.ConfigUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;

import java.util.List;

import org.json.JSONObject;

public class HomeModel implements HomeContract.IHomeModel {
    public MyHttpUtil myHttpUtil = new MyHttpUtil();
    /**
     * Shared by every callback, both for parsing replies and, in getLiveNotices, for
     * re-serialising room data.
     */
    public Gson gson = new GsonBuilder().create();

    @Override
    public void getIntentions(final OnHttpCallBack<List<HomePopupBean>> callBack) {
        myHttpUtil.getHomeData(MyApp.getApplication(), null, "/education/intention/all_list", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The anonymous TypeToken subclass keeps the generic List element type at runtime,
                // so Gson builds HomePopupBean objects rather than generic maps.
                callBack.onSuccess(gson.fromJson(json, new TypeToken<List<HomePopupBean>>() {
                }.getType()));
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void getAuditions(long intentionId, int pageNum, int pageSize, final OnHttpCallBack<List<HomeAuditionBean.DatasBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        // Exceptional catches any exception thrown by the chained puts and reports it through
        // onFail with an empty message.
        Exceptional.of(() -> jsonObject.put("intentionId", intentionId).put("pageNum", pageNum).put("pageSize", pageSize)).ifException(e -> callBack.onFail(""));
        myHttpUtil.getHomeData(MyApp.getApplication(), jsonObject, "/resources/media/get_media_auditions", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                HomeAuditionBean bean = gson.fromJson(json, HomeAuditionBean.class);
                // The reply wraps the list together with two values. These are stored in
                // ConfigUtil before the list is delivered, so they are already set when the caller
                // receives the auditions.
                ConfigUtil.setApiKey(bean.getCcUserKey());
                ConfigUtil.setUSERID(bean.getCcUserId());
                callBack.onSuccess(bean.getDatas());
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void getBanners(long categoryId, final OnHttpCallBack<List<HomeBannerBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        Exceptional.of(() -> jsonObject.put("categoryId", categoryId)).ifException(e -> callBack.onFail(""));
        myHttpUtil.getHomeData(MyApp.getApplication(), jsonObject, "/app/image/banner", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                callBack.onSuccess(gson.fromJson(json, new TypeToken<List<HomeBannerBean>>() {
                }.getType()));
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void getExamInfos(long intention, int pageNum, int pageSize, final OnHttpCallBack<List<ExamInfoBean.DataBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        Exceptional.of(() -> jsonObject.put("intention", intention).put("pageNum", pageNum).put("pageSize", pageSize)).ifException(e -> callBack.onFail(""));
        myHttpUtil.getHomeData(MyApp.getApplication(), jsonObject, "/online/exam_info/list", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // Only the data field of ExamInfoBean reaches the caller; the rest of the wrapper
                // is dropped.
                callBack.onSuccess(gson.fromJson(json, ExamInfoBean.class).getData());
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void getLiveNotices(long userId, long intention, int buyClass, final OnHttpCallBack<List<LiveVideoBean>> callBack) {
        JSONObject jsonObject = new JSONObject();
        Exceptional.of(() -> jsonObject.put("userId", userId).put("intention", intention).put("buyClass", buyClass)).ifException(e -> callBack.onFail(""));
        myHttpUtil.getHomeData(MyApp.getApplication(), jsonObject, "/online_live/live/trail_notice", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The reply is a list of LiveNoticeBean groups, each holding a date and its rooms.
                List<LiveNoticeBean> liveNoticeBeans = gson.fromJson(json, new TypeToken<List<LiveNoticeBean>>() {
                }.getType());

                //展开每个日期下的直播，并在每组前插入日期标题项
                List<LiveVideoBean> liveVideoBeans = Stream.of(liveNoticeBeans).flatMap((com.annimon.stream.function.Function<LiveNoticeBean, Stream<LiveVideoBean>>) item -> {
                    // Serialising getRoom() back to JSON and parsing it again produces a new
                    // ArrayList of LiveVideoBean owned by this method. Inserting the header below
                    // therefore changes only this list, not item.
                    List<LiveVideoBean> liveVideoBeanList = gson.fromJson(gson.toJson(item.getRoom()), new TypeToken<List<LiveVideoBean>>() {
                    }.getType());

                    // A group with no rooms contributes nothing, not even its date header.
                    // Example: group A with two rooms and group B with none flatten to [header A,
                    // room, room].
                    if (!liveVideoBeanList.isEmpty()) {
                        LiveVideoBean liveVideoBean = new LiveVideoBean();
                        // type 2 together with date marks the header entry; it carries no room
                        // data of its own.
                        liveVideoBean.type = 2;
                        liveVideoBean.date = item.getDate();
                        liveVideoBeanList.add(0,liveVideoBean);
                    }

                    return Stream.of(liveVideoBeanList);
                }).collect(com.annimon.stream.Collectors.toList());

                callBack.onSuccess(liveVideoBeans);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }


    @Override
    public void getMobileRedPoint(final OnHttpCallBack<String> callBack) {
        // Uses getDataNotSame rather than getHomeData, sends no parameters, and passes the raw
        // JSON string on unparsed; HomePresenter does the parsing.
        myHttpUtil.getDataNotSame(MyApp.getApplication(), null, "/clock/clock_module/get_mobile_red_point", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                callBack.onSuccess(json);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    @Override
    public void clickMobileRedPoint(final OnHttpCallBack<String> callBack) {
        // Same request shape as getMobileRedPoint but against the click endpoint; this reply is
        // also delivered as a raw string.
        myHttpUtil.getDataNotSame(MyApp.getApplication(), null, "/clock/clock_module/click_red_point", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                callBack.onSuccess(json);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }
}
