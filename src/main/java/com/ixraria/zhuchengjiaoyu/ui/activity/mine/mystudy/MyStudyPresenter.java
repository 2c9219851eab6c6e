/*
 * Passes calls between the study view and its model: each request asks the model, using the view's
 * context, and forwards a success to the matching view callback and a failure message to showMsg.
 * The model is created in the constructor, so the presenter can serve requests as soon as it
 * exists.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class MyStudyPresenter implements MyStudyContract.IMyStudyPresenter {
    public MyStudyContract.IMyStudyModel studyModel;
    public MyStudyContract.IMyStudyView studyView;

    public MyStudyPresenter(MyStudyContract.IMyStudyView studyView) {
        this.studyView = studyView;
        studyModel = new MyStudyModel();
    }

    @Override
    public void getPopupData() {
        // The context is fetched from the view at request time, not stored by the presenter.
        studyModel.getPopupData(studyView.getcontext(), new OnHttpCallBack<List<HomePopupBean>>() {
            @Override
            public void onFail(String msg) {
                studyView.showMsg(msg);
            }

            @Override
            public void onSuccess(List<HomePopupBean> homePopupBeans) {
                studyView.getPopupDataSuccess(homePopupBeans);
            }

        });
    }

    @Override
    public void getSubjectData(int intationId) {
        // The id is passed on unchanged and ends up as intentionId in the request body.
        studyModel.getSubjectData(studyView.getcontext(), intationId, new OnHttpCallBack<List<TabLayoutTitleBean>>() {
            @Override
            public void onFail(String msg) {
                studyView.showMsg(msg);
            }

            @Override
            public void onSuccess(List<TabLayoutTitleBean> tabLayoutTitleBeans) {
                studyView.getTablayoutSuccess(tabLayoutTitleBeans);
            }

        });
    }

}
