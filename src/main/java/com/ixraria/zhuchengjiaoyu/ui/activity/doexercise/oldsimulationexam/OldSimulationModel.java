/*
 * Fetches the exam papers of one subject and turns the JSON reply into OldSimulationBean objects.
 * getSubjectData builds the request body and passes it to MyHttpUtil with a callback. On success
 * the reply string goes to parseJson, which delivers either a list or a failure message through
 * the caller's callback.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldSimulationModel implements OldSimulationContract.SimulationModel {


    @Override
    public void getSubjectData(boolean refresh, Context context, int subjectId, String type, OnHttpCallBack<List<OldSimulationBean>> onHttpCallBack) {
        try {
            JSONObject jb = new JSONObject();
            jb.put("subjectId", subjectId);
            jb.put("type", type);
            // Page 1 with a page size of 1000 is sent as strings, so one request returns the whole
            // list up to that size.
            jb.put("pageNum", "1");
            jb.put("pageSize", "1000");
            new MyHttpUtil().getDataNotSame(context,"/member/topic/study","/resources/topic_bank/get_bank_by_subjectId", jb, new OnHttpCallBack() {
                @Override
                public void onFail(String msg) {
                    onHttpCallBack.onFail(msg);
                }

                @Override
                public void onSuccess(Object msg) {
                    // The raw reply is cast to String; parsing, not the transport, then decides
                    // success.
                    parseJson((String) msg, onHttpCallBack);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseJson(String s, OnHttpCallBack<List<OldSimulationBean>> onHttpCallBack) {
        OldSimulationBean oldSimulationBean;
        List<OldSimulationBean> list;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The datas value is turned into text and parsed again as an array, so a missing key
            // or a non-array value throws and reports failure.
            JSONArray jsonArray = new JSONArray(jsonObject.get("datas").toString());
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                oldSimulationBean = new OldSimulationBean();
                JSONObject jb = jsonArray.getJSONObject(i);
                // The opt getters give 0 or empty text for absent keys, so a sparse element still
                // becomes a bean; the year field fills the headline.
                oldSimulationBean.setId(jb.optInt("id"));
                oldSimulationBean.setTopicNum(jb.optInt("topicNum"));
                oldSimulationBean.setRightNum(jb.optInt("rightNum"));
                oldSimulationBean.setFinishNum(jb.optInt("finishNum"));
                oldSimulationBean.setTitle(jb.optString("title"));
                oldSimulationBean.setHeadLine(jb.optString("year"));
                oldSimulationBean.setViewers(jb.optInt("viewers"));
                oldSimulationBean.setEasyType(jb.optInt("easyType"));
                oldSimulationBean.setScore(jb.optString("score"));
                oldSimulationBean.setDuration(jb.optInt("duration"));
                oldSimulationBean.setTopicBankState(jb.optInt("topicBankState"));
                // String.valueOf keeps numbers and text alike; an absent or JSON null score
                // becomes the text "null".
                oldSimulationBean.setUserScore(String.valueOf(jb.opt("userScore")));
                oldSimulationBean.setIsNew(jb.optInt("isNew"));
                list.add(oldSimulationBean);
            }
            onHttpCallBack.onSuccess(list);
        } catch (JSONException e) {
            // Any parse error, including a bad element partway through, discards the partial list
            // and reports one fixed message.
            onHttpCallBack.onFail("访问出错");
        }
    }
}
