/*
 * Connects the chapter exercise view to ChapterExerciseModel. Each presenter call reads the
 * context and, where needed, the current TopicDataBean from the view, starts the model request and
 * routes the outcome back. Every failure goes to showMsg, while each success goes to its own view
 * method, so the view decides how each result is displayed.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class ChapterExercisePresenter implements ChapterExerciseContract.IChapterExercisePresenter {

    public ChapterExerciseContract.IChapterExerciseView exerciseView;
    public ChapterExerciseContract.IChapterExerciseModel exerciseModel;

    /**
     * The model is created here and never replaced, so every request goes through
     * ChapterExerciseModel.
     */
    public ChapterExercisePresenter(ChapterExerciseContract.IChapterExerciseView exerciseView) {
        this.exerciseView = exerciseView;
        exerciseModel = new ChapterExerciseModel();
    }

    @Override
    public void getExerciseData() {
        // The bean is fetched from the view at call time, so changes the view makes to it between
        // calls affect the next request.
        exerciseModel.getExerciseData(exerciseView.getcontext(), exerciseView.getTopicBean(),
                new OnHttpCallBack<List<ChapterExerciseBean>>() {
                    @Override
                    public void onFail(String msg) {
                        exerciseView.showMsg(msg);
                    }

                    @Override
                    public void onSuccess(List<ChapterExerciseBean> data) {
                        exerciseView.getExerciseSuccess(data);
                    }
                });
    }

    @Override
    public void deleteTopic() {
        // Uses the same view bean as loading, and its topic bank, topic id and type decide which
        // entry is removed.
        exerciseModel.deleteTopic(exerciseView.getcontext(), exerciseView.getTopicBean(),
                new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String msg) {
                        exerciseView.showMsg(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        exerciseView.deleteTopicSuccess(data);
                    }
                });
    }

    @Override
    public void joinCollection(boolean isDailyPractice, int topicBankId, int topicId, int state) {
        exerciseModel.joinCollection(exerciseView.getcontext(), isDailyPractice, topicBankId,
                topicId, state, new OnHttpCallBack<String>() {
                    @Override
                    public void onFail(String msg) {
                        exerciseView.showMsg(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        exerciseView.joinOrCacelCollect(data);
                    }
                });
    }
}
