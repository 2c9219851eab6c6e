/*
 * Connects the exercise view to DoExerciseModel. Each request takes the view's context, runs the
 * model call, and hands the parsed list to the matching view method, or a coded failure to onFile.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class DoExercisePresenter implements DoExerciseContract.IDoPresenter {

    public DoExerciseContract.IDoView doView;

    public DoExerciseContract.IDoModel doModel;

    public DoExercisePresenter(DoExerciseContract.IDoView doView) {
        this.doView = doView;
        // The model is created here rather than passed in, so every presenter has its own
        // DoExerciseModel.
        this.doModel = new DoExerciseModel();
    }

    @Override
    public void getPopupData(boolean isSwitch) {
        doModel.getPopupData(isSwitch, doView.getcontext(), new OnHttpCallBack<List<HomePopupBean>>() {

            @Override
            public void onSuccess(List<HomePopupBean> datas) {
                doView.getPopupDataSuccess(datas);
            }

            // Only the coded failure is forwarded to the view. Message-only failures, including
            // the model's parse error, run whatever OnHttpCallBack itself defines for
            // onFail(String).
            @Override
            public void onFail(int code, String message) {
                doView.onFile(code, message);
            }
        });
    }

    @Override
    public void getTabLayoutTitle(int typeId) {
        doModel.getTabLayoutTitle(doView.getcontext(), typeId, new OnHttpCallBack<List<TabLayoutTitleBean>>() {
            @Override
            public void onSuccess(List<TabLayoutTitleBean> datas) {
                doView.getTabLayoutTitle(datas);
            }

            @Override
            public void onFail(int code, String message) {
                doView.onFile(code, message);
            }
        });
    }


}
