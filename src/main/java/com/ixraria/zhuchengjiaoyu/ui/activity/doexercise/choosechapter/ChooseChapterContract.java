/*
 * Declares the chapter chooser's view, model and presenter roles. The view supplies the subject id
 * and context, and the presenter's call takes no arguments and reads them from the view. The model
 * returns the chapter tree of groups and sub-items through OnHttpCallBack.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter;

import android.content.Context;

import com.ixraria.zhuchengjiaoyu.bean.ChooseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class ChooseChapterContract {

    public interface IChapterView {

        void showMsg(String msg);

        int getSubjectId();

        void getChapterListSuccess(List<DataTree<ChooseChapterBean, ChooseChapterBean>> beanList);

        Context getcontext();
    }

    public interface IChapterModel {

        void getChapterData(Context context, int subjectId, OnHttpCallBack<List<DataTree<ChooseChapterBean,
                ChooseChapterBean>>> callBack);

    }

    public interface IChapterPresenter {
        void getChapterData();
    }
}
