/*
 * Connects the chapter view to ChooseChapterModel. getChapterData reads the context and subject id
 * from the view, asks the model for the chapter trees, and hands the result back to the view as
 * either the list or a message to show.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.choosechapter;

import com.ixraria.zhuchengjiaoyu.bean.ChooseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;

import java.util.List;

public class ChooseChapterPresenter implements ChooseChapterContract.IChapterPresenter {

    public ChooseChapterContract.IChapterView chapterView;
    public ChooseChapterContract.IChapterModel chapterModel;

    /**
     * The presenter creates its own model here, so the only dependency passed in is the view.
     */
    public ChooseChapterPresenter(ChooseChapterContract.IChapterView chapterView) {
        this.chapterView = chapterView;
        chapterModel = new ChooseChapterModel();

    }

    @Override
    public void getChapterData() {
        // Context and subject id are read from the view each time this runs, so a changed subject
        // is picked up on the next call.
        chapterModel.getChapterData(chapterView.getcontext(), chapterView.getSubjectId(), new OnHttpCallBack<List<DataTree<ChooseChapterBean, ChooseChapterBean>>>() {
            @Override
            public void onSuccess(List<DataTree<ChooseChapterBean, ChooseChapterBean>> data) {
                chapterView.getChapterListSuccess(data);
            }

            @Override
            public void onFail(String errorMsg) {
                chapterView.showMsg(errorMsg);
            }
        });
    }
}
