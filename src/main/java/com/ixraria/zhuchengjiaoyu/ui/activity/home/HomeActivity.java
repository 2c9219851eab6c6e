/*
 * Hosts the main screen: five bottom tabs, each showing its fragment in R.id.frameLayout by hiding
 * the current one and adding or showing the new one. initViews creates the five fragments plus a
 * blank sixth one, which only serves as the first fragment to hide. initData selects the home tab
 * and, if a version code is found, sends it to the version-check endpoint; the reply is handed to
 * onVersionChecked, which stores downloadUrl and shows the update dialog. requestInstallPermission
 * asks for write storage under code 101, the proxy calls installApk on grant, and returning from
 * settings (code 10012) retries the request. The back key sends the task to the background.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joker.api.Permissions4M;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.listener.TabTouchListener;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.BaseActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.main.CourseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.dayi.main.DayiFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.exercise.main.ExerciseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.main.HomeFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.main.MineFragment;
import com.ixraria.zhuchengjiaoyu.util.ApkInstaller;
import com.ixraria.zhuchengjiaoyu.util.ToastUtils;
import com.ixraria.zhuchengjiaoyu.util.VersionCheckRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, TabTouchListener.Callback {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        homeTab = (LinearLayout) findViewById(R.id.home_layout);
        exerciseTab = (LinearLayout) findViewById(R.id.doexercise_layout);
        courseTab = (LinearLayout) findViewById(R.id.course_layout);
        dayiTab = (LinearLayout) findViewById(R.id.dayi_layout);
        mineTab = (LinearLayout) findViewById(R.id.mine_layout);
        HomeFragment homeFragment = new HomeFragment();  //首页
        ExerciseFragment exerciseFragment = new ExerciseFragment();  //做题
        CourseFragment courseFragment = new CourseFragment();  //课程
        DayiFragment dayiFragment = new DayiFragment();  //答疑
        MineFragment mineFragment = new MineFragment();  //我的
        tabFragments.add(homeFragment);
        tabFragments.add(exerciseFragment);
        tabFragments.add(courseFragment);
        tabFragments.add(dayiFragment);
        tabFragments.add(mineFragment);
        // Index 5 is never tied to a tab. It gives the first switchFragment call a non-null
        // fragment to hide.
        tabFragments.add(new Fragment());
    }

    @Override
    protected final void initData() {
        super.initData();
        // Order matters here. currentFragment must hold the placeholder while switching, and is
        // moved to the home fragment only afterwards; otherwise the first transaction would hide
        // the fragment it adds.
        currentFragment = tabFragments.get(5);
        switchFragment(tabFragments.get(0));
        currentFragment = tabFragments.get(0);
        selectTab(homeTab);

        try {
            // A version code of 0 skips the check entirely. Otherwise the request body carries
            // that code and sysType 1.
            if (ToastUtils.getVersionCode(HomeActivity.this) != 0) {
                JSONObject body = new JSONObject();
                body.put("versionCode", ToastUtils.getVersionCode(HomeActivity.this));
                body.put("sysType", 1);
                new VersionCheckRequest().request(false, HomeActivity.this, body, "/app/version/check_edition", new VersionCheckCallback(HomeActivity.this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void setListeners() {
        super.setListeners();
        // Each tab gets its own TabTouchListener with this activity as the Callback, and that
        // listener reports back through onTabTouched and onTabClicked.
        homeTab.setOnTouchListener(new TabTouchListener(HomeActivity.this));
        exerciseTab.setOnTouchListener(new TabTouchListener(HomeActivity.this));
        courseTab.setOnTouchListener(new TabTouchListener(HomeActivity.this));
        dayiTab.setOnTouchListener(new TabTouchListener(HomeActivity.this));
        mineTab.setOnTouchListener(new TabTouchListener(HomeActivity.this));
    }

    @Override
    public void onClick(View v) {
        // Performs the same tab switch as onTabClicked for each of the five layout ids.
        switch (v.getId()) {
            case R.id.home_layout://首页
                switchFragment(tabFragments.get(0));
                currentFragment = tabFragments.get(0);
                selectTab(homeTab);
                break;
            case R.id.doexercise_layout:
                switchFragment(tabFragments.get(1));
                currentFragment = tabFragments.get(1);
                selectTab(exerciseTab);
                break;
            case R.id.course_layout:
                switchFragment(tabFragments.get(2));
                currentFragment = tabFragments.get(2);
                selectTab(courseTab);
                break;
            case R.id.dayi_layout:
                switchFragment(tabFragments.get(3));
                currentFragment = tabFragments.get(3);
                selectTab(dayiTab);
                break;
            case R.id.mine_layout:
                switchFragment(tabFragments.get(4));
                currentFragment = tabFragments.get(4);
                selectTab(mineTab);
                break;
        }
    }

    //首页切换监听
    public interface HomeTabTouchListener {
        void onHomeTabTouched();
    }

    /**
     * Assigned from outside this class. When it is null, touching the home tab does nothing extra.
     */
    public HomeTabTouchListener homeTouchListener;

    //做题切换监听
    public interface ExerciseTabTouchListener {
        void onTouched();
    }

    public ExerciseTabTouchListener exerciseTouchListener;

    //课程切换监听
    public interface CourseTabTouchListener {
        void onTouched();
    }

    public CourseTabTouchListener courseTouchListener;

    //每个标签的按下监听事件
    @Override
    public void onTabTouched(View v) {
        // Only the home, exercise and course tabs forward touches. Touches on the dayi and mine
        // tabs are ignored here.
        switch (v.getId()) {
            case R.id.home_layout://首页
                if (homeTouchListener != null) {
                    homeTouchListener.onHomeTabTouched();
                }
                break;
            case R.id.doexercise_layout:
                if (exerciseTouchListener != null) {
                    exerciseTouchListener.onTouched();
                }
                break;
            case R.id.course_layout:
                if (courseTouchListener != null) {
                    courseTouchListener.onTouched();
                }
                break;
        }
    }

    //每个标签的点击监听事件
    @Override
    public void onTabClicked(View v) {
        switch (v.getId()) {
            case R.id.home_layout://首页
                // switchFragment hides whatever currentFragment holds, so currentFragment is
                // updated only after the switch. Swapping the two lines would hide the fragment
                // being shown.
                switchFragment(tabFragments.get(0));
                currentFragment = tabFragments.get(0);
                selectTab(homeTab);
                break;
            case R.id.doexercise_layout:
                switchFragment(tabFragments.get(1));
                currentFragment = tabFragments.get(1);
                selectTab(exerciseTab);
                break;
            case R.id.course_layout:
                switchFragment(tabFragments.get(2));
                currentFragment = tabFragments.get(2);
                selectTab(courseTab);
                break;
            case R.id.dayi_layout:
                switchFragment(tabFragments.get(3));
                currentFragment = tabFragments.get(3);
                selectTab(dayiTab);
                break;
            case R.id.mine_layout:
                switchFragment(tabFragments.get(4));
                currentFragment = tabFragments.get(4);
                selectTab(mineTab);
                break;
        }
    }

    //显示更新对话框
    final void showUpdateDialog(String isForce, String updateLog, String editionNumber) {
        // Each '|' in updateLog starts a new line, so "a|b" is displayed as "a\nb\n". An isForce
        // of exactly "YES" hides cancel and blocks dismissal; any other value, including an empty
        // one, keeps cancel available.
        String iforce = isForce;
        Dialog versionDialog = new Dialog(HomeActivity.this, R.style.versionDialog);
        View view = getLayoutInflater().inflate(R.layout.version_update_dialog, null);
        Button ok = (Button) view.findViewById(R.id.btn_update_id_ok);
        Button cancel = (Button) view.findViewById(R.id.btn_update_id_cancel);
        TextView content = (TextView) view.findViewById(R.id.update_content);
        TextView contentTitle = (TextView) view.findViewById(R.id.update_title);
        contentTitle.setText("最新版本：" + "示例学堂" + editionNumber);
        StringBuffer sb = new StringBuffer();
        String[] logArray = updateLog.split("\\|");
        for (String str : logArray) {
            sb.append(str + "\n");
        }
        content.setText(sb.toString());
        if ("YES".equals(iforce)) {
            cancel.setVisibility(View.GONE);
            versionDialog.setCancelable(false);
        } else {
            cancel.setVisibility(View.VISIBLE);
            versionDialog.setCancelable(true);
        }
        versionDialog.setContentView(view);
        versionDialog.show();
        ok.setOnClickListener(new UpdateConfirmListener(HomeActivity.this));
        cancel.setOnClickListener(new UpdateCancelListener(HomeActivity.this, versionDialog));
    }

    //请求安装权限
    final void requestInstallPermission() {
        // Below M, the installer starts directly with downloadUrl. From M onward, the install
        // waits for the proxy's grant callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Permissions4M.get(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).requestCodes(101).requestPageType(0).request();
        } else {
            new ApkInstaller(HomeActivity.this, downloadUrl).start();
        }
    }

    //下载并安装APK
    public void installApk() {
        // The proxy calls this when code 101 is granted. It uses the downloadUrl stored by
        // onVersionChecked.
        new ApkInstaller(HomeActivity.this, downloadUrl).start();
    }

    //获取权限被拒绝的回调
    public void onInstallPermissionDenied() {
        ToastUtils.showToast(HomeActivity.this, "获取权限失败");
    }

    //权限请求的对话框提示
    public void showPermissionRationale(final int code) {
        // Has only a confirm button, which re-requests write storage under code 101 so the result
        // returns through the proxy again.
        new AlertDialog.Builder(HomeActivity.this).setMessage("访问文件权限申请：\n我们需要您开启访问文件权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Permissions4M.get(HomeActivity.this)
                        .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .requestCodes(101)
                        .requestPageType(0)
                        .request();
            }
        }).show();
    }

    //跳转设置页面实现之前设置的回调
    public void showSettingsRedirect(final Intent newIntent) {
        // Confirm opens the intent from the proxy with code 10012, which onActivityResult catches.
        // Cancel only shows a toast.
        new AlertDialog.Builder(HomeActivity.this).setMessage("用户您好，我们需要您开启访问内存权限\n请点击前往设置页面\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(newIntent, 10012);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showToast(HomeActivity.this, "禁止权限给您带来不便，请谅解");
            }
        }).show();
    }

    @Override//回调请求权限状态接口
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Permissions4M.onRequestPermissionsResult(HomeActivity.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override//捕获onActivityResult获取回调结果
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On O and later, the retry happens only if the app may request package installs;
        // otherwise a toast is shown. Before O, requestInstallPermission is retried
        // unconditionally.
        if (requestCode == 10012) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    requestInstallPermission();
                } else {
                    ToastUtils.showToast(HomeActivity.this, "获取安装未知应用权限失败");
                }
            } else {
                requestInstallPermission();
            }
        }
    }

    //切换tab
    private void switchFragment(Fragment fragment) {
        // A fragment is added on its first use and shown on later uses. The fragment in
        // currentFragment is always hidden, so callers must update that field afterwards.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.frameLayout, fragment);
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        transaction.commit();
    }

    //tab状态管理
    private void selectTab(LinearLayout selectedLayout) {
        // Clearing all five before selecting one leaves exactly one tab marked as selected.
        homeTab.setSelected(false);
        exerciseTab.setSelected(false);
        courseTab.setSelected(false);
        dayiTab.setSelected(false);
        mineTab.setSelected(false);

        selectedLayout.setSelected(true);
    }

    //解析版本检查结果，有新版本时弹出更新对话框
    static void onVersionChecked(HomeActivity activity, String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (!object.optString("newState").equals("YES")) {
                activity.downloadUrl = object.optString("url");
                activity.showUpdateDialog(object.optString("forceUpdate"), object.optString("updateLog"),
                        object.optString("versionNo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until onVersionChecked sets it, and both ApkInstaller paths pass it on as is.
     */
    String downloadUrl;
    public LinearLayout homeTab;
    public LinearLayout exerciseTab;
    public LinearLayout courseTab;
    public LinearLayout dayiTab;
    public LinearLayout mineTab;
    /**
     * Holds the fragment that the next switchFragment call will hide.
     */
    private Fragment currentFragment;
    /**
     * Indexes 0 to 4 follow the tab order home, exercise, course, dayi and mine; index 5 is the
     * placeholder.
     */
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * This persistable-state variant has an empty body, so it stores nothing and does not call
     * super.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing the activity. Every
        // other key returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return false;
    }
}
