/*
 * Fetches a subject's chapter list and turns the JSON reply into two-level trees, where each
 * top-level entry becomes a parent bean and its "child" array becomes that parent's child beans.
 * getChapterData builds the request body and sends it through MyHttpUtil. A string reply goes to
 * parseChapterJson, which reports either the finished list or a failure message through the same
 * caller's callback. Transport errors pass straight through to that callback.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.ChooseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseChapterModel implements ChooseChapterContract.IChapterModel {

    /**
     * Parent and child beans are filled the same way: "rightNum" becomes the correct count and
     * "topicNum" the total. Because optInt and optString are used, missing numbers become 0 and
     * missing titles take optString's default instead of failing.
     */
    private void parseChapterJson(String data, OnHttpCallBack<List<DataTree<ChooseChapterBean, ChooseChapterBean>>> callBack) {
        try {
            JSONObject object = new JSONObject(data);
            // If "datas" is absent or is not an array, a JSONException is thrown and the caller
            // gets "访问出错" instead of a list.
            JSONArray jsonArray = new JSONArray(object.get("datas").toString());
            List<DataTree<ChooseChapterBean, ChooseChapterBean>> datas = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                ChooseChapterBean pBean = new ChooseChapterBean();
                pBean.setTitle(obj.optString("title"));
                pBean.setId(obj.optInt("id"));
                pBean.setFinishNum(obj.optInt("finishNum"));
                pBean.setCorrectNum(obj.optInt("rightNum"));
                pBean.setTotalNum(obj.optInt("topicNum"));
                pBean.setIsNew(obj.optInt("isNew"));
                List<ChooseChapterBean> cBeans = new ArrayList<>();
                // Unlike the opt calls, getJSONArray throws when an entry has no "child" array.
                // That makes the whole parse fail, so no partial list is delivered.
                JSONArray jsonArray2 = obj.getJSONArray("child");
                for (int j = 0; j < jsonArray2.length(); j++) {
                    ChooseChapterBean cBean = new ChooseChapterBean();
                    JSONObject obj2 = jsonArray2.getJSONObject(j);
                    cBean.setId(obj2.optInt("id"));
                    cBean.setTitle(obj2.optString("title"));
                    cBean.setTotalNum(obj2.optInt("topicNum"));
                    cBean.setCorrectNum(obj2.optInt("rightNum"));
                    cBean.setFinishNum(obj2.optInt("finishNum"));
                    cBean.setIsNew(obj2.optInt("isNew"));
                    cBeans.add(cBean);
                }
                DataTree<ChooseChapterBean, ChooseChapterBean> tree = new DataTree<>(pBean, cBeans);
                datas.add(tree);
            }
            // The list is reported only after every entry has parsed. An empty "datas" array
            // yields an empty list rather than a failure.
            callBack.onSuccess(datas);
        } catch (JSONException ex) {
            callBack.onFail("访问出错");
        }
    }

    @Override
    public void getChapterData(Context context, int subId,
                               final OnHttpCallBack<List<DataTree<ChooseChapterBean, ChooseChapterBean>>> callBack) {
        try {
            JSONObject object = new JSONObject();
            object.put("subjectId", subId);
            object.put("type", "CHAPTER");
            // The request asks for page 1 with a page size of 1000, so it fetches a single page.
            object.put("pageNum", "1");
            object.put("pageSize", "1000");
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/resources/topic_bank/get_bank_by_subjectId", object,
                    new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            parseChapterJson(data, callBack);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            callBack.onFail(errorMsg);
                        }
                    });
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
