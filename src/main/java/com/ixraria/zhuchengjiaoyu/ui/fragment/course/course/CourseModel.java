/*
 * Fetches the data for the course screen through MyHttpUtil and turns the JSON replies into beans:
 * grouped popup options and subject tab titles. Each public method builds a small JSON body, posts
 * it and, on success, hands the string to a private parser that reports the list through the
 * caller's callback. Failures are passed straight through. When parsing throws, the exception is
 * only printed and the callback gets neither success nor failure.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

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

public class CourseModel implements CourseContract.ICourseModel {

    /**
     * Expects an array of groups; each group has a type and a datas array of items carrying id and
     * name.
     */
    private void parsePopupDataJson(String result, OnHttpCallBack<List<HomePopupBean>> callBack) {
        try {
            JSONArray jsonArray = new JSONArray(result);

            List<HomePopupBean> dataList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getJSONArray throws when datas is missing, so one bad group aborts the whole
                // parse.
                JSONArray popupArray = jsonObject.getJSONArray("datas");
                String type = jsonObject.optString("type");

                HomePopupBean homePopupBean = new HomePopupBean();
                homePopupBean.setType(type);
                List<HomePopupBean.HomeInnerBean> innerBeanList = new ArrayList<>();
                for (int j = 0; j < popupArray.length(); j++) {
                    JSONObject objectIn = popupArray.getJSONObject(j);
                    HomePopupBean.HomeInnerBean innerBean = new HomePopupBean.HomeInnerBean();
                    innerBean.setId(objectIn.optInt("id"));
                    innerBean.setName(objectIn.optString("name"));
                    // Only the very first item overall starts selected. With two groups of three
                    // items each, group 0 item 0 is true and the other five are false.
                    innerBean.setClick(i == 0 && j == 0);
                    innerBeanList.add(innerBean);
                }

                homePopupBean.setDataList(innerBeanList);
                dataList.add(homePopupBean);
            }

            callBack.onSuccess(dataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads subject_name and id from each entry in reply order; missing keys become an empty title
     * or 0.
     */
    private void parseSubjectTitleJson(String result, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            JSONArray jsonArray = new JSONArray(result);

            List<TabLayoutTitleBean> titleBeanList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TabLayoutTitleBean titleBean = new TabLayoutTitleBean();
                titleBean.setTitle(jsonObject.optString("subject_name"));
                titleBean.setId(jsonObject.optInt("id"));
                titleBeanList.add(titleBean);
            }

            // Reached only if every entry parsed; after an exception the caller hears nothing.
            callBack.onSuccess(titleBeanList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPopupData(boolean isMain, Context context, OnHttpCallBack<List<HomePopupBean>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            MyHttpUtil myHttpUtil = new MyHttpUtil();
            myHttpUtil.getDataNotSame(context,
                    "/member/media/study", "/education/intention/user_intention", jsonObject, new OnHttpCallBack<String>() {
                        @Override
                        public void onFail(int status, String tips) {
                            callBack.onFail(status, tips);
                        }

                        @Override
                        public void onSuccess(String result) {
                            parsePopupDataJson(result, callBack);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            callBack.onFail(errorMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getScorllTitleData(Context context, int categoryId, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries the category together with type 1; for example, categoryId 5 gives
            // the fields categoryId 5 and type 1.
            jsonObject.put("categoryId", categoryId);
            jsonObject.put("type", 1);

            MyHttpUtil myHttpUtil = new MyHttpUtil();
            myHttpUtil.getDataNotSame(context,
                    "/member/media/study", "/education/subject/user_subject", jsonObject, new OnHttpCallBack<String>() {
                        @Override
                        public void onFail(int status, String tips) {
                            callBack.onFail(status, tips);
                        }

                        @Override
                        public void onSuccess(String result) {
                            parseSubjectTitleJson(result, callBack);
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            callBack.onFail(errorMsg);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
