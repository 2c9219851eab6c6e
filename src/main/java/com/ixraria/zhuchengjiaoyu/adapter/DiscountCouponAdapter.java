/*
 * Lists discount coupons with a gradient price and, depending on status, an expiry countdown or a
 * masking overlay. status chooses the layout in the constructor and the branch in convert. With 2,
 * convert stops after the shared fields; 0 may show a countdown; 1 shows the mask with an icon
 * chosen by useStatus. One LinearGradientFontSpan2 built from four price colours serves every
 * price text.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DiscountCouponBean;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;

import java.util.List;

public class DiscountCouponAdapter extends BaseQuickAdapter<DiscountCouponBean, BaseViewHolder> {
    /**
     * Also chooses the layout in the constructor, so it must not change after construction.
     */
    public int status;
    public LinearGradientFontSpan2 span2;

    public DiscountCouponAdapter(int status, List<DiscountCouponBean> data, Activity activity) {
        super(status == 2 ? R.layout.item_discount_coupon : R.layout.item_discount_coupon1, data);
        this.status = status;
        int[] colorsPrice = new int[]{activity.getResources().getColor(R.color.price_0),
                activity.getResources().getColor(R.color.price_1),
                activity.getResources().getColor(R.color.price_2),
                activity.getResources().getColor(R.color.price_3),};
        span2 = new LinearGradientFontSpan2(colorsPrice);//给字体渐变
    }

    @Override
    public void convert(BaseViewHolder helper, DiscountCouponBean item) {
        helper.setText(R.id.tv_time, item.startTimeStr + "-" + item.endTimeStr);
        helper.setText(com.bokecc.livemodule.R.id.tv_content, item.couponDetails);
        // couponType 2 marks a no-threshold coupon, whose price shows cashMoney. Any other type
        // shows the statisfyMoney condition and uses reduceMoney as the price.
        helper.setText(R.id.tv_condition, item.couponType == 2 ? "（无门槛）" : "满" + item.statisfyMoney + "可用");
        TextView tvPrice = helper.getView(R.id.tv_price);
        String str = StringUtil.doubleFormat(item.couponType == 2 ? item.cashMoney : item.reduceMoney) + "元";
        SpannableString spannableString = new SpannableString(str);
        // The same span instance is attached to every row's price.
        spannableString.setSpan(span2, 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableString);
        if (status == 2) return;
        TextView tvCountDown = helper.getView(R.id.tv_count_down);
        // Resets the countdown and the mask first, because a recycled row may still show them from
        // an earlier coupon.
        tvCountDown.setVisibility(View.INVISIBLE);
        RelativeLayout layout_masking = helper.getView(R.id.layout_masking);
        layout_masking.setVisibility(View.GONE);
        if (status == 0) {
            // endTime is divided by 1000 before formatting, so 90000 passes 90 to changeSecond.
            // When endTime is not positive, isCountDown decides whether an all-zero timer is
            // shown.
            if (item.endTime > 0) {
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText("即将过期：" + StringUtil.changeSecond((int) (item.endTime / 1000)));
            } else if (item.isCountDown) {
                tvCountDown.setVisibility(View.VISIBLE);
                tvCountDown.setText("即将过期：00:00:00");
            }
        } else if (status == 1) {
            layout_masking.setVisibility(View.VISIBLE);
            // useStatus 2 picks one icon; any other value picks the other.
            helper.setImageResource(R.id.iv_status, item.useStatus == 2 ? R.drawable.ic_discount_sy : R.drawable.ic_discount_gq);
        }
    }

    /**
     * Paints text with a vertical gradient one line high (descent minus ascent). The four colours
     * sit at stops 0, 0.5, 0.8 and 1, and REPEAT tiles the gradient over taller text.
     */
    public class LinearGradientFontSpan2 extends CharacterStyle implements UpdateAppearance {
        public int[] colorsPrice;

        public LinearGradientFontSpan2(int[] colorsPrice) {
            this.colorsPrice = colorsPrice;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            float[] positions = new float[]{0f, 0.5f, 0.8f, 1f};
            // 沿文字高度方向纵向渐变
            Shader mShader = new LinearGradient(0, 0, 0, (float) (paint.descent() - paint.ascent()),
                    colorsPrice, positions, Shader.TileMode.REPEAT);
            paint.setShader(mShader);
        }
    }

}
