/*
 * Shows one order's details from the receipt data passed in the "bean" extra, together with
 * list-row extras sent by MyOrderActivity. initView fills the data-bound views, and a switch on
 * order_type shows or hides sections and relabels the amount for refunds. Two click handlers,
 * wired by the generated binding, either render the order into a receipt layout and open a preview
 * of its screenshot, or open the dialer with the displayed phone number.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.myorder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.FinacePostBean;
import com.ixraria.zhuchengjiaoyu.databinding.MyOrderDetailContentLayoutBinding;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;
import com.ixraria.zhuchengjiaoyu.statuslayout.BaseActivity;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.ViewUtil;

import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;

public class MyOrderDetailActivity extends BaseActivity {
    public MyOrderDetailContentLayoutBinding contentBinding;
    public FinacePostBean.DatasBean bean;
    @Override
    public void initStatusLayout() {
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
                .contentView(R.layout.my_order_detail_content_layout)
                .build();
        statusLayoutManager.showContent();
        // initView writes through contentBinding, so this binding must exist before initView runs.
        contentBinding = DataBindingUtil.bind(statusLayoutManager.getContent());
    }

    @Override
    public void initView() {
        super.initView();
        // Expects the extra put by MyOrderActivity.getDetail; every later line reads from this
        // bean.
        bean = getIntent().getParcelableExtra("bean");
        // A missing extra yields 0, which selects the expire-date branch below.
        int courseState=getIntent().getIntExtra("courseState",0);
        contentBinding.tvName.setText(bean.getU_name());
        contentBinding.tvPhone.setText(String.valueOf(bean.getPhone()));
        // The absolute value drops any sign, so -1200.5 and 1200.5 both pass 1200.5 to
        // StringUtil.doubleFormat before the currency suffix is added.
        contentBinding.tvMoneyReceipt.setText(StringUtil.doubleFormat(Math.abs(bean.getReceived_money()))+" (元)");
        // The receipt row is hidden only when the amount is exactly 0.0.
        contentBinding.linReceipt.setVisibility(bean.getReceived_money()==0.0?View.GONE:View.VISIBLE);
        // Any cancellation value other than 0 appends a voided marker to the order type.
        contentBinding.tvOrderTypeState.setText(getIntent().getIntExtra("cancellation",0)==0?"":" (已作废)");
        contentBinding.tvOrderType.setText(getIntent().getStringExtra("orderTypeMsg"));
        contentBinding.tvClassType.setText(bean.getClassTypeMsg());
        // Record type 2 shows the subject name; every other record type shows sc_name.
        contentBinding.tvClasses.setText(bean.getRecord_type()==2?bean.getSubject_name():bean.getSc_name());
        contentBinding.tvEducationType.setText(bean.getEducationType());
        contentBinding.tvSchool.setText(bean.getEducation_school());
        contentBinding.tvEducationLevel.setText(bean.getEducationLevel());
        contentBinding.tvEducationSuject.setText(bean.getEducationDivision());
        contentBinding.tvEducationMajor.setText(bean.getEducation_major());
        // The value fills the %s slot, so 4 gives "4年"; a null value prints as "null".
        contentBinding.tvEducationYear.setText(String.format("%s年", bean.getEducationSystme()));

        contentBinding.tvTimeCourse.setText(bean.getCourseOpenTime());
        // A courseState of 0 shows the expiry date; any other value shows the closeTime extra
        // followed by a closed-course marker.
        contentBinding.tvTimeExpire.setText(courseState==0?bean.getExpireDate():getIntent().getStringExtra("closeTime")+"  已关课");
        contentBinding.tvProject.setText(bean.getIntention_name());
        contentBinding.tvServiceType.setText(bean.getOther_service());
        // create_date is taken as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        contentBinding.tvTime.setText(TimeUtils.millis2String(bean.getCreate_date()));

        // Order types not listed here, such as 0 or 12, keep the visibility set by the layout;
        // type 11 only hides the receipt row and leaves the other sections as they are.
        switch (bean.getOrder_type()) {
            case 1:
            case 2:
            case 3:
            case 5:
                contentBinding.linOpenClass.setVisibility(View.VISIBLE);
                contentBinding.linOpenCourseTime.setVisibility(View.VISIBLE);

                contentBinding.linEducation.setVisibility(View.GONE);
                contentBinding.linProject.setVisibility(View.GONE);
                contentBinding.linService.setVisibility(View.GONE);
                break;
            case 4:
            case 7:
                contentBinding.linOpenClass.setVisibility(View.GONE);
                contentBinding.linOpenCourseTime.setVisibility(View.GONE);
                contentBinding.linEducation.setVisibility(View.GONE);
                contentBinding.linProject.setVisibility(View.GONE);
                contentBinding.linService.setVisibility(View.GONE);
                break;
            case 6:
                contentBinding.linOpenClass.setVisibility(View.GONE);
                contentBinding.linEducation.setVisibility(View.VISIBLE);
                contentBinding.linProject.setVisibility(View.GONE);
                contentBinding.linService.setVisibility(View.GONE);
                // For education orders, the course-time row appears unless record_type is 0.
                if (bean.getRecord_type()==0){
                    contentBinding.linOpenCourseTime.setVisibility(View.GONE);
                }else {
                    contentBinding.linOpenCourseTime.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                //退款
                contentBinding.linOpenClass.setVisibility(View.GONE);
                contentBinding.linOpenCourseTime.setVisibility(View.GONE);
                contentBinding.linEducation.setVisibility(View.GONE);
                contentBinding.linProject.setVisibility(View.GONE);
                contentBinding.linService.setVisibility(View.GONE);

                contentBinding.tvTipTime.setText("退款时间：");
                contentBinding.tvTipMoney.setText("退款金额：");

                // Refunds overwrite the amount set earlier with the absolute pay_money, shown
                // under the refund labels.
                contentBinding.tvMoneyReceipt.setText(StringUtil.doubleFormat(Math.abs(bean.getPay_money()))+" (元)");

                break;
            case 9:
                contentBinding.linOpenClass.setVisibility(View.GONE);
                contentBinding.linOpenCourseTime.setVisibility(View.GONE);
                contentBinding.linEducation.setVisibility(View.GONE);
                contentBinding.linProject.setVisibility(View.VISIBLE);
                contentBinding.linService.setVisibility(View.GONE);
                break;
            case 10:
                contentBinding.linOpenClass.setVisibility(View.GONE);
                contentBinding.linOpenCourseTime.setVisibility(View.GONE);
                contentBinding.linEducation.setVisibility(View.GONE);
                contentBinding.linProject.setVisibility(View.VISIBLE);
                contentBinding.linService.setVisibility(View.VISIBLE);
                break;
            case 11:
                contentBinding.linReceipt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int titleLayoutId() {
        return R.layout.layout_actionbar;
    }

    @Override
    public String titleString() {
        return "订单详情";
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see:
                //查看订单
                ConstraintLayout layoutReceipt = contentBinding.includeReceipt.layoutReceipt;
                // The receipt layout is filled from the bean first, because viewShot captures
                // whatever the layout currently shows.
                new ViewUtil().initRecipt(bean,layoutReceipt);
                ViewUtil.viewShot(layoutReceipt, bitmap -> {
                    //返回被截取的bitmap
                    ArrayList<Image> images = new ArrayList<>();
                    // The single screenshot is wrapped in a one-item list and previewed starting
                    // at index 0.
                    images.add(new Image(bitmap, 0, ""));
                    PreviewActivity.openActivity(MyOrderDetailActivity.this, images, 0, false, false);
                });
                break;
            case R.id.tv_tel:
                Intent intent = new Intent();
                Uri data = Uri.parse("tel:" + contentBinding.tvTel.getText().toString());
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
