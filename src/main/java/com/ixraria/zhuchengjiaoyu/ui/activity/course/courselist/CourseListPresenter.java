/*
 * Connects a course list view to CourseListModel. It reads the context and id from the view, asks
 * the model for the chapter tree, and forwards either the tree or the error message back to the
 * view.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class CourseListPresenter implements CourseListContract.ICourseListPresenter {

    public CourseListContract.ICourseListView listView;

    public CourseListContract.ICourseListModel listModel;

    /**
     * The model is created here, so each presenter owns its own CourseListModel.
     */
    public CourseListPresenter(CourseListContract.ICourseListView listView) {
        this.listView = listView;
        listModel = new CourseListModel();
    }

    @Override
    public void addDownloadRecord(String mediaIds) {

        // The view gets no result for this call, since the model ignores the server's reply.
        listModel.addDownloadRecord(listView.getcontext(), mediaIds);

    }

    @Override
    public void getCourseData() {
        // This catch covers only exceptions thrown while starting the request. Failures reported
        // later arrive through onFail with the model's own message.
        try {
            listModel.getCourseData(listView.getcontext(), listView.getId(), new OnHttpCallBack<List<DataTree<CourseVideoBean, CourseVideoBean>>>() {
                @Override
                public void onSuccess(List<DataTree<CourseVideoBean, CourseVideoBean>> data) {
                    listView.getCourseDataSuccess(data);
                }

                @Override
                public void onFail(String msg) {
                    listView.showMsg(msg);
                }

            });
        }catch (Exception e){
            listView.showMsg("访问出错");
        }
    }
}
