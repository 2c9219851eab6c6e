/*
 * Shows an error screen titled 应用出错 with a restart text. Tapping the text opens HomeActivity, and
 * the back key ends the whole process instead of returning to the previous screen.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.error;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.home.HomeActivity;
import com.ixraria.zhuchengjiaoyu.util.NoDoubleClick;

public class ErrorActivity extends BaseActivity implements View.OnClickListener {
    public TextView reboot_text;

    @Override
    public void initData() {
        super.initData();
        // Looked up after the base data setup. setListener uses this field, so it must run after
        // initData.
        reboot_text = (TextView) findViewById(R.id.reboot_text);
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.error_content).build();
        statusLayoutManager.showContent();
    }

    @Override
    public String titleString() {
        return "应用出错";
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public void setListener() {
        super.setListener();
        reboot_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that isFastClick reports for this view id, so a fast double tap does not
        // start two home screens.
        if(NoDoubleClick.isFastClick(v.getId()))
            return ;
        startActivity(new Intent(ErrorActivity.this, HomeActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Exits the process with status 0 instead of finishing the activity. Other keys
                // return false without calling super, so they are reported as unhandled.
                System.exit(0);
                return true;
        }
        return false;
    }
}
