/*
 * Declares the three roles of the error and collection screens. The presenter's getListData takes
 * no arguments, so the model's context and topic come from the view's getcontext and getTopicBean.
 * Each model call hands back its result through an OnHttpCallBack typed like the view's matching
 * success method.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

/**
 * MVP contract of the error and collection lists: the tabs, the list of a topic, and deleting an
 * item.
 */
public class CollectionContract {

    public interface CollectionFolderModel {
        void getListData(Context context, TopicDataBean topicDataBean, OnHttpCallBack<List<CollectionFolderDataBean>> callBack);

        void getTabLayoutData(Context context, int gananglei, int intentid, OnHttpCallBack<List<TabLayoutTitleBean>> callBack);

        /**
         * Takes the same ids as the presenter's deleteItemData plus a context; its callback
         * carries a String, not a list.
         */
        void deleteItemData(Context context, int moudleId, int position, OnHttpCallBack<String> callBack);
    }

    public interface CollectionFolderPresenter {
        void getListData();

        void deleteItemData(int moudleId, int position);

        void getTabLayoutData(int gananglei, int intentid);
    }

    public interface CollectionFolderView {
        void getTabLayoutDataSuccess(List<TabLayoutTitleBean> list);

        void getListDataSuccess(List<CollectionFolderDataBean> list);

        void deleteItemSuccess();

        void showDialog();

        void hideDialog();

        void showMsg(String msg);

        Context getcontext();

        /**
         * Supplies the topic that the presenter's argument-free getListData needs for the model's
         * getListData.
         */
        TopicDataBean getTopicBean();
    }
}
