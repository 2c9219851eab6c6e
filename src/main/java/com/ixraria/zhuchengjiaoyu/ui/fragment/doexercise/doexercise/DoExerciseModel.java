/*
 * Builds request bodies for two study-screen lists, sends them through MyHttpUtil.getDataNotSame,
 * and turns the JSON array in each response into beans for the caller's callback. Both public
 * methods follow the same path: put the parameters in a JSONObject, send it, parse the success
 * string in a private helper, and forward either kind of failure unchanged. A JSONException from a
 * parser becomes onFail with a fixed message. A JSONException while building the request is only
 * printed, and the callback is then never called.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoExerciseModel implements DoExerciseContract.IDoModel {
    @Override
    public void getPopupData(boolean isSwitch, final Context context, final OnHttpCallBack<List<HomePopupBean>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study",
                    "/education/intention/user_intention", jsonObject, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String json) {
                            parsePopupJson(json, callBack);
                        }

                        // Both failure forms are passed on separately, so the caller still sees
                        // whether a status code came with the message.
                        @Override
                        public void onFail(int code, String message) {
                            callBack.onFail(code, message);
                        }

                        @Override
                        public void onFail(String message) {
                            callBack.onFail(message);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a top-level array of groups, each holding a required datas array and an optional
     * type. A missing datas key or a response that is not an array throws and ends in onFail, and
     * no partial list is delivered.
     */
    private void parsePopupJson(String json, OnHttpCallBack<List<HomePopupBean>> callBack) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<HomePopupBean> beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray datasJson = jsonObject.getJSONArray("datas");
                String type = jsonObject.optString("type");
                HomePopupBean bean = new HomePopupBean();
                bean.setType(type);
                List<HomePopupBean.HomeInnerBean> homeInnerBeans = new ArrayList<>();
                for (int j = 0; j < datasJson.length(); j++) {
                    JSONObject innerJson = datasJson.getJSONObject(j);
                    HomePopupBean.HomeInnerBean innerBean = new HomePopupBean.HomeInnerBean();
                    // optInt falls back to 0 when id is missing or not numeric, so such entries
                    // still appear, with id 0.
                    innerBean.setId(innerJson.optInt("id"));
                    innerBean.setName(innerJson.optString("name"));
                    // Only the first item of the first group starts selected. For groups of 3 and
                    // 2 items, only item [0][0] gets click set to true; if the first group's datas
                    // is empty, no item is selected at all.
                    innerBean.setClick(i == 0 && j == 0);
                    homeInnerBeans.add(innerBean);
                }
                bean.setDataList(homeInnerBeans);
                beans.add(bean);
            }
            callBack.onSuccess(beans);
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }

    @Override
    public void getTabLayoutTitle(final Context context, int typeId, final OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // typeId is sent as categoryId, alongside the same type value of 2 that the popup
            // request uses.
            jsonObject.put("categoryId", typeId);
            jsonObject.put("type", 2);
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study",
                    "/education/subject/user_subject", jsonObject, new OnHttpCallBack<String>() {
                        @Override
                        public void onSuccess(String json) {
                            parseTitleJson(json, callBack);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            callBack.onFail(code, message);
                        }

                        @Override
                        public void onFail(String message) {
                            callBack.onFail(message);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each array element becomes one tab with its id and subject_name; an empty array yields an
     * empty list through onSuccess rather than a failure.
     */
    private void parseTitleJson(String json, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<TabLayoutTitleBean> beans = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                TabLayoutTitleBean bean = new TabLayoutTitleBean();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bean.setId(jsonObject.optInt("id"));
                bean.setTitle(jsonObject.optString("subject_name"));
                beans.add(bean);
            }
            callBack.onSuccess(beans);
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }

}
