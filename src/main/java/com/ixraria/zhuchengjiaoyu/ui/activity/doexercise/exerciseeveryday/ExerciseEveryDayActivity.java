/*
 * Shows a daily-practice screen with one ChapterExerciseFragment per subject tab from the
 * launching intent. The fragments sit in a ViewPager driven by a sliding tab bar, with a toolbar
 * title showing the date and an action button that toggles the current exercise's collection
 * state. initData reads the intent extras before calling setTabLayout, which builds fragmentList.
 * clickTitle, the page listener and joinCollection all index into fragmentList by the pager's
 * current item. joinCollection posts the flipped state to the server and, on success, writes it
 * back into that fragment's bean and refreshes the icon through setCollection.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.NoDestoryViewAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.AddUserRecord;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.TabLayoutTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.IUpDoExerciseListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.chapterexercise.ChapterExerciseFragment;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 每日一练
 */
public class ExerciseEveryDayActivity extends BaseActivity implements IUpDoExerciseListener {
    public static final String answer = "ANSWER_BEAN";
    public static final String type = "TYPE";
    public ConstraintLayout actionConstraintLayout;
    public AppCompatImageView actionImageView;
    public AppCompatTextView actionTextView;
    public AppCompatImageView backgroundImageView;
    public ConstraintLayout imageConstraintLayout;
    public SlidingTabLayout tabLayout;
    public ConstraintLayout titleConstraintLayout;
    public AppCompatImageView titleImageView;
    public AppCompatTextView titleTextView;
    public Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * Read from the everyDayType extra, defaulting to 1, and passed unchanged to every tab
     * fragment.
     */
    public int everyDayType;
    /**
     * Id of the subject whose tab should open first, from the id extra, 0 if absent.
     */
    public int subjectId;
    /**
     * Index of the tab matching subjectId; if no tab matches it keeps its starting value 0, so the
     * first tab opens.
     */
    public int subjectPosition;
    public List<Fragment> fragmentList;
    public List<TabLayoutTitleBean> scrollList;
    /**
     * Millisecond timestamp of the practice day from the date extra, defaulting to the current
     * time; every fragment receives the same value.
     */
    public long date;

    /**
     * Builds one fragment per scrollList entry, each with the shared everyDayType and date plus
     * its own subject id and tab index, and records where subjectId sits. Example: ids [5, 8, 12]
     * with subjectId 8 give subjectPosition 1. scrollList must already be set, since its size
     * drives the loop.
     */
    private void setTabLayout() {
        List<String> mTitles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < scrollList.size(); i++) {
            TabLayoutTitleBean tabLayoutTitleBean = scrollList.get(i);
            mTitles.add(tabLayoutTitleBean.getTitle());
            Fragment fragment = new ChapterExerciseFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("everyDayType", everyDayType);
            bundle.putInt("subjectId", tabLayoutTitleBean.getId());
            bundle.putInt("position", i);
            bundle.putLong("date", date);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);

            // If several tabs share the id, the last matching index wins.
            if (subjectId == scrollList.get(i).getId()) {
                subjectPosition = i;
            }
        }

        NoDestoryViewAdapter adapter = new NoDestoryViewAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager);

        // Posted to the pager's message queue, so the selection runs after this setup has
        // finished.
        viewPager.post(() -> viewPager.setCurrentItem(subjectPosition));
    }


    @Override
    public int titleLayoutId() {
        return R.layout.layout_droppable_tablayout_actionbar;
    }

    @Override
    public String titleString() {
        return "今天";
    }

    public View getTitleImage() {
        return titleImageView;
    }

    @Override
    public void clickTitle() {
        super.clickTitle();
        ((ChapterExerciseFragment) fragmentList.get(viewPager.getCurrentItem())).initCalendarDialog();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_exercise_every_day)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .build();
        // The content layout is shown at once; no loading view is shown first.
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        titleImageView.setImageResource(R.drawable.ic_drop_white);
        actionConstraintLayout.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white);
        actionImageView.setImageResource(R.drawable.ic_collection_null);

        // The serialized tab list supplied by the caller; setTabLayout reads its size.
        scrollList = (List<TabLayoutTitleBean>) getIntent().getSerializableExtra("scrollList");
        everyDayType = getIntent().getIntExtra("everyDayType", 1);
        date = getIntent().getLongExtra("date", System.currentTimeMillis());

        subjectId = getIntent().getIntExtra("id", 0);

        setTabLayout();

    }

    @Override
    public void setListener() {
        super.setListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change refreshes the collection icon and the date title from the newly
                // selected fragment, because both belong to the tab, not to the activity.
                ChapterExerciseFragment fragment = (ChapterExerciseFragment) fragmentList.get(position);
                ChapterExerciseBean bean = fragment.getBean();
                setCollection(bean, position);
                setTvTitle(fragment.getDate());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onViewClicked(View view) {
        // Repeated taps on the same view id inside NoDoubleClick's window are ignored.
        if (NoDoubleClick.isFastClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.action_constraint_layout) {
            joinCollection();
        }
    }

    //收藏
    public void joinCollection() {
        // The position is captured before the request so the response updates the tab that was
        // tapped even after a swipe; setCollection then leaves the icon alone if that tab is no
        // longer visible.
        final int clickedPosition = viewPager.getCurrentItem();
        ChapterExerciseBean exerciseBean = ((ChapterExerciseFragment) fragmentList.get(clickedPosition)).getBean();
        // The tab has no exercise loaded yet, so there is nothing to toggle and no dialog is
        // shown.
        if (exerciseBean == null) {
            return;
        }
        final Dialog dialog = new LoadDialog().loadDialog(this, "执行中");
        dialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("topicBank", 0);
            object.put("topicId", exerciseBean.getId());
            // Sends the opposite of the current state: 1 becomes 0, any other value becomes 1.
            object.put("state", exerciseBean.getState() == 1 ? 0 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Request request = RequestUtil.postRequest(this, "/member/topic/study", "/resources/topic/add_user_collection", object, true);
        // The request is only sent when RequestUtil returns one.
        if (null != request) {
            request.execute(new MyStringCallback<BaseCallModel<String>>(this) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The loading dialog is closed here rather than in each outcome handler.
                    dialog.cancel();
                }

                @Override
                public void onResponseError(int statusCode, String message) {
                    super.onResponseError(statusCode, message);
                    ToastUtils.showLong("操作失败");
                }

                @Override
                public void onResponseSuccess(Response<BaseCallModel<String>> response) {
                    super.onResponseSuccess(response);
                    View view = ViewUtils.layoutId2View(R.layout.custom_tip_gray);
                    ToastUtils.make().show(view);
                    TextView textView = view.findViewById(R.id.text_view);
                    // The server's data string becomes the tip text.
                    textView.setText(response.body().getData());
                    // Local state flips only after the server accepts, using the same rule as the
                    // request body.
                    exerciseBean.setState(exerciseBean.getState() == 1 ? 0 : 1);
                    ((ChapterExerciseFragment) fragmentList.get(clickedPosition)).setBean(exerciseBean);
                    setCollection(exerciseBean, clickedPosition);
                }
            });
        }
    }

    /**
     * 根据日期Long改变标题内容
     *
     * @param date Long 日期
     */
    public void setTvTitle(long date) {
        // Today shows as a fixed label; any other day prints as year-month-day without zero
        // padding. For example, month index 2 prints as 3 and day 5 as 5.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        boolean today = TimeUtils.isToday(date);
        if (today) {
            titleTextView.setText("今天");
        } else {
            //calendar.MONTH 0-11月
            titleTextView.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Updates the icon only when position is the visible tab, so a late response for another tab
     * does not change it. A null bean or state 0 shows the empty icon, and any other state shows
     * the filled one.
     */
    public void setCollection(ChapterExerciseBean bean, int position) {
        if (position != viewPager.getCurrentItem()) {
            return;
        }
        if (bean == null) {
            actionImageView.setImageResource(R.drawable.ic_collection_null);
        } else {
            boolean b = bean.getState() != 0;
            actionImageView.setImageResource(b ? R.drawable.ic_collection_white : R.drawable.ic_collection_null);
        }
    }

    @Override
    public void upDoExerciseListener(int topId) {
    }

    @Override
    public void upClockDoExerciseListener(AddUserRecord addUserRecord) {

    }
}
