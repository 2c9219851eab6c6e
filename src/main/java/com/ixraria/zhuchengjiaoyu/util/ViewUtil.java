/*
 * Static view helpers for a paged list screen, plus an instance method that fills a payment
 * receipt layout from an order bean. loadData merges one page of results into a RecyclerView's
 * backing list, switches the status layout and ends the refresh, and returns the load-more flag
 * the caller must store. viewShot waits for the next global layout pass and then draws the view
 * into a bitmap. initRecipt sets the section visibilities first, because its later checks that
 * hide the project block read them.
 */
package com.ixraria.zhuchengjiaoyu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.FinacePostBean;
import com.ixraria.zhuchengjiaoyu.calback.IShotCallback;
import com.ixraria.zhuchengjiaoyu.constant.Constant;
import com.ixraria.zhuchengjiaoyu.databinding.LayoutReciptBinding;
import com.ixraria.zhuchengjiaoyu.statuslayout.StatusLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ViewUtil {

    /**
     * Page 1 replaces the list contents, or shows the empty state with status and tipMsg when the
     * page is empty. Later pages append to the list. An empty later page flips the flag to false,
     * so page 3 with no rows returns false. Java passes canLoadMore by value, so the caller sees
     * the change only through the returned value.
     */
    public static boolean loadData(int page, List list, List newList, StatusLayoutManager statusLayoutManager, BGARefreshLayout refreshLayout, RecyclerView.Adapter adapter, int status, String tipMsg, boolean canLoadMore) {

        if (page == 1) {
            if (newList.isEmpty()) {
                statusLayoutManager.showEmptyData(status, tipMsg);
            } else {
                list.clear();
                list.addAll(newList);
                adapter.notifyDataSetChanged();
                statusLayoutManager.showContent();
            }
        } else {
            if (newList.isEmpty()) {
                canLoadMore = false;
                ViewUtil2.loadSnackBar(refreshLayout);
                statusLayoutManager.showContent();
            } else {
                list.addAll(newList);
                adapter.notifyDataSetChanged();
                statusLayoutManager.showContent();
            }
        }
        // Runs after every branch, so the refresh or load-more indicator stops whether the page
        // had rows or not.
        Util.endRefreshOrLoadMore(refreshLayout);
        return canLoadMore;
    }

    /**
     * The Handler binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread. The snackbar appears 900 ms later.
     */
    public static void loadSnackBar(View v) {
        new Handler().postDelayed(() -> {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            SnackbarUtils instance = SnackbarUtils.with(v);
            instance.setDuration(-1);
            instance.show();
            // addView is static and applies to the snackbar just shown, so it must come after
            // show(). It fills that snackbar with the tip_nodata layout.
            SnackbarUtils.addView(R.layout.tip_nodata, layoutParams);
        }, 900);
    }

    /**
     * The view spins about its own centre at a constant speed. 3,600,000 degrees over 10,000,000
     * ms is 0.36 degrees per ms, which is one full turn per second. The end angle is a whole
     * number of turns, so each restart carries on without a visible jump.
     */
    public static void rotating(View v) {
        RotateAnimation an = new RotateAnimation(0.0f, 360 * 10000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(10000000);//设置动画持续时间
        an.setInterpolator(new LinearInterpolator());//不停顿
        an.setRepeatCount(-1);//-1表示设置动画循环
        an.setRepeatMode(Animation.RESTART);
        v.startAnimation(an); // 开始播放动画
    }

    /**
     * Forces each view to be clickable before attaching the shared listener. A null element throws
     * a NullPointerException.
     */
    public static void setClicks(View.OnClickListener onClickListener, View... views) {

        for (View view : views) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Toggles the rotation between 0 and 180 degrees over 500 ms. Only an exact 0 counts as down,
     * so a view caught mid-animation, for example at 90 degrees, goes back to 0.
     */
    public static void titleDown(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(500).rotation(180);
        } else {
            v.animate().setDuration(500).rotation(0);
        }
    }

    /**
     * Same toggle as titleDown: a rotation of 0 goes to 180, and anything else returns to 0.
     */
    public static void titleUp(View v) {
        if (v.getRotation() == 0) {
            v.animate().setDuration(500).rotation(180);
        } else {
            v.animate().setDuration(500).rotation(0);
        }
    }

    /**
     * Does nothing for a null view. Otherwise the capture waits for the next layout pass, so the
     * callback runs later on the UI thread, not before this method returns.
     */
    public static void viewShot(final View view, final IShotCallback shotCallback) {
        if (view == null) {
            return;
        }
        // 回调函数来触发截屏
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the capture runs once. API 16 renamed the
                // removal method.
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                //创建对应大小的bitmap
                Bitmap bitmap = null;
                // A view that has not been measured yet, with zero width or height, is captured at
                // 700 x 500 dp instead of its own size.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(ConvertUtils.dp2px(700f), ConvertUtils.dp2px(500f), Bitmap.Config.ARGB_8888);
                }
                final Canvas canvas = new Canvas(bitmap);
                // Sets the view's bounds to the bitmap size before drawing, so in the fallback
                // case the view is laid out at 700 x 500 dp.
                view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
                view.draw(canvas);
                if (shotCallback != null) {
                    shotCallback.onShotComplete(bitmap);
                }
            }
        });
    }

    /**
     * A visibility of 0 is View.VISIBLE. Visible views become GONE, and both INVISIBLE and GONE
     * views become VISIBLE.
     */
    public static void visibleReverse(View... views) {
        for (View v : views) {
            v.setVisibility(v.getVisibility() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Needs root to hold the receipt layout so that the binding cast succeeds.
     */
    public void initRecipt(FinacePostBean.DatasBean datasBean, View root) {
        LayoutReciptBinding rootBinding = (LayoutReciptBinding) DataBindingUtil.bind(root);
        if ("1".equals(datasBean.getIs_refund())) {
            rootBinding.rIvState.setImageResource(R.drawable.ic_money_bac_rect);
        }

        // Runs after the refund check, so an order that is both refunded and cancelled shows the
        // cancellation stamp.
        if ("1".equals(datasBean.getCancellation())) {
            rootBinding.rIvState.setImageResource(R.drawable.ic_cancellation_rect);
        }

        // Type "2" uses the team header and hides the personal name and customer number rows.
        if ("2".equals(datasBean.getType())) {
            rootBinding.ivTop.setImageResource(R.drawable.ic_recipt_top_team);
            rootBinding.rTvNameTip.setVisibility(View.GONE);
            rootBinding.rTvName.setVisibility(View.GONE);
            rootBinding.viewSplitTvNameTip.setVisibility(View.GONE);
            rootBinding.viewSplitTvName.setVisibility(View.GONE);
            rootBinding.linCustomerNumber.setVisibility(View.GONE);
        }
        // finance_order_type picks the sections: 1 shows the training block, 2 the education
        // block, 3 the service block and 4 the pay row.
        rootBinding.linTypeTrain.setVisibility(datasBean.getFinance_order_type() == 1 ? View.VISIBLE : View.GONE);

        if (!ObjectUtils.isEmpty(datasBean.getIntention_name())) {
            rootBinding.rTvProject.setText("项目：" + datasBean.getIntention_name());
            // The text shrinks by 1 sp for every 15 characters, so a 32-character name is drawn at
            // 12 - 2 = 10 sp. There is no lower bound.
            rootBinding.rTvProject.setTextSize(12 - datasBean.getIntention_name().length() / 15);
        }
        if (!ObjectUtils.isEmpty(datasBean.getSubject_name())) {
            rootBinding.rTvSubject.setText("科目：" + datasBean.getSubject_name());
            rootBinding.rTvSubject.setTextSize(12 - datasBean.getSubject_name().length() / 15);
        }
        if (!ObjectUtils.isEmpty(datasBean.getSc_name())) {
            rootBinding.rTvClass.setText("班次：" + datasBean.getSc_name());
            rootBinding.rTvClass.setTextSize(12 - datasBean.getSc_name().length() / 15);
        }
        rootBinding.rTvFace.setText("网授" + (datasBean.getIs_face_teaching() == 1 ? "+面授" :
                "（无面授）"));
        rootBinding.linTypeEducation.setVisibility(datasBean.getFinance_order_type() == 2 ? View.VISIBLE : View.GONE);

        // Calls length() without a check, so education_school must be non-null. The school text
        // shrinks by 1 sp per 12 characters.
        rootBinding.rTvSchool.setTextSize(12 - datasBean.getEducation_school().length() / 12);
        rootBinding.rTvSchool.setText("学校：" + datasBean.getEducation_school());
        boolean isNew = false;
        // Parses the first 8 characters of the order number as an int. A prefix such as 20190901
        // is greater than 20190814 and marks the order as new. A non-numeric prefix throws
        // NumberFormatException.
        if (datasBean.getOrder_number().length() > 8 && Integer.parseInt(datasBean.getOrder_number().substring(0, 8)) > 20190814) {
            isNew = true;
        }
        boolean isNewTime = false;
        if (datasBean.getCreate_date() > TimeUtils.string2Millis("2019-08-15 00:00:00")) {
            isNewTime = true;
        }

        // Uses the degree and major labels only when neither the order number nor the creation
        // time marks the order as new. Otherwise it shows the level and duration labels.
        if (!isNew && !isNewTime) {
            rootBinding.rTvEducation.setText("学历：" + datasBean.getEducation());
            rootBinding.rTvJob.setText("专业：" + datasBean.getEducation_major());
        } else {
            rootBinding.rTvEducation.setText("层次：" + datasBean.getEducationLevel());
            rootBinding.rTvJob.setText("学制：" + datasBean.getEducationSystme());
        }

        rootBinding.linTypeService.setVisibility(datasBean.getFinance_order_type() == 3 ? View.VISIBLE : View.GONE);
        rootBinding.rTvService.setText("其他服务：" + StringUtil.getChooseString(datasBean.getOther_service(), new Constant().getPayType()));

        rootBinding.rTvPay.setVisibility(datasBean.getFinance_order_type() == 4 ? View.VISIBLE : View.GONE);

        Calendar calendar = Calendar.getInstance();

        // check_date holds epoch milliseconds as a string. MONTH is zero-based, hence the +1. The
        // order number is shown only when a check date exists.
        if (!ObjectUtils.isEmpty(datasBean.getCheck_date())) {
            calendar.setTimeInMillis(Long.parseLong(datasBean.getCheck_date()));
            rootBinding.rTvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
            rootBinding.rTvMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            rootBinding.rTvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            rootBinding.rTvNumber.setText(datasBean.getOrder_number());
        }
        // The amount is shown without its sign, except for a refund with a negative pay_money,
        // which keeps the minus.
        BigDecimal decimal = new BigDecimal("" + Math.abs(datasBean.getPay_money()));
        if ("1".equals(datasBean.getIs_refund()) && datasBean.getPay_money() < 0) {
            decimal = new BigDecimal("" + datasBean.getPay_money());
        }

        String value = decimal.toString();
        String value2 = decimal.toString();
        if (value2.contains(".")) {
            value2 = value2.substring(0, value2.indexOf("."));
        }
        List<TextView> moneys = new ArrayList<>();
        moneys.add(rootBinding.rTvMoney3);
        moneys.add(rootBinding.rTvMoney4);
        moneys.add(rootBinding.rTvMoney5);
        moneys.add(rootBinding.rTvMoney6);
        moneys.add(rootBinding.rTvMoney7);
        moneys.add(rootBinding.rTvMoney8);

        // Writes the integer digits right to left into rTvMoney3 to rTvMoney8, putting ￥ in the
        // cell after each digit until the next digit overwrites it. For 1234 the cells read 4, 3,
        // 2, 1, ￥. A sixth digit breaks out of the loop before any ￥ is written, and digits past
        // six are dropped. A minus sign fills a cell just as a digit does.
        for (int i = 0; i < value2.length() && i < moneys.size(); i++) {
            moneys.get(i).setText(value2.substring(value2.length() - i - 1, value2.length() - i));
            if (i + 1 == moneys.size()) {
                break;
            }
            moneys.get(i + 1).setText("￥");
        }

        // Both fraction cells default to 0. For 1234.56, rTvMoney2 gets 5 and rTvMoney1 gets 6.
        // For 1234.5, rTvMoney1 stays 0.
        rootBinding.rTvMoney2.setText("0");
        rootBinding.rTvMoney1.setText("0");

        //显示价钱
        if (value.contains(".")) {
            String valueTemp = value.substring(value.indexOf(".") + 1);
            if (valueTemp.length() > 0) {
                rootBinding.rTvMoney2.setText(value.substring(value.indexOf(".") + 1,
                        value.indexOf(".") + 2));
            }
            if (valueTemp.length() > 1) {
                // Takes everything after the first decimal digit, so more than two decimals all
                // land in rTvMoney1.
                rootBinding.rTvMoney1.setText(value.substring(value.indexOf(".") + 2));
            }
        }

        rootBinding.rTvName.setText(datasBean.getU_name());
        rootBinding.rTvCompany.setText(datasBean.getCompany());
        rootBinding.rTvPhone.setText(String.valueOf(datasBean.getPhone()));
        rootBinding.rTvIdCard.setText(datasBean.getId_card());
        rootBinding.rTvPayMethod.setText(datasBean.getPayment_method());

        // The deposit text is also the fallback when the payment type is null. Every other type
        // shows the total, which is unreceived plus received and is added as numbers inside the
        // parentheses, along with the tail money.
        String text = "定金不可退还";
        if (datasBean.getPayment_type() != null) {
            switch (datasBean.getPayment_type()) {
                case "全额":
                    text = "总金额：" + (datasBean.getUnreceived_money() + datasBean.getReceived_money()) + "元，尾款剩余：" +
                            datasBean.getTailMoney() + "元";
                    break;
                case "尾款":
                    text = "总金额：" + (datasBean.getUnreceived_money() + datasBean.getReceived_money()) + "元，尾款剩余：" +
                            datasBean.getTailMoney() + "元";
                    break;
                case "补款":
                    text = "总金额：" + (datasBean.getUnreceived_money() + datasBean.getReceived_money()) + "元，尾款剩余：" +
                            datasBean.getTailMoney() + "元";
                    break;
                case "定金":
                    text = "定金不可退还";
                    break;
                case "预付款":
                    text = "总金额：" + (datasBean.getUnreceived_money() + datasBean.getReceived_money()) + "元，尾款剩余：" +
                            datasBean.getTailMoney() + "元";
                    break;
                default:
                    text = "总金额：" + (datasBean.getUnreceived_money() + datasBean.getReceived_money()) + "元，尾款剩余：" +
                            datasBean.getTailMoney() + "元";
                    break;
            }
        }
        // A null payment type prints as "null" in the first remark line.
        rootBinding.rTvRemark.setText("1、收款类型：" + datasBean.getPayment_type() + "\n2、" + text + "\n3、备注：" + datasBean.getRemark());
        rootBinding.rTvCoursePerson.setText("课程顾问：" + datasBean.getApply_user());
        rootBinding.tvPriceChinese.setText(("1".equals(datasBean.getIs_refund()) ? "负" : "") +
                MoneyToChineseUtil.convert(MoneyToChineseUtil.moneyFormat("" + datasBean.getPay_money())));

        // Shows finance_user when pass_state is "1". Otherwise it reads trueName from the
        // "userinfo" preferences of the top activity, defaulting to an empty string, so a top
        // activity must exist.
        rootBinding.rTvCheckMan.setText("核收人：" + ("1".equals(datasBean.getPass_state()) ? datasBean.getFinance_user() : ActivityUtils.getTopActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("trueName", ""
        )));

        // Hides the project block when the visible section has every one of its fields empty.
        // These checks read the visibilities set earlier, so they must stay after those steps.
        if (ObjectUtils.isEmpty(datasBean.getIntention_name()) && ObjectUtils.isEmpty(datasBean.getSc_name()) &&
                ObjectUtils.isEmpty(datasBean.getSubject_name()) && rootBinding.linTypeTrain.getVisibility() == View.VISIBLE) {
            rootBinding.rLinProject.setVisibility(View.GONE);
        }
        if (ObjectUtils.isEmpty(datasBean.getEducation()) && ObjectUtils.isEmpty(datasBean.getEducation_major()) &&
                ObjectUtils.isEmpty(datasBean.getEducation_school()) && rootBinding.linTypeEducation.getVisibility() == View.VISIBLE) {
            rootBinding.rLinProject.setVisibility(View.GONE);
        }
        if (ObjectUtils.isEmpty(datasBean.getOther_service()) && rootBinding.linTypeService.getVisibility() == View.VISIBLE) {
            rootBinding.rLinProject.setVisibility(View.GONE);
        }

        if ("定金".equals(datasBean.getPayment_type())) {
            rootBinding.rLinProject.setVisibility(View.GONE);
        }

        // A refund hides the project block and replaces the whole remark text set earlier with the
        // remark alone.
        if ("1".equals(datasBean.getIs_refund())) {
            rootBinding.rLinProject.setVisibility(View.GONE);
            rootBinding.rTvRemark.setText("1、备注：" + datasBean.getRemark());
        }
    }


}
