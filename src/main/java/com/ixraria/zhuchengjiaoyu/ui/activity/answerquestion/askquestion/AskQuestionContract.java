/*
 * Declares the three roles for asking a question: the view shows results and supplies the form as
 * an AskQuestionBean, the model fetches categories, uploads files and posts the question, and the
 * presenter links the two. Results travel back from the model through OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.AskQuestionBean;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class AskQuestionContract {
    public interface IAskQuestionView {
        void getSortDataSuccess(List<AskSortDataBean> datas);

        void postAskQuestionSuccess(String msg);

        void getUpTokenSuccess(String token);

        void upFileSuccess(List<String> fileKey);

        AskQuestionBean getAskQuestionBean();

        Context getcontext();

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }

    public interface IAskQuestionModel {
        void getSortData(Context context, OnHttpCallBack<List<AskSortDataBean>> onHttpCallBack);

        void submit(Context context, AskQuestionBean bean, OnHttpCallBack<String> onHttpCallBack);

        /**
         * Uploads the file paths held in bean using token and reports the resulting storage keys.
         */
        void upFile(Context context, String token, AskQuestionBean bean, OnHttpCallBack<List<String>> onHttpCallBack);
    }


    public interface IAskQuestionPresenter {
        void getSortData();

        void submit();

        void upFile(String token);
    }

}
