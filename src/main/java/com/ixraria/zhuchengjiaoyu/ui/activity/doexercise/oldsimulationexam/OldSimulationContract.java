/*
 * Defines the three roles used to load the list of past and mock exam papers. The view supplies
 * the context, subject id and type and displays the results, the model fetches the data, and the
 * presenter connects the two.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class OldSimulationContract {
    public interface SimulationView {
        Context getcontext();

        int getSubjectId();

        String getType();

        void getSubjectSuccess(List<OldSimulationBean> list);

        void showDialog();

        void hideDialog();

        void showMsg(String msg);
    }

    public interface SimulationModel {
        /**
         * Returns nothing; the list or a failure message arrives later through the callback.
         */
        void getSubjectData(boolean refresh, Context context, int subjectId, String type, OnHttpCallBack<List<OldSimulationBean>> onHttpCallBack);
    }

    public interface SimulationPresenter {
        void getSubjectData(boolean refresh);
    }
}
