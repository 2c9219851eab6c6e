/*
 * Provides the nickname editing screen. It shows the value passed in the "nick_name" extra, checks
 * the trimmed input on save, and returns it in the "name" extra with result code 1010 before
 * finishing. Both the submit button and the action-bar layout trigger save, and rapid repeated
 * clicks on the same view are dropped. A delete icon clears the field and is visible only while
 * the field holds text.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.myname;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;
import com.ixraria.zhuchengjiaoyu.util.Util;

/**
 * @describe:个人中心昵称设置页面
 */
public class PCMyNameActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    public EditText mName;
    //输入框删除icon
    public ImageView mDelete;
    /**
     * This value is passed to setResult as the result code, so the calling screen must compare
     * against it and not RESULT_OK.
     */
    public static final int NAME_REQUEST_CODE = 1010;
    public ConstraintLayout nameSave;

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "昵称";
    }


    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_pcmy_name)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initData() {
        super.initData();
        // findView must run before the setText call, because mName is assigned there, and
        // setListener also relies on the views it finds.
        findView();
        mName.setText(getIntent().getStringExtra("nick_name"));
        mName.setSelection(mName.getText().length());//显示的时候，把光标定位到末尾
    }

    private void findView() {
        nameSave = findViewById(R.id.action_constraint_layout);
        mName = findViewById(R.id.my_name_edit);
        mDelete = findViewById(R.id.delete_image);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mDelete.setOnClickListener(this);
        mName.addTextChangedListener(this);
        nameSave.setOnClickListener(this);
    }

    // 点击了保存
    private void save() {
        // Leading and trailing spaces are dropped first, so "  Tom  " is saved as "Tom", and input
        // made only of spaces counts as empty.
        String nickName = mName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            Util.t(this, "用户名不能为空");
            return;
        }
        // length counts UTF-16 units, so 10 units pass and 11 are rejected, and a character
        // outside the BMP, such as many emoji, counts as two.
        if (nickName.length() > 10) {
            Util.t(this, "用户名长度不能多于10个字符");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", nickName);
        setResult(NAME_REQUEST_CODE, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The fast-click check is keyed by view id, so it throttles each button separately.
        if (NoDoubleClick.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_submit:
            case R.id.action_constraint_layout:
                save();
                break;
            case R.id.delete_image:
                // Clearing the text triggers afterTextChanged, which hides the delete icon again.
                mName.setText("");
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is shown while the field has any character, including spaces that save would
        // trim.
        if (s.length() > 0) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }
}
