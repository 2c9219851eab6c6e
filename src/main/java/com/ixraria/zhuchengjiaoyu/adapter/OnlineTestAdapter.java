/*
 * Renders one online-test card per OldSimulationBean. It shows the headline, the number of people
 * who took the test, the average score and the title, then a five-star difficulty row. The
 * bookmark background is gray once the user has finished at least one question. Holders are not
 * recycled, and stars are appended as new image views on every bind.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class OnlineTestAdapter extends BaseQuickAdapter<OldSimulationBean, BaseViewHolder> {
    public OnlineTestAdapter(List<OldSimulationBean> datas) {
        super(R.layout.online_test_item_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OldSimulationBean item) {
        // Opts this holder out of recycling, so these views stay tied to this row.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_book_mark, item.getHeadLine());
        helper.setText(R.id.tv_paper_person, "做题人数：" + item.getViewers());
        helper.setText(R.id.tv_paper_collection, "人均得分：" + item.getScore());
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setVisible(R.id.tv_paper_name, false);
        // Zero or negative finishNum means not started, so the normal bookmark is used; any
        // positive count gives the gray one.
        if (item.getFinishNum() <= 0) {
            helper.setBackgroundRes(R.id.tv_book_mark, R.drawable.icon_book_mark);
        } else {
            helper.setBackgroundRes(R.id.tv_book_mark, R.drawable.icon_book_mark_gray);
        }
        LinearLayout linStar = helper.getView(R.id.lin_star);
        int easyType = 5;
        // Builds five stars with 1dp side margins. While the row's child count is below the item's
        // easyType, full stars are added, then gray ones. From an empty row, easyType 2 yields two
        // full and three gray stars.
        for (int i = 0; i < easyType; i++) {
            ImageView imageView = new ImageView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            layoutParams2.setMargins(ConvertUtils.dp2px(1.0F), 0, ConvertUtils.dp2px(1.0F), 0);
            imageView.setLayoutParams(layoutParams2);
            if (linStar.getChildCount() < item.getEasyType()) {
                imageView.setImageResource(R.drawable.star_five);
            } else if (linStar.getChildCount() < easyType) {
                imageView.setImageResource(R.drawable.star_five_gray);
            }
            linStar.addView(imageView);
        }
    }
}
