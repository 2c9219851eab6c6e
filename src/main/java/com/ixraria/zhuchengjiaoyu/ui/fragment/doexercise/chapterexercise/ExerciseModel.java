/*
 * Sends one answer record to the server. The bean's flags decide which fields go into a JSON body
 * and which path it is posted to, and MyHttpUtil.getDataNotSame carries out the request. Success
 * is logged and then passed unchanged to the caller's callback, and a failure message is passed on
 * the same way.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseModel implements ExerciseContract.IExerciseModel {
    @Override
    public void upDoExerciseRecord(Context ct, DoExerciseRecordBean doExerciseRecordBean, final OnHttpCallBack<String> call) {
        try {
            JSONObject jsonObject = new JSONObject();
            String url;
            // Clock-in is tested first, so a bean with both isClockIn and isCollectDays set goes
            // to the clock-in path; a bean with neither goes to the general topic record path.
            if (doExerciseRecordBean.isClockIn()) {
                jsonObject.put("dailyPractice", doExerciseRecordBean.getDailyPractice());
                // Concatenation sends choose as a string, so a value of 3 goes out as "3" rather
                // than as a number.
                jsonObject.put("choose", "" + doExerciseRecordBean.getChoose());
                jsonObject.put("right", doExerciseRecordBean.getResult());
                jsonObject.put("preferenceModel", doExerciseRecordBean.getPreferenceModel());
                url = "/clock/clock_module/add_user_daily_practice_record";
            } else if (doExerciseRecordBean.isCollectDays()) {
                jsonObject.put("topicId", doExerciseRecordBean.getTopicId());
                jsonObject.put("answer", doExerciseRecordBean.getAnswer());
                jsonObject.put("result", doExerciseRecordBean.getResult());
                jsonObject.put("subjectId", doExerciseRecordBean.getSubjectId());
                url = "/resources/topic/add_user_day_topic_record";
            } else {
                jsonObject.put("topicBank", doExerciseRecordBean.getTopicBankId());
                jsonObject.put("topicId", doExerciseRecordBean.getTopicId());
                jsonObject.put("answer", doExerciseRecordBean.getAnswer());
                jsonObject.put("result", doExerciseRecordBean.getResult());
                jsonObject.put("score", doExerciseRecordBean.getScore());
                // This path always sets the bank type to 1.
                jsonObject.put("topicBankType", 1);
                url = "/resources/topic/add_user_topic_record";
            }
            // All three record kinds use the same first path argument; only url varies.
            new MyHttpUtil().getDataNotSame(ct, "/member/topic/study", url, jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onFail(String msg) {
                    call.onFail(msg);
                }

                @Override
                public void onSuccess(String data) {
                    LogUtil.d("" + data);
                    call.onSuccess(data);
                }
            });
        } catch (JSONException e) {
            // If building the body throws, no request is sent and no callback on call fires.
            e.printStackTrace();
        }
    }
}
