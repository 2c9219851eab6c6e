/*
 * Shows a user's exercise records for one topic as two tabs, "未完成" and "已完成", each backed by an
 * ExerciseRecordsFragment, and lets the user switch subject from a drop-down popup on the title.
 * initData reads the topic bean and a subject list from the launching Intent. If the list is empty
 * it shows an empty-data page and stops; otherwise it builds the popup from the list and sets up
 * the tabs. Choosing a subject writes the new id into the topic bean and the first subject entry,
 * then builds new tab fragments for that subject. The view fields are assigned by the companion
 * binding class.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.bean.TopicDataBean;
import com.ixraria.zhuchengjiaoyu.calback.IHomePopupChooseText;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.HomePopupUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.view.HomePopupWin;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ExerciseRecordsActivity extends BaseActivity implements OnRetryListener, IHomePopupChooseText {

    /**
     * Subjects passed in by the launching Intent under "scrollList"; the first entry stands for
     * the currently chosen subject.
     */
    public List<TabLayoutTitleBean> scrollList;
    /**
     * Holds the same object as scrollList.get(0), so onTextChosen changes that list entry in
     * place.
     */
    public TabLayoutTitleBean tempTabLayoutTitleBean;
    public SlidingTabLayout tablayout;
    public ViewPager viewPager;
    public ConstraintLayout title_layout;
    public AppCompatImageView ivTextDown;
    public AppCompatTextView title_text;
    /**
     * Stays null when the subject list is empty, which makes clickTitle do nothing.
     */
    public HomePopupWin homePopoup;
    /**
     * Passed to each tab fragment; its subject id is what the fragments send with their requests.
     */
    public TopicDataBean topicDataBean;

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.exercise_records_content_layout)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();

        // Content is shown at once; initData may replace it with the empty-data page.
        statusLayoutManager.showContent();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_actionbar;
    }

    @Override
    public String titleString() {
        // Initial title; onTextChosen later sets the title text directly with the chosen subject's
        // name.
        return topicDataBean.getTitle() + " • 做题记录";
    }

    @Override
    public void clickTitle() {
        super.clickTitle();

        if (homePopoup != null) {
            homePopoup.showAsDropDown(title_layout);
            // The dismiss listener set in initData calls titleUp to reverse this when the popup
            // closes.
            ViewUtil.titleDown(ivTextDown);
        }
    }

    @Override
    public void initData() {
        super.initData();
        ivTextDown.setImageResource(R.drawable.ic_drop_white);
        topicDataBean = (TopicDataBean) getIntent().getSerializableExtra("bean");
        scrollList = (List<TabLayoutTitleBean>) getIntent().getSerializableExtra("scrollList");

        // With no subjects the method returns before the popup and tabs are built.
        if (scrollList.isEmpty()) {
            statusLayoutManager.showEmptyData(R.drawable.no_data, "你没有购买相关课程");
            return;
        }

        tempTabLayoutTitleBean = scrollList.get(0);
        // The popup takes a list of groups; here there is a single "科目" group whose entries copy
        // each subject's id, with its title used as both name and short name. For example, three
        // subjects give one group of three entries.
        HomePopupBean bean = new HomePopupBean();
        List<HomePopupBean.HomeInnerBean> list = new ArrayList<>();
        for (TabLayoutTitleBean bean1 : scrollList) {
            HomePopupBean.HomeInnerBean inner = new HomePopupBean.HomeInnerBean();
            inner.setId(bean1.getId());
            inner.setShortName(bean1.getTitle());
            inner.setName(bean1.getTitle());
            list.add(inner);
        }
        bean.setType("科目");
        bean.setDataList(list);
        List<HomePopupBean> list1 = new ArrayList<>();
        list1.add(bean);
        homePopoup = new HomePopupUtil().initPopup(this, list1, this);
        homePopoup.setOnDismissListener(() -> ViewUtil.titleUp(ivTextDown));
        setTabLayout();
    }

    /**
     * 给ViewPager和TabLayout设置adapter
     */
    private void setTabLayout() {

        // Titles and fragments are parallel lists: index 0 is the unfinished tab, index 1 the
        // finished tab.
        List<String> list = new ArrayList<>();
        List<Fragment> list1 = new ArrayList<>();
        list.add("未完成");
        list.add("已完成");
        list1.add(ExerciseRecordsFragment.newInstance(topicDataBean, ExerciseRecordsFragment.TYPE_NO_YET));
        list1.add(ExerciseRecordsFragment.newInstance(topicDataBean, ExerciseRecordsFragment.TYPE_ALREADY));

        // A new adapter with new fragments is built on every call, which is how a subject change
        // reaches the tabs.
        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), list1, list);
        viewPager.setAdapter(adapter);
        tablayout.setTabSpaceEqual(true);
        tablayout.setViewPager(viewPager);
    }

    @Override
    public void onTextChosen(int id, String name, String shortName) {
        // The title is set here because titleString is not called again on a subject change.
        title_text.setText(name + " • 做题记录");
        // The new fragments built below read this subject id from the bean and send it as
        // "subjectId".
        topicDataBean.setSubjectId(id);
        // Keeps the first subject entry in step with the chosen subject.
        tempTabLayoutTitleBean.setId(id);
        tempTabLayoutTitleBean.setTitle(name);
        setTabLayout();
    }

    public TabLayoutTitleBean getTempTabLayoutTitleBean() {
        return tempTabLayoutTitleBean;
    }

    /**
     * Switches the status layout back to the content view.
     */
    public void showContent() {
        statusLayoutManager.showContent();
    }

    /**
     * Shows the message through the shared helper, together with this activity's status layout.
     */
    public void showMsg(String s) {
        Util.showMsg(this, s, statusLayoutManager);
    }
}
