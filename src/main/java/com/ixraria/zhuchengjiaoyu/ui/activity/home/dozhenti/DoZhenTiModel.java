/*
 * Implements the model side of the question screen. Each method builds a JSONObject body, sends it
 * with MyHttpUtil and returns either the raw String reply or a parsed list through an
 * OnHttpCallBack. Every request uses an anonymous callback whose onSuccess(Object) casts the reply
 * to String and forwards it to an onSuccess(String) overload, so replies must arrive as strings.
 * getZhenTiData picks one of three endpoints and one of two parsers from the OldSimulationBean.
 * The other methods post collections, answer records, finish records, time spent and view counts.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixraria.zhuchengjiaoyu.bean.CaseAnalysisItemBean;
import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiClockInBean;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoZhenTiModel implements DoZhenTiContract.zhentiModel {


    @Override
    public void getZhenTiData(final Context context, final OldSimulationBean oldSimulationBean, final OnHttpCallBack<List<DoZhenTiBean>> callBack) {
        // If building the body throws, including on a null oldSimulationBean, the stack trace is
        // printed and callBack is not called.
        try {
            final JSONObject jsonObject = new JSONObject();
            // Every branch asks for one page of up to 1000 questions (pageSize 1000, pageNum 1),
            // and no further page is ever requested.
            jsonObject.put("pageSize", 1000);
            jsonObject.put("pageNum",1);
            // Clock-in mode sends subjectId, currentPage and the clock-in time to the
            // daily-practice endpoint. Its reply goes through Gson into DoZhenTiClockInBean rather
            // than through parseZhentiJson as in the other two branches.
            if(oldSimulationBean.isClockIn()){
                jsonObject.put("subjectId",oldSimulationBean.getSubjectId());jsonObject.put("currentPage",1);
                jsonObject.put("time",oldSimulationBean.getClockInTime());
                OnHttpCallBack onHttpCallBack=new OnHttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // The cast hands the reply to the String overload below; a non-String
                        // result would throw ClassCastException here.
                        onSuccess((String) result);
                    }

                    // Not an override. The raw OnHttpCallBack's onSuccess(Object) is the real
                    // entry point and reaches this overload only through the cast above.
                    public void onSuccess(String result) {
                        parseZhentiJsonData(result,callBack);
                    }

                    @Override
                    public void onFail(String msg) {
                        callBack.onFail(msg);
                    }
                };
                // getDataNotSame takes a service path and an endpoint path separately. Every
                // getDataNotSame call in this class passes the same service path.
                new MyHttpUtil().getDataNotSame(context, "/member/topic/study" ,"/clock/clock_module/get_topic_by_daily_practice", jsonObject, onHttpCallBack);
            }else {
                // Home-test banks go through getHomeData to the trial-topic endpoint with only
                // topicBank and topicBankType, with no record id or state.
                if (oldSimulationBean.isHomeTest()) {
                    jsonObject.put("topicBank", oldSimulationBean.getId());
                    jsonObject.put("topicBankType", oldSimulationBean.getTopicBankType());
                    new MyHttpUtil().getHomeData(context, jsonObject, "/resources/topic/get_trial_topic", new OnHttpCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            onSuccess((String) result);
                        }

                        public void onSuccess(String result) {
                            parseZhentiJson(result,callBack);
                        }

                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }
                    });
                } else {
                    // The ordinary bank request adds the bank type, the record id under the key
                    // id, and the state. Its reply is read by parseZhentiJson, the same as the
                    // trial endpoint's.
                    jsonObject.put("topicBank", oldSimulationBean.getId());
                    jsonObject.put("type", oldSimulationBean.getType());
                    jsonObject.put("id", oldSimulationBean.getRecordId());
                    jsonObject.put("state", oldSimulationBean.getState());
                    new MyHttpUtil().getDataNotSame(context, "/member/topic/study" ,"/resources/topic/get_topic_by_topic_bank", jsonObject, new OnHttpCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            onSuccess((String) result);
                        }

                        public void onSuccess(String result) {
                            parseZhentiJson(result,callBack);
                        }

                        @Override
                        public void onFail(String msg) {
                            callBack.onFail(msg);
                        }
                    });
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void joinCollection(Context context, boolean isClockIn, int topicBankId,int topicId, int state, OnHttpCallBack<String> back) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The default is the topic-bank collection endpoint; clock-in mode swaps in the
            // daily-practice one.
            String url="/resources/topic/add_user_collection";
            if (isClockIn){
                url="/clock/clock_module/add_user_collection";
                // In clock-in mode topicId is sent as dailyPractice and topicBankId is not sent at
                // all. state goes out in both branches.
                jsonObject.put("dailyPractice",topicId);
                jsonObject.put("state", state);
            }else {
                jsonObject.put("topicBank", topicBankId);
                jsonObject.put("topicId",topicId);
                jsonObject.put("state", state);
            }
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study" ,url, jsonObject, new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    back.onSuccess(result);
                }

                @Override
                public void onFail(String msg) {

                    back.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveExamRecord(Context context, int examId, int millis, OnHttpCallBack<String> back) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("topicBankId", examId);
            // Integer division turns milliseconds into whole seconds and truncates, so 65999 ms is
            // sent as 65.
            jsonObject.put("time", millis / 1000);
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/resources/topic_bank/add_topic_bank_record", jsonObject, new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    back.onSuccess(result);
                }

                @Override
                public void onFail(String msg) {
                    back.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addFinishExamRecord(Context context, int id, OnHttpCallBack<String> onHttpCallBack) {
        try {
            JSONObject jsonObject=new JSONObject();
            // Marks a whole bank finished through the per-answer record endpoint. The -1 values
            // fill the per-question fields, and only this call sends a state, fixed at 1.
            // upDoExerciseRecord posts to the same endpoint without a state field.
            jsonObject.put("topicBank", id);
            jsonObject.put("topicId", -1);
            jsonObject.put("answer", -1);
            jsonObject.put("result", -1);
            jsonObject.put("state", 1);
            jsonObject.put("topicBankType", -1);
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/resources/topic/add_user_topic_record", jsonObject, new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    onHttpCallBack.onSuccess(result);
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
    public void upDoExerciseRecord(Context context, DoExerciseRecordBean doExerciseRecordBean, OnHttpCallBack<String> back) {
        try {
            JSONObject jsonObject=new JSONObject();
            // Both branches below assign url, so the empty initial value is never sent.
            String url="";
            // Clock-in answers carry the question id as dailyPractice, choose, the result under
            // right, and preferenceModel fixed at 2. Bank answers instead carry topicBank,
            // topicId, answer, result, score and topicBankType.
            if (doExerciseRecordBean.isClockIn()){
                url="/clock/clock_module/add_user_daily_practice_record";
                jsonObject.put("dailyPractice",doExerciseRecordBean.getTopicId());
                jsonObject.put("choose",doExerciseRecordBean.getChoose());
                jsonObject.put("right",doExerciseRecordBean.getResult());
                jsonObject.put("preferenceModel",2);
            }else {
                url="/resources/topic/add_user_topic_record";
                jsonObject.put("topicBank",doExerciseRecordBean.getTopicBankId());
                jsonObject.put("topicId",doExerciseRecordBean.getTopicId());
                jsonObject.put("answer",doExerciseRecordBean.getAnswer());
                jsonObject.put("result",doExerciseRecordBean.getResult());
                jsonObject.put("score",doExerciseRecordBean.getScore());
                jsonObject.put("topicBankType",doExerciseRecordBean.getTopicBankType());
            }
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study", url, jsonObject, new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    back.onSuccess(result);
                }

                @Override
                public void onFail(String msg) {
                    LogUtil.d("onFail msg:"+msg);
                    back.onFail(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addUserTimeRecord(Context context, int clockInId, long num, OnHttpCallBack<String> callBack) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("dailyPractice",clockInId);
            // num is sent unchanged under the key second. No unit conversion happens here, unlike
            // saveExamRecord's division by 1000.
            jsonObject.put("second",num);
            OnHttpCallBack onHttpCallBack=new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    LogUtil.d("上传时间成功：" +result);
                    callBack.onSuccess(result);
                }

                @Override
                public void onFail(String msg) {
                    callBack.onFail(msg);
                }
            };
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study" ,"/clock/clock_module/add_user_time_record", jsonObject, onHttpCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDoExerciseNum(Context context, int topicBankId) {
         try {
        JSONObject jsonObject = new JSONObject();jsonObject.put("topicBankId",topicBankId);
             new MyHttpUtil().getDataNotSame(context, "/member/topic/study", "/resources/topic_bank/add_topic_bank_viewers", jsonObject, new OnHttpCallBack() {
                 @Override
                 public void onSuccess(Object result) {
                     onSuccess((String) result);
                 }

                 public void onSuccess(String result) {

                 }

                 @Override
                 public void onFail(String msg) {

                 }
             });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void addUserTestDailyPracticeRecord(Context context, int dailyPracticeId, OnHttpCallBack<String> callBack) {
        JSONObject jsonObject=new JSONObject();
        try {
            // Only the dailyPractice id is sent; the reply is logged and passed back as the raw
            // string.
            jsonObject.put("dailyPractice",dailyPracticeId);
            OnHttpCallBack onHttpCallBack=new OnHttpCallBack() {
                @Override
                public void onSuccess(Object result) {
                    onSuccess((String) result);
                }

                public void onSuccess(String result) {
                    LogUtil.d("测验模式中途交卷："+result);
                    callBack.onSuccess(result);
                }

                @Override
                public void onFail(int code, String msg) {
                    callBack.onFail(code, msg);
                }

            };
            new MyHttpUtil().getDataNotSame(context, "/member/topic/study" ,"/clock/clock_module/add_user_test_daily_practice_record", jsonObject, onHttpCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the reply's datas array into DoZhenTiBean objects in array order. Some names differ
     * between the JSON and the bean: answer becomes rightAnswer, describe becomes answer, and
     * topicType becomes subjectType. Missing keys take the opt defaults: 0 for ints, an empty
     * string for strings and NaN for score.
     */
    private void parseZhentiJson(String  json, OnHttpCallBack<List<DoZhenTiBean>> callBack) {
        try {
            JSONObject  jsonObject=new JSONObject(json);
            JSONArray jsonArray=jsonObject.getJSONArray("datas");
            List<DoZhenTiBean> zhenTiBeanList=new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                DoZhenTiBean zhenTiBean=new DoZhenTiBean();
                zhenTiBean.setId(object.optInt("id"));
                zhenTiBean.setTitle(object.optString("title"));
                zhenTiBean.setRightAnswer(object.optString("answer"));
                zhenTiBean.setSubjectType(object.optInt("topicType"));
                zhenTiBean.setAnswer(object.optString("describe"));
                zhenTiBean.setState(object.optInt("state"));
                zhenTiBean. setTopicResolve(object.optString("topicResolve"));
                zhenTiBean.setUserAnswer(object.optString("userAnswer"));
                zhenTiBean.setImageDomain(object.optString("imageDomain"));
                zhenTiBean.setNeedExplain(object.optInt("needExplain"));
                zhenTiBean.setScore(object.optDouble("score"));
                zhenTiBean.setResult(object.optInt("result"));
                // topicList arrives as a JSON string and is parsed with Gson. If the key is
                // absent, optString gives an empty string and Gson returns null, so the bean's
                // topicList can be null.
                Type type=new TypeToken<List<CaseAnalysisItemBean>>() {}.getType();
                Gson gson=new Gson();
                List<CaseAnalysisItemBean> items=gson.fromJson(object.optString("topicList"),type);
                zhenTiBean.setTopicList(items);
                zhenTiBeanList.add(zhenTiBean);
            }
            // Called once with the whole list. An empty datas array yields an empty list rather
            // than a failure.
            callBack.onSuccess(zhenTiBeanList);
        } catch (JSONException e) {
            // A reply that is not a JSON object, or that lacks a datas array, ends here with a
            // fixed message instead of the server's text.
            callBack.onFail("访问出错");
        }
    }
    /**
     * Lets Gson map the whole clock-in reply to DoZhenTiClockInBean and passes its datas list on
     * as is. parseZhentiJson, by contrast, copies fields one by one.
     */
    private void parseZhentiJsonData(String  json, OnHttpCallBack<List<DoZhenTiBean>> callBack) {
        Gson gson = new Gson();
        Type type = new TypeToken<DoZhenTiClockInBean>() {
        }.getType();
        DoZhenTiClockInBean classifyList = gson.fromJson(json, type);
        callBack.onSuccess(classifyList.datas);

        }
}
