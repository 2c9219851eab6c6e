/*
 * Groups the three interfaces of the course screen. The presenter asks the model for popup groups
 * and tab titles, passing a Context and an OnHttpCallBack. Results then reach the view's two
 * success methods, or onFail with a code and a message.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.course;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class CourseContract {
  public interface ICourseView {
    void getPopupDataSuccess(List<HomePopupBean> list);
    void getScrollDataSuccess(List<TabLayoutTitleBean> list);
    void onFail(int code,String msg);
    Context getcontext();
  }

  public interface ICoursePresenter {
    void getPopupData(boolean isDialog);
    /**
     * CourseFragment passes the currently chosen item id as tag.
     */
    void getScorllTitleData(int tag);
  }

  public interface ICourseModel {
    void getPopupData(boolean isDialog, Context context, OnHttpCallBack<List<HomePopupBean>> callBack);
    void getScorllTitleData(Context context, int v, OnHttpCallBack<List<TabLayoutTitleBean>> callBack);
  }
}
