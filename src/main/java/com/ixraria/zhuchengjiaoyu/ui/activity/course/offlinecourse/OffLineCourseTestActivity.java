/*
 * The selection state lives in the two fragments, not in this activity. setEditMode passes the
 * state to whichever tab is current, and onPageSelected reads it back from that tab's bottom view.
 * The delete icon and cancel text in the title are swapped through setDeleteButtonVisible, which
 * always shows one and hides the other. Both fragments are created once in initView and kept in
 * fields, so the adapter and these handlers refer to the same instances.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.TabPagerAdapter;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse.VideoLiveLoadedFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse.VideoLiveLoadingFragment;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.Arrays;

/**
 * 离线缓存课程页面: the current form of OffLineCourseActivity, on the same layouts, with the
 * finished downloads in the first tab and the running ones in the second. The delete icon puts
 * the shown tab into selection mode and 取消 leaves it.
 */
public class OffLineCourseTestActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView deleteImage;
    public TextView cancelText;
    public VideoLiveLoadedFragment loadedFragment;
    public VideoLiveLoadingFragment loadingFragment;

    @Override
    public int titleLayoutId() {
        return R.layout.off_line_download_title_layout;
    }

    @Override
    public String titleString() {
        return "离线课程";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.offline_course_content_layout)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        // The player that opens this page reloads the saved position of its video on RESULT_OK.
        setResult(RESULT_OK);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        deleteImage = findViewById(R.id.delete_img);
        cancelText = findViewById(R.id.cacle_text);
        // Hidden at the start, so the page opens outside selection mode with the cancel text gone.
        cancelText.setVisibility(View.GONE);
        loadedFragment = new VideoLiveLoadedFragment();
        loadingFragment = new VideoLiveLoadingFragment();
        // The fragment order here fixes the page indexes that setEditMode and onPageSelected rely
        // on: 0 is loadedFragment and 1 is loadingFragment.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(loadedFragment, loadingFragment), Arrays.asList("已缓存", "正在缓存")));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setListener() {
        super.setListener();
        deleteImage.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_img:
                setEditMode(true);
                break;
            case R.id.cacle_text:
                setEditMode(false);
                break;
        }
    }

    /**
     * delete receives the inverse of edit: entering selection mode passes false and leaving it
     * passes true. For example, tapping the icon on tab 1 calls loadingFragment.delete(false) and
     * then shows cancel in place of the icon.
     */
    private void setEditMode(boolean edit) {
        if (viewPager.getCurrentItem() == 0) {
            loadedFragment.delete(!edit);
        } else {
            loadingFragment.delete(!edit);
        }
        setDeleteButtonVisible(!edit);
    }

    private void setDeleteButtonVisible(boolean visible) {
        deleteImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        cancelText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each tab keeps its own selection mode; the title shows the button that fits the tab shown.
     */
    @Override
    public void onPageSelected(int position) {
        // A missing bottom view, or one that is not VISIBLE, counts as not selecting and brings
        // back the delete icon; a visible bottom view shows the cancel text. For example, start
        // selecting on tab 0, switch to tab 1 and the icon returns; switch back and cancel shows
        // again.
        View bottom = position == 0 ? loadedFragment.getBottom() : loadingFragment.getBottom();
        setDeleteButtonVisible(bottom == null || bottom.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
