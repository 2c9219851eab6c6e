/*
 * Connects the ask-question view to AskQuestionModel. Each call reads the context and, where
 * needed, the form bean from the view, runs the model operation and forwards the outcome to the
 * matching view callback. submit and upFile also show the loading dialog first and hide it after
 * forwarding the result.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class AskQuestionPresenter implements AskQuestionContract.IAskQuestionPresenter {
    public AskQuestionContract.IAskQuestionView iAskQuestionView;
    public AskQuestionContract.IAskQuestionModel iAskQuestionModel;

    public AskQuestionPresenter(AskQuestionContract.IAskQuestionView iAskQuestionView) {
        this.iAskQuestionView = iAskQuestionView;
        this.iAskQuestionModel = new AskQuestionModel();
    }


    @Override
    public void getSortData() {
        // Failures go to showMsg; this call uses no loading dialog.
        iAskQuestionModel.getSortData(iAskQuestionView.getcontext(), new OnHttpCallBack<List<AskSortDataBean>>() {
            @Override
            public void onSuccess(List<AskSortDataBean> result) {
                iAskQuestionView.getSortDataSuccess(result);
            }

            @Override
            public void onFail(String msg) {
                iAskQuestionView.showMsg(msg);
            }
        });
    }

    @Override
    public void submit() {
        //显示提交中文字
        iAskQuestionView.showLoading();
        iAskQuestionModel.submit(iAskQuestionView.getcontext(),iAskQuestionView.getAskQuestionBean(), new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Success becomes the fixed text "操作成功", which postAskQuestionSuccess treats as
                // success; failure passes the model's message to the same method, where it turns
                // into a toast.
                iAskQuestionView.postAskQuestionSuccess("操作成功");
                iAskQuestionView.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                iAskQuestionView.postAskQuestionSuccess(msg);
                iAskQuestionView.hideLoading();
            }
        });
    }

    @Override
    public void upFile(String token) {
        iAskQuestionView.showLoading();
        iAskQuestionModel.upFile(iAskQuestionView.getcontext(),token, iAskQuestionView.getAskQuestionBean(), new OnHttpCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // The view's upFileSuccess starts the question request, while "上传文件失败" arriving in
                // onFail makes showMsg open the closing dialog.
                iAskQuestionView.upFileSuccess(result);
                iAskQuestionView.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                iAskQuestionView.showMsg(msg);
                iAskQuestionView.hideLoading();
            }
        });
    }
}
