/*
 * Runs one record upload. upDoExerciseRecord takes the context and the record from the view and
 * hands them to the ExerciseModel created in the constructor. It then turns the model's result
 * into a call on the view.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise;

import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

public class ExercisePresenter implements ExerciseContract.IExercisePresenter {
    public ExerciseContract.IExerciseModel exerciseModel;
    public ExerciseContract.IExerciseView exerciseView;

    public ExercisePresenter(ExerciseContract.IExerciseView view) {
        this.exerciseView = view;
        this.exerciseModel = new ExerciseModel();
    }

    @Override
    public void upDoExerciseRecord() {
        this.exerciseModel.upDoExerciseRecord(this.exerciseView.getcontext(), this.exerciseView.getRecordBean(), new OnHttpCallBack<String>() {
            @Override
            public void onFail(String msg) {
                ExercisePresenter.this.exerciseView.onFail(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The choice between the two success callbacks asks the view when the reply
                // arrives, not the bean that was sent, so it follows isClockIn as it stands at
                // that moment.
                if (ExercisePresenter.this.exerciseView.isClockIn()) {
                    ExercisePresenter.this.exerciseView.upClockInDoExerciseRecordSuccess(data);
                } else {
                    ExercisePresenter.this.exerciseView.upDoExerciseRecordSuccess(data);
                }
            }
        });
    }
}
