/*
 * Groups the model, presenter and view interfaces of the system message screen. The presenter's
 * methods take no page or context while the model's do; the view supplies them through getPage and
 * getcontext.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.SystemMsgBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class SystemMsgContract {

    public interface ISystemMsgModel{

        void getSystemMsg(Context context, int page, OnHttpCallBack<List<SystemMsgBean>> onHttpCallBack);
        void deleteMsg(Context context, int schoolMessageId, OnHttpCallBack<String> onHttpCallBack);
    }

    public interface ISystemMsgPresenter{
        void getSystemMsg();
        void deleteMsg(int schoolMessageId);
    }

    public interface ISystemMsgView{
        void getSystemMsgSuccess(List<SystemMsgBean> list);
        void deleteMsgSuccess();
        int getPage();
        Context getcontext();
        void showMsg(String msg);
    }
}
