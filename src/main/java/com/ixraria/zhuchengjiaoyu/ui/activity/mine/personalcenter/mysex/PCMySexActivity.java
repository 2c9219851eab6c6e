/*
 * Lets the user pick one of three sex options and returns the choice to the calling activity. The
 * current value arrives as the "sex" intent extra; initView clears all check marks and then marks
 * the matching row. Each row click goes through onClick, which clears the marks again, marks the
 * clicked row and updates the sex field. The submit button or the action bar layout calls save,
 * which puts the field into the result intent and finishes. initView and setListener use the view
 * fields that findView sets from initData, so initData must run before them.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.personalcenter.mysex;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;

public class PCMySexActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout male;
    public RelativeLayout female;
    public RelativeLayout secret;
    public ImageView maleRight;
    public TextView maleRightText;
    public ImageView femaleRight;
    public TextView femaleRightText;
    public ImageView secretRight;
    public TextView secretRightText;
    /**
     * Holds the selected value, one of the three literal strings written in onClick. It is what
     * save returns to the caller, and initView overwrites it with the incoming extra.
     */
    public String sex = "男";
    public ConstraintLayout sexSave;
    /**
     * Passed to setResult as the result code; this class never uses it as a request code, so the
     * caller should compare resultCode against it.
     */
    public static final int SEX_REQUEST_CODE = 1011;

    @Override
    public String titleString() {
        return "性别";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void initData() {
        super.initData();
        findView();
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_pcmy_sex)
                .build();
        statusLayoutManager.showContent();
    }

    @Override
    public void initView() {
        super.initView();
        initRight();

        sex = getIntent().getStringExtra("sex");

        // The equality tests are written constant-first so an absent extra does not throw.
        // Anything other than the male or female value, including a missing extra, marks the
        // secret row.
        if ("男".equals(sex)) {
            maleRight.setVisibility(View.VISIBLE);
            maleRightText.setTextColor(Color.parseColor("#f48a3f"));
        } else if (("女".equals(sex))) {
            femaleRight.setVisibility(View.VISIBLE);
            femaleRightText.setTextColor(Color.parseColor("#f48a3f"));
        } else {
            secretRight.setVisibility(View.VISIBLE);
            secretRightText.setTextColor(Color.parseColor("#f48a3f"));
        }
        findViewById(R.id.btn_submit).setOnClickListener(this);

    }

    @Override
    public void setListener() {
        super.setListener();
        male.setOnClickListener(this);
        female.setOnClickListener(this);
        secret.setOnClickListener(this);
        sexSave.setOnClickListener(this);
    }

    private void findView() {
        male = findViewById(R.id.sex_male_relative);
        female = findViewById(R.id.sex_female_relative);
        secret = findViewById(R.id.sex_secret_relative);
        maleRight = findViewById(R.id.sex_male_right);
        maleRightText = findViewById(R.id.sex_male_right_text);
        femaleRight = findViewById(R.id.sex_female_right);
        femaleRightText = findViewById(R.id.sex_female_right_text);
        secretRight = findViewById(R.id.sex_secret_rigt);
        secretRightText = findViewById(R.id.sex_secret_rigt_text);
        sexSave = findViewById(R.id.action_constraint_layout);
    }

    private void back() {
        this.finish();
    }

    /**
     * Hides only the check icons. Text colors are reset in each onClick branch, so every new
     * selection must repaint both other labels.
     */
    private void initRight() {
        maleRight.setVisibility(View.GONE);
        femaleRight.setVisibility(View.GONE);
        secretRight.setVisibility(View.GONE);
    }

    /**
     * The result intent carries the current sex field under "sex", the same extra name that
     * initView reads.
     */
    private void save() {
        Intent intent = new Intent();
        intent.putExtra("sex", sex);
        PCMySexActivity.this.setResult(SEX_REQUEST_CODE, intent);
        back();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id that NoDoubleClick reports as too fast are ignored
        // before any state changes.
        if (NoDoubleClick.isFastClick(v.getId())) {
            return;
        }
        // Runs for every click, including save, so the icons are cleared before the branch below
        // marks the new choice.
        initRight();
        switch (v.getId()) {
            case R.id.btn_submit:
            // Both the bottom submit button and the action bar layout save the current choice.
            case R.id.action_constraint_layout:
                save();
                break;

            case R.id.sex_male_relative:
                maleRight.setVisibility(View.VISIBLE);
                maleRightText.setTextColor(Color.parseColor("#f48a3f"));
                femaleRightText.setTextColor(Color.parseColor("#333333"));
                secretRightText.setTextColor(Color.parseColor("#333333"));

                sex = "男";
                break;
            case R.id.sex_female_relative:
                femaleRight.setVisibility(View.VISIBLE);
                femaleRightText.setTextColor(Color.parseColor("#f48a3f"));
                maleRightText.setTextColor(Color.parseColor("#333333"));
                secretRightText.setTextColor(Color.parseColor("#333333"));

                sex = "女";
                break;
            case R.id.sex_secret_relative:
                secretRight.setVisibility(View.VISIBLE);
                secretRightText.setTextColor(Color.parseColor("#f48a3f"));
                maleRightText.setTextColor(Color.parseColor("#333333"));
                femaleRightText.setTextColor(Color.parseColor("#333333"));

                sex = "保密";
                break;
        }
    }
}
