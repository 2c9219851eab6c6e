/*
 * A dialog that lists contracts waiting to be signed as swipeable pages, each showing the contract
 * name and a QR code built from its sealImage. The constructor binds the views (the binding also
 * loads the QR logo bitmap), styles the window and then calls setData. setData writes the greeting
 * and count text and creates one ViewPager page per contract. Arrow and cancel taps arrive at
 * onViewClicked. A long press on a QR code opens a one-item popup that hands the sealImage link to
 * ACTION_VIEW.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.AskSortAdapter;
import com.ixraria.zhuchengjiaoyu.adapter.HomeExamInfoPagerAdapter;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;
import com.ixraria.zhuchengjiaoyu.bean.ContractBean;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.util.cuteqr.CuteR;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContractSignDialog extends Dialog {

    public LinearLayout linTop;
    public ViewPager viewPager;
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView tvName;
    public TextView tvContent;
    public Context context;
    public Bitmap qrLogoBitmap;
    public List<ContractBean.ContractChildBean> data;

    public ContractSignDialog(Context context, List<ContractBean.ContractChildBean> data) {
        super(context);
        setContentView(R.layout.dialog_contract_sign);
        // Binding runs before setData, so the view fields and qrLogoBitmap are already filled when
        // the pages are built.
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.2f);
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialog);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // context must be stored before setData is called, because setData reads this field for
        // the nickname, colors and page inflation.
        this.context = context;
        this.data = data;
        setData(data);
    }

    /**
     * 二维码长按后的操作弹窗
     */
    private void initSortPopup(List<ContractBean.ContractChildBean> list, View anchorView) {
        // 加载布局
        View contentView = getLayoutInflater().inflate(R.layout.sort_popup_layout, null);
        // 找到布局控件
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        // 设置适配器
        listView.setAdapter(new AskSortAdapter(context, Collections.singletonList(new AskSortDataBean(0, "识别二维码"))));
        // 创建PopupWindow对象
        PopupWindow mPopWindow = new PopupWindow(contentView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable (fully transparent here) is set so that, with focusable and
        // outside-touchable on, a touch outside the popup or the back key closes it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));

        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        mPopWindow.setAnimationStyle(R.style.AnimationPreview);
        // list holds the pressed contract; its sealImage is opened with ACTION_VIEW and the popup
        // closes.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).sealImage));
            context.startActivity(intent);
            mPopWindow.dismiss();
        });
        // The popup is shown just below the long-pressed QR image.
        mPopWindow.showAsDropDown(anchorView);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Moves to the previous page, clamped at 0, so on page 0 the pager stays on page
                // 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() > 0 ? viewPager.getCurrentItem() - 1 : 0);
                break;
            case R.id.iv_right:
                // Moves to the next page, clamped at the last index. For example, with 3
                // contracts, page 2 stays on page 2. With an empty list the bound is -1, so the
                // page never moves.
                viewPager.setCurrentItem(viewPager.getCurrentItem() < data.size() - 1 ? viewPager.getCurrentItem() + 1 : viewPager.getCurrentItem());
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    /**
     * data must not be null, because its size is read for the text. An empty list still builds the
     * text, but it hides both arrows and gives the pager no pages.
     */
    public void setData(List<ContractBean.ContractChildBean> data) {
        tvName.setText(Util.getNickName(context) + "学员，您好！");

        // Each setFontSize or setForegroundColor call styles the segment appended just before it.
        // The size is in pixels converted from 14dp. Only the count segment (data.size() plus its
        // unit) uses color ce6; the rest uses c3.
        SpanUtils ss = new SpanUtils();
        ss.append("当前尚有");
        ss.setFontSize(ConvertUtils.dp2px(14.0f));
        ss.setForegroundColor(ContextCompat.getColor(context, R.color.c3));
        ss.append(data.size() + "份");
        ss.setFontSize(ConvertUtils.dp2px(14.0f));
        ss.setForegroundColor(ContextCompat.getColor(context, R.color.ce6));
        ss.appendLine();
        ss.append("电子合同等待您的签署。合同签署后，您才能正常使用网校功能。");
        ss.setFontSize(ConvertUtils.dp2px(14.0f));
        ss.setForegroundColor(ContextCompat.getColor(context, R.color.c3));

        tvContent.setText(ss.create());

        if (ObjectUtils.isEmpty(data)) {
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
        }

        // Pages are built in list order, so page i shows data.get(i). This matches the data.size()
        // bound used by the right arrow.
        List<View> viewList = Stream.of(data).map(object -> {
            View view = LayoutInflater.from(context).inflate(R.layout.item_contract_sign, null);
            ImageView ivCode = view.findViewById(R.id.iv_code);
            TextView t1 = view.findViewById(R.id.tv_text);
            t1.setText(object.contractName);

            // The QR code encodes the contract's sealImage text and uses qrLogoBitmap as its logo.
            // The binding sets that bitmap before this code runs.
            Bitmap myBitmap = CuteR.productLogo(qrLogoBitmap, object.sealImage, false, Color.BLACK);

            GlideUtil.loadObject(context, myBitmap, ivCode, null);

            // Wrapping only the pressed contract in a list means popup position 0 always maps to
            // it. Returning true consumes the long press.
            ivCode.setOnLongClickListener(v -> {
                if (!ivCode.isLongClickable()) {
                    ivCode.setLongClickable(true);
                }
                initSortPopup(Collections.singletonList(object), v);
                return true;
            });

            return view;
        }).toList();
        HomeExamInfoPagerAdapter adapter = new HomeExamInfoPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
    }
}
