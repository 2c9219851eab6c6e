/*
 * Connects the collection view to CollectionModel. Each presenter call takes the context from the
 * view, starts the matching model request, and sends the result to a view method. Failures in each
 * request go to showMsg. The model is created in the constructor and kept for the presenter's
 * lifetime.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible;

import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class CollectionPresenter implements CollectionContract.CollectionFolderPresenter {

    public CollectionContract.CollectionFolderView folderView;
    public CollectionContract.CollectionFolderModel folderModel;

    public CollectionPresenter(CollectionContract.CollectionFolderView searchView) {
        this.folderView = searchView;
        folderModel = new CollectionModel();
    }

    @Override
    public void getListData() {
        folderModel.getListData( folderView.getcontext(),folderView.getTopicBean(), new OnHttpCallBack<List<CollectionFolderDataBean>>() {

            @Override
            public void onSuccess(List<CollectionFolderDataBean> list) {
                folderView.getListDataSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                folderView.showMsg(msg);
            }
        });
    }

    @Override
    public void deleteItemData(int moudleId, int position) {
        folderView.showDialog();
        folderModel.deleteItemData(folderView.getcontext(), moudleId, position, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                folderView.hideDialog();
                folderView.deleteItemSuccess();
            }

            @Override
            public void onFail(String msg) {
                folderView.hideDialog();
                folderView.showMsg(msg);
            }
        });
    }

    @Override
    public void getTabLayoutData(int gananglei, int intentid) {
        folderModel.getTabLayoutData(folderView.getcontext(), gananglei, intentid, new OnHttpCallBack<List<TabLayoutTitleBean>>() {

            @Override
            public void onSuccess(List<TabLayoutTitleBean> list) {
                folderView.getTabLayoutDataSuccess(list);
            }

            @Override
            public void onFail(String msg) {
                folderView.showMsg(msg);
            }
        });
    }
}
