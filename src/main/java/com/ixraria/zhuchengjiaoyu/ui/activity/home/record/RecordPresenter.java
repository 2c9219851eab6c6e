/*
 * Drives the record screen by chaining the two model calls. It fetches the record using the view's
 * context and id and hands it to the view. It then builds rows from that record using the view's
 * status and passes them back to the view. A fetch failure goes to getFail and ends the chain.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.record;

import com.ixraria.zhuchengjiaoyu.bean.RecordInfoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class RecordPresenter implements RecordContract.IRecordPresenter {

    public RecordContract.IRecordModel recordModel;
    public RecordContract.IRecordView recordView;

    public RecordPresenter(RecordContract.IRecordView recordView) {
        // The model is created here rather than passed in, so every presenter uses a RecordModel.
        this.recordModel = new RecordModel();
        this.recordView = recordView;
    }

    @Override
    public void getData() {
        recordModel.getInterData(recordView.getRecordContext(), recordView.getId(), new OnHttpCallBack<RecordInfoBean>() {
            @Override
            public void onSuccess(RecordInfoBean recordInfoBean) {
                // setData runs before the rows are built, so the view gets the record first. The
                // status is read at this moment, not when getData was called.
                recordView.setData(recordInfoBean);
                recordModel.getListData(recordView.getStatus(), recordInfoBean, new OnHttpCallBack<List<RecordInfoBean.Data>>() {
                    @Override
                    public void onSuccess(List<RecordInfoBean.Data> dataList) {
                        recordView.getListData(dataList);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                recordView.getFail(msg);
            }
        });
    }
}
