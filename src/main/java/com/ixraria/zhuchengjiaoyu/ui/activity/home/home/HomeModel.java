/*
 * Fetches home-screen data from the server for the presenter: the advert, the exam list, the first
 * unconfirmed order, new coupons, a version check and push tags. Each method builds a request
 * through RequestUtil or MyHttpUtil and gives the parsed result to an OnHttpCallBack. The
 * exceptions are getAdvert and getJpushTagId, which store their results themselves: the advert
 * goes into the "ad" preferences and the tags go to TagAliasOperatorHelper. The class keeps no
 * fields; the only shared state it touches is that preferences file and the static sequence
 * counter of TagAliasOperatorHelper.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.AdvertBean;
import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamListBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.bean.VersionBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.receiver.ExampleUtil;
import com.ixraria.zhuchengjiaoyu.receiver.TagAliasOperatorHelper;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeModel implements HomeContract.IHomeModel {
    @Override
    public void getAdvert(final Context context) {
        // When getRequest returns null, nothing is fetched and the stored preferences keep
        // whatever advert was saved before.
        Request request = RequestUtil.getRequest(context, null, "/operate/advertising/get_effective_advertising", true);
        if (null != request) {
            request.execute(new MyStringCallback<BaseCallModel<AdvertBean>>(context) {
                @Override
                public void onResponseSuccess(Response<BaseCallModel<AdvertBean>> response) {
                    super.onResponseSuccess(response);
                    final AdvertBean bean = response.body().getData();
                    // Glide is bound to the application context, so the image load does not follow
                    // the lifecycle of the caller's screen. The advert fields are saved only after
                    // the image has loaded, so a failed load leaves the earlier advert in the "ad"
                    // file.
                    Glide.with(Utils.getApp()).load(bean.getXImageUrl()).into(new CustomTarget<Drawable>() {
                        @Override public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // apply() makes the new values visible in memory at once and writes
                            // them to disk in the background.
                            SharedPreferences.Editor editor = context.getSharedPreferences("ad", Context.MODE_PRIVATE).edit();
                            editor.putString("imageUrl", bean.getXImageUrl());
                            editor.putString("url", bean.getUrl());
                            editor.putInt("todayOrNext", bean.getTodayOrNext());
                            editor.apply();
                        }
                    });
                }

                @Override
                public void onResponseError(int i, String e) {
                    super.onResponseError(i, e);
                }
            });
        }

    }

    @Override
    public void getExamList(Context context, final OnHttpCallBack<List<ExamListBean>> callBack) {
        RequestUtil.postRequest(context, "/auth/user/current", "/push/exam/list", null, true)
                .execute(new MyStringCallback<BaseCallModel<List<ExamListBean>>>(context) {
                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<ExamListBean>>> response) {
                        super.onResponseSuccess(response);
                        callBack.onSuccess(response.body().getData());
                    }

                    @Override
                    public void onResponseError(int i, String e) {
                        super.onResponseError(i, e);
                        LogUtil.e("考试时间:" + i + ";" + e);
                    }
                });
    }

    @Override
    public void getJpushTagId(final Context context) {
        new MyHttpUtil().getDataSame(context, "/education/intention/user_intention_for_jpush", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.i("推送 onSuccess：" + response);
                // The raw response is expected to be a JSON array of tag strings.
                parsePushTagJson(response, context);
            }

            @Override
            public void onFail(String s) {
                LogUtil.i("推送 onFail：" + s);
            }
        });
    }

    /**
     * 获取未完成的报名详情
     */
    @Override
    public void getOrderData(final Context context, final OnHttpCallBack<OrderBean.DatasBean> callBack) {
        // Only the first page of up to ten orders is requested, so an unconfirmed order further
        // down the list is never found.
        JsonObjectBean bean = new JsonObjectBean();
        bean.put("pageNum", 1);
        bean.put("pageSize", 10);
        RequestUtil.postRequest(context, "/member/order/list", "/member/order/list", bean, true)
                .execute(new MyStringCallback<BaseCallModel<OrderBean>>(context) {
                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<OrderBean>> response) {
                        super.onResponseSuccess(response);
                        // Keeps the first order whose isConfirm is not exactly "YES", so null
                        // counts as unconfirmed. For example, statuses [YES, null, NO] select the
                        // second order.
                        List<OrderBean.DatasBean> list = Stream.of(response.body().getData().getDatas())
                                .filter(bean -> !"YES".equals(bean.getIsConfirm()))
                                .limit(1)
                                .toList();
                        if (!list.isEmpty()) {
                            callBack.onSuccess(list.get(0));
                        } else {
                            // Having no unconfirmed order is reported as a failure with an empty
                            // message, which the presenter maps to getOrderFail.
                            callBack.onFail("");
                        }
                    }

                    @Override
                    public void onResponseError(int i, String e) {
                        // Request errors are not forwarded, so in that case neither onSuccess nor
                        // onFail fires.
                        super.onResponseError(i, e);
                    }
                });
    }

    @Override
    public void getReceiveCoupon(Context context, final OnHttpCallBack<List<DiscountCouponBean>> callBack) {
        RequestUtil.postRequest(context, "/auth/user/current", "/event/coupon/query_new_receive_coupon", null, true)
                .execute(new MyStringCallback<BaseCallModel<List<DiscountCouponBean>>>(context) {
                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<DiscountCouponBean>>> response) {
                        super.onResponseSuccess(response);
                        callBack.onSuccess(response.body().getData());
                    }

                    @Override
                    public void onResponseError(int i, String e) {
                        super.onResponseError(i, e);
                        LogUtil.e("code:" + i);
                        LogUtil.e("msg:" + e);
                    }
                });
    }

    @Override
    public void getVersion(final Context context, final OnHttpCallBack<VersionBean> callBack) {
        try {
            // A version code of 0 returns without calling callBack, so the view gets neither the
            // success nor the failure callback.
            if (Util.getVersionCode(context) == 0) {
                return;
            }
            JSONObject obj = new JSONObject();
            if (Util.getVersionCode(context) == 225) {
                obj.put("versionCode", 211);
            } else {
                obj.put("versionCode", Util.getVersionCode(context));
            }
            obj.put("sysType", 1);
            LogUtil.d("版本提交参数：" + new Gson().toJson(obj));
            new MyHttpUtil().getHomeData(context, obj, "/app/version/check_edition", new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("版本返回参数：" + response);
                    parseVersionJson(response, callBack);
                }

                @Override
                public void onFail(String s) {
                    callBack.onFail(s);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setReadExam(Context context, long id, final OnHttpCallBack<List<ExamListBean>> callBack) {
        JsonObjectBean obj = new JsonObjectBean();
        obj.put("id", id);
        LogUtil.e("考试时间ID：" + id);
        RequestUtil.postRequest(context, "/auth/user/current", "/push/exam/edit_is_read", obj, true)
                .execute(new MyStringCallback<BaseCallModel<List<ExamListBean>>>(context) {
                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<ExamListBean>>> response) {
                        super.onResponseSuccess(response);
                        callBack.onSuccess(response.body().getData());
                    }

                    @Override
                    public void onResponseError(int i, String e) {
                        // Errors stay with the base callback and are not passed to callBack.
                        super.onResponseError(i, e);
                    }
                });
    }

    /**
     * Reads a flat JSON object. When newState is "YES", it reports onFail(""). Any other value
     * builds a VersionBean, and optString fills missing keys with "". Malformed JSON also ends in
     * onFail(""), so the caller cannot tell these cases apart by the message.
     */
    private void parseVersionJson(String response, OnHttpCallBack<VersionBean> callBack) {
        try {
            JSONObject obj = new JSONObject(response);
            if ("YES".equals(obj.optString("newState"))) {
                callBack.onFail("");
            } else {
                VersionBean versionBean = new VersionBean();
                versionBean.setUrl(obj.optString("url"));
                versionBean.setForceUpdate(obj.optString("forceUpdate"));
                versionBean.setUpdateLog(obj.optString("updateLog"));
                versionBean.setVersionNo(obj.optString("versionNo"));
                callBack.onSuccess(versionBean);
            }
        } catch (Exception e) {
            callBack.onFail("");
        }
    }

    // 将","隔开的字符串转换成 Set，任一项不合法则返回 null
    private Set<String> getTags(String s) {
        // Returns null rather than an empty set, and one invalid item rejects the whole list.
        // LinkedHashSet keeps the server's order and drops repeats, so "a,b,a" gives [a, b].
        if (TextUtils.isEmpty(s)) return null;
        String[] sArray = s.split(",");
        Set<String> set = new LinkedHashSet<>();
        for (String sTagItme : sArray) {
            if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                return null;
            }
            set.add(sTagItme);
        }
        // Reached only when split yields no items; for example, "," splits to an empty array.
        if (set.isEmpty()) {
            return null;
        }
        return set;
    }

    private void parsePushTagJson(String response, Context context) {
        try {
            JSONArray array = new JSONArray(response);
            StringBuffer buffer = new StringBuffer();
            // Every tag is followed by a comma, so ["a","b"] becomes "a,b,". String.split then
            // drops the trailing empty piece. An empty array yields "", and setTag returns without
            // sending anything.
            for (int i = 0; i < array.length(); i++) {
                buffer.append(array.optString(i) + ",");
            }
            setTag(buffer.toString(), context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setTag(String string, Context context) {
        Set<String> tags = getTags(string);
        if (tags == null) return;
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 1;
        // The shared static counter is incremented before use, so each call passes handleAction a
        // sequence number no earlier call has used.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.tags = tags;
        // Marks the operation as one on tags rather than on an alias.
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
