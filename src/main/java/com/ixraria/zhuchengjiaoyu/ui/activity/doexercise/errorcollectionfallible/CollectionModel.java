/*
 * Sends three error-collection requests through MyHttpUtil.getDataNotSame, all under the base path
 * /member/topic/study, and turns each String reply into beans for the caller's OnHttpCallBack.
 * Each method builds a JSON body and starts the request, and the outcome comes back through the
 * callback passed in. getListData parses through parseListDataJson, getTabLayoutData parses
 * inline, and deleteItemData passes the reply string on unchanged. No state is kept between calls,
 * and each request gets its own MyHttpUtil.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionModel implements CollectionContract.CollectionFolderModel {

    @Override
    public void getListData(Context context, TopicDataBean topicDataBean, OnHttpCallBack<List<CollectionFolderDataBean>> callBack) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("subjectId", topicDataBean.getSubjectId());
            jsonObj.put("topicBankType", topicDataBean.getTopicBankType());
            jsonObj.put("type", topicDataBean.getType());
            jsonObj.put("pageNum", "1");
            jsonObj.put("pageSize", "1000");
        }catch (JSONException e){
            e.printStackTrace();
        }

        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(context, "/member/topic/study", "/resources/topic_bank/get_user_error_collection_topic_bank", jsonObj, new OnHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                String str = (String) result;
                // Parsing decides between success and failure, so a reply that is not valid JSON
                // ends in callBack.onFail rather than onSuccess.
                parseListDataJson(str,topicDataBean,callBack);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }
        });
    }

    /**
     * 解析数据
     * @param str
     */
    private void parseListDataJson(String str, TopicDataBean topicDataBean, OnHttpCallBack<List<CollectionFolderDataBean>> callBack) {
        try {
            JSONObject object = new JSONObject(str);
            JSONArray jsonArray = new JSONArray(object.get("datas").toString());
            List<CollectionFolderDataBean> list = new ArrayList<>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CollectionFolderDataBean bean = new CollectionFolderDataBean();
                bean.setId(jsonObject.optInt("id"));
                bean.setFinishNum(jsonObject.optInt("finishNum"));
                bean.setHeadLine(jsonObject.optString("year"));
                bean.setTitle(jsonObject.optString("title"));
                bean.setTopicNum(jsonObject.optInt("topicNum"));
                bean.setViewers(jsonObject.optInt("viewers"));
                bean.setEasyType(jsonObject.optInt("easyType"));
                // Type comes from the request bean, not the reply.
                bean.setType(topicDataBean.getType());
                // OLD_EXAM maps to 1 and any other value, null included, maps to 2; for example a
                // bank type of OLD_EXAM stores 1 on every bean in the list.
                bean.setTopicBankType("OLD_EXAM".equals(topicDataBean.getTopicBankType())? 1 : 2);
                list.add(bean);
            }
            callBack.onSuccess(list);
        }catch (JSONException e){
            callBack.onFail("访问出错");
        }
    }

    @Override
    public void getTabLayoutData(Context context, int gananglei, int intentid, OnHttpCallBack<List<TabLayoutTitleBean>> callBack) {
        JSONObject object = new JSONObject();
        try {
            object.put("intentionId", intentid);
            object.put("type", gananglei);
        }catch (JSONException e){
            e.printStackTrace();
        }

        MyHttpUtil httpUtil = new MyHttpUtil();
        httpUtil.getDataNotSame(context, "/member/topic/study", "/education/subject/user_error_topic_bank_collection_subject", object, new OnHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<TabLayoutTitleBean> titleList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray((String)result);
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        TabLayoutTitleBean bean = new TabLayoutTitleBean();
                        // The bean is added before its fields are set; the list holds the same
                        // reference, so the values set afterwards are still seen through the list.
                        titleList.add(bean);
                        bean.setId(jsonObject.optInt("id"));
                        bean.setTitle(jsonObject.optString("name"));
                    }
                    callBack.onSuccess(titleList);
                }catch (Exception e){
                   callBack.onFail("访问出错");
                }
            }

            @Override
            public void onFail(String msg) {
                // Concatenating with an empty string turns a null msg into the text null.
                callBack.onFail(""+msg);
            }
        });
    }

    @Override
    public void deleteItemData(Context context,int moudleId, int position, OnHttpCallBack<String> callBack) {
        try {
            JSONObject object = new JSONObject();
            object.put("topicBank", moudleId);
            object.put("topicId", -1);
            object.put("type", position);

            MyHttpUtil httpUtil = new MyHttpUtil();
            httpUtil.getDataNotSame(context, "/member/topic/study", "/resources/topic/remove_error_collection", object, new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    callBack.onSuccess((String) result);
                }

                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
