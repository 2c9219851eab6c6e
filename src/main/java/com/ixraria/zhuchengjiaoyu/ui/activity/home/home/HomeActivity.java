/*
 * Hosts the app's main screen: five tab fragments in a non-swiping view pager driven by a
 * radio-group bottom menu, plus a series of start-up popups. initData builds the pages and a
 * screenshot listener, and initView creates the HomePresenter. For a logged-in user initView asks
 * the presenter for push tag, order, coupon and exam data and loads contracts; a guest only gets
 * the version check. Presenter results come back through the IHomeView callbacks: an order result
 * or failure leads to the version check, and a version result or failure runs jpushType, which
 * acts on the launching intent's type extra. A broadcast receiver and the shared "userinfo"
 * preferences drive the course and mine red dots.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.ViewPageAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.bean.ExamListBean;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.bean.OrderBean;
import com.ixraria.zhuchengjiaoyu.bean.VersionBean;
import com.ixraria.zhuchengjiaoyu.calback.DialogBackListener;
import com.ixraria.zhuchengjiaoyu.download.DataSet;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.birthday.BirthdayActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback.FeedbackActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.login.LoginActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.setting.SettingActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.ui.fragment.course.course.CourseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.doexercise.DoExerciseFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.OrderInfoFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.UpdateVerFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.home.HomeFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoFragment;
import com.ixraria.zhuchengjiaoyu.ui.fragment.mine.mine.MineFragment2;
import com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog.OrderInfoDialogFragment;
import com.ixraria.zhuchengjiaoyu.util.DownloadAPK;
import com.ixraria.zhuchengjiaoyu.util.ScreenShotListenManager;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CoerceAgreeDialog;
import com.ixraria.zhuchengjiaoyu.view.ContractSignDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogScreen;
import com.ixraria.zhuchengjiaoyu.view.DiscountCouponPop;
import com.ixraria.zhuchengjiaoyu.view.NoScrollViewPager;
import com.ixraria.zhuchengjiaoyu.view.popup.ConvocationNoticePopup;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements HomeContract.IHomeView, OnPermissionResultListener, DialogBackListener<String>, UpdateVerFragment.OnFragmentInteractionListener, OrderInfoFragment.OnFragmentInteractionListener {


    /**
     * Bottom menu tabs bound by HomeActivity_ViewBinding; a button's child index in rbMenu is used
     * as its page index in vpContent.
     */
    public RadioButton rbHome;
    public RadioButton rbExercise;
    public RadioButton rbCourse;
    public RadioButton rbLive;
    public RadioButton rbMine;
    public RadioGroup rbMenu;
    public NoScrollViewPager vpContent;
    /**
     * Red dot over the course tab, driven by the "showCourse" flag in userInfo.
     */
    public View courseDot;

    public Fragment homeFragment;
    public Fragment doExerciseFragment;
    public Fragment courseFragment;
    public Fragment liveVideoFragment;
    public Fragment mineFragment;
    /**
     * Pages in tab order: home, exercise, course, live, mine; changeState casts the last entry to
     * MineFragment2 when there are five.
     */
    public List<Fragment> fragmentList;

    /**
     * Set by getVersionSuccess and read by onAllGranted to start the APK download once storage
     * permission is granted.
     */
    public String downloadUrl;
    /**
     * First exam notice from getExamList; showDialog reads its details and id.
     */
    public ExamListBean bean;
    /**
     * SPUtils key recording that the agreement dialog was accepted; while it is false, initView
     * shows the dialog on every launch.
     */
    public String LOGIN_AGREE = "login_agree";

    /**
     * Push plugin interface that is given onStart, onStop and request-code 10001 results below.
     */
    public JPluginPlatformInterface pHuaweiPushInterface;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public JpushReceived jpushReceived;
    public HomePresenter homePresenter;
    /**
     * The "userinfo" preferences, read for the showCourse, showAnswer and showBirthday flags.
     */
    public SharedPreferences userInfo;
    /**
     * Kept so onDestroy can detach the listener and stop listening.
     */
    private ScreenShotListenManager screenShotManager;

    @Override
    public void initData() {
        super.initData();
        //初始化华为推送
        pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());
        // Queries the push registration id; the returned value is not kept here.
        MiPushClient.getRegId(getApplicationContext());

        // Uses the bound views (pager and tab buttons), so view binding must already be done.
        initFragment();

        userInfo = getSharedPreferences("userinfo", Context.MODE_PRIVATE);

        ScreenShotListenManager manager = ScreenShotListenManager.newInstance(this);
        screenShotManager = manager;
        // Clears any earlier listener and stops listening before the new listener is attached, so
        // only this callback is active when startListen runs.
        manager.setListener(null);
        manager.stopListen();
        manager.setListener((imagePath) -> {
            // The dialog and its follow-up screens use whichever activity is on top rather than
            // this one. A logged-in user is sent to feedback with the screenshot path; a guest is
            // sent to login and the dialog stays open.
            CustomDialogScreen dialogScreen = new CustomDialogScreen(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), imagePath);
            dialogScreen.setActionListener(v -> {
                if (Util.isLoggedIn()) {
                    dialogScreen.cancel();
                    FeedbackActivity.startSelf(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), Collections.singletonList(imagePath));
                } else {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), LoginActivity.class));
                }
            });
            dialogScreen.show();
        });
        manager.startListen();
    }

    /**
     * With a null title and a layout id of 0, no title bar is set up.
     */
    @Override
    public String titleString() {
        return null;
    }

    @Override
    public int titleLayoutId() {
        return 0;
    }

    @Override
    public void initStatusLayout() {
        // The whole content is activity_home, shown at once with no loading state.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_home).build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        // getAdvert runs for every user. Logged-in users also fetch push tag, order, coupon and
        // exam data and contracts. Guests go straight to the version check, which logged-in users
        // reach after the order result.
        homePresenter = new HomePresenter(this);
        homePresenter.getAdvert();
        if (Util.isLoggedIn()) {
            //极光推送设置tag
            homePresenter.getJpushTagId();

            homePresenter.getOrderData();

            homePresenter.getReceiveCoupon();

            homePresenter.getExamList();

            getData();
        } else {
            homePresenter.getVersion();
        }

        // Declining the agreement dialog finishes the activity; accepting stores the flag so the
        // dialog is not shown again.
        if (!SPUtils.getInstance().getBoolean(LOGIN_AGREE)) {
            showCoerceDialog();
        }


    }

    @Override
    public void setListener() {
        super.setListener();
        // Pressing any tab scales it to half size as touch feedback.
        ClickUtils.applyPressedViewScale(
                new View[]{rbHome, rbExercise, rbCourse, rbLive, rbMine},
                new float[]{0.5f, 0.5f, 0.5f, 0.5f, 0.5f});
        // b1 is read before any write. Checking the course tab clears showCourse and hides the
        // dot; unchecking shows the dot only if the flag was still true. Example: flag true, user
        // taps course, so the flag becomes false and the dot hides; leaving course later reads
        // false and keeps it hidden.
        rbCourse.setOnCheckedChangeListener((v, isChecked) -> {
            boolean b1 = userInfo.getBoolean("showCourse", false);
            if (isChecked) {
                userInfo.edit().putBoolean("showCourse", false).apply();
                courseDot.setVisibility(View.GONE);
            } else {
                courseDot.setVisibility(b1 ? View.VISIBLE : View.GONE);
            }
        });

        // A button's child index in rbMenu selects the page, so page order must match button
        // order; false turns off the page-change animation.
        rbMenu.setOnCheckedChangeListener((radioGroup, i) -> vpContent.setCurrentItem(rbMenu.indexOfChild(rbMenu.findViewById(i)), false));
        // Syncs the pager once with whichever button is already checked, because a check made
        // before this listener was set did not move the pager.
        vpContent.setCurrentItem(rbMenu.indexOfChild(rbMenu.findViewById(rbMenu.getCheckedRadioButtonId())), false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Social share results are forwarded only when the open-authority flag is set.
        if (SharedPreferencesUtils.OpenAuthority.newInstance().getOpenAuthority()) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

        // For request 10012 on API 26 and above, the storage request only goes ahead if the app
        // may now install packages. Below 26 that check is skipped.
        if (requestCode == 10012) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    getPermission();
                } else {
                    Util.t(this, "获取安装未知应用权限失败");
                }
            } else {
                getPermission();
            }
        }

        // Every successful result, whatever its request code, is also passed to the live fragment.
        if (resultCode == RESULT_OK) {
            liveVideoFragment.onActivityResult(requestCode, resultCode, data);
        }


        // Request 10001 results go to the push plugin.
        if (requestCode == 10001) {
            pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver stays active while the
        // activity is stopped but still alive.
        jpushReceived = new JpushReceived();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixraria.zhuchengjiaoyu.homeReceive");
        registerReceiver(jpushReceived, filter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The push plugin is told of each start and stop of this activity.
        pHuaweiPushInterface.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pHuaweiPushInterface.onStop(this);
    }

    /**
     * Agreeing stores LOGIN_AGREE, then requests permissions through Util and again for storage
     * here; refusing closes the activity.
     */
    private void showCoerceDialog() {
        CoerceAgreeDialog dialog = new CoerceAgreeDialog(this);
        dialog.setActionLisenter(v -> {
            dialog.dismiss();
            SPUtils.getInstance().put(LOGIN_AGREE, true);
            Util.getPermissions();
            getPermissionsnew();
        });

        dialog.setNoLisenter(v -> {
            dialog.dismiss();
            finish();
        });

        dialog.show();
    }

    /**
     * Page positions follow the add order below, which must match the button order in rbMenu.
     */
    private void initFragment() {
        homeFragment = new HomeFragment();
        doExerciseFragment = new DoExerciseFragment();
        courseFragment = new CourseFragment();
        liveVideoFragment = new LiveVideoFragment();
        mineFragment = new MineFragment2();
        fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(doExerciseFragment);
        fragmentList.add(courseFragment);
        fragmentList.add(liveVideoFragment);
        fragmentList.add(mineFragment);

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, null);
        vpContent.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all five fragments alive, so none is
        // destroyed when tabs switch.
        vpContent.setOffscreenPageLimit(fragmentList.size());

        // 去掉RadioButton默认的圆形按钮
        rbHome.setButtonDrawable(new StateListDrawable());
        rbExercise.setButtonDrawable(new StateListDrawable());
        rbCourse.setButtonDrawable(new StateListDrawable());
        rbLive.setButtonDrawable(new StateListDrawable());
        rbMine.setButtonDrawable(new StateListDrawable());

        // main_page 2 opens the exercise tab and 3 the course tab; any other value, including a
        // missing extra (-1), opens home.
        int main_page = getIntent().getIntExtra("main_page", -1);

        if (main_page == 2) {
            rbExercise.setChecked(true);
        } else if (main_page == 3) {
            rbCourse.setChecked(true);
        } else {
            rbHome.setChecked(true);
        }
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        // Passes this activity as listener, so a grant reaches onAllGranted and starts the APK
        // download from downloadUrl.
        new RTPermission.Builder()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(this, this);
    }

    /**
     * Unlike getPermission, this request never leads to a download: granting does nothing, and a
     * denial fetches the advert again.
     */
    private void getPermissionsnew() {
        new RTPermission.Builder()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(this, new OnPermissionResultListener() {
                    @Override
                    public void onAllGranted(String[] permissionsNeed) {

                    }

                    @Override
                    public void onDeined(String[] permissionsDeniedForever) {
                        //拒绝的权限

                        homePresenter.getAdvert();

                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this activity; other
        // keys are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the activity comes to the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rbHome.getWindowToken(), 0);
    }

    @Override
    public void onAllGranted(String[] permissionsNeed) {
        // downloadUrl comes from the last getVersionSuccess.
        new DownloadAPK(this, downloadUrl).download();
    }

    @Override
    public void onDeined(String[] permissionsDeniedForever) {
        Util.t2(this, "申请权限失败，无法更新！");
    }

    @Override
    public void sure(String msg) {

    }

    /**
     * Clears the settings screen's downloading state, then requests storage permission, which
     * leads on to the APK download.
     */
    @Override
    public void onFragmentInteraction() {
        SettingActivity.clearDownloading();
        getPermission();
    }

    @Override
    public void onFragmentInteraction(int orderNum) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Saves download data, unregisters the receiver from onCreate and detaches the screenshot
        // listener.
        DataSet.saveDownloadData();
        unregisterReceiver(jpushReceived);
        if (screenShotManager != null) {
            screenShotManager.setListener(null);
            screenShotManager.stopListen();
        }
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void getExamList(List<ExamListBean> examListBean) {
        // Only the first exam notice is shown; a null or empty list shows nothing.
        if (examListBean != null && examListBean.size() > 0) {
            bean = examListBean.get(0);
            showDialog();
        }
    }

    @Override
    public void getOrderDataSuccess(OrderBean.DatasBean bean) {
        // Shows the order info dialog with the bean passed as a parcelable argument, then starts
        // the version check; this is how logged-in users reach it.
        OrderInfoDialogFragment fragment = new OrderInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);

        if (fragment.getDialog() == null || !fragment.getDialog().isShowing()) {
            fragment.show(getSupportFragmentManager(), OrderInfoDialogFragment.class.getSimpleName());
        }

        if (homePresenter != null) {
            homePresenter.getVersion();
        }
    }

    @Override
    public void getVersionSuccess(VersionBean bean) {
        // Keeps the URL for a later permission grant, shows the update dialog, then handles any
        // push launch type. getVersionFail also calls jpushType, so it follows every version check
        // result.
        downloadUrl = bean.getUrl();
        UpdateVerFragment newInstance = UpdateVerFragment.newInstance(bean.getForceUpdate(), bean.getUpdateLog(), bean.getVersionNo());
        newInstance.show(getSupportFragmentManager(), UpdateVerFragment.class.getSimpleName());

        jpushType();
    }

    @Override
    public void getVersionFail() {
        jpushType();
    }

    @Override
    public void getOrderFail() {
        // A failed order fetch still moves on to the version check.
        if (homePresenter != null) {
            homePresenter.getVersion();
        }
    }

    @Override
    public void getReceiveCoupon(List<DiscountCouponBean> bean) {
        // Shows the coupon popup only for a non-empty list; tapping outside dismisses it.
        if (bean != null && bean.size() > 0) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(true);
            BasePopupView popupView = new DiscountCouponPop(this, bean);
            builder.asCustom(popupView);
            popupView.show();
        }
    }

    /**
     * Requests the user's contracts by phone number. A non-empty list opens the contract sign
     * dialog, and any exception while building or showing it is caught and ignored.
     */
    public void getData() {

        if (!Util.isLoggedIn()) {
            return;
        }

        JsonObjectBean bean = new JsonObjectBean();
        bean.put("phone", Util.getPhone(this));

        RequestUtil.postRequest(this, null, "/user/contract/list", bean, false).
                execute(new MyStringCallback<BaseCallModel<List<ContractBean.ContractChildBean>>>(this) {

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel<List<ContractBean.ContractChildBean>>> response) {
                        super.onResponseSuccess(response);
                        try {
                            if (!ObjectUtils.isEmpty(response.body().getData())) {
                                ContractSignDialog dialog = new ContractSignDialog(HomeActivity.this, response.body().getData());
                                dialog.show();
                            }
                        } catch (Exception e) {
                        }
                    }

                });
    }

    /**
     * Reads the intent's type extra. BIRTHDAY opens the birthday screen and BANNER opens the web
     * page from the content JSON, both only when logged in. CUSTOM opens the web page for anyone,
     * and other types do nothing. With no type, the showBirthday flag decides whether the birthday
     * screen opens.
     */
    private void jpushType() {

        String type = getIntent().getStringExtra("type");

        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "BIRTHDAY":
                    if (Util.isLoggedIn()) {
                        startActivity(new Intent(this, BirthdayActivity.class));
                    }
                    break;
                case "ANSWER_QUESTION":
                case "MEDIA_UPDATE":
                    break;
                case "BANNER":
                    if (Util.isLoggedIn()) {
                        parseBannerJson(getIntent().getStringExtra("content"));
                    }
                    break;

                case "CUSTOM":
                    parseBannerJson(getIntent().getStringExtra("content"));
                    break;
            }
        } else {
            if (userInfo.getBoolean("showBirthday", false)) {
                startActivity(new Intent(this, BirthdayActivity.class));
            }
        }
    }

    /**
     * For the homeReceive action, the ANSWER_QUESTION and MEDIA_UPDATE types refresh the red dots
     * through changeState; other types are ignored.
     */
    public class JpushReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("com.ixraria.zhuchengjiaoyu.homeReceive".equals(intent.getAction())) {
                String type = intent.getStringExtra("type");

                String info = "02号接收了" + type;

                switch (type) {
                    case "ANSWER_QUESTION":
                    case "MEDIA_UPDATE":
                        changeState();
                        break;
                }
            }
        }
    }

    /**
     * Opens WebActivity with the JSON's urlTitle and url; content that does not parse as a JSON
     * object is only logged.
     */
    private void parseBannerJson(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);

            Intent intent = new Intent(HomeActivity.this, WebActivity.class);
            intent.putExtra("title", jsonObject.optString("urlTitle"));
            intent.putExtra("url", jsonObject.optString("url"));
            startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on fragmentList indices matching pager positions.
     */
    public Fragment getCurrentFragment() {
        return fragmentList.get(vpContent.getCurrentItem());
    }

    /**
     * Shows the course dot when showCourse is set, and turns on the mine tab's red dot when
     * showAnswer is set. Neither flag hides a dot here.
     */
    public void changeState() {

        if (userInfo.getBoolean("showCourse", false)) {
            courseDot.setVisibility(View.VISIBLE);
        }

        if (userInfo.getBoolean("showAnswer", false) && fragmentList.size() == 5) {
            ((MineFragment2) fragmentList.get(fragmentList.size() - 1)).onRedDotUpdate(true);
        }
    }

    /**
     * Shows the notice text for bean; confirming marks it read by id through the presenter and
     * closes the popup.
     */
    private void showDialog() {
        ConvocationNoticePopup convocationNoticePopup = new ConvocationNoticePopup(this, bean.details);
        convocationNoticePopup.setOnClickOkListener(new DialogBackListener() {

            @Override
            public void sure(Object msg) {
                homePresenter.setReadEdit(bean.id);
                convocationNoticePopup.dismiss();
            }

        });

        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.dismissOnTouchOutside(true);
        popupBuilder.asCustom(convocationNoticePopup);
        convocationNoticePopup.show();
    }

}
