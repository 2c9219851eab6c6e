/*
 * Connects an IDataBaseView to a DataBaseModel that the presenter creates itself. On each call it
 * reads the free flag, context and subject id from the view, and it forwards results or error
 * messages back to the view. getLoadUrl wraps its request in showDialog and hideDialog, while
 * getDataBase shows no dialog.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

import com.ixraria.zhuchengjiaoyu.bean.DataBaseBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class DataBasePresenter implements DataBaseContract.IDataBasePresenter {
    public DataBaseContract.IDataBaseView dataBaseView;
    public DataBaseContract.IDataBaseModel dataBaseModel;

    public DataBasePresenter(DataBaseContract.IDataBaseView dataBaseView) {
        this.dataBaseView = dataBaseView;
        dataBaseModel = new DataBaseModel();
    }

    @Override
    public void getDataBase(boolean isCategory, int pageNum) {

        // The view's values are read when the call is made, so a changed subject id or free flag
        // applies to the next request.
        dataBaseModel.getDataBase(dataBaseView.freeOrNot(), isCategory, dataBaseView.getcontext(), dataBaseView.getSubjectId(),
                pageNum, new OnHttpCallBack<List<DataBaseBean>>() {
                    @Override
                    public void onSuccess(List<DataBaseBean> response) {
                        dataBaseView.getDataBaseSuccess(response);
                    }

                    @Override
                    public void onFail(String ms) {
                        dataBaseView.showMsg(ms);
                    }
                });
    }

    @Override
    public void getLoadUrl(String url, String name) {
        dataBaseView.showDialog();

        dataBaseModel.getLoadUrl(dataBaseView.getcontext(), url, name, new OnHttpCallBack<List<DataBaseBean>>() {
            @Override
            public void onSuccess(List<DataBaseBean> response) {
                // The dialog is hidden on both success and failure, and before the result is
                // delivered, so the dialog never stays open after a response.
                dataBaseView.hideDialog();
                dataBaseView.getLoadUrlSuccess(response);
            }

            @Override
            public void onFail(String ms) {
                dataBaseView.hideDialog();
                dataBaseView.showMsg(ms);
            }
        });
    }
}
