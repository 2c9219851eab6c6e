/*
 * Forwards page requests from the answered-questions view to AnsweredModel and passes the result
 * back. A success goes to getDataSuccess and a failure message goes to showMsg.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answerquestion.answerornot;

import com.ixraria.zhuchengjiaoyu.bean.AnsweredBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class AnsweredPresenter implements AnsweredContract.IAlreadyAnsweredPresenter {
    public AnsweredContract.IAnsweredView iAnsweredView;
    public AnsweredContract.IAlreadyAnsweredModel iAlreadyAnsweredModel;

    /**
     * Each presenter creates its own AnsweredModel and holds the view for its whole lifetime.
     */
    public AnsweredPresenter(AnsweredContract.IAnsweredView iAnsweredView) {
        this.iAnsweredView = iAnsweredView;
        iAlreadyAnsweredModel = new AnsweredModel();
    }

    @Override
    public void getAnsweredData(boolean isShowLoad, Integer state, Integer pageNum) {
        // The view's context is read at the time of each request and handed to the model for the
        // HTTP call.
        iAlreadyAnsweredModel.getAnsweredData(isShowLoad, iAnsweredView.getcontext(), state, pageNum, new OnHttpCallBack<List<AnsweredBean>>() {
            @Override
            public void onSuccess(List<AnsweredBean> response) {
                iAnsweredView.getDataSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                iAnsweredView.showMsg(msg);
            }
        });
    }
}
