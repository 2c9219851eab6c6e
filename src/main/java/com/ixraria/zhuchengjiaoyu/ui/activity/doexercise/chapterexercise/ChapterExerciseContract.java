/*
 * Declares the three roles behind the chapter exercise screen. The view supplies the context and
 * the current TopicDataBean and receives results. The presenter exposes calls that read those from
 * the view, with only collecting taking explicit ids. The model performs the network requests and
 * reports back through OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.chapterexercise;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class ChapterExerciseContract {

    public interface IChapterExerciseModel {
        void getExerciseData(Context context, TopicDataBean topicDataBean,
                             OnHttpCallBack<List<ChapterExerciseBean>> callBack);

        void deleteTopic(Context context, TopicDataBean topicDataBean,
                         OnHttpCallBack<String> callBack);

        /**
         * isDailyPractice selects which ids the implementation sends, and topicBankId is used only
         * when it is false.
         */
        void joinCollection(Context context, boolean isDailyPractice, int topicBankId,
                            int topicId, int state, OnHttpCallBack<String> callBack);

    }

    public interface IChapterExerciseView {

        TopicDataBean getTopicBean();

        Context getcontext();

        void getExerciseSuccess(List<ChapterExerciseBean> bean);

        void deleteTopicSuccess(String msg);

        void joinOrCacelCollect(String msg);

        void showMsg(String msg);

    }

    public interface IChapterExercisePresenter {

        void getExerciseData();

        void deleteTopic();

        void joinCollection(boolean isDailyPractice, int topicBankId,
                            int topicId, int state);

    }

}
