/*
 * Declares the view, model and presenter roles for the course chapter list. The presenter reads
 * the context and id from the view, passes them to the model, and sends the model's chapter tree
 * or error text back to the view.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.courselist;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

public class CourseListContract {

    public interface ICourseListView {

        /**
         * The presenter sends this id to the model, which posts it as sectionId.
         */
        int getId();

        void showMsg(String msg);

        /**
         * Receives one tree per chapter, with the chapter bean as parent and its media beans as
         * children.
         */
        void getCourseDataSuccess(List<DataTree<CourseVideoBean, CourseVideoBean>> data);

        Context getcontext();

    }

    public interface ICourseListModel {

        //获取课程列表
        void getCourseData(Context context, int id, OnHttpCallBack<List<DataTree<CourseVideoBean, CourseVideoBean>>> callBack);

        //下载统计
        void addDownloadRecord(Context context, String mediaIds);

    }

    public interface ICourseListPresenter {

        //获取课程数据
        void getCourseData();

        void addDownloadRecord(String mediaIds);

    }


    /**
     * The course tree screen: the course asked for, and where its chapters, errors and download
     * requests go.
     */
    public interface CourseTreeView {
        Context getContext();

        int getCourseId();

        void showError(String error);

        /**
         * In these trees the parent slot holds a list of beans, not a single bean as in
         * ICourseListView.
         */
        void showDataTree(List<DataTree<ArrayList<CourseVideoBean>, CourseVideoBean>> dataTrees);

        void requestDownload(List<CourseVideoBean> list);
    }
}
