/*
 * Connects the course view to CourseModel. Each request takes the context from the view, lets the
 * model fetch and parse, and delivers the list to the matching view method, or sends a status
 * failure to courseView.onFail.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class CoursePresenter implements CourseContract.ICoursePresenter {
    public CourseContract.ICourseView courseView;
    public CourseContract.ICourseModel courseModel;

    public CoursePresenter(CourseContract.ICourseView courseView) {
        this.courseView = courseView;
        // The model is created here, so each presenter owns its own CourseModel.
        courseModel = new CourseModel();
    }

    @Override
    public void getPopupData(boolean isMain) {
        // isMain and the view's context are passed to the model as they are; the parsed list goes
        // to getPopupDataSuccess.
        courseModel.getPopupData(isMain, courseView.getcontext(), new OnHttpCallBack<List<HomePopupBean>>() {
            @Override
            public void onFail(int status, String tips) {
                courseView.onFail(status, tips);
            }

            @Override
            public void onSuccess(List<HomePopupBean> list) {
                courseView.getPopupDataSuccess(list);
            }
        });
    }

    @Override
    public void getScorllTitleData(int categoryId) {
        // On success the tab titles go to getScrollDataSuccess, and a status failure is forwarded
        // to the view.
        courseModel.getScorllTitleData(courseView.getcontext(), categoryId, new OnHttpCallBack<List<TabLayoutTitleBean>>() {
            @Override
            public void onFail(int status, String tips) {
                courseView.onFail(status, tips);
            }

            @Override
            public void onSuccess(List<TabLayoutTitleBean> list) {
                courseView.getScrollDataSuccess(list);
            }

        });
    }
}
