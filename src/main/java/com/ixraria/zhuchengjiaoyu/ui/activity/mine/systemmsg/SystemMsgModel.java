/*
 * Builds a JSON body for each request and sends it through MyHttpUtil.getDataNotSame, with the
 * message-list path as the first path argument of both calls. The model keeps no state, so each
 * call stands alone.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.bean.SystemMsgBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's messages ten to a page, and deletes them.
 */
public class SystemMsgModel implements SystemMsgContract.ISystemMsgModel {

    @Override
    public void getSystemMsg(Context context, int page, OnHttpCallBack<List<SystemMsgBean>> onHttpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", page);
            // The caller's page goes in unchanged next to a fixed size of 10; the model does no
            // paging of its own.
            jsonObject.put("pageSize", 10);
            new MyHttpUtil().getDataNotSame(context, "/member/message/list", "/member/message/list", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    // Gson reads the body as a JSON array of SystemMsgBean; an empty body gives a
                    // null list, and malformed JSON throws inside this callback instead of
                    // reaching onFail.
                    onHttpCallBack.onSuccess(new Gson().fromJson(s, new TypeToken<List<SystemMsgBean>>() {
                    }.getType()));
                }

                @Override
                public void onFail(String msg) {
                    onHttpCallBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            // If building the body throws, no request is sent and neither callback runs.
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMsg(Context context, int schoolMessageId, OnHttpCallBack<String> onHttpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schoolMessageId", schoolMessageId);
            // The raw result string reaches the caller's callback as is, with no parsing.
            new MyHttpUtil().getDataNotSame(context, "/member/message/list", "/member/message/deleteMessage", jsonObject, onHttpCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
