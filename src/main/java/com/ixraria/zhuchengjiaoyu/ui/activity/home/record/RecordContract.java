/*
 * Declares the three roles of the record screen. The view supplies a context, an id and a status
 * and receives results; the presenter starts loading; the model fetches the record and turns it
 * into rows.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.record;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.RecordInfoBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class RecordContract {

    public interface IRecordModel {
        void getInterData(Context context,long id, OnHttpCallBack<RecordInfoBean> onHttpCallBack);
        void getListData(int type,RecordInfoBean recordInfoBean,OnHttpCallBack<List<RecordInfoBean.Data>> onHttpCallBack);
    }

    public interface IRecordPresenter {
        void getData();
    }

    public interface IRecordView {
        Context getRecordContext();
        long getId();
        int getStatus();
        void setData(RecordInfoBean recordInfoBean);
        /**
         * Receives the finished rows; the presenter calls it only after setData.
         */
        void getListData(List<RecordInfoBean.Data> dataList);
        void getFail(String msg);
    }

}
