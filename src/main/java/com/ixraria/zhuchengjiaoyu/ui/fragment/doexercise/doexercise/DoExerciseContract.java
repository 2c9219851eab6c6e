/*
 * Declares the roles behind the exercise home screen. The view asks the presenter for the popup
 * list, then for the tab titles of one intention id, and the model delivers each list through
 * OnHttpCallBack. Failures reach the view as onFile with a numeric code and a message.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class DoExerciseContract {

    public interface IDoModel {
        void getPopupData(boolean flag, Context context, OnHttpCallBack<List<HomePopupBean>> onHttpCallBack);

        void getTabLayoutTitle(Context context, int intentionId, OnHttpCallBack<List<TabLayoutTitleBean>> onHttpCallBack);
    }

    public interface IDoPresenter {
        void getPopupData(boolean flag);

        void getTabLayoutTitle(int intentionId);
    }

    public interface IDoView {
        void getPopupDataSuccess(List<HomePopupBean> list);

        void getTabLayoutTitle(List<TabLayoutTitleBean> list);

        Context getcontext();

        void onFile(int code, String msg);
    }
}
