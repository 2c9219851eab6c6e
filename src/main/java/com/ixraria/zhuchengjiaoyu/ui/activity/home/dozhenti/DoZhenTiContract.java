/*
 * Declares the three roles of the question screen as nested interfaces. The view shows outcomes,
 * the presenter is what the view drives, and the model performs the HTTP requests and answers
 * through OnHttpCallBack. The presenter methods take no Context or OldSimulationBean, while the
 * matching model methods need both. The view interface is the one that exposes them, through
 * getcontext and getSimulationBean.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class DoZhenTiContract {
    /**
     * Receives each outcome: a loaded question list, failure and plain messages, collection
     * changes and several record-upload successes. isClockIn exposes which mode the screen is in.
     */
    public interface  zhentiView{
         OldSimulationBean getSimulationBean();
        void getZhenTiDataSuccess(List<DoZhenTiBean> zhenTiBeanList);
        void onFail(String msg);
        void joinOrCacelCollect(String msg);
        void showMsg(String errorMsg);
        void addFinishExamRecordSuccess();
        Context getcontext();
        void upRecordSuccess();
        void onFinish();
        boolean isClockIn();
        void upClockInRecordSuccess(String msg);
        void upClockInDailyPractice(String msg);
    }
    public interface  zhentiPresenter{
        void getZhenTiData();
        void joinCollection(boolean isCancel, int p, int conid, int state);
        void saveExamRecord(int examId, int millis);
        void addFinishExamRecord(int id);
        void upDoExerciseRecord(DoExerciseRecordBean doExerciseRecordBean);
        void saveTime(int clockInId, int num);
        void addDoExerciseNum();
        void addUserTestDailyPracticeRecord(int dailyPracticeId);
    }
    public interface  zhentiModel{
        /**
         * The OldSimulationBean decides which endpoint and which reply parser the model uses.
         */
        void getZhenTiData(Context context, OldSimulationBean oldSimulationBean, OnHttpCallBack<List<DoZhenTiBean>> back);
        void joinCollection(Context context, boolean clockIn, int topicBank,int subjectId,int state,OnHttpCallBack<String> back);
        void saveExamRecord(Context context, int examId, int millis, OnHttpCallBack<String> back);
        void addFinishExamRecord(Context context, int id, OnHttpCallBack<String> onHttpCallBack);
        void upDoExerciseRecord(Context context, DoExerciseRecordBean doExerciseRecordBean, OnHttpCallBack<String> onHttpCallBack);
        /**
         * Takes the seconds as a long, whereas the presenter's saveTime has an int parameter; an
         * int widens to long without loss.
         */
        void addUserTimeRecord(Context context, int clockInId, long num, OnHttpCallBack<String> onHttpCallBack);
        /**
         * The only model method with no callback, so its outcome cannot reach the caller.
         */
        void addDoExerciseNum(Context context, int topicBankId);
        void addUserTestDailyPracticeRecord(Context context, int dailyPracticeId, OnHttpCallBack<String> onHttpCallBack);
    }
}
