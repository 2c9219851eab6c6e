/*
 * Fetches the trial topic bank for a subject and turns the JSON array reply into OldSimulationBean
 * items. getTestData sends {"subjectId": id} to a fixed path through MyHttpUtil. A successful
 * reply string goes to parseTopicDataJson, which reports either the whole list or one fixed error
 * message to the caller's callback. A transport failure passes its message through unchanged.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTestModel implements OnlineTestContract.IOnlineTestModel{

    /**
     * 在线测试数据解析
     * @param data
     */
    private void parseTopicDataJson(String data, OnHttpCallBack<List<OldSimulationBean>> back){
        try {
            List<OldSimulationBean> list = new ArrayList<>();
            // The reply must be a top-level JSON array; a malformed reply or a non-object element
            // stops the parse, and the caller gets onFail, never a partial list.
            JSONArray jsonArray = new JSONArray(data);
            JSONObject object = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                object = jsonArray.getJSONObject(i);
                OldSimulationBean bean = new OldSimulationBean();
                // The opt getters turn missing fields into 0 or an empty string, so absent keys do
                // not fail the parse; the "year" field is stored as the headline.
                bean.setId(object.optInt("id"));
                bean.setEasyType(object.optInt("easyType"));
                bean.setHeadLine(object.optString("year"));
                bean.setScore(object.optString("score"));
                bean.setTitle(object.optString("title"));
                bean.setTopicBankType(object.optInt("topicBankType"));
                bean.setViewers(object.optInt("viewers"));
                bean.setHomeTest(true);
                list.add(bean);
            }
            back.onSuccess(list);
        } catch (JSONException e) {
            back.onFail("访问出错");
        }
    }

    @Override
    public void getTestData(Context context ,int subjectId, OnHttpCallBack<List<OldSimulationBean>> back) {
        try {
            JSONObject object = new JSONObject();
            object.put("subjectId",subjectId);
            MyHttpUtil httpUtil = new MyHttpUtil();
            httpUtil.getHomeData(context, object, "/resources/topic_bank/get_trial_topic_bank", new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    parseTopicDataJson(data,back);
                }

                @Override
                public void onFail(String msg) {
                    back.onFail(msg);
                }
            });
        } catch (JSONException e) {
            // On this path neither callback is invoked.
            e.printStackTrace();
        }
    }
}
