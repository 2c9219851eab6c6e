/*
 * Connects the message screen to SystemMsgModel: each call reads the context, and for the list the
 * page, from the view, runs the model request and routes success to the matching view method. The
 * list's failure path casts the view to SystemMsgActivity when the page is above 1, so the view
 * must be that activity.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.systemmsg;

import com.ixraria.zhuchengjiaoyu.bean.SystemMsgBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

/**
 * Passes the model's results to the message list; every failure goes to showMsg.
 */
public class SystemMsgPresenter implements SystemMsgContract.ISystemMsgPresenter {

    public SystemMsgContract.ISystemMsgView msgView;
    public SystemMsgContract.ISystemMsgModel msgModel;

    public SystemMsgPresenter(SystemMsgContract.ISystemMsgView msgView) {
        this.msgView = msgView;
        // The model is created here, not passed in, so each presenter talks to its own
        // SystemMsgModel.
        msgModel = new SystemMsgModel();
    }

    @Override
    public void getSystemMsg() {
        // The page is read when the request starts; e.g. a failure on page 1 leaves it at 1, since
        // only pages above 1 are stepped back.
        msgModel.getSystemMsg(msgView.getcontext(), msgView.getPage(), new OnHttpCallBack<List<SystemMsgBean>>() {
            @Override
            public void onSuccess(List<SystemMsgBean> list) {
                msgView.getSystemMsgSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                // A failed load-more steps the page back so the next load-more asks for it again.
                if (msgView.getPage() > 1) ((SystemMsgActivity) msgView).page--;
                msgView.showMsg(msg);
            }
        });
    }

    @Override
    public void deleteMsg(int schoolMessageId) {
        msgModel.deleteMsg(msgView.getcontext(), schoolMessageId, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                msgView.deleteMsgSuccess();
            }

            @Override
            public void onFail(String msg) {
                msgView.showMsg(msg);
            }
        });
    }
}
