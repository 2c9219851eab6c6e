/*
 * Fetches two JSON arrays for the study report and parses them into beans. getPopupData parses its
 * response into groups of selectable items (HomePopupBean holding HomeInnerBean entries).
 * getSubjectData sends the chosen intentionId and parses the response into tab titles with ids.
 * Network failures are passed on to the callback unchanged, while a response that cannot be parsed
 * becomes the fixed message "访问出错".
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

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

public class MyStudyModel implements MyStudyContract.IMyStudyModel {
    @Override
    public void getPopupData(Context ctx, OnHttpCallBack<List<HomePopupBean>> callBack) {
        MyHttpUtil myHttpUtil = new MyHttpUtil();
        // Passes two path strings and no request body; the raw response string goes to
        // parsePopupJson.
        myHttpUtil.getDataNotSame(ctx, "/member/problems/add", "/education/intention/user_course_intention", null, new OnHttpCallBack<String>() {
            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }

            @Override
            public void onSuccess(String s) {
                parsePopupJson(s, callBack);
            }

        });
    }

    @Override
    public void getSubjectData(Context ctx, int intationId, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("intentionId", intationId);
            MyHttpUtil myHttpUtil = new MyHttpUtil();
            // The request body is a single field; for example, id 12 is sent as
            // {"intentionId":12}.
            myHttpUtil.getDataNotSame(ctx, "/member/datum/download", "/education/subject/by_intention", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }

                @Override
                public void onSuccess(String s) {
                    parseSubjectTitleJson(s, callBack);
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析
     */
    private void parsePopupJson(String json, OnHttpCallBack<List<HomePopupBean>> onHttpCallBack) {
        try {
            // Expected shape: an array of objects, each with a "type" string and a "datas" array
            // of items with id, name and shortName.
            JSONArray jsonArray = new JSONArray(json);
            HomePopupBean.HomeInnerBean homeInnerBean;
            HomePopupBean homePopupBean;
            List<HomePopupBean> homePopupBeanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemJsonObject = jsonArray.getJSONObject(i);

                // getJSONArray throws if "datas" is missing, which fails the whole parse into
                // onFail; the opt getters fall back to "" or 0 for missing fields instead.
                JSONArray datas = itemJsonObject.getJSONArray("datas");
                String type = itemJsonObject.optString("type");

                homePopupBean = new HomePopupBean();
                homePopupBean.setType(type);
                List<HomePopupBean.HomeInnerBean> beanList = new ArrayList<>();
                for (int j = 0; j < datas.length(); j++) {
                    JSONObject jsonObject = datas.getJSONObject(j);
                    homeInnerBean = new HomePopupBean.HomeInnerBean();
                    homeInnerBean.setId(jsonObject.optInt("id"));
                    homeInnerBean.setName(jsonObject.optString("name"));
                    //默认第一个为点击状态
                    homeInnerBean.setClick(i == 0 && j == 0);
                    homeInnerBean.setShortName(jsonObject.optString("shortName"));
                    beanList.add(homeInnerBean);
                }

                homePopupBean.setDataList(beanList);
                homePopupBeanList.add(homePopupBean);
            }
            // An empty top-level array still reaches onSuccess as an empty list, which the
            // activity shows as its empty state.
            onHttpCallBack.onSuccess(homePopupBeanList);
        } catch (JSONException e) {
            onHttpCallBack.onFail("访问出错");
        }
    }

    private void parseSubjectTitleJson(String json, OnHttpCallBack<List<TabLayoutTitleBean>> onHttpCallBack) {
        try {
            // Each element needs no particular fields; a missing "name" becomes "" and a missing
            // "id" becomes 0 through the opt getters.
            JSONArray jsonArray = new JSONArray(json);
            TabLayoutTitleBean bean;
            List<TabLayoutTitleBean> beanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                bean = new TabLayoutTitleBean();
                bean.setTitle(jsonObject.optString("name"));
                bean.setId(jsonObject.optInt("id"));
                beanList.add(bean);
            }
            onHttpCallBack.onSuccess(beanList);
        } catch (JSONException e) {
            // A response that is not an array, or has an element that is not an object, is
            // reported as a failure instead of returning a partial list.
            onHttpCallBack.onFail("访问出错");
        }
    }

}
