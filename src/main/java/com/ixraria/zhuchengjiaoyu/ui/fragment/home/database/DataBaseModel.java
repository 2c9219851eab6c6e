/*
 * Implements the model role with MyHttpUtil requests and org.json parsing. getDataBase chooses its
 * endpoint pair and id key from the free flag and asks for pages of 10. parseDataBaseListJson
 * turns the "datas" array into DataBaseBean objects, each with a progress value looked up from
 * OkDownload. getLoadUrl posts a url and name, and parseLoadUrlJson reads a top-level array of
 * download_url and name pairs. Network failure messages are passed on unchanged, while parse
 * errors become one fixed message.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

import android.content.Context;

import com.lzy.okserver.OkDownload;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBaseModel implements DataBaseContract.IDataBaseModel {
    /**
     * The expected shape is {"datas":[{"id":..,"name":..,"url":..,"size":..}]}. A missing field
     * becomes 0 or an empty string through the opt calls. A missing "datas" array throws
     * JSONException, which is reported through onFail.
     */
    private void parseDataBaseListJson(String json, OnHttpCallBack<List<DataBaseBean>> callBack) {
        try {
            List<DataBaseBean> listDataBean = new ArrayList<>();
            JSONObject data = new JSONObject(json);
            JSONArray datas = data.getJSONArray("datas");

            for (int i = 0; i < datas.length(); i++) {
                JSONObject jsonobj = datas.getJSONObject(i);
                DataBaseBean bean = new DataBaseBean();
                bean.setId(jsonobj.optInt("id"));
                bean.setTitle(jsonobj.optString("name"));
                bean.setUrl(jsonobj.optString("url"));
                bean.setSize(jsonobj.optLong("size"));

                OkDownload okDownload = OkDownload.getInstance();
                // The title is the key passed to OkDownload, so the progress shown depends on the
                // item's name field.
                bean.setProgress(okDownload.getProgressByAll(bean.getTitle()));

                listDataBean.add(bean);
            }

            // An empty "datas" array still reports success, with an empty list.
            callBack.onSuccess(listDataBean);
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }

    private void parseLoadUrlJson(String json, OnHttpCallBack<List<DataBaseBean>> callBack) {
        try {
            // The response must be a JSON array at the top level. A JSON object here throws, and
            // onFail is called.
            JSONArray array = new JSONArray(json);

            List<DataBaseBean> listDataBean = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonobj = array.getJSONObject(i);
                DataBaseBean bean = new DataBaseBean();
                bean.setUrl(jsonobj.optString("download_url"));
                bean.setTitle(jsonobj.optString("name"));
                listDataBean.add(bean);
            }

            callBack.onSuccess(listDataBean);
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }


    @Override
    public void getDataBase(boolean free, boolean isCategory, Context context, int id, int pageNum, OnHttpCallBack<List<DataBaseBean>> callBack) {

        try {
            JSONObject obj = new JSONObject();
            // The free flag picks the key. For example, free=true, id=5 and pageNum=2 sends
            // {"categoryId":5,"pageSize":10,"pageNum":2}, while free=false sends the same id under
            // "subjectId".
            if (free)
                obj.put("categoryId", id);
            else
                obj.put("subjectId", id);

            obj.put("pageSize", 10);
            obj.put("pageNum", pageNum);

            new MyHttpUtil().getDataNotSame(context, free ? "/auth/user/datum_download" : "/member/datum/download", free ? "/resources/datum/list" : "/resources/datum/getAllDatumBySubjectId", obj, new OnHttpCallBack<String>() {

                @Override
                public void onSuccess(String response) {
                    parseDataBaseListJson(response, callBack);
                }

                @Override
                public void onFail(String ms) {
                    callBack.onFail(ms);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLoadUrl(Context context, String url, String name, OnHttpCallBack<List<DataBaseBean>> callBack) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("url", url);
            obj.put("name", name);

            new MyHttpUtil().getDataNotSame(context, "/auth/user/datum_download", "/resources/datum/download_url", obj,
                    new OnHttpCallBack<String>() {

                        @Override
                        public void onSuccess(String response) {
                            // Parsing runs inside the network callback, and its own success or
                            // failure goes straight to the caller's callback.
                            parseLoadUrlJson(response, callBack);
                        }

                        @Override
                        public void onFail(String ms) {
                            callBack.onFail(ms);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
