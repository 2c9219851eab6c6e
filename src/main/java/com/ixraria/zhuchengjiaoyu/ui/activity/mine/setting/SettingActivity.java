/*
 * Shows the settings screen: switches stored in the "setting" preferences, cleanup of the image,
 * video and download caches, an update check that can download a new APK, a base-address override,
 * and logout. initStatusLayout inflates the layout and creates the data binding, initData opens
 * the preference stores and fills the address and push registration fields, and initView reads the
 * stored switches. Each step uses what the earlier one set, so they must run in that order. Clicks
 * are routed through onClick, while clicks on the title view arrive at onViewClicked through
 * SettingActivity_ViewBinding. The update path runs checkVersion, parseVersionJson, the confirm
 * dialog, the storage permission request and then onAllGranted.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.lzy.okserver.OkDownload;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.api.HttpAddress;
import com.ixraria.zhuchengjiaoyu.bean.JsonObjectBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.databinding.ActivitySettingBinding;
import com.ixraria.zhuchengjiaoyu.receiver.TagAliasOperatorHelper;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.web.WebActivity;
import com.ixraria.zhuchengjiaoyu.util.DownloadAPK;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.WatchFileUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideCacheUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, OnPermissionResultListener {
    public ActivitySettingBinding binding;
    /**
     * SPUtils store named "urlSetting", which holds the base address entered in etUrl under the
     * same key.
     */
    public SPUtils urlSetting;
    /**
     * Set by parseVersionJson from the server reply and read in onAllGranted, so it only has a
     * value after a version check that offered an update.
     */
    public String downloadUrl;
    /**
     * The preferences file "setting", holding the "load" and "play" switches; this is not the
     * "userinfo" file that exitLogin clears.
     */
    public SharedPreferences userinfo;
    public CustomDialog exitLoginDialog;
    public Dialog loadDialog;
    /**
     * In-memory copies of the "load" and "play" switches. Each toggle flips the field and writes
     * it back, which keeps the icon, the field and the stored value in step.
     */
    public boolean load;
    public boolean play;

    @Override
    public String titleString() {
        return "设置";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_setting)
                .build();
        statusLayoutManager.showContent();
        // binding is created here from the inflated content, so initData and initView, which both
        // use it, depend on this running first.
        binding = DataBindingUtil.bind(statusLayoutManager.getContent());
        mSwipeBackHelper.setIsNavigationBarOverlap(true);
    }

    @Override
    public void initView() {
        super.initView();
        // Lists both known addresses, each on its own line, next to the override field.
        binding.etUrlSelect.setText("\n"+HttpAddress.URLTEST+"\n"+HttpAddress.URLONLINE);
        binding.versionNameText.setText("V".concat(Util.getVersionName(this)));
        load = userinfo.getBoolean("load", false);
        binding.settingSwitch.setImageResource(load ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
        play = userinfo.getBoolean("play", false);
        binding.setPlayVideoImg.setImageResource(!play ? R.drawable.ic_switch_off : R.drawable.ic_switch_on);
        // The regex drops a "B" only when the character before it is not a digit, so a size such
        // as "12.5MB" is shown as "12.5M".
        binding.cacheText.setText(GlideCacheUtil.getInstance().getCacheSize(this).replaceAll("(?<=\\D)B", ""));
    }

    @Override
    public void initData() {
        super.initData();

        userinfo = getSharedPreferences("setting", Context.MODE_PRIVATE);
        urlSetting = SPUtils.getInstance("urlSetting");
        String url = urlSetting.getString("urlSetting", "");
        // Falls back to HttpAddress.URL when no override has been saved, because getString returns
        // the "" default for a missing key.
        binding.etUrl.setText(TextUtils.isEmpty(url)?HttpAddress.URL:url);
        //获取极光RegistrationID
        binding.etRegId.setText(JPushInterface.getRegistrationID(this));
    }

    @Override
    public void setListener() {
        super.setListener();
        ViewUtil.setClicks(this, binding.settingSwitch, binding.clearCacheRelative, binding.checkUpdateRelative, binding.setPlayVideoImg, binding.downloadLayout, binding.playLayout);
        binding.tvYs.setOnClickListener(this);
        binding.tvYh.setOnClickListener(this);
        findViewById(R.id.exit_login_text).setOnClickListener(v -> showdialogExit());
        // Each tap saves whatever text is in the address field, with no checks.
        binding.tvUrl.setOnClickListener(view -> urlSetting.put("urlSetting", binding.etUrl.getText().toString()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ys:
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.putExtra("title", "隐私声明");
            intent.putExtra("url", "https://crm.eduapp.example/#/PrivacyAgreement");
            startActivity(intent);
            break;
            case R.id.tv_yh:
                Intent intent1 = new Intent(getApplicationContext(), WebActivity.class);
                intent1.putExtra("title", "用户协议");
                intent1.putExtra("url", "file:///android_asset/xieyi.html");
                startActivity(intent1);
                break;
            case R.id.set_play_video_img:
            case R.id.play_layout:
                // The icon is chosen from the old value before the flip. With play false, the
                // switch shows on, then play becomes true and is stored with apply.
                binding.setPlayVideoImg.setImageResource(!play ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
                play = !play;
                userinfo.edit().putBoolean("play", play).apply();
                break;
            case R.id.check_update_relative:
                checkVersion();
                break;
            case R.id.clear_cache_relative:
                showdialogClearAche();
                break;
            case R.id.rel_delete_All:
                showdialogClearData();
                break;
            case R.id.setting_switch:
            case R.id.download_layout:
                // Same pattern as the play switch, applied to the "load" preference.
                if (!load) {
                    binding.settingSwitch.setImageResource(R.drawable.ic_switch_on);
                } else {
                    binding.settingSwitch.setImageResource(R.drawable.ic_switch_off);
                }
                load = !load;
                userinfo.edit().putBoolean("load", load).apply();
                break;
        }
    }

    private void clearGlideCache() {
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        // Sets "0M" directly rather than measuring the cache again after clearing.
        binding.cacheText.setText("0M");
    }


    private void checkVersion() {
        showLoadDialog();
        if (Util.getVersionCode(this) == 0) {
            return;
        }
        JsonObjectBean jsonObjectBean = new JsonObjectBean();
        // A non-empty etVersion value replaces the installed version code in the request, so the
        // server checks that version instead.
        jsonObjectBean.put("versionCode", TextUtils.isEmpty(binding.etVersion.getText()) ? Util.getVersionCode(this) : binding.etVersion.getText().toString());
        jsonObjectBean.put("sysType", 1);
        new MyHttpUtil().getHomeData(this, jsonObjectBean, "/app/version/check_edition", new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // The loading dialog shown above is closed by parseVersionJson on success or by
                // onFail below.
                parseVersionJson(response);
            }

            @Override
            public void onFail(String errorInfo) {
                Util.closeLoadingDialog(loadDialog);
                Util.t(SettingActivity.this, errorInfo);
            }
        });
    }

    private void getPermssion() {
        new RTPermission.Builder()
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .start(this, this);
    }

    @Override
    public void onDeined(String[] permissions) {
        Util.t(this, "获取权限失败，无法更新！");
    }

    @Override
    public void onAllGranted(String[] permissions) {
        // Starts the APK download with downloadUrl, which parseVersionJson set before the
        // permission request began.
        new DownloadAPK(this, downloadUrl).download();
    }


    private void parseVersionJson(String json) {
        try {
            // The loader is closed before parsing, so a malformed reply caught below does not
            // leave it on screen.
            Util.closeLoadingDialog(loadDialog);
            JSONObject jsonObject = new JSONObject(json);
            String newState = jsonObject.optString("newState");
            // A newState of "YES" shows the already-latest tip. Any other value, including a
            // missing field, reads "url" and offers the update.
            if ("YES".equals(newState)) {
                showdialog();
            } else {
                downloadUrl = jsonObject.optString("url");
                CustomDialogTipBtn dialogTipBtn = new CustomDialogTipBtn(this);
                // The update prompt can only be closed through its two buttons. Confirming first
                // removes in-progress downloads and then requests storage permission, which leads
                // to onAllGranted.
                dialogTipBtn.setCancelable(false);
                dialogTipBtn.setCanceledOnTouchOutside(false);
                dialogTipBtn.setTvTitle("检测到新版本，是否更新？");
                dialogTipBtn.setActionLisenter(view -> {
                    dialogTipBtn.dismiss();
                      clearDownloading();
                      getPermssion();
                });
                dialogTipBtn.setNoLisenter(view -> dialogTipBtn.dismiss());
                dialogTipBtn.show();
            }
        } catch (Exception e) {
            LogUtil.i("parseVersionJson:" + e.getMessage());
        }
    }

    /**
     * 清除下载历史
     */
    public static void clearDownloading() {
        // For each in-progress record, this deletes its file and removes its task by tag, so no
        // partial download stays registered. The method is static and needs no activity instance.
        for (Progress progress : DownloadManager.getInstance().getDownloading()) {
            FileUtils.delete(progress.filePath);
            OkDownload.getInstance().remove(progress.tag);
        }
    }

    /**
     * Same as clearDownloading, but for completed downloads.
     */
    public static void clearFinished() {
        for (Progress progress : DownloadManager.getInstance().getFinished()) {
            FileUtils.delete(progress.filePath);
            OkDownload.getInstance().remove(progress.tag);
        }
    }


    private void showLoadDialog() {
        // The dialog is built once and reused on later calls.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "加载中");
        }
        loadDialog.show();
    }

    private void showdialog() {
        CustomDialogTip dialog = new CustomDialogTip(this, "已是最新版本，无需更新");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showdialogClearAche() {
        CustomDialogTipBtn dialogTipBtn = new CustomDialogTipBtn(this);
        dialogTipBtn.setTvTitle("您确定删除所有的缓存数据？");
        dialogTipBtn.setActionLisenter(view -> {
            clearGlideCache();//清除图片缓存
            WatchFileUtil.delete(this);//清除视频缓存
            //删除下载缓存
            clearDownloading();
            dialogTipBtn.dismiss();
        });
        dialogTipBtn.setNoLisenter(view -> dialogTipBtn.dismiss());
        dialogTipBtn.show();
    }

    /**
     * Differs from showdialogClearAche only in also removing completed downloads through
     * clearFinished.
     */
    private void showdialogClearData() {
        CustomDialogTipBtn dialogTipBtn = new CustomDialogTipBtn(this);
        dialogTipBtn.setTvTitle("您确定删除所有下载资料数据？");
        dialogTipBtn.setActionLisenter(view -> {
            clearGlideCache();//清除图片缓存
            WatchFileUtil.delete(this);//清除视频缓存
            //删除下载缓存
            clearDownloading();
            clearFinished();
            dialogTipBtn.dismiss();
        });
        dialogTipBtn.setNoLisenter(view -> dialogTipBtn.dismiss());
        dialogTipBtn.show();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_text_view) {
            // Every tap hides the address, registration ID and version fields. Because the counter
            // is never reset, the delete-all row appears only on exactly the 22nd tap and hides
            // again on the 23rd.
            clickCountSetting++;
            int remainder = clickCountSetting % 5;
            binding.linSettingUrl.setVisibility(View.GONE);
            binding.etRegId.setVisibility(View.GONE);
            binding.etVersion.setVisibility(View.GONE);
            binding.relDeleteAll.setVisibility(clickCountSetting == 22 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts taps on the title over the activity's lifetime; only onViewClicked uses it.
     */
    public int clickCountSetting = 0;

    private void showdialogExit() {
        // Confirm runs exitLogin and cancel only dismisses. The dialog is kept in a field so both
        // handlers and exitLogin can dismiss it.
        exitLoginDialog = new CustomDialog.Builder(this)
                .view(R.layout.text_btn_dialog_layout)
                .style(R.style.CustomDialog)
                .touchOutToCancel(true)
                .heightDp(120)
                .setViewAttr(view -> {
                    TextView textView = view.findViewById(R.id.text_view);
                    textView.setText("退出当前账号？");
                })
                .addViewOnclick(R.id.confirm_text, view -> exitLogin())
                .addViewOnclick(R.id.cancel_text, view -> exitLoginDialog.dismiss())
                .build();
        exitLoginDialog.show();
    }

    private void exitLogin() {
        exitLoginDialog.dismiss();
        showLoadDialog();
        new MyHttpUtil().getDataSame(this, "/auth/user/logout", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                //退出账号，取消绑定设备
                TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                // Builds the request for TagAliasOperatorHelper with action 4 and isAliasAction
                // false. The shared static sequence is incremented first, so this call carries a
                // new number.
                tagAliasBean.action = 4;
                TagAliasOperatorHelper.sequence++;
                tagAliasBean.isAliasAction = false;
                TagAliasOperatorHelper.getInstance().handleAction(SettingActivity.this, TagAliasOperatorHelper.sequence, tagAliasBean);

                Util.closeLoadingDialog(loadDialog);
                // Clears every key in the "userinfo" preferences, a file separate from the
                // "setting" file that holds the switches.
                SharedPreferences.Editor editor = getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
                editor.clear().apply();
                //清除视频播放缓存
                SharedPreferencesUtils.Live.newInstance()
                        .clear();

                // Opens HomeActivity after the local state has been cleared; this activity is not
                // finished here.
                startActivity(new Intent(SettingActivity.this, HomeActivity.class));
            }

            @Override
            public void onFail(String errorInfo) {
                // On failure nothing local is cleared: only the loader closes and a message is
                // shown.
                Util.closeLoadingDialog(loadDialog);
                Util.t(SettingActivity.this, "退出登录失败");
            }
        });
    }


}
