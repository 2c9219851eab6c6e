/*
 * Links the exam-list view to OldSimulationModel. Each request reads the context, subject id and
 * type from the view at call time, and the model's result is routed back to the view.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.oldsimulationexam;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class OldSimulationPresenter implements OldSimulationContract.SimulationPresenter{

    public OldSimulationContract.SimulationModel simulationModel;
    public OldSimulationContract.SimulationView simulationView;

    public OldSimulationPresenter(OldSimulationContract.SimulationView simulationView) {
        this.simulationView = simulationView;
        // Each presenter creates and keeps its own model.
        this.simulationModel = new OldSimulationModel();
    }

    @Override
    public void getSubjectData(boolean refresh) {
        // Success hands the list to getSubjectSuccess; failure text goes to showMsg, which also
        // ends any running refresh.
        simulationModel.getSubjectData(refresh, simulationView.getcontext(), simulationView.getSubjectId(), simulationView.getType(), new OnHttpCallBack<List<OldSimulationBean>>() {

            @Override
            public void onSuccess(List<OldSimulationBean> msg) {
                simulationView.getSubjectSuccess(msg);
            }

            @Override
            public void onFail(String msg) {
                simulationView.showMsg(msg);
            }
        });
    }
}
