/*
 * Connects the online-test view to its model: getTestData reads the context and subject id from
 * the view, hands them to the model, and routes a successful list to getTestDataSuccess and
 * failure text to showMsg.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class OnlineTestPresenter implements OnlineTestContract.IOnlineTestPresenter{

    public OnlineTestContract.IOlineTestView testView;
    public OnlineTestContract.IOnlineTestModel testModel;

    public OnlineTestPresenter(OnlineTestContract.IOlineTestView testView) {
        this.testView = testView;
        // The model is created once here, and the view is kept for every later call.
        this.testModel = new OnlineTestModel();
    }

    @Override
    public void getTestData() {
        testModel.getTestData(testView.getcontext(),testView.getSubjectId(), new OnHttpCallBack<List<OldSimulationBean>>() {
            @Override
            public void onSuccess(List<OldSimulationBean> data) {
                testView.getTestDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                testView.showMsg(msg);
            }
        });
    }
}
