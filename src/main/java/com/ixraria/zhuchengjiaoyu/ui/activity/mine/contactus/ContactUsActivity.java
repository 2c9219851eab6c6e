/*
 * Contact page with three actions: dialing the service number shown on screen, opening the Weibo
 * profile, and reaching the WeChat official account. The content view is shown at once, with no
 * loading step. setListener attaches this activity to views that findView looks up in initData, so
 * those fields must already be set. The Weibo path falls back to a QR-code dialog when the app
 * cannot be launched. The WeChat path copies the account name to the clipboard and offers to open
 * WeChat if it is installed; otherwise it shows a QR-code dialog.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.contactus;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDialog;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTipBtn;

import java.util.List;
import java.util.Objects;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

  /**
   * 联系我们
   */

  public LinearLayout servicePhone;
  public LinearLayout wbAccount;
  public LinearLayout wxAccount;
  public TextView telNum;
  public CustomDialog dialog;

  @Override
  public int titleLayoutId() {
    return R.layout.layout_actionbar;
  }

  @Override
  public void initStatusLayout() {
    statusLayoutManager = StatusLayoutManager.newBuilder(this)
            .contentView(R.layout.activity_contact_us)
            .build();
    statusLayoutManager.showContent();
  }

  @Override
  public String titleString() {
    return "联系我们";
  }


  @Override
  public void initData() {
    super.initData();

    findView();

  }

  private void findView() {
    servicePhone = findViewById(R.id.service_phone_linear);
    wbAccount = findViewById(R.id.wb_linear);
    wxAccount = findViewById(R.id.wx_linear);
    // telNum supplies the number to dial; onClick reads its text at click time, so the displayed
    // number and the dialed number always match.
    telNum = findViewById(R.id.tel_num_text);

  }

  @Override
  public void setListener() {
    super.setListener();
    // Attaches this activity as the click handler for all three rows; onClick then tells them
    // apart by view id.
    wbAccount.setOnClickListener(this);
    wxAccount.setOnClickListener(this);
    servicePhone.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.service_phone_linear://客服电话
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in. No call is placed, so no
        // call permission is needed.
        Uri data = Uri.parse("tel:" + telNum.getText().toString());
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(data);
        startActivity(intent);
        break;
      case R.id.wb_linear://微博
        toWeiBo();
        break;
      case R.id.wx_linear://微信
        toWeChat();
        break;
    }
  }

  // 跳转微信
  private void toWeChat() {
    // WeChat is opened only when the install check succeeds; otherwise the user gets the QR code
    // instead.
    if (isWeChatAppInstalled()) {
      showCopyNameDialog();
    } else {
      showWXdialog();
    }
  }

  private void showWXdialog() {
    // The dialog is 200 dp tall and half the screen wide; on a 1080 px wide screen, widthPx gets
    // 540. Touching outside closes it.
    Dialog dialog = new CustomDialog.Builder(this)
            .view(R.layout.text_image_dialog_layout)
            .style(R.style.CustomDialog)
            .touchOutToCancel(true)
            .heightDp(200)
            .widthPx(Util.getScreenWidth(this) / 2)
            .setViewAttr(new CustomDialog.IGetViewListener() {
              @Override
              public void getView(View view) {

                TextView tvAny10 = view.findViewById(R.id.text_view);
                tvAny10.setText("示例学院微信公众号");
                ImageView imageView10 = view.findViewById(R.id.image_view);
                imageView10.setImageResource(R.drawable.wx_qr_code);
              }
            })
            .build();
    // A dim amount of 0 leaves the page behind the dialog undarkened; requireNonNull throws if the
    // dialog has no window.
    Objects.requireNonNull(dialog.getWindow())
            .setDimAmount(0F);
    dialog.show();
  }

  private void showCopyNameDialog() {
    //获取剪贴板管理器：
    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    //创建普通字符型ClipData
    ClipData mClipData = ClipData.newPlainText(null, "示例学院");
    //将ClipData内容放到系统剪贴板里。
    Objects.requireNonNull(cm)
            .setPrimaryClip(mClipData);
    // The clipboard is set before this dialog appears, so the name is copied whether or not the
    // user then opens WeChat.
    CustomDialogTipBtn dialogToast = new CustomDialogTipBtn(this);
    dialogToast.setTvTitle("公众号已复制到粘贴板,是否打开微信？");
    dialogToast.setActionLisenter(view -> {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      // Launches WeChat's launcher activity by explicit component. FLAG_ACTIVITY_NEW_TASK starts
      // it in its own task rather than on top of this screen.
      ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setComponent(cmp);
      startActivity(intent);
    });

    dialogToast.show();
  }

  private void showWBdialog() {
    // Same dialog as showWXdialog, but with the Weibo label and QR image; it is reached only when
    // launching Weibo fails.
    Dialog dialog = new CustomDialog.Builder(this)
            .view(R.layout.text_image_dialog_layout)
            .style(R.style.CustomDialog)
            .touchOutToCancel(true)
            .heightDp(200)
            .widthPx(Util.getScreenWidth(this) / 2)
            .setViewAttr(new CustomDialog.IGetViewListener() {
              @Override
              public void getView(View view) {

                TextView tvAny10 = view.findViewById(R.id.text_view);
                tvAny10.setText("示例学院微博账号");
                ImageView imageView10 = view.findViewById(R.id.image_view);
                imageView10.setImageResource(R.drawable.wb_qr_code);

              }
            })
            .build();
    Objects.requireNonNull(dialog.getWindow())
            .setDimAmount(0F);
    dialog.show();
  }

  // 跳转微博
  private void toWeiBo() {
    try {
      Intent intent = new Intent();
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setComponent(new ComponentName("com.sina.weibo", "com.sina.weibo.page.ProfileInfoActivity"));
      intent.putExtra("uid", "YOUR_WEIBO_UID");
      // If the Weibo component does not exist, startActivity throws ActivityNotFoundException,
      // which the catch turns into the QR-code dialog.
      startActivity(intent);
    } catch (Exception ex) {
      showWBdialog();
    }
  }

  public boolean isWeChatAppInstalled() {
    // Asks the WeChat SDK first, using the app id from resources; the package scan below runs only
    // when the SDK reports no install.
    IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wechat_appid)); // 此处的APP_ID是自己应用的AppId
    boolean installed = iwxapi.isWXAppInstalled();  // 检查微信是否已经安装

    if (installed) {
      return true;  // 微信已安装
    }

    PackageManager pm = this.getPackageManager();
    // The scan compares each installed package name with WeChat's package name, ignoring case, and
    // returns on the first match. A null or empty list gives false.
    List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
    if (packageInfos != null) {
      for (int i = 0; i < packageInfos.size(); i++) {
        String pn = packageInfos.get(i).packageName;
        if ("com.tencent.mm".equalsIgnoreCase(pn)) {
          return true; // 微信已安装
        }
      }
    }

    return false; // 微信未安装
  }
}
