/*
 * Declares the model, presenter and view roles for uploading one exercise answer record. The
 * presenter pulls the record and context from the view and hands them to the model. It then
 * reports back through one of two success callbacks, chosen by isClockIn.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.DoExerciseRecordBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class ExerciseContract {

    public interface IExerciseModel {
        void upDoExerciseRecord(Context ct, DoExerciseRecordBean doExerciseRecordBean, OnHttpCallBack<String> call);
    }

    public interface IExercisePresenter {
        void upDoExerciseRecord();
    }

    public interface IExerciseView {
        DoExerciseRecordBean getRecordBean();

        Context getcontext();

        boolean isClockIn();

        void onFail(String msg);

        void upClockInDoExerciseRecordSuccess(String data);

        void upDoExerciseRecordSuccess(String data);
    }
}
