/*
 * Declares the three roles of the data screen. The view supplies the free flag, subject id and
 * context, and receives lists, messages and dialog calls. The model fetches data lists and
 * download URLs through OnHttpCallBack. The presenter sits between them.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.DataBaseBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class DataBaseContract {
    public interface IDataBaseView {
        /**
         * The boolean returned here is passed by DataBasePresenter to the model's free parameter,
         * which chooses the endpoints and the id key.
         */
        boolean freeOrNot();

        int getSubjectId();

        void getDataBaseSuccess(List<DataBaseBean> dataBaseBeans);

        void showMsg(String str);

        Context getcontext();

        void getLoadUrlSuccess(List<DataBaseBean> dataBaseBeans);

        void showDialog();

        void hideDialog();
    }

    public interface IDataBaseModel {
        void getDataBase(boolean free, boolean isCategory, Context context, int id, int pageNum, OnHttpCallBack<List<DataBaseBean>> callBack);

        void getLoadUrl(Context context, String id, String name, OnHttpCallBack<List<DataBaseBean>> callBack);

    }

    public interface IDataBasePresenter {
        void getDataBase(boolean isCategory, int pageNum);

        void getLoadUrl(String id, String name);
    }
}
