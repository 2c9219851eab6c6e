/*
 * Runs a screen for posting a question. The user picks a course category from a popup filled with
 * the presenter's sort data, enters a title and a description, picks tags from a grid, and can
 * attach up to six images. Submitting checks the fields first. With images, the files are uploaded
 * through FileUploadUtil, the returned keys are paired with local file sizes in picList, and
 * Addsubmit posts JSON. Without images, the presenter submits. selectedList, picList and
 * categoryId are shared state that getAskQuestionBean reads. A "操作成功" result opens a dialog that
 * closes the screen; any other result shows as a toast.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.answerquestion.askquestion;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.lwkandroid.rtpermission.RTPermission;
import com.lwkandroid.rtpermission.listener.OnPermissionResultListener;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.AskPicAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.AskSortAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.AskTagAdapter;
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
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskQuestionActivity extends BaseActivity implements AskQuestionContract.IAskQuestionView, AdapterView.OnItemClickListener, View.OnClickListener, AskPicAdapter.OnItemClickListener,OnRetryListener,OnPermissionResultListener {
    public AskQuestionPresenter askQuestionPresenter;
    public GridView askTag,askPic;
    public TextView askSubmitBtn;
    public EditText askTitle, askDescribe;
    public AskPicAdapter picAdapter;
    public AskTagAdapter adapter;
    /**
     * Bound by the ViewBinding class rather than by findView; it animates the arrow when the sort
     * popup opens and closes.
     */
    @BindView(R.id.drop_image_view)
    public ImageView dropImageView;
    /**
     * Local paths of the chosen images, in selection order; the upload callbacks index into it by
     * the position of each returned key.
     */
    public ArrayList<String> selectedList = new ArrayList<>();
    public ImageView askCamera;
    public LinearLayout course_sort_layout;
    public TextView course_sort, counterTextView;
    public PopupWindow courseSortPopup;
    /**
     * -1 means no category has been picked yet; submit rejects the question while it stays at this
     * value.
     */
    public int categoryId = -1;
    public ArrayList<String> images = new ArrayList<>();
    /**
     * Uploaded image keys with sizes; rebuilt from scratch after every upload and sent as the
     * "pics" array.
     */
    public List<AskQuestionBean.Pic> picList = new ArrayList<>();
    public Dialog loadDialog;
    public TextInputLayout textInputLayout;

    private void findView() {
        askTag = (GridView) findViewById(R.id.ask_sort_grid);
        askPic = (GridView) findViewById(R.id.ask_pic_grid);
        askSubmitBtn = (TextView) findViewById(R.id.ask_submit_btn);
        askTitle = (EditText) findViewById(R.id.ask_title_edit);
        askCamera = (ImageView) findViewById(R.id.ask_camera_image);
        askDescribe = (EditText) findViewById(R.id.ask_describe_edit);
        course_sort = (TextView) findViewById(R.id.course_sort);
        course_sort_layout = (LinearLayout) findViewById(R.id.course_sort_layout);
        textInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);
        counterTextView = (TextView) findViewById(R.id.counter_text_view);
    }

    /**
     * Builds the category popup once the sort data arrives; until then courseSortPopup is null and
     * the category row does nothing when tapped.
     */
    private void initSortPopup(final List<AskSortDataBean> list) {
        View view = getLayoutInflater().inflate(R.layout.sort_popup_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new AskSortAdapter(AskQuestionActivity.this, list));

        courseSortPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set together with outside-touchable, so a tap
        // outside the popup dismisses it.
        courseSortPopup.setBackgroundDrawable(new ColorDrawable(0));
        courseSortPopup.setFocusable(true);
        courseSortPopup.setOutsideTouchable(true);
        //加载动画
        courseSortPopup.setAnimationStyle(R.style.AnimationPreview);
        // Every dismissal, whether by selection or by an outside tap, turns the arrow back up.
        courseSortPopup.setOnDismissListener(() -> ViewUtil.titleUp(dropImageView));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id of the chosen entry for submission and shows its name in the
                // darker selected colour.
                categoryId = list.get(position).getId();
                course_sort.setText(list.get(position).getName());
                course_sort.setTextColor(ContextCompat.getColor(AskQuestionActivity.this, R.color.c3));
                if (courseSortPopup != null) {
                    courseSortPopup.dismiss();
                }
            }
        });
    }

    /**
     * Shows the submitting dialog, requests an upload token, uploads selectedList once the token
     * arrives, and then converts the returned keys into picList before calling Addsubmit.
     */
    private void postImg() {
        showLoading();
        FileUploadUtil fileUploadUtil = new FileUploadUtil();
        fileUploadUtil.getFileToken();
        fileUploadUtil.setOnClickListener(new OnClickFileListener() {
            @Override
            public void OnFilePaths(List<String> paths) {
                // Pairs key i with the local file selectedList[i] to get its byte size, so paths
                // must come back in selection order and be no longer than selectedList.
                picList = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    AskQuestionBean.Pic pic = new AskQuestionBean.Pic();
                    pic.setKey(paths.get(i));
                    long size = new File(selectedList.get(i)).length();
                    pic.setSize(size);
                    picList.add(pic);
                }
                Addsubmit();
            }

            @Override
            public void OnFileToken(PostFileBean bean) {
                fileUploadUtil.postFile(bean,selectedList);
            }

            @Override
            public void OnFail(String msg) {
                // On a failed upload the loading dialog is closed and the message is shown, and
                // nothing is submitted.
                hideLoading();
                Util.t(AskQuestionActivity.this, msg);
            }
        });
    }
    private void setAdapter() {
        List<String> askSort = new ArrayList<>();
        askSort.add("历史真题");
        askSort.add("考前预测表");
        askSort.add("章节练习");
        askSort.add("教材");
        askSort.add("课程");
        askSort.add("其他");
        adapter = new AskTagAdapter(this, askSort);
        askTag.setAdapter(adapter);
        // The picture grid shares selectedList itself, so clearing and refilling that list
        // followed by notifyDataSetChanged refreshes the thumbnails.
        picAdapter = new AskPicAdapter(this, selectedList, this,true, true);
        askPic.setAdapter(picAdapter);
    }
    private void showdialog(String content) {
        // An empty content falls back to the standard "submitted, reply within 24 hours" message.
        String ct = TextUtils.isEmpty(content) ? "您的问题已提交，24小时之内会有工作人员给您回复" : content;
        CustomDialogTip dialog = new CustomDialogTip(AskQuestionActivity.this, ct);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, and dismissing it closes the activity, so a finished
        // submission always leaves the screen.
        dialog.setOnDismissListener(dialog1 -> AskQuestionActivity.this.finish());
        dialog.show();
    }
    @Override
    public Context getcontext() {
        return this;
    }
    /**
     * Checks the category, then the title, then the description, and stops at the first missing
     * one with a prompt. The upload path runs only when images are attached.
     */
    private void submit() {
        AskQuestionBean askQuestionBean = getAskQuestionBean();
        if (askQuestionBean.getCategory() == -1) {
            Util.t(this, "请选择课程分类");
            return;
        }
        if (TextUtils.isEmpty(askQuestionBean.getTitle().trim())) {
            Util.t(this, "请填写问题标题");
            return;
        }
        if (TextUtils.isEmpty(askQuestionBean.getDescribe())) {
            Util.t(this, "请填写问题描述");
            return;
        }
        if(selectedList.size()!=0){
            postImg();
        }else {
            askQuestionPresenter.submit();
        }
    }
    /**
     * Builds the request body from the current form state and the picList just filled by postImg,
     * then posts it. Both outcomes go through postAskQuestionSuccess, which shows the closing
     * dialog only for the exact string "操作成功".
     */
    public void Addsubmit(){
        AskQuestionBean askQuestionBean = getAskQuestionBean();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("problemsType", askQuestionBean.getProblemsType());
            jsonObject.put("title", askQuestionBean.getTitle());
            jsonObject.put("describe", askQuestionBean.getDescribe());
            jsonObject.put("tag", askQuestionBean.getTag());
            jsonObject.put("category", askQuestionBean.getCategory());
            JSONArray picArr = new JSONArray();
            // When there are no images, null is passed for "pics".
            if (askQuestionBean.getPicList().size() != 0) {
                for (int i = 0; i < askQuestionBean.getPicList().size(); i++) {
                    JSONObject PicObject = new JSONObject();
                    PicObject.put("key", askQuestionBean.getPicList().get(i).getKey());
                    PicObject.put("size", askQuestionBean.getPicList().get(i).getSize());
                    picArr.put(PicObject);
                }
                jsonObject.put("pics", picArr);
            } else
                jsonObject.put("pics", null);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtil myHttpUtil = new MyHttpUtil();
        myHttpUtil.getDataNotSame(this, "/member/problems/add",
                "/user/problems/add", jsonObject, new OnHttpCallBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // Success is reported with the sentinel text that postAskQuestionSuccess
                        // compares against.
                        postAskQuestionSuccess("操作成功");
                        hideLoading();
                    }

                    @Override
                    public void onFail(String message) {
                        postAskQuestionSuccess(message);
                        hideLoading();

                    }
                });
    }


    @Override
    public AskQuestionBean getAskQuestionBean() {
        AskQuestionBean askQuestionBean = new AskQuestionBean();
        List<String> choose = adapter.getChoose();
        StringBuilder tagBuilder = new StringBuilder();
        for (String str : choose) {
            tagBuilder.append(str);
            tagBuilder.append(",");
        }
        String tagString = tagBuilder.toString();
        // Strips only when something was appended, so an empty selection is not cut to a negative
        // length.
        if (tagString.length() > 1)
            tagString = tagString.substring(0, tagString.length() - 1);
        askQuestionBean.setProblemsType(0);
        askQuestionBean.setCategory(categoryId);
        askQuestionBean.setTitle(askTitle.getText().toString().trim());
        askQuestionBean.setDescribe(askDescribe.getText().toString());
        askQuestionBean.setFile(selectedList);
        askQuestionBean.setTag(tagString);
        askQuestionBean.setPicList(picList);

        return askQuestionBean;
    }

    @Override
    public void getSortDataSuccess(List<AskSortDataBean> sortData) {
        if (sortData != null && !sortData.isEmpty()) {
            initSortPopup(sortData);
            statusLayoutManager.showContent();
        } else {
            statusLayoutManager.showEmptyData(R.drawable.no_course, "你没有购买相关课程或课程已到期");
        }

    }

    @Override
    public void getUpTokenSuccess(String UpToken) {
        askQuestionPresenter.upFile(UpToken);
    }

    /**
     * Hides the custom text counter and turns on the built-in counter of the TextInputLayout.
     */
    public void hideCustomCounter() {
        counterTextView.setVisibility(View.GONE);
        textInputLayout.setCounterEnabled(true);
    }

    @Override
    public void hideLoading() {
        Util.closeLoadingDialog(loadDialog);
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "提问";
    }

    @Override
    public void initData() {
        super.initData();
        findView();
        askQuestionPresenter = new AskQuestionPresenter(this);
        askQuestionPresenter.getSortData();
    }

    @Override
    public void initStatusLayout() {
        // The screen starts in the loading state; getSortDataSuccess later switches it to content
        // or empty, and retry comes back through onRetry.
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_ask_question)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        statusLayoutManager.showLoading();
    }
    @Override
    public void initView() {
        super.initView();
        setAdapter();
        ViewGroup.LayoutParams lp = askCamera.getLayoutParams();
        int screenWidth = Util.getScreenWidth(this);
        // Fits four image cells in the width after Util.dip2px(this, 78) is removed. For example,
        // with a width of 1080 and a margin of 234, each side is (1080 − 234) / 4 = 211.
        int width = (screenWidth - Util.dip2px(this, 78)) / 4;
        lp.height = width;
        lp.width = width;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code that onAllGranted passes to the picture picker.
        if (requestCode == 1024) {
            if (data != null) {
                // The picker returns the full selection, so the old list is replaced rather than
                // added to.
                images = data.getStringArrayListExtra("select_result");
                selectedList.clear();
                for (String image : images) {
                    selectedList.add(image);
                }
                picAdapter.notifyDataSetChanged();
                // Three or more images switch the description counter over to the built-in one.
                if (selectedList.size() >= 3) {
                    hideCustomCounter();
                }
            }
        }
    }

    @Override
    public void onAllGranted(String[] perms) {
        // Opens the picker with a limit of six images and the current selection passed in, so
        // earlier picks start out selected.
        PictureUtil.picturesNumber(this, 1024, false, 6, selectedList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ask_submit_btn:
                //提交按钮
                submit();
                break;
            case R.id.ask_camera_image:
                new RTPermission.Builder()
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .start(this, this);

                break;
            case R.id.course_sort_layout:
                if (courseSortPopup != null) {
                    // The popup is anchored under the toolbar and exists only after non-empty sort
                    // data has been loaded.
                    courseSortPopup.showAsDropDown(toolbar);
                    ViewUtil.titleDown(dropImageView);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onDeined(String[] perms) {
        Util.t(this, "权限申请失败，无法加载");

    }

    @Override
    public void onItemClick(View view, int position) {

        ArrayList<Image> imageList = null;
        if (selectedList != null && !selectedList.isEmpty()) {
            imageList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {

                Image image = new Image(selectedList.get(i), 0, "" + selectedList.get(i));
                imageList.add(image);

            }
        }

        if (imageList != null && !imageList.isEmpty()) {
            PreviewActivity.openActivity(this, imageList, position, false, false);
        }

    }

    @Override
    public void onRetry() {
        // The presenter is created in initData; before that, a retry does nothing.
        if (askQuestionPresenter != null) {
            statusLayoutManager.showLoading();
            askQuestionPresenter.getSortData();
        }
    }

    @Override
    public void postAskQuestionSuccess(String successMessage) {
        // Only the exact text "操作成功" counts as success; any other message, including an error from
        // the server, is shown as a toast.
        if (!successMessage.isEmpty() && "操作成功".equals(successMessage)) {
            showdialog("");
        } else {
            Util.t(this, successMessage);
        }

    }

    @Override
    public void setListener() {
        super.setListener();
        askTag.setOnItemClickListener(this);
        askSubmitBtn.setOnClickListener(this);
        askCamera.setOnClickListener(this);
        course_sort_layout.setOnClickListener(this);
        askDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length of the description against 300, for example "42 / 300".
                counterTextView.setText(String.format(Locale.getDefault(), "%d / 300", askDescribe.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void showCustomCounter() {
        counterTextView.setVisibility(View.VISIBLE);
        textInputLayout.setCounterEnabled(false);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused, so repeated submits do not stack new
        // dialogs.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "提交中");
        }
        loadDialog.show();
    }

    @Override
    public void showMsg(String msg) {
        // The message is switched onto the UI thread, so callers may report from a background
        // thread. An upload failure closes the screen through the tip dialog instead of showing a
        // toast.
        runOnUiThread(new Runnable() {
            public void run() {
                if ("上传文件失败".equals(msg)) {
                    showdialog("很抱歉，上传文件失败");
                } else
                    Util.showMsg(AskQuestionActivity.this, msg, statusLayoutManager);
            }
        });
    }

    @Override
    public void upFileSuccess(List<String> paths) {
        picList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            AskQuestionBean.Pic pic = new AskQuestionBean.Pic();
            pic.setKey(paths.get(i));
            long size = new File(selectedList.get(i)).length();
            pic.setSize(size);
            picList.add(pic);
        }
        askQuestionPresenter.submit();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tag grid clicks update the adapter's choice, which getAskQuestionBean reads back through
        // getChoose.
        adapter.setClickPosition(position);
    }



}
