/*
 * Collects a user's report about a question. The user ticks one or more of three problem-type
 * checkboxes, writes a description and taps submit. onViewClicked checks the input, then submit
 * joins the checked labels into tags and posts them with the question ids from the launching
 * intent. A loading dialog stays up until the request answers. Success shows a thank-you dialog
 * whose cancel closes the screen, and failure shows the returned message and leaves the form for
 * another try.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.LoadDialog;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.CustomDialogTip;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我有疑问
 */
public class UserErrorCorrectActivity extends BaseActivity {

    public EditText userInputEdit;
    public TextView submitText;
    public CheckBox ckTypeTitle;
    public CheckBox ckTypeAnswer;
    public CheckBox ckTypeAnalysis;
    public Dialog loadDialog;
    /**
     * Holds the checked labels joined by commas, rebuilt on every submit.
     */
    public String tags = "";

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "我有疑问";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.user_error_correct_content_layout).build();
        statusLayoutManager.showContent();
    }

    /**
     * The binding class wires this to the submit text, and both checks must pass before anything
     * is sent. A description made only of spaces is not empty here, so it passes.
     */
    public void onViewClicked(View view) {
        if (!ckTypeTitle.isChecked() && !ckTypeAnswer.isChecked() && !ckTypeAnalysis.isChecked()) {
            ToastUtils.showShort("请选择纠错类型");
            return;
        }
        if (TextUtils.isEmpty(userInputEdit.getText())) {
            ToastUtils.showShort("请输入描述内容");
            return;
        }
        submit();
    }

    private void showLoadingDialog() {
        // The dialog is created once and reused, so repeated submits show the same dialog instead
        // of stacking new ones.
        if (loadDialog == null) {
            loadDialog = new LoadDialog().loadDialog(this, "提交中");
        }
        loadDialog.show();
    }

    private void submit() {
        try {
            showLoadingDialog();
            // Reset first so a second submit does not append to the previous labels. For example,
            // with the first and third boxes checked, tags becomes "<first label>,<third label>"
            // with no leading comma.
            tags = "";
            for (CheckBox box : new CheckBox[]{ckTypeTitle, ckTypeAnswer, ckTypeAnalysis}) {
                if (box.isChecked()) tags += (tags.isEmpty() ? "" : ",") + box.getText();
            }

            JSONObject jsonObject = new JSONObject();
            // Both ids come from the launching intent and fall back to 0 when the extra is absent.
            jsonObject.put("topicBank", getIntent().getIntExtra("topicBank", 0));
            jsonObject.put("topicId", getIntent().getIntExtra("topicId", 0));
            jsonObject.put("content", userInputEdit.getText().toString());
            jsonObject.put("tags", tags);

            new MyHttpUtil().getDataNotSame(this, "/member/topic/study", "/resources/topic/add_user_analysis_error_correction", jsonObject, new OnHttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Each callback closes the dialog first, so it never stays up after the
                    // request ends.
                    Util.closeLoadingDialog(loadDialog);
                    showSuccess();
                }

                @Override
                public void onFail(String result) {
                    Util.closeLoadingDialog(loadDialog);
                    Util.t(UserErrorCorrectActivity.this, result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSuccess() {
        CustomDialogTip dialogTip = new CustomDialogTip(this, "感谢您的宝贵意见");
        // Cancelling the thank-you dialog ends the activity.
        dialogTip.setOnCancelListener(dialogInterface -> finish());
        dialogTip.show();
    }
}
