/*
 * Presenter for a practice-exam screen. Each method reads the view's context, makes the matching
 * model request, and sends the async result back to a view method. The view must be able to supply
 * getcontext() and, for loading and counting, getSimulationBean() whenever a request starts.
 * Successes go to per-operation view callbacks. Failures go to onFail or showMsg depending on the
 * operation. The presenter keeps no state beyond its model and view references.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.dozhenti;

import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;

import java.util.List;

public class DoZhenTiPresenter implements  DoZhenTiContract.zhentiPresenter {
    public DoZhenTiContract.zhentiModel zhentiModel;
    public DoZhenTiContract.zhentiView zhentiView;

    public DoZhenTiPresenter(DoZhenTiContract.zhentiView zhentiView) {
        this.zhentiView = zhentiView;
        // The model is created here, not injected, so each presenter owns its own model instance.
        zhentiModel=new DoZhenTiModel();
    }

    @Override
    public void addUserTestDailyPracticeRecord(int examId) {

        // This callback's onFail also receives a numeric code, but only the error text is passed
        // to the view.
        zhentiModel.addUserTestDailyPracticeRecord(zhentiView.getcontext(), examId, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                zhentiView.upClockInDailyPractice(msg);
            }

            @Override
            public void onFail(int code, String error) {
                zhentiView.onFail(error);
            }
        });
    }

    @Override
    public void getZhenTiData() {
        // The simulation bean from the view selects which exam's questions the model loads.
        // Failures here go to showMsg rather than onFail.
        zhentiModel.getZhenTiData(zhentiView.getcontext(), zhentiView.getSimulationBean(), new OnHttpCallBack<List<DoZhenTiBean>>() {
            @Override
            public void onSuccess(List<DoZhenTiBean> doZhenTiBeans) {
                zhentiView.getZhenTiDataSuccess(doZhenTiBeans);
            }

            @Override
            public void onFail(String error) {
                zhentiView.showMsg(error);
            }
        });
    }

    @Override
    public void upDoExerciseRecord(DoExerciseRecordBean doExerciseRecordBean) {
        zhentiModel.upDoExerciseRecord(zhentiView.getcontext(), doExerciseRecordBean, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                LogUtil.d("DoZhenti msg:"+msg);
                // One upload ends in one of two view callbacks. A clock-in record passes the
                // server message to upClockInRecordSuccess, while a normal record calls
                // upRecordSuccess with no data.
                if(doExerciseRecordBean.isClockIn()){
                    zhentiView.upClockInRecordSuccess(msg);
                }else{
                    zhentiView.upRecordSuccess();
                }

            }

            @Override
            public void onFail(String error) {
                zhentiView.onFail(error);
            }
        });
    }

    @Override
    public void addDoExerciseNum() {
        // No callback is given, so the view never learns the result. If getSimulationBean()
        // returns null, the getId() call throws NullPointerException.
        zhentiModel.addDoExerciseNum(zhentiView.getcontext(),zhentiView.getSimulationBean().getId());
    }

    @Override
    public void joinCollection(boolean joinCollection, int zhentiId, int zhentiType, int zhuanyeId) {
        // The add-or-remove flag goes to the model unchanged. The raw reply string is passed to
        // joinOrCacelCollect without parsing.
        zhentiModel.joinCollection(zhentiView.getcontext(), joinCollection, zhentiId, zhentiType, zhuanyeId, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                 //收藏成功的回调
                zhentiView.joinOrCacelCollect(json);
            }

            @Override
            public void onFail(String error) {
                zhentiView.showMsg(error);
            }
        });
    }


    @Override
    public void saveTime(int time, int examId) {
        zhentiModel.addUserTimeRecord(zhentiView.getcontext(), examId, time, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                // The view finishes only after the time is stored; on failure the error is
                // logged and shown, and the screen stays open.
                zhentiView.onFinish();
            }

            @Override
            public void onFail(String error) {
                LogUtil.d("上传时间 错误："+error);
                zhentiView.onFail(error);
            }
        });

    }

    @Override
    public void saveExamRecord(int time, int examId) {
        // As in saveTime, the view finishes only after a successful save. Note that this model
        // call takes time before examId.
        zhentiModel.saveExamRecord(zhentiView.getcontext(), time,examId, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                zhentiView.onFinish();
            }

            @Override
            public void onFail(String error) {
                zhentiView.onFail(error);
            }
        });
    }

    @Override
    public void addFinishExamRecord(int examId) {
        // The success message is ignored, and the view is only told that the finish record was
        // added.
        zhentiModel.addFinishExamRecord(zhentiView.getcontext(), examId, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                zhentiView.addFinishExamRecordSuccess();
            }

            @Override
            public void onFail(String error) {
                zhentiView.onFail(error);
            }
        });
    }
}
