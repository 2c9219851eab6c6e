/*
 * Groups the three interfaces behind the online-test screen: the view supplies a subject id and a
 * context and receives results or messages, the presenter starts a load, and the model fetches and
 * delivers the test list.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.onlinetest;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class OnlineTestContract {

    public interface IOnlineTestModel{
        void getTestData(Context context,int subjectId,OnHttpCallBack<List<OldSimulationBean>> callBack);
    }

    public interface IOnlineTestPresenter{
        void getTestData();
    }

    public interface IOlineTestView{
        int getSubjectId();
        void getTestDataSuccess(List<OldSimulationBean> datas);
        void showMsg(String msg);
        Context getcontext();
    }
}
