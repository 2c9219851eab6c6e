/*
 * Splits the study screens into model, presenter and view. The model's two requests take a Context
 * and report through OnHttpCallBack. The presenter's matching methods take neither. The view
 * offers getcontext, a success method for each list, and showMsg for messages.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.mystudy;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

/**
 * MVP contract of the study screens: the project popup and the subject tabs of a project.
 */
public class MyStudyContract {

    public interface IMyStudyModel {
        void getPopupData(Context ctx, OnHttpCallBack<List<HomePopupBean>> callBack);

        void getSubjectData(Context ctx, int intationId, OnHttpCallBack<List<TabLayoutTitleBean>> callBack);
    }

    public interface IMyStudyPresenter {
        void getPopupData();

        void getSubjectData(int intationId);
    }

    public interface IMyStudyView {
        void getPopupDataSuccess(List<HomePopupBean> popupList);

        void getTablayoutSuccess(List<TabLayoutTitleBean> tablayoutList);

        void showMsg(String msg);

        Context getcontext();
    }
}
