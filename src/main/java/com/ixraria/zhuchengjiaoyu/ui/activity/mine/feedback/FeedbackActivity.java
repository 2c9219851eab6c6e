/*
 * Collects a feedback text and a list of picked image paths, uploads the images and posts both to
 * the server. The paths come from the launch intent (initData, or onNewIntent when the activity is
 * reused as single-top) or from the picker result. Every route clears and refills the shared
 * uriList in place and notifies the grid adapter of the removed and inserted ranges. Submitting
 * checks login and non-empty text, then chains a file token request, the upload of uriList and the
 * feedback post. Opening the picker first requires storage permissions granted through
 * RTPermission.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.FeedbackRecyclerAdapter;
import com.ixraria.zhuchengjiaoyu.bean.PostFileBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.FileUploadUtil;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.OnClickFileListener;
import com.ixraria.zhuchengjiaoyu.util.PictureUtil;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:意见建议.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, OnPermissionResultListener {

    /**
     * Passed to the picker as the selection limit and used as the list's initial capacity.
     */
    public static final int MAX_SELECT_COUNT = 5; //最大选择数
    /**
     * Column count of the image grid, and also the image count at which onActivityResult switches
     * from the custom counter to the built-in one.
     */
    public static final int MAX_COLUMN_COUNT = 3; //网格列数
    public static final String KEY_URIS = "uriList";

    public TextInputLayout textInputLayout;
    public ImageView cameraImageView;
    public RecyclerView recyclerView;
    public TextView counterTextView;
    public TextView submit;
    public TextInputEditText feedbackEdit;
    /**
     * Handlers clear and refill this same list rather than reassigning the field, and report each
     * change to the adapter built from it.
     */
    public List<String> uriList;
    /**
     * Created lazily on the first submit and reused for later ones.
     */
    public Dialog loadDialog;



    /**
     * The dialog cannot be cancelled with back or an outside touch, and any dismissal finishes the
     * activity, closing the feedback screen after a successful post.
     */
    private void showDialog() {
        CustomDialogTip helpDialog = new CustomDialogTip(this, "提交成功，感谢您提出的宝贵意见");
        helpDialog.setCancelable(false);
        helpDialog.setCanceledOnTouchOutside(false);
        helpDialog.setOnDismissListener(dialog -> finish());
        helpDialog.show();
    }


    /**
     * A second submit reuses the dialog built the first time instead of creating another.
     */
    private void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "提交中");
        }
        loadDialog.show();
    }

    /**
     * putStringArrayList needs an ArrayList, so the list is copied; a null list throws here.
     * SINGLE_TOP makes an instance already on top receive the paths in onNewIntent instead of
     * starting a new one.
     */
    public static void startSelf(Context context, List<String> uriList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_URIS, new ArrayList<>(uriList));
        context.startActivity(new Intent(context, FeedbackActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public String titleString() {
        return "意见建议";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initStatusLayout() {
        // The content view is shown at once; no loading or error state is used.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_feedback)
                // 成功状态下的布局
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        uriList = new ArrayList<>(MAX_SELECT_COUNT);
        // Without extras or without the key, the Optional is empty and the list stays empty.
        Optional.ofNullable(getIntent().getExtras())
                .map(bundle -> bundle.getStringArrayList(KEY_URIS))
                .stream()
                .limit(MAX_SELECT_COUNT)
                .forEach(strings -> uriList.addAll(strings));
    }

    @Override
    public void initView() {
        super.initView();
        ViewGroup.LayoutParams layoutParams = cameraImageView.getLayoutParams();
        // Sizes the camera button as a square, a quarter of the screen width less 78dp. For
        // example, 1080 px width and 234 px for 78dp give (1080 - 234) / 4 = 211 px.
        layoutParams.width = layoutParams.height = (Util.getScreenWidth(this) - Util.dip2px(this, 78)) / 4;

        recyclerView.setAdapter(new FeedbackRecyclerAdapter(uriList));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(this, MAX_COLUMN_COUNT));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        submit.setOnClickListener(this);
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the field's current text rather than the CharSequence passed in, shown
                // against 300.
                counterTextView.setText(String.format(Locale.getDefault(), "已输入%d/300", feedbackEdit.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((FeedbackRecyclerAdapter) recyclerView.getAdapter()).setOnItemClickListener((view, position) -> {
            // Wraps every current path, built as Image(path, 0L, path), so the preview can page
            // through all of them starting at the tapped position.
            List<Image> selectedImages = Stream.of(uriList)
                    .map(s -> new Image(s, 0L, s))
                    .collect(Collectors.toList());
            PreviewActivity.openActivity(FeedbackActivity.this, new ArrayList<>(selectedImages), position, false, false);
        });
        cameraImageView.setOnClickListener(view -> {
            // The activity is the result listener, so the outcome arrives in onAllGranted or
            // onDeined.
            new RTPermission.Builder()
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .start(FeedbackActivity.this, FeedbackActivity.this);
        });
    }

    public void onClick(View view) {
        // Only the submit button is routed here; other ids are ignored.
        switch (view.getId()) {
            case R.id.submit_text:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // A logged-out user or blank text (after trimming) stops here before any network call or
        // loading dialog.
        if (!Util.isLoggedIn()) {
            Util.t(FeedbackActivity.this, "请先登录");
            return;
        }

        String text = feedbackEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Util.t(this, "请输入您的意见建议");
            return;
        }
        // The loading dialog stays up through the token request, the file upload and the feedback
        // post. The post's success or failure, or a failed token request or upload, closes it.
        showLoading();
        FileUploadUtil fileUploadUtil = new FileUploadUtil();
        fileUploadUtil.getFileToken();
        fileUploadUtil.setOnClickListener(new OnClickFileListener() {
            @Override
            public void OnFileToken(PostFileBean data) {
                // The token is used to upload the current uriList; the resulting URLs arrive in
                // OnFilePaths.
                fileUploadUtil.postFile(data, uriList);
            }

            @Override
            public void OnFail(String msg) {
                Util.t(FeedbackActivity.this, msg);
                Util.closeLoadingDialog(loadDialog);
            }

            @Override
            public void OnFilePaths(List<String> response) {
                // The returned URLs are sorted as strings and joined with commas, so the order can
                // differ from the selection order. For example, [b.jpg, a.jpg] gives
                // "a.jpg,b.jpg"; a null response gives an empty string.
                String ImageUrls = Stream.ofNullable(response).sorted().collect(Collectors.joining(","));
                LogUtil.d("ImageUrls:" + ImageUrls);
                JSONObject jsonObject = new JSONObject();
                try {
                    // The text is read from the field again at this point, after the upload, not
                    // taken from the value checked in submit.
                    jsonObject.put("content", feedbackEdit.getText().toString().trim()).put("imageUrls", ImageUrls).put("type", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MyHttpUtil heepUtil = new MyHttpUtil();
                // Success closes the loader before showing the thank-you dialog; failure shows the
                // error and closes the loader, leaving the screen open for a retry.
                heepUtil.getDataSame(FeedbackActivity.this, "/system/feedback_advice/add", jsonObject, new OnHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        Util.closeLoadingDialog(loadDialog);
                        showDialog();
                    }


                    @Override
                    public void onFail(String errorCode) {
                        Util.t(FeedbackActivity.this, errorCode);
                        Util.closeLoadingDialog(loadDialog);
                    }
                });
            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old size is saved before clearing so the removal notice covers exactly the rows the
        // adapter showed; the insert notice then covers the new list.
        int oldSize = uriList.size();
        uriList.clear();
        recyclerView.getAdapter().notifyItemRangeRemoved(0, oldSize);

        Optional.ofNullable(intent.getExtras())
                .map(bundle -> bundle.getStringArrayList(KEY_URIS))
                .stream()
                .limit(MAX_SELECT_COUNT)
                .forEach(strings -> uriList.addAll(strings));
        recyclerView.getAdapter().notifyItemRangeInserted(0, uriList.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code passed to the picker in onAllGranted. Missing data or a missing
        // result extra leaves the selection unchanged.
        if (requestCode == 1024) {
            Optional.ofNullable(data)
                    .map(i -> i.getStringArrayListExtra("select_result"))
                    .ifPresent(uris -> {
                        int oldSize = uriList.size();
                        uriList.clear();
                        recyclerView.getAdapter().notifyItemRangeRemoved(0, oldSize);
                        // The picker result replaces the whole selection rather than being
                        // appended to it.
                        uriList.addAll(uris);
                        recyclerView.getAdapter().notifyItemRangeInserted(0, uriList.size());
                        // With three or more images the built-in counter is used and the custom
                        // one hidden; with, say, two images the custom counter stays visible.
                        if (uriList.size() >= MAX_COLUMN_COUNT) {
                            hideCustomCounter();
                        } else {
                            showCustomCounter();
                        }
                    });
        }
    }

    /**
     * The custom counter and the layout's built-in counter are toggled together, so only one of
     * them shows at a time.
     */
    public void showCustomCounter() {
        counterTextView.setVisibility(View.VISIBLE);
        textInputLayout.setCounterEnabled(false);
    }

    public void hideCustomCounter() {
        counterTextView.setVisibility(View.GONE);
        textInputLayout.setCounterEnabled(true);
    }

    @Override
    public void onDeined(String[] deinedPermissions) {
        // Denial shows a message and the picker is not opened.
        Util.t(this, "申请权限失败，无法加载");
    }

    @Override
    public void onAllGranted(String[] grantedPermissions) {
        // Opens the picker under request code 1024 with the selection limit and a copy of the
        // current paths.
        PictureUtil.picturesNumber(FeedbackActivity.this, 1024, false, MAX_SELECT_COUNT, new ArrayList<>(uriList));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests on the app's auth client that are tagged with this class's simple name,
        // so they end when the screen is destroyed.
        com.lzy.okgo.OkGo.cancelTag(((MyApp) MyApp.getApplication()).authCryptOkHttpClient, FeedbackActivity.class.getSimpleName());
    }
}
