/*
 * Shows the offline cache screen, a ViewPager with a "cached" tab and a "downloading" tab, but
 * only once storage access is granted. On Android M and later, initView asks for read access (code
 * 103). The permission proxy chains a grant into a write request (code 101), and a grant of that
 * builds the tab data and the adapter. Below M, both steps run at once. Any denial, rationale or
 * settings redirect switches the status layout to its error state. The delete and cancel controls
 * toggle edit mode on the visible tab through the two editor fields, and onPageSelected keeps
 * those controls in step with each tab's bottom bar.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.course.offlinecourse;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.joker.api.Permissions4M;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.TabPagerAdapter;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutBuilder;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse.VideoLiveLoadedFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse.VideoLiveLoadingFragment;
import com.ixraria.zhuchengjiaoyu.util.ToastUtils;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线缓存课程页面
 */
public class OffLineCourseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Content is shown first. Later permission failures swap in the error layout, and
     * setupViewPager switches back to content.
     */
    @Override
    public final void initStatusLayout() {
        statusLayoutManager = StatusLayoutBuilder.newBuilder(this)
                .contentLayout(R.layout.offline_course_content_layout)//内容布局
                .errorLayout()
                .emptyLayout()
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public final int titleLayoutId() {
        return R.layout.off_line_download_title_layout;
    }

    @Override
    public final String titleString() {
        return "离线课程";
    }

    @Override
    public final void initData() {
        super.initData();
        // setListener dereferences all four of these views, so it relies on them being found here
        // first.
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        deleteImage = (ImageView) findViewById(R.id.delete_img);
        cancelText = (TextView) findViewById(R.id.cacle_text);
    }

    @Override
    public final void initView() {
        super.initView();
        // From M onward, tab data is built only after both permission callbacks succeed, so until
        // then the pager has no adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions4M.get(this).requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).requestCodes(103).requestPageType(1).request();
        } else {
            //初始化标签数据
            initTabData();
            //设置viewpager
            setupViewPager();
        }
    }

    @Override
    public final void setListener() {
        super.setListener();
        deleteImage.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both editors stay null until initTabData runs, so taps made before permission is granted
        // are ignored.
        if (firstTabEditor == null || secondTabEditor == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.delete_img:
                // Page 0 is the cached tab and any other page is the downloading tab, matching the
                // order used in initTabData.
                if (viewPager.getCurrentItem() == 0) {
                    firstTabEditor.setEditMode(true);
                } else {
                    secondTabEditor.setEditMode(true);
                }
                deleteImage.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                break;
            case R.id.cacle_text:
                if (viewPager.getCurrentItem() == 0) {
                    firstTabEditor.setEditMode(false);
                } else {
                    secondTabEditor.setEditMode(false);
                }
                deleteImage.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions4M dispatches the result by request code to the generated proxy, which then
        // calls granted, denied, customRationale or intent on this activity.
        Permissions4M.onRequestPermissionsResult(OffLineCourseActivity.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //第一次申请权限通过
    public void requestWriteStoragePermission() {
        // The proxy calls this when read access (103) is granted. Write access is then requested
        // under code 101, so its outcome returns through the proxy's 101 branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions4M.get(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).requestCodes(101).requestPageType(1).request();
        } else {
            //初始化标签数据
            initTabData();
            //设置viewpager
            setupViewPager();
        }
    }

    //第一次申请权限失败
    public void onReadPermissionDenied() {
        ToastUtils.showToast(this, "获取内存读取权限失败");
        // Leaves the screen in its error state. No tabs are built, so the editors stay null.
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
    }

    //第二次申请权限通过
    public void onWritePermissionGranted() {
        //初始化标签数据
        initTabData();
        //设置viewpager
        setupViewPager();
    }

    //第二次申请权限失败
    public void onWritePermissionDenied() {
        ToastUtils.showToast(this, "获取内存读取权限失败");
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
    }

    /**
     * Shows the error state, then a dialog whose confirm button re-requests the same permission
     * with the same code. The new result therefore re-enters the proxy on the same branch. Cancel
     * only closes the dialog.
     */
    public void showPermissionRationale(final int code) {
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
        switch (code) {
            case 101:
                new AlertDialog.Builder(OffLineCourseActivity.this).setMessage("内存读取权限申请：\n我们需要您开启内存读取权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(OffLineCourseActivity.this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).requestCodes(101).requestPageType(1).request();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case 103:
                new AlertDialog.Builder(OffLineCourseActivity.this).setMessage("内存读取权限申请：\n我们需要您开启内存读取权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(OffLineCourseActivity.this).requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).requestCodes(103).requestPageType(1).request();
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * Confirm launches the intent the proxy received, using request code 10012. Cancel leaves the
     * error state showing.
     */
    public void showSettingsRedirect(final Intent newIntent) {
        statusLayoutManager.showError(0, "没有内存读取权限，我拿不到东西呀~");
        new AlertDialog.Builder(OffLineCourseActivity.this).setMessage("我们需要您开启读取内存权限\n请点击确定前往设置页面\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(newIntent, 10012);
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Must run after initTabData, because the adapter reads tabFragments and tabTitles as they are
     * now. Calling showContent replaces any error state left by earlier denials.
     */
    private void setupViewPager() {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setViewPager(viewPager);
        statusLayoutManager.showContent();
    }

    /**
     * Every call appends to the lists, so calling it twice would give four tabs. The editors
     * negate the flag, so setEditMode(true) calls delete(false), and setEditMode(false) calls
     * delete(true).
     */
    private void initTabData() {
        VideoLiveLoadedFragment cachedFragment = new VideoLiveLoadedFragment();
        VideoLiveLoadingFragment downloadingFragment = new VideoLiveLoadingFragment();
        firstTabEditor = isEdit -> cachedFragment.delete(!isEdit);
        secondTabEditor = isEdit -> downloadingFragment.delete(!isEdit);
        tabFragments.add(cachedFragment);
        tabFragments.add(downloadingFragment);
        tabTitles.add("已缓存");
        tabTitles.add("正在缓存");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * If the selected tab's bottom bar is visible, that tab is treated as being in edit mode, so
     * cancel is shown. Otherwise delete is shown. Position 0 is cast to the cached fragment and
     * any other position to the downloading fragment.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            VideoLiveLoadedFragment cachedFragment = (VideoLiveLoadedFragment) tabFragments.get(position);
            if (cachedFragment.getBottom().getVisibility() == View.VISIBLE) {
                setDeleteButtonVisible(false);
            } else {
                setDeleteButtonVisible(true);
            }
        } else {
            VideoLiveLoadingFragment downloadingFragment = (VideoLiveLoadingFragment) tabFragments.get(position);
            if (downloadingFragment.getBottom().getVisibility() == View.VISIBLE) {
                setDeleteButtonVisible(false);
            } else {
                setDeleteButtonVisible(true);
            }
        }
    }

    /**
     * true shows the delete image and hides cancel, and false does the reverse, so exactly one of
     * the two is visible.
     */
    private void setDeleteButtonVisible(boolean visible) {
        if (visible) {
            deleteImage.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
        } else {
            deleteImage.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //暴露操作第一个标签内部事务的操作接口
    public FirstTabEditListener firstTabEditor;
    //暴露操作第二个标签内部事务操作接口
    public SecondTabEditListener secondTabEditor;

    /**
     * Implemented by the lambdas in initTabData. The flag given here is passed to the fragment's
     * delete method negated.
     */
    public interface FirstTabEditListener {
        void setEditMode(boolean isEdit);
    }

    public interface SecondTabEditListener {
        void setEditMode(boolean isEdit);
    }

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView deleteImage;
    private TextView cancelText;
    /**
     * Kept parallel to tabFragments: the title at index i labels the fragment at index i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

}
