/*
 * Loads a record summary over the network and turns it into display rows. getInterData sends the
 * practice id, parses the JSON reply with Gson into the bean and passes it to the caller's
 * callback; failures are passed through unchanged. getListData does no I/O and reports its rows at
 * once through onSuccess.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.record;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.bean.RecordInfoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordModel implements RecordContract.IRecordModel {

    @Override
    public void getInterData(Context context,long practiceId, OnHttpCallBack<RecordInfoBean> onHttpCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The id is sent under the key "dailyPractice". If building this object throws, the
            // trace is printed and neither callback runs, so the caller is never notified.
            jsonObject.put("dailyPractice",practiceId);
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/clock/clock_module/get_mobile_phone_picture_info", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    RecordInfoBean recordInfoBean = new Gson().fromJson(result, new TypeToken<RecordInfoBean>() {}.getType());
                    onHttpCallBack.onSuccess(recordInfoBean);
                }

                @Override
                public void onFail(String msg) {
                    onHttpCallBack.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getListData(int type, RecordInfoBean recordInfoBean, OnHttpCallBack<List<RecordInfoBean.Data>> onHttpCallBack) {
        // With type 1 and allCount 120, the list holds four rows and the second shows "120". Any
        // other type yields three rows, starting with the accumulated count. Each number becomes
        // text through string concatenation.
        List<RecordInfoBean.Data> list = new ArrayList<>();
        if (type == 1) { // today's count is only listed for type 1
            list.add(new RecordInfoBean.Data("今日做题", "道", recordInfoBean.count+""));
        }
        list.add(new RecordInfoBean.Data("累计做题", "道", recordInfoBean.allCount+""));
        list.add(new RecordInfoBean.Data("正确率", "%", recordInfoBean.correct+""));
        list.add(new RecordInfoBean.Data("累计", "天", recordInfoBean.allDays+""));
        // Called synchronously before returning, so the caller receives the rows within this same
        // call.
        onHttpCallBack.onSuccess(list);
    }
}
