/*
 * Profile editing screen that shows the stored avatar, nickname, sex, phone and birthday and lets
 * the user change them. Values are read from the "userinfo" SharedPreferences into the views. The
 * avatar goes through camera or album, then a crop activity; name and sex come back from their own
 * activities; birthday comes from a date picker. Each accepted change sets isChange, and leaving
 * through back() asks PersonalPresenter to save when it is set, otherwise it just finishes. The
 * presenter answers through the IPersonalView methods. saveBaseInfoSuccess writes the saved data
 * to SharedPreferences and then either finishes or uploads the cropped avatar with FileUploadUtil,
 * which gets a token, posts the file and sends the resulting name and size on. getUserInfo
 * assembles the payload from the views and the filePath and birthday fields.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;
import com.ixraria.zhuchengjiaoyu.bean.UserInfo;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.basemain.PictureCropActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myname.PCMyNameActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mypassword.mypasswordbyold.PCMyPasswordByOldActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myphone.PCMyPhoneActivity;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mysex.PCMySexActivity;
import com.ixraria.zhuchengjiaoyu.util.FileUploadUtil;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.OnClickFileListener;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;
import com.ixraria.zhuchengjiaoyu.util.SharedPreferencesUtils;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.CustomDatePicker;
import com.ixraria.zhuchengjiaoyu.view.PersonalPopupWin;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener, PersonalContract.IPersonalView, OnPermissionResultListener {

    /**
     * Created in initData; every save and upload step goes through it.
     */
    public PersonalPresenter personalPresenter;

    public RelativeLayout myHead; //我的头像
    public RelativeLayout myName; //我的名字
    public RelativeLayout mySex; //我的性别
    public RelativeLayout MyBirth; //我的生日
    public RelativeLayout myPhone; //我的电话
    public RelativeLayout MyPassword; //我的密码

    /**
     * Holds "yyyy-MM-dd" text once the picker is used. It stays null otherwise, and getUserInfo
     * then falls back to the stored birthday.
     */
    public String birthday; //生日

    public ImageView mHeadImage; //用户头像
    public TextView mName;//用户名
    public TextView mSex;//用户性别
    public TextView mBirth;//用户生日
    public TextView user_phone_text;//用户手机号

    public ConstraintLayout infoSave; //修改之后保存按钮
    public TextView mConfirm; //保存文本内容

    public PersonalPopupWin popupWin; //弹出窗口
    public View popView;

    public CustomDatePicker customDatePicker;
    /**
     * Built lazily by showLoading and set back to null by hideLoading, so each loading phase gets
     * a new dialog.
     */
    public Dialog loadDialog;

    /**
     * Local path of the cropped avatar, set when the crop result arrives. When it is empty,
     * saveBaseInfoSuccess finishes without uploading anything.
     */
    public String filePath;

    /**
     * Set when an album, name or sex result comes back or a birthday is picked; back() uses it to
     * choose between saving and finishing.
     */
    public boolean isChange = false;


    /**
     * With changes, the screen is not finished here; it closes later in saveBaseInfoSuccess or
     * onComplete once the presenter reports back.
     */
    private void back() {
        if(isChange) {
            personalPresenter.saveUserInfo();
        }else{
            finish();
        }
    }

    private void findView() {
        myHead = findViewById(R.id.my_head_relative);
        myName = findViewById(R.id.my_name_relative);
        mySex = findViewById(R.id.my_sex_relative);
        MyBirth = findViewById(R.id.my_birth_relative);
        myPhone = findViewById(R.id.my_phone_relative);
        MyPassword = findViewById(R.id.my_password_relative);

        mHeadImage = findViewById(R.id.my_head_image);
        mBirth =findViewById(R.id.my_birth_text);
        mName = findViewById(R.id.my_name_text);
        mSex = findViewById(R.id.my_sex_text);

        infoSave = findViewById(R.id.action_constraint_layout);
        mConfirm = findViewById(R.id.action_text_view);
        mConfirm.setText("保存");

        user_phone_text = findViewById(R.id.user_phone_text);
    }

    /**
     * 获取sp里保存的个人信息，并设置到相应控件上
     */
    private void getSpInfoAndSet() {
        // This uses the same preferences file and keys that the profile values are expected to be
        // saved under.
        SharedPreferences sp = getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        String image = sp.getString("head_portrait", "");
        // The image loads only when the stored path is non-empty and also passes the RegexUtils.isURL
        // check.
        if(!TextUtils.isEmpty(image) && RegexUtils.isURL(image)){
            Glide.with(this).load(image).apply(new RequestOptions()
                    .dontAnimate().placeholder(R.drawable.ic_loading_rectangle).error(R.drawable.ic_loading_fail_rectangle)
                    .circleCrop()).into(mHeadImage);
        }
        mName.setText(sp.getString("nickname",""));
        // The mapping 0 to 男, 1 to 女 and anything else to 保密 mirrors getUserInfo's reverse
        // mapping. A missing key defaults to 0 and shows 男.
        int sex = sp.getInt("sex", 0);
        String sexValue = "";
        if(sex == 0){
            sexValue = "男";
        }else if(sex == 1){
            sexValue = "女";
        }else{
            sexValue = "保密";
        }
        mSex.setText(sexValue);
        user_phone_text.setText(sp.getString("phone",""));

        String birthday = sp.getString("birthday", "");
        // A stored value such as "1990-05-07" splits into three parts and is shown as "05月07日".
        // Any other shape, including an empty string, leaves mBirth unchanged.
        String[] split = birthday.split("-");
        if(split.length == 3){
            String birthdayValue = String.format(Locale.getDefault(),"%s月%s日",split[1],split[2]);
            mBirth.setText(birthdayValue);
        }

    }

    /**
     * 初始化pop
     */
    private void initPopup() {
        popupWin = new PersonalPopupWin();
        // It is inflated without a parent because it becomes the popup window's own content view.
        popView = LayoutInflater.from(this).inflate(R.layout.personal_popup_layout, null);
        TextView headCameraText = popView.findViewById(R.id.head_camera_text);
        TextView headAlbumText = popView.findViewById(R.id.head_album_text);
        TextView headCancelText = popView.findViewById(R.id.head_cancel_text);

        popupWin.setContentView(popView);

        headCameraText.setOnClickListener(this);
        headAlbumText.setOnClickListener(this);
        headCancelText.setOnClickListener(this);

        //设置pop的消失背景由暗到亮
        popupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复alpha = 1.0f，并取消背景变暗
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    private void postImg() {
        showLoading();
        FileUploadUtil fileUploadUtil = new FileUploadUtil();
        // The token is requested first. OnFileToken then posts the cropped file, and OnFilePath
        // hands the uploaded name and the byte size to the presenter.
        fileUploadUtil.getFileToken();
        fileUploadUtil.setOnClickListener(new OnClickFileListener() {
            @Override
            public void OnFileToken(PostFileBean postFileBean) {
                fileUploadUtil.postFile(postFileBean, filePath);
            }

            @Override
            public void OnFilePath(String filePath) {
                // The size comes from the field filePath (the cropped image), not from the parameter
                // of the same name, which is the uploaded name.
                File file = new File(PersonalCenterActivity.this.filePath);
                personalPresenter.upFileNameToService(filePath,file.length());
            }

            @Override
            public void OnFail(String text) {
                // On failure the loading dialog is closed and the screen stays open, so the user
                // can try again.
                hideLoading();
                showMsg(text);
            }
        });
    }

    /**
     * 展示pop
     */
    private void showPop() {
        // The guard keeps a second tap from showing the popup while it is already visible.
        if(popupWin!=null && !popupWin.isShowing()) {
            popupWin.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
            //设置背景由亮到暗
            WindowManager.LayoutParams params1 = getWindow().getAttributes();
            // An alpha of 0.7 combined with FLAG_DIM_BEHIND darkens the window behind the popup
            // until the dismiss listener restores it.
            params1.alpha = 0.7f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params1);
        }
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "资料中心";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_personal_center).build();
        // Only a content view is configured, so it is shown at once with no loading or error
        // states.
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        // findView fills the view fields that getSpInfoAndSet, initPopup and setListener
        // dereference.
        findView();
        personalPresenter = new PersonalPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        getSpInfoAndSet();
        initPopup();

        String defaultTime = SharedPreferencesUtils.UserInfo.newInstance().getBirthday();
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());//设置时间格式
        ParsePosition pos = new ParsePosition(0);
        // When parsed with a ParsePosition, SimpleDateFormat returns null instead of throwing on
        // bad text. For example, an empty stored birthday gives null, the calendar keeps the
        // current date, and the picker opens on today.
        Date strtodate = sdf.parse(defaultTime, pos);
        //将Date转化为Calendar
        Calendar calendar = GregorianCalendar.getInstance(Locale.getDefault());
        if (strtodate != null) {
            calendar.setTime(strtodate);
        }
        //创建日期选择器
        customDatePicker = new CustomDatePicker(this, calendar,"确定",(picker, date) -> {
                picker.dismiss();
                isChange = true;
                birthday = sdf.format(date.getTime());
                mBirth.setText(String.format(Locale.getDefault(),"%02d月%02d日",date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
        });
    }

    @Override
    public void setListener() {
        super.setListener();

        myHead.setOnClickListener(this);
        myName.setOnClickListener(this);
        mySex.setOnClickListener(this);
        MyBirth.setOnClickListener(this);
        myPhone.setOnClickListener(this);
        MyPassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Head and birthday taps skip the fast-click check. Every other id returns early when
        // NoDoubleClick.isFastClick reports a repeat.
        if(id != R.id.my_head_relative && id != R.id.my_birth_relative){
            if (NoDoubleClick.isFastClick(id)) return;
        }

        Intent intent;
        switch (id) {
            case R.id.my_head_relative: //头像
                // The activity serves both as caller and as listener, so onAllGranted shows the
                // avatar popup and onDeined shows a refusal message.
                new RTPermission.Builder()
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE
                                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.CAMERA).start(this, this);

                break;
            case R.id.my_name_relative://名字
                intent = new Intent(this, PCMyNameActivity.class);
                intent.putExtra("nick_name",mName.getText().toString());
                // The result comes back under request code 1010, where the new name replaces
                // mName's text.
                startActivityForResult(intent,1010);
                break;
            case R.id.my_sex_relative: //性别
                intent = new Intent(this, PCMySexActivity.class);
                intent.putExtra("sex",mSex.getText().toString());
                // The current sex label is passed in, and the choice returns under request code
                // 1011.
                startActivityForResult(intent,1011);
                break;
            case R.id.my_birth_relative: //生日
                if (!customDatePicker.isShowing()){
                    customDatePicker.show();
                }
                break;
            case R.id.my_phone_relative: //手机
                startActivity(new Intent(this, PCMyPhoneActivity.class));
                break;
            case R.id.my_password_relative://密码
                startActivity(new Intent(this, PCMyPasswordByOldActivity.class));
                break;
            case R.id.head_camera_text: //照相
                if(popupWin!=null && popupWin.isShowing()) {
                    popupWin.dismiss();
                }
                PictureUtil.getPicFromCamera(this);
                break;
            case R.id.head_album_text: //相册
                if(popupWin!=null && popupWin.isShowing()) {
                    popupWin.dismiss();
                }
                // Request code 1024 is the one onActivityResult handles for the album selection.
                PictureUtil.picturesNumber(this, 1024, true, 1);
                break;
            case R.id.head_cancel_text: //取消
                if(popupWin!=null && popupWin.isShowing()) {
                    popupWin.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void clickBack() {
        back();
    }

    @Override
    public void saveBaseInfoSuccess(String text) {//保存基本资料成功

        // The new data is written to SharedPreferences before any avatar upload, so the text
        // fields are stored even if the upload later fails.
        personalPresenter.saveInfoToSp(); //把保存成功的数据保存进SP
        // With no cropped avatar, the screen finishes right away with result 102. Otherwise it
        // finishes in onComplete after the upload.
        if (TextUtils.isEmpty(filePath)){
            hideLoading();
            showMsg(text);
            setResult(102,new Intent());
            finish();
        }else{
            //    保存头像
            postImg();
        }

    }

    @Override
    public void upFileSuccess(String fileName) {
        File file = new File(filePath);
        // When the cropped file is missing, the name is not sent to the server.
        if (!file.exists()){
            showMsg("上传头像失败");
            return;
        }
        personalPresenter.upFileNameToService(fileName,file.length());
    }

    @Override
    public void getUpTokenSuccess(String token) {
        // The upload is only started when filePath is set and the file is still on disk.
        if (TextUtils.isEmpty(filePath)||!new File(filePath).exists()){
            showMsg("上传头像失败");
            return;
        }
        personalPresenter.upFile(token,new File(filePath));
    }

    @Override
    public void onComplete(String text) {
        // This is the same result code 102 that saveBaseInfoSuccess uses when no avatar was
        // uploaded.
        setResult(102,new Intent());
        hideLoading();
        showMsg(text);
        finish();
    }

    @Override
    public void showLoading() {
        if(loadDialog==null) {
            LoadDialog dialog = new LoadDialog();
            loadDialog = dialog.loadDialog(this, "保存中");
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        try {
            if(loadDialog!=null && loadDialog.isShowing()){
                loadDialog.dismiss();
            }
        }catch (Exception e){

        }finally {
            // The field is cleared even if dismissing throws, so the next showLoading builds a new
            // dialog.
            loadDialog = null;
        }
    }

    @Override
    public void showMsg(String text) {
        Util.t(this, text);
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only the first selected path is used, and it is sent to the crop activity under
            // request code 1.
            case 1024: //选择图片完成
                if(data!=null) {
                    isChange = true;
                    //返回对应图片资源文件
                    ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
                    //裁剪图片
                    Intent intent = new Intent(this, PictureCropActivity.class);
                    intent.putExtra("uri", Uri.fromFile(new File(selectList.get(0))));
                    startActivityForResult(intent, 1);
                }
                break;
            case 3: //照片路径
                // -1 is Activity.RESULT_OK. A cancelled camera capture is ignored.
                if(resultCode==-1) {
                    Uri tempUri = PictureUtil.fileToUri(this, PictureUtil.tempFile);
                    Intent intent = new Intent(this, PictureCropActivity.class);
                    intent.putExtra("uri", tempUri);
                    startActivityForResult(intent, 1);
                }
                break;
            case 1:
                if(data!=null) {
                    isChange = true;
                    Uri headUri = data.getParcelableExtra("data");
                    String fileName = data.getStringExtra("fileName");
                    // filePath holds the crop activity's local file name, which later uploads
                    // read. A later setResult(102, ...) in saveBaseInfoSuccess or onComplete
                    // replaces the 2047 result set here.
                    filePath = fileName;
                    Glide.with(this).load(new File(fileName)).apply(new RequestOptions()
                            .dontAnimate().placeholder(R.drawable.ic_loading_rectangle).error(R.drawable.ic_loading_fail_rectangle)
                            .circleCrop()).into(mHeadImage);
                    Intent intent2 = new Intent();
                    intent2.putExtra("headuri",headUri);
                    setResult(2047,intent2);
                }
                break;
            case 1010: //修改名字

                if(data!=null){
                    isChange = true;
                    mName.setText(data.getStringExtra("name"));
                }

                break;
            case 1011: //修改性别
                if(data!=null) {
                    isChange = true;
                    mSex.setText(data.getStringExtra("sex"));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onAllGranted(String[] strings) {
        showPop();
    }

    @Override
    public void onDeined(String[] strings) {
        Util.t2(this,"权限申请失败，无法修改头像");
    }


    @Override
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setHead_portrait(filePath);
        // Any 年, 月 and 日 are turned into the dash form. For example, "1990年05月07日" becomes
        // "1990-05-07", and text already in "1990-05-07" form passes through unchanged.
        String replace = Optional.ofNullable(birthday).orElseGet(()-> SharedPreferencesUtils.UserInfo.newInstance().getBirthday()).replace("年", "-").replace("月", "-").replace("日", "");
        userInfo.setBirthday(replace);
        userInfo.setNickname(mName.getText().toString());
        // The label 男 maps to 0 and 女 to 1; any other text, such as 保密, maps to 2.
        userInfo.setSex("男".equals(mSex.getText().toString()) ? 0 : "女".equals(mSex.getText().toString()) ? 1 : 2);
        userInfo.setPhone(user_phone_text.getText().toString());
        return userInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK, which is consumed here and sent to back(). Other keys return
        // false.
        if (keyCode == 4) {
            back();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        back();
    }
}
