/*
 * Defines the view, presenter and model interfaces for the answered-questions list. The view
 * supplies a Context and receives either a list or an error message. The presenter requests pages
 * by state and page number, and the model reports back through OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class AnsweredContract {
    public interface IAnsweredView {

        void getDataSuccess(List<AnsweredBean> data);

        void showMsg(String msg);

        Context getcontext();
    }

    public interface IAlreadyAnsweredPresenter {

        void getAnsweredData(boolean isShowLoad, Integer state, Integer pageNum);
    }

    public interface IAlreadyAnsweredModel {

        /**
         * Results arrive through callBack instead of a return value, so implementations can finish
         * asynchronously.
         */
        void getAnsweredData(boolean isShowLoad, Context context, Integer state, Integer pageNum, OnHttpCallBack<List<AnsweredBean>> callBack);
    }
}
