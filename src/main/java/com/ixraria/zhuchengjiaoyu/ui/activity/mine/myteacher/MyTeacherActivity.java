/*
 * Shows the signed-in user's current teacher and that teacher's list of service contacts. getData
 * requests "/auth/teacher/get_current", parses the reply with Gson, writes the name and phone into
 * the binding, and appends the contacts to the list the adapter draws from. initView relies on
 * binding having been set in initStatusLayout, and it creates the list and adapter before calling
 * getData because the success callback writes into both. Tapping a row's WeChat button opens a
 * popup for that contact, and tapping its phone area opens the dialer; onRetry from the status
 * layout repeats the request.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myteacher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.MyTeacherAdapter;
import com.ixraria.zhuchengjiaoyu.bean.TeacherServiceBean;
import com.ixraria.zhuchengjiaoyu.calback.OnHttpCallBack;
import com.ixraria.zhuchengjiaoyu.databinding.ActivityMyTeacherBinding;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.OnRetryListener;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.net.MyHttpUtil;
import com.ixraria.zhuchengjiaoyu.view.TeacherWxPop;

import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class MyTeacherActivity extends BaseActivity implements OnRetryListener {

    /**
     * Bound to the content view that the status layout manager inflates, not set through
     * setContentView.
     */
    public ActivityMyTeacherBinding binding;
    /**
     * The adapter is given this same list instance, so adding to it and then notifying refreshes
     * the rows. Click handlers index into it with the adapter position.
     */
    public List<TeacherServiceBean.CustomerServiceListBean> list;
    public MyTeacherAdapter adapter;

    private void getData() {
        new MyHttpUtil().getDataSame(this, "/auth/teacher/get_current", null, new OnHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The content view is shown before the reply is parsed, so the loading view is
                // replaced even when the contact list turns out empty.
                statusLayoutManager.showContent();
                TeacherServiceBean bean = new Gson().fromJson(result, TeacherServiceBean.class);
                binding.teacherNameText.setText(bean.getName());
                binding.teacherPhoneText.setText(bean.getPhone());

                // ObjectUtils.isEmpty treats both null and an empty list as empty, so in either
                // case the rows already on screen stay as they are.
                if (!ObjectUtils.isEmpty(bean.getCustomerServiceList())) {
                    list.addAll(bean.getCustomerServiceList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String retMsg) {
                Util.showMsg(MyTeacherActivity.this, retMsg, statusLayoutManager);
            }
        });
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "我的老师";
    }

    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.activity_my_teacher)
                .emptyDataView(R.layout.empty_data_layout)
                .errorView(R.layout.error_layout)
                .loadingView(R.layout.loading_data_layout)
                .netWorkErrorView(R.layout.network_error_layout)
                .onRetryListener(this)
                .build();
        // The loading view stays up until getData's callback shows the content or reports the
        // failure.
        statusLayoutManager.showLoading();
        binding = (ActivityMyTeacherBinding) DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    @Override
    public void initView() {
        super.initView();

        list = new ArrayList<>();
        adapter = new MyTeacherAdapter(list);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only these two child ids react to taps; clicks on any other child view are
                // ignored.
                if (view.getId() == R.id.btn_add_wx) {
                    XPopup.Builder builder = new XPopup.Builder(getApplicationContext());
                    BasePopupView basePopupView = new TeacherWxPop(MyTeacherActivity.this, list.get(i));
                    builder.asCustom(basePopupView);
                    basePopupView.show();
                } else if (view.getId() == R.id.layout_call_phone) {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Uri data = Uri.parse("tel:" + list.get(i).getPhone());
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });

        getData();
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    public void onRetry() {
        // Retrying runs the same request, and a successful reply appends its contacts to the list.
        getData();
    }

}
