/*
 * Lets the user write a question description under a parent item, attach picked images and submit
 * it. The parent id arrives as an Intent extra. On submit the description and parent id are
 * checked, then the images are either uploaded first through FileUploadUtil, with their returned
 * keys and file sizes collected into picList, or skipped so the request goes out at once.
 * Addsubmit posts the JSON, and on success a dialog that cannot be cancelled finishes the activity
 * when it is dismissed. The presenter callbacks below (token, upload, result) rebuild picList and
 * call Addsubmit the same way.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.AskPicAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AskQuestionBean;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.FileUploadUtil;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.OnClickFileListener;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionAddActivity extends BaseActivity implements AskQuestionContract.IAskQuestionView,
        AdapterView.OnItemClickListener, View.OnClickListener, AskPicAdapter.OnItemClickListener,
        OnRetryListener, OnPermissionResultListener {

    /**
     * Created in initData; in this class only getUpTokenSuccess calls into it.
     */
    public AskQuestionPresenter askQuestionPresenter;
    public GridView askPic;
    public TextView askSubmitBtn;
    public ImageView askCamera;
    /**
     * Read from the questionId extra; submit refuses to send while it is null or empty.
     */
    public String parentId;
    public Dialog loadDialog;
    public EditText askDescribe;
    /**
     * Local paths of the chosen images, in picker order. The same instance is handed to
     * AskPicAdapter and is refilled in place, and after upload it is indexed by position to read
     * file sizes.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Raw list from the last picker result; its items are copied into selectedList.
     */
    public ArrayList<String> images = new ArrayList<>();
    public AskPicAdapter picAdapter;
    public TextInputLayout textInputLayout;
    public TextView counterTextView;

    /**
     * Intent extra key: callActivity writes the parent id under it and initData reads it back.
     */
    public static final String questionId = "PARENTID_Id";
    /**
     * Uploaded image keys paired with local file sizes; rebuilt after each successful upload and
     * serialized as "pics" by Addsubmit.
     */
    public List<AskQuestionBean.Pic> picList = new ArrayList<>();

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "提问";
    }

    /**
     * Starts this screen with id carried under the questionId extra.
     */
    public static void callActivity(Context context, String id) {
        Intent intent = new Intent(context, AskQuestionAddActivity.class);
        intent.putExtra(questionId, id);
        context.startActivity(intent);
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_ask_question_add)//设置正常显示布局
                .emptyDataView(R.layout.empty_data_layout)//设置空数据布局
                .errorView(R.layout.error_layout)//错误布局
                .loadingView(R.layout.loading_data_layout)//加载中布局
                .netWorkErrorView(R.layout.network_error_layout)//网络异常布局
                .onRetryListener(this)//设置重试监听
                .build();
        // Shows the form at once; the other layouts are only registered for later use.
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        //传递过来的属性ID。
        parentId = getIntent().getStringExtra(questionId);
        askQuestionPresenter = new AskQuestionPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setAdapter();
        // Makes the camera button a square a quarter of the width left after 78 dp; e.g. on a 1080
        // px screen where 78 dp is 234 px, (1080 - 234) / 4 = 211 px by integer division.
        ViewGroup.LayoutParams layoutParams = askCamera.getLayoutParams();
        layoutParams.height = (Util.getScreenWidth(this) - Util.dip2px(this, 78.0F)) / 4;
        layoutParams.width = layoutParams.height;
    }

    @Override
    public void setListener() {
        super.setListener();
        askSubmitBtn.setOnClickListener(this);
        askCamera.setOnClickListener(this);
        askDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field's length, not just the changed span; e.g. 25 typed
                // characters show "25 / 300". The label is seen only while counterTextView is
                // visible.
                counterTextView.setText(String.format(Locale.getDefault(), "%d / 300", (askDescribe.getText().length())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void findView() {
        askPic = (GridView) findViewById(R.id.ask_pic_grid);
        askSubmitBtn = (TextView) findViewById(R.id.ask_submit_btn);
        askCamera = (ImageView) findViewById(R.id.ask_camera_image);
        askDescribe = (EditText) findViewById(R.id.ask_describe_edit);
        textInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        counterTextView = (TextView) findViewById(R.id.counter_text_view);
    }

    /**
     * Swaps the TextInputLayout's built-in counter for the custom "n / 300" label.
     */
    public void showCustomCounter() {
        counterTextView.setVisibility(View.VISIBLE);
        textInputLayout.setCounterEnabled(false);
    }


    /**
     * Reverse of showCustomCounter; onActivityResult calls it once three or more images are
     * picked.
     */
    public void hideCustomCounter() {
        counterTextView.setVisibility(View.GONE);
        textInputLayout.setCounterEnabled(true);
    }

    //设置图片所需配置
    private void setAdapter() {
        picAdapter = new AskPicAdapter(this, selectedList, this, true, true);
        askPic.setAdapter(picAdapter);
    }

    //点击图片时预览
    @Override
    public void onItemClick(View view, int position) {
        // Wraps each selected path in an Image for PreviewActivity; with nothing selected it
        // returns before opening the preview, so position is only used against a non-empty list.
        List<Image> imageList = null;
        if (selectedList != null && !selectedList.isEmpty()) {
            imageList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                Image image = new Image(selectedList.get(i), 0L, "" + selectedList.get(i));
                imageList.add(image);
            }
        }

        if (imageList == null || imageList.isEmpty()) {
            return;
        }
        PreviewActivity.openActivity(this, imageList, position, false, false);
    }

    //弹出提交成功后确认的界面
    private void showdialog(String title) {
        // An empty title falls back to the default success text.
        CustomDialogTip customDialog = new CustomDialogTip(AskQuestionAddActivity.this,
                TextUtils.isEmpty(title) ? "提交成功" : title);
        // Back presses and outside taps cannot cancel it, so the screen closes only when the
        // dialog is dismissed, which the listener turns into finish().
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                AskQuestionAddActivity.this.finish();
            }
        });
        customDialog.show();
    }


    //提交按钮,提交存储在集合中的图片
    private void submit() {
        // Checks run in order and stop at the first failure: empty description first, then missing
        // parent id.
        if (TextUtils.isEmpty(askDescribe.getText())) {
            Util.t(this, "请输入问题描述");
            return;
        }
        if (TextUtils.isEmpty(parentId)) {
            Util.t(this, "数据异常，稍后再试");
            return;
        }
        // With images, upload first and let the upload callback call Addsubmit; without images,
        // send the question straight away.
        if (selectedList.size() != 0) {
            //上传图片
            postImg();
        } else {
            //用户没有选择上传图片时
            Addsubmit();
        }

    }

    //图片上传
    private void postImg() {
        // The loading dialog stays up until OnFail, or until Addsubmit's request answers.
        showLoading();
        //请求图片上传的凭证
        FileUploadUtil fileUploadUtil = new FileUploadUtil();
        // The token is requested, then the listener is attached; OnFileToken uploads every path in
        // selectedList.
        fileUploadUtil.getFileToken();
        fileUploadUtil.setOnClickListener(new OnClickFileListener() {
            @Override
            public void OnFileToken(PostFileBean postFileBean) {
                fileUploadUtil.postFile(postFileBean, selectedList);
            }

            @Override
            public void OnFilePaths(List<String> filPaths) {
                // Pairs each returned key with the size of the selectedList file at the same
                // index, so filPaths must be no longer than selectedList and in the same order;
                // e.g. keys [k0, k1] for paths [a, b] give {k0, size of a} and {k1, size of b}.
                picList = new ArrayList<>();
                for (int i = 0; i < filPaths.size(); i++) {
                    AskQuestionBean.Pic pic = new AskQuestionBean.Pic();
                    pic.setKey(filPaths.get(i));
                    File file = new File(selectedList.get(i));
                    pic.setSize(file.length());
                    picList.add(pic);
                }
                Addsubmit();
            }

            @Override
            public void OnFail(String msg) {
                hideLoading();
                Util.t(AskQuestionAddActivity.this, msg);
            }
        });

    }

    //上传问题
    public void Addsubmit() {
        // The body holds parentId, describe and a pics array of {key, size}; putting null removes
        // the "pics" name, so a question without images is sent with no pics field at all.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentId", parentId);
            jsonObject.put("describe", askDescribe.getText().toString());
            JSONArray jsonArray = new JSONArray();
            if (picList.size() != 0) {
                for (int i = 0; i < picList.size(); i++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("key", picList.get(i).getKey());
                    jsonObject1.put("size", picList.get(i).getSize());
                    jsonArray.put(jsonObject1);
                }
                jsonObject.put("pics", jsonArray);
            } else {
                jsonObject.put("pics", null);
            }

        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with whatever fields
            // were set.
            e.printStackTrace();
        }
        // Both outcomes close the loading dialog; success then shows the dialog that finishes the
        // screen, while failure shows the message and keeps the form for another try.
        new MyHttpUtil().getDataNotSame(this, "/member/problems/add", "/user/problems/add_continue", jsonObject, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                showdialog("");
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                Util.t(AskQuestionAddActivity.this, msg);
            }
        });
    }

    @Override
    public void getSortDataSuccess(List<AskSortDataBean> datas) {
    }

    @Override
    public void postAskQuestionSuccess(String msg) {
        // Only the exact text "操作成功", which the presenter sends on success, counts as success;
        // anything else is shown as a toast.
        if (!msg.isEmpty() && "操作成功".equals(msg)) {
            showdialog("");
        } else {
            Util.t(this, msg);
        }

    }

    @Override
    public void getUpTokenSuccess(String token) {
        // Hands the token to the presenter, whose upFile uploads the paths taken from
        // getAskQuestionBean.
        askQuestionPresenter.upFile(token);
    }

    @Override
    public void upFileSuccess(List<String> fileKey) {
        // Same key-to-size pairing as OnFilePaths in postImg: each key is matched to selectedList
        // by index before Addsubmit sends the question.
        picList = new ArrayList<>();
        for (int i = 0; i < fileKey.size(); i++) {
            AskQuestionBean.Pic pic = new AskQuestionBean.Pic();
            pic.setKey(fileKey.get(i));
            File file = new File(selectedList.get(i));
            pic.setSize(file.length());
            picList.add(pic);
        }
        Addsubmit();
    }

    @Override
    public AskQuestionBean getAskQuestionBean() {
        // Builds the form for the presenter and model from the trimmed description, the selected
        // paths and the current picList.
        AskQuestionBean bean = new AskQuestionBean();
        String category = new StringBuilder().toString();
        if (category.length() > 1) {
            category = category.substring(0, category.length() - 1);
        }
        bean.setDescribe(askDescribe.getText().toString().trim());
        bean.setFile(selectedList);
        bean.setTag(category);
        bean.setPicList(picList);
        return bean;
    }

    @Override
    public Context getcontext() {
        return this;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, so repeated submits show the same instance.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "提交中");
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        Util.closeLoadingDialog(loadDialog);
    }

    @Override
    public void showMsg(String msg) {
        // Posted to the UI thread so it can be called from other threads. The model's
        // upload-failure text opens the closing dialog instead of a plain message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("上传文件失败".equals(msg)) {
                    showdialog("很抱歉，上传文件失败");
                } else {
                    Util.showMsg(AskQuestionAddActivity.this, msg, statusLayoutManager);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Picking images needs storage read and write permissions; the result comes back to
            // onAllGranted or onDeined.
            case R.id.ask_camera_image:
                //运行时权限
                new RTPermission.Builder()
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .start(this, this);
                break;
            case R.id.ask_submit_btn:
                submit();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores empty results and any request code other than the picker's 1024 set in
        // onAllGranted.
        if (requestCode != 1024 || data == null) {
            return;
        }
        images = data.getStringArrayListExtra("select_result");
        // Replaces selectedList's contents in place, keeping the instance the adapter was given,
        // then refreshes the grid.
        selectedList.clear();
        for (String s : images) {
            selectedList.add(s);
        }
        picAdapter.notifyDataSetChanged();
        if (selectedList.size() >= 3) {
            hideCustomCounter();
        }

    }

    @Override
    public void onAllGranted(String[] permissions) {
        // Opens the picker under request code 1024, which onActivityResult checks, and passes the
        // current selection.
        PictureUtil.picturesNumber(this, 1024, false, 6, selectedList);
    }

    @Override
    public void onDeined(String[] permissions) {
        Util.t(this, "权限申请失败，无法加载");
    }
}
