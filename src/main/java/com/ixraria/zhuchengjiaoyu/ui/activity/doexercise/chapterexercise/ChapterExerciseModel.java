/*
 * Builds JSON request bodies from a TopicDataBean or from explicit ids and posts them through
 * MyHttpUtil.getDataNotSame under the "/member/topic/study" prefix. Loading questions picks one of
 * three endpoints from the bean's flags and then parses the returned string into
 * ChapterExerciseBean objects. Removing and collecting pass the server's response string through
 * unchanged. Network failures forward their message to the caller's onFail, while a JSONException
 * thrown while building a request is only printed, so the caller's callback is not invoked in that
 * case.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChapterExerciseModel implements ChapterExerciseContract.IChapterExerciseModel {

    @Override
    public void getExerciseData(Context context, TopicDataBean topicDataBean, OnHttpCallBack<List<ChapterExerciseBean>> callBack) {
        try {
            JSONObject dataJson = new JSONObject();
            String url = "";
            // Daily clock-in practice that is not an error review goes to the clock module, keyed
            // by subject and clock-in time. An error clock-in falls through to the else branch
            // instead.
            if (topicDataBean.isClockIn() && !topicDataBean.isErrorClockIn()) {
                dataJson.put("subjectId", topicDataBean.getSubjectId());
                dataJson.put("currentPage", 1);
                dataJson.put("pageSize", 1000);
                dataJson.put("time", topicDataBean.getClockInTime());
                url = "/clock/clock_module/get_topic_by_daily_practice";
            } else {
                // Both topic-bank endpoints ask for page 1 with up to 1000 questions, so a bank of
                // that size or smaller arrives in a single response.
                dataJson.put("topicBank", topicDataBean.getTopicBankId());
                dataJson.put("subjectId", topicDataBean.getSubjectId());
                dataJson.put("pageSize", 1000);
                dataJson.put("pageNum", 1);
                // Example: a bean built by the chapter picker has isChapterExercise true and
                // clock-in false. It posts topicBank, subjectId, type "CHAPTER", its state and its
                // record id to get_topic_by_topic_bank.
                if (topicDataBean.isChapterExercise()) {
                    dataJson.put("type", topicDataBean.getTopicBankType());
                    dataJson.put("state", topicDataBean.getState());
                    dataJson.put("id", topicDataBean.getRecordId());
                    url = "/resources/topic/get_topic_by_topic_bank";
                } else {
                    dataJson.put("type", topicDataBean.getType());
                    dataJson.put("topicBankType", topicDataBean.getTopicBankType());
                    // Only an error clock-in adds the time filter to the error and collection
                    // query.
                    if (topicDataBean.isErrorClockIn()) {
                        dataJson.put("time", topicDataBean.getClockInTime());
                    }
                    url = "/resources/topic/get_user_error_collection_topic_by_topic_bank";
                }
            }
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", url,
                    dataJson, new OnHttpCallBack() {
                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The untyped callback delivers an Object, which is cast to String
                            // here, so the HTTP layer has to supply the body as a String or the
                            // cast throws ClassCastException.
                            parseExerciseJson((String) data, callBack);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析题库数据
     *
     * @param data
     * @param callBack
     */
    private void parseExerciseJson(String data, OnHttpCallBack<List<ChapterExerciseBean>> callBack) {
        try {
            // A response without a "datas" array, or a body that is not JSON, throws JSONException
            // and is reported as onFail("访问出错") rather than as an empty list.
            JSONArray jsonArray = new JSONObject(data).getJSONArray("datas");
            List<ChapterExerciseBean> datalList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                ChapterExerciseBean bean = new ChapterExerciseBean();
                // optInt and optString fill missing fields with 0 and an empty string instead of
                // throwing, so a question with absent keys is still added.
                bean.setId(object.optInt("id"));
                // Some source keys feed two setters: "title" goes to both subject and title, and
                // "describe" goes to both answer and describe.
                bean.setSubject(object.optString("title"));
                bean.setRightAnswer(object.optString("answer"));
                bean.setSubjectType(object.optInt("topicType"));
                bean.setTopicResolve(object.optString("topicResolve"));
                bean.setAnswer(object.optString("describe"));
                bean.setState(object.optInt("state"));
                bean.setResult(object.optInt("result"));
                bean.setUserAnswer(object.optString("userAnswer"));
                bean.setImageDomain(object.optString("imageDomain"));
                bean.setDescribe(object.optString("describe"));
                bean.setTitle(object.optString("title"));
                bean.setNeedExplain(object.optInt("needExplain"));
                // The nested lists arrive as JSON text inside each question and are parsed by Gson
                // with TypeTokens so that their element types are kept.
                bean.setTopicList(new Gson().fromJson(object.optString("topicList"),
                        new TypeToken<List<CaseAnalysisItemBean>>() {
                        }.getType()));
                bean.setChapterAnswerList(new Gson().fromJson(object.optString("chapterAnswerList"),
                        new TypeToken<List<ChapterExerciseBean.DatasBean>>() {
                        }.getType()));
                datalList.add(bean);
            }
            // Success is reported once, after every element has been converted, with the list in
            // the server's order.
            callBack.onSuccess(datalList);
        } catch (JSONException e) {
            callBack.onFail("访问出错");
        }
    }

    /**
     * 移出收藏
     *
     * @param context
     * @param callBack
     */
    @Override
    public void deleteTopic(Context context, TopicDataBean bean, OnHttpCallBack<String> callBack) {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("topicBank", bean.getTopicBankId());
            dataJson.put("topicId", bean.getTopicId());
            dataJson.put("type", bean.getType());
            // topicBankType is "PRACTICE" for an error clock-in and an empty string otherwise.
            dataJson.put("topicBankType", bean.isErrorClockIn() ? "PRACTICE" : "");
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/resources/topic/remove_error_collection",
                    dataJson, new OnHttpCallBack() {
                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The response body is passed on as is and becomes the success
                            // message.
                            callBack.onSuccess((String) data);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context
     * @param isDailyPractice
     * @param topicBankId
     * @param id
     * @param state
     * @param callBack        收藏题目
     */
    @Override
    public void joinCollection(Context context, boolean isDailyPractice, int topicBankId,
                               int id, int state, OnHttpCallBack<String> callBack) {
        try {
            JSONObject dataJson = new JSONObject();
            String url = "";
            // For daily practice the id is sent as dailyPractice and topicBankId is not used.
            // Otherwise the topic is identified by bank and topic id together.
            if (isDailyPractice) {
                dataJson.put("dailyPractice", id);
                dataJson.put("state", state);
                url = "/clock/clock_module/add_user_collection";
            } else {
                dataJson.put("topicBank", topicBankId);
                dataJson.put("topicId", id);
                dataJson.put("state", state);
                url = "/resources/topic/add_user_collection";
            }

            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", url, dataJson,
                    new OnHttpCallBack() {
                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            callBack.onSuccess((String) data);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
