/*
 * A centered popup that lists the coupons handed in by the caller, using DiscountCouponAdapter
 * with mode 2. When the popup is created, it binds its views and picks a hint text from the first
 * coupon. It also wires a button that opens the coupon screen, reports the reminder as seen and
 * closes the popup.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.DiscountCouponAdapter;
import com.ixraria.zhuchengjiaoyu.api.BaseCallModel;
import com.ixraria.zhuchengjiaoyu.api.MyStringCallback;
import com.ixraria.zhuchengjiaoyu.api.RequestUtil;
import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.mine.discount.DiscountCouponActivity;
import com.ixraria.zhuchengjiaoyu.util.OnViewGlobalLayoutListener;

import com.lzy.okgo.model.Response;

import java.util.List;

public class DiscountCouponPop extends CenterPopupView {
    public RecyclerView recyclerView;
    public Activity activity;
    public List<DiscountCouponBean> beans;
    public DiscountCouponAdapter adapter;
    public LinearLayout layout;

    /**
     * The list is stored by reference and must hold at least one coupon, because onCreate reads
     * element 0.
     */
    public DiscountCouponPop(Activity context,List<DiscountCouponBean> beans) {
        super(context);
        this.activity=context;
        this.beans=beans;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_discount_coupon;
    }
    // Tells the server the coupon reminder has been seen
    private void remind(){
        // The callbacks only delegate to the base callback, so the outcome of this request is not
        // acted on here.
        RequestUtil.postRequest(activity,"/auth/user/current","/event/coupon/edit_coupon_is_remind",null,true)
                .execute(new MyStringCallback<BaseCallModel>(activity){
                    @Override
                    public void onResponseError(int code, String message) {
                        super.onResponseError(code, message);
                    }

                    @Override
                    public void onResponseSuccess(Response<BaseCallModel> response) {
                        super.onResponseSuccess(response);
                    }
                });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        layout = findViewById(R.id.layout);
        adapter=new DiscountCouponAdapter(2,beans, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        TextView hint=findViewById(R.id.tv_hint);

        // An empty list would throw here. When isNew equals 1, discount_hint1 is shown; any other
        // value, such as 0, shows discount_hint.
        double newd=beans.get(0).isNew;
        hint.setText(activity.getResources().getString(newd==1?R.string.discount_hint1:R.string.discount_hint));
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(layout, 700));
        findViewById(R.id.btn_intent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, DiscountCouponActivity.class));
                // The request is asynchronous, so its response can arrive after dismiss has
                // already closed the popup; the callback holds the activity, not the popup.
                remind();
                dismiss();
            }
        });
    }
}
