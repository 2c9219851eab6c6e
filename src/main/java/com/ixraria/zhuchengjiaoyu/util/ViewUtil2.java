/*
 * Helpers that drive list and Android view state: merging a fetched page into an adapter's list,
 * showing a delayed no-data tip, spinning, flipping and toggling views, capturing a view into a
 * bitmap once it has laid out, and filling a receipt layout from a finance record. The static
 * helpers are independent of each other, except that loadData calls loadSnackBar when an appended
 * page is empty. initRecipt is an instance method and binds an already inflated receipt view; it
 * reads the stored user's display name through the top activity, so an activity must be running
 * when it is called.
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
import android.widget.LinearLayout;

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

import java.util.Calendar;
import java.util.List;

public class ViewUtil2 {

    /**
     * Merges the fetched page list2 into the displayed list list1 and returns flag, or false when
     * a non-first page comes back empty. loadType 1 is a refresh: an empty page shows the empty
     * state and leaves list1 and the adapter untouched, otherwise list1 is replaced. Any other
     * loadType appends. Either way the refresh or load-more spinner is stopped at the end.
     */
    public static boolean loadData(int loadType, List list1, List list2, StatusLayoutManager manager, BGARefreshLayout refreshLayout, RecyclerView.Adapter adapter, int emptyType, String emptyTip, boolean flag) {
        if (loadType == 1) {
            if (list2.isEmpty()) {
                manager.showEmptyData(emptyType, emptyTip);
            } else {
                list1.clear();
                list1.addAll(list2);
                adapter.notifyDataSetChanged();
                manager.showContent();
            }
        } else {
            if (list2.isEmpty()) {
                // An empty appended page means there is no more data, so the caller gets false
                // back.
                flag = false;
                ViewUtil2.loadSnackBar(refreshLayout);
                manager.showContent();
            } else {
                list1.addAll(list2);
                adapter.notifyDataSetChanged();
                manager.showContent();
            }
        }
        Util.endRefreshOrLoadMore(refreshLayout);
        return flag;
    }

    public static void loadSnackBar(View view) {
        // The no-data tip is shown 900 ms later on the calling thread's Looper, so the Handler
        // must be created on a thread that has one, normally the main thread.
        new Handler().postDelayed(() -> {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            SnackbarUtils tipHelper = SnackbarUtils.with(view);
            tipHelper.setDuration(-1);
            tipHelper.show();
            // The custom tip layout is attached after show() to the snackbar created just above.
            SnackbarUtils.addView(R.layout.tip_nodata, params);
        }, 900);
    }

    public static void rotating(View view) {
        // 360 * 10000 degrees is 10,000 full turns over 10,000,000 ms, which is one turn per
        // second, pivoting on the view's centre; the LinearInterpolator keeps the speed constant
        // and the repeat restarts it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 10000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        view.startAnimation(rotateAnimation);
    }

    public static void setClicks(View.OnClickListener listener, View... views) {
        for (View view : views) {
            // Views that are not clickable by default are made clickable, so the listener fires on
            // any view passed in.
            if (!view.isClickable()) view.setClickable(true);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Flips an arrow-like view between 0 and 180 degrees over 500 ms; any rotation other than
     * exactly 0 animates back to 0.
     */
    public static void titleDown(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(500).rotation(180);
        } else {
            view.animate().setDuration(500).rotation(0);
        }
    }

    /**
     * Same toggle as titleDown: exactly 0 degrees goes to 180, anything else returns to 0, over
     * 500 ms.
     */
    public static void titleUp(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(500).rotation(180);
        } else {
            view.animate().setDuration(500).rotation(0);
        }
    }

    /**
     * Captures v into a bitmap after the next global layout pass and hands it to the callback; a
     * null view does nothing and the callback is never called.
     */
    public static void viewShot(final View v, final IShotCallback shotCallback) {
        if (v == null) {
            return;
        }
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself first so the capture runs once, not on every
                    // later layout.
                    v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                Bitmap bitmap;
                // A view that has not been measured yet, with width or height 0, is drawn into a
                // fixed 700 x 500 dp bitmap instead.
                if (v.getWidth() > 0 && v.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                } else {
                    int i = ConvertUtils.dp2px(700.0F);
                    int j = ConvertUtils.dp2px(500.0F);
                    bitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                // Laying the view out to the bitmap's size makes it draw into the whole canvas,
                // which matters for the fallback size.
                v.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
                v.draw(canvas);
                if (shotCallback != null) {
                    shotCallback.onShotComplete(bitmap);
                }
            }
        });
    }

    public static void visibleReverse(View... views) {
        for (View view : views) {
            // Only VISIBLE counts as shown: VISIBLE becomes GONE, and both GONE and INVISIBLE
            // become VISIBLE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 小票
     */
    public void initRecipt(FinacePostBean.DatasBean bean, View root) {
        // The state stamp is set for refunds first and then for cancellations, so a record that is
        // both refunded and cancelled shows the cancellation stamp.
        LayoutReciptBinding binding = (LayoutReciptBinding) DataBindingUtil.bind(root);
        if ("1".equals(bean.getIs_refund())) {
            binding.rIvState.setImageResource(R.drawable.ic_money_bac_rect);
        }


        if ("1".equals(bean.getCancellation())) {
            binding.rIvState.setImageResource(R.drawable.ic_cancellation_rect);
        }

        // Type "2" swaps the header image and hides the customer name and customer-number rows.
        if ("2".equals(bean.getType())) {
            binding.ivTop.setImageResource(R.drawable.ic_recipt_top_team);
            binding.rTvNameTip.setVisibility(View.GONE);
            binding.rTvName.setVisibility(View.GONE);
            binding.viewSplitTvNameTip.setVisibility(View.GONE);
            binding.viewSplitTvName.setVisibility(View.GONE);
            binding.linCustomerNumber.setVisibility(View.GONE);
        }

        // finance_order_type picks the one detail block to show: 1 training, 2 education, 3 other
        // services and 4 the payment row.
        binding.linTypeTrain.setVisibility(bean.getFinance_order_type() == 1 ? View.VISIBLE : View.GONE);
        if (!ObjectUtils.isEmpty(bean.getIntention_name())) {
            binding.rTvProject.setText("项目：" + bean.getIntention_name());
            // The text shrinks one size step for every 15 characters. A 30-character project name
            // gives 12 - 2 = 10.
            binding.rTvProject.setTextSize(12 - bean.getIntention_name().length() / 15);
        }

        if (!ObjectUtils.isEmpty(bean.getSubject_name())) {
            binding.rTvSubject.setText("科目：" + bean.getSubject_name());
            binding.rTvSubject.setTextSize(12 - bean.getSubject_name().length() / 15);
        }

        if (!ObjectUtils.isEmpty(bean.getSc_name())) {
            binding.rTvClass.setText("班次：" + bean.getSc_name());
            binding.rTvClass.setTextSize(12 - bean.getSc_name().length() / 15);
        }

        binding.rTvFace.setText("网授" + (bean.getIs_face_teaching() == 1 ? "+面授" : "（无面授）"));

        binding.linTypeEducation.setVisibility(bean.getFinance_order_type() == 2 ? View.VISIBLE : View.GONE);
        // The school size step is one per 12 characters, and it is applied without the empty check
        // used for the training fields.
        binding.rTvSchool.setTextSize(12 - bean.getEducation_school().length() / 12);
        binding.rTvSchool.setText("学校：" + bean.getEducation_school());

        // Newer orders, judged by the first eight digits of the order number or by the creation
        // time against a fixed cutoff, get the level and schooling-length labels. Older orders
        // keep the degree and major labels.
        boolean isBelow = bean.getOrder_number().length() > 8 && Integer.parseInt(bean.getOrder_number().substring(0, 8)) > 20190814;
        boolean isAfter = bean.getCreate_date() > TimeUtils.string2Millis("2019-08-15 00:00:00");
        if (isBelow || isAfter) {
            binding.rTvEducation.setText("层次：" + bean.getEducationLevel());
            binding.rTvJob.setText("学制：" + bean.getEducationSystme());
        } else {
            binding.rTvEducation.setText("学历：" + bean.getEducation());
            binding.rTvJob.setText("专业：" + bean.getEducation_major());
        }

        binding.linTypeService.setVisibility(bean.getFinance_order_type() == 3 ? View.VISIBLE : View.GONE);
        binding.rTvService.setText("其他服务：" + StringUtil.getChooseString(bean.getOther_service(), new Constant().getPayType()));

        binding.rTvPay.setVisibility(bean.getFinance_order_type() == 4 ? View.VISIBLE : View.GONE);

        Calendar calendar = Calendar.getInstance();

        if (!ObjectUtils.isEmpty(bean.getCheck_date())) {
            calendar.setTimeInMillis(Long.parseLong(bean.getCheck_date()));
            binding.rTvYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
            binding.rTvMonth.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            binding.rTvDay.setText(String.valueOf(calendar.get(Calendar.DATE)));
            binding.rTvNumber.setText(bean.getOrder_number());
        }

        // The amount is written one digit per box: rTvMoney3 holds the units and each box up to
        // rTvMoney7 holds the next power of ten. rTvMoney8 takes everything from the
        // hundred-thousands up. The two leftmost boxes always show 0.
        binding.rTvMoney1.setText("0");
        binding.rTvMoney2.setText("0");
        // The stored amount is replaced by its absolute value, so the digit maths works on a
        // non-negative number; refunds get their sign from is_refund instead.
        bean.setPay_money(Math.abs(bean.getPay_money()));
        int length = String.valueOf(bean.getPay_money()).length();
        binding.rTvMoney3.setText(String.valueOf(bean.getPay_money() % 10));
        binding.rTvMoney4.setText(String.valueOf((bean.getPay_money() % 100) / 10));

        if (length > 2) {
            binding.rTvMoney5.setText(String.valueOf((bean.getPay_money() % 1000) / 100));
        }

        if (length > 3) {
            binding.rTvMoney6.setText(String.valueOf((bean.getPay_money() % 10000) / 1000));
        }

        if (length > 4) {
            binding.rTvMoney7.setText(String.valueOf((bean.getPay_money() % 100000) / 10000));
        }

        if (length > 5) {
            binding.rTvMoney8.setText(String.valueOf(bean.getPay_money() / 100000));
        }


        String negative = "1".equals(bean.getIs_refund()) ? "-" : "";
        // The box just left of the top digit gets the currency sign and the top digit gets the
        // minus sign for refunds. For 345: boxes 3, 4 and 5 hold 5, 4 and 3, box 5 becomes "-3"
        // for a refund, and box 6 shows "￥". Amounts with six or more digits get neither the sign
        // nor the minus.
        if (length == 1) {
            binding.rTvMoney4.setText("￥");
            binding.rTvMoney3.setText(negative + binding.rTvMoney3.getText());
        } else if (length == 2) {
            binding.rTvMoney5.setText("￥");
            binding.rTvMoney4.setText(negative + binding.rTvMoney4.getText());
        } else if (length == 3) {
            binding.rTvMoney5.setText(negative + binding.rTvMoney5.getText());
            binding.rTvMoney6.setText("￥");
        } else if (length == 4) {
            binding.rTvMoney7.setText("￥");
            binding.rTvMoney6.setText(negative + binding.rTvMoney6.getText());
        } else if (length == 5) {
            binding.rTvMoney8.setText("￥");
            binding.rTvMoney7.setText(negative + binding.rTvMoney7.getText());
        }

        binding.rTvName.setText(bean.getU_name());
        binding.rTvCompany.setText(bean.getCompany());
        binding.rTvPhone.setText(String.valueOf(bean.getPhone()));
        binding.rTvIdCard.setText(bean.getId_card());
        binding.rTvPayMethod.setText(bean.getPayment_method());

        String receivableDesc = "定金不可退还";
        // A null payment type keeps the deposit text. A deposit also shows that text, and any
        // other type shows the total of unreceived plus received money and the remaining tail. For
        // example, 300 + 700 gives a total of 1000.
        if (bean.getPayment_type() != null) {
            switch (bean.getPayment_type()) {
                case "定金":
                    receivableDesc = "定金不可退还";
                    break;
                default:
                    receivableDesc =
                            "总金额：" + (bean.getUnreceived_money() + bean.getReceived_money()) + "元" +
                                    "，尾款剩余：" + bean.getTailMoney() + "元";
                    break;
            }
        }
        binding.rTvRemark.setText(
                "1、收款类型：" + bean.getPayment_type() +
                        "\n2、" + receivableDesc +
                        "\n3、备注：" + bean.getRemark());

        binding.rTvCoursePerson.setText("课程顾问：" + bean.getApply_user());
        binding.tvPriceChinese.setText(("1".equals(bean.getIs_refund()) ? "负" : "") + MoneyToChineseUtil.convert(MoneyToChineseUtil.moneyFormat(bean.getPay_money() + "")));

        // For a passed record ("1") the checker is the finance user; otherwise the name saved
        // under "trueName" in the "userinfo" preferences is shown, or an empty string if none is
        // saved.
        binding.rTvCheckMan.setText("核收人：" + ("1".equals(bean.getPass_state()) ? bean.getFinance_user() : ActivityUtils.getTopActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("trueName", "")));

        // The project row is hidden when the visible detail block has nothing to show, for
        // deposits, and for refunds.
        if (ObjectUtils.isEmpty(bean.getIntention_name()) && ObjectUtils.isEmpty(bean.getSc_name()) && ObjectUtils.isEmpty(bean.getSubject_name()) && binding.linTypeTrain.getVisibility() == View.VISIBLE) {
            binding.rLinProject.setVisibility(View.GONE);
        }
        if (ObjectUtils.isEmpty(bean.getEducation()) && ObjectUtils.isEmpty(bean.getEducation_major()) && ObjectUtils.isEmpty(bean.getEducation_school()) && binding.linTypeEducation.getVisibility() == View.VISIBLE) {
            binding.rLinProject.setVisibility(View.GONE);
        }
        if (ObjectUtils.isEmpty(bean.getOther_service()) && binding.linTypeService.getVisibility() == View.VISIBLE) {
            binding.rLinProject.setVisibility(View.GONE);
        }
        if ("定金".equals(bean.getPayment_type())) {
            binding.rLinProject.setVisibility(View.GONE);
        }

        if ("1".equals(bean.getIs_refund())) {
            binding.rLinProject.setVisibility(View.GONE);
            // Refunds replace the three-line remark with the remark alone.
            binding.rTvRemark.setText("1、备注：" + bean.getRemark());
        }
    }
}
