/*
 * Fetches one page of answered questions over HTTP and turns the response into AnsweredBean
 * objects. It sends state, a fixed page size of 10 and the page number, and
 * MyHttpUtil.getDataNotSame picks between the two endpoint paths. Each element of the "datas"
 * array is parsed with Gson and the list goes to the caller's callback. A parse error or network
 * failure is reported through onFail instead.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import android.content.Context;

import com.google.gson.Gson;
import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnsweredModel implements AnsweredContract.IAlreadyAnsweredModel {
    @Override
    public void getAnsweredData(boolean isShowLoad, Context context, Integer state, Integer pageNum, OnHttpCallBack<List<AnsweredBean>> callBack) {
        try {
            JSONObject object = new JSONObject();
            // The state value goes under the key "staus" exactly as written, so the request field
            // name depends on that spelling.
            object.put("staus", state);
            object.put("pageSize", 10);
            object.put("pageNum", pageNum);

            new MyHttpUtil().getDataNotSame(context,
                    "/member/problems/select",
                    "/user/problems/select",
                    object, new OnHttpCallBack<String>() {

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray array = jsonObject.optJSONArray("datas");
                                JSONObject object1;
                                List<AnsweredBean> list = new ArrayList();
                                // A missing or empty "datas" array still calls onSuccess with an
                                // empty list, which lets the view show its empty state instead of
                                // an error.
                                if (array != null && array.length() > 0) {
                                    for (int x = 0; x < array.length(); x++) {
                                        object1 = array.optJSONObject(x);
                                        AnsweredBean bean = new Gson().fromJson(String.valueOf(object1), AnsweredBean.class);
                                        list.add(bean);
                                    }
                                }
                                callBack.onSuccess(list);
                            } catch (JSONException e) {
                                // Only malformed JSON in the response ends up here, and the
                                // server's message is replaced with a fixed error text.
                                callBack.onFail("访问出错");
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }
                    });
        } catch (Exception e) {
            // If building the request throws, the exception is only printed and neither callback
            // is called, so the view stays in its current state.
            e.printStackTrace();
        }
    }
}
