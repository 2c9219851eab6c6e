/*
 * Renders one simulation-exam card per OldSimulationBean. It shows the headline in a bookmark
 * label, the progress as finished over total questions, the user's score, the title, a "new" badge
 * and a five-star difficulty row. Holders are kept out of recycling, and the star row is filled by
 * appending five image views on each bind.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.OldSimulationBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class OldSimulationExamAdapter extends BaseQuickAdapter<OldSimulationBean, BaseViewHolder> {

    public OldSimulationExamAdapter(List<OldSimulationBean> datas) {
        super(R.layout.old_simulaition_exam_item_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OldSimulationBean item) {
        // Keeps this holder out of the recycle pool, so its views are not reused for a different
        // item while scrolling.
        helper.setIsRecyclable(false);
        TextView tvBookMark = helper.getView(R.id.tv_book_mark);
        // A non-zero bank state switches the bookmark to the gray background; zero leaves the
        // layout's default.
        if (item.getTopicBankState() != 0) {
            tvBookMark.setBackgroundResource(R.drawable.icon_book_mark_gray);
        }
        tvBookMark.setText(item.getHeadLine());
        helper.setText(R.id.tv_paper_person, "当前进度：" + item.getFinishNum() + "/" + item.getTopicNum() + " 题");
        helper.setText(R.id.tv_paper_collection, "当前得分：" + item.getUserScore() + " 分");
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setVisible(R.id.tv_paper_name, false);
        // setGone shows the badge only when isNew is 1 and removes it from layout otherwise.
        helper.setGone(R.id.ic_new, item.getIsNew() == 1 ? true : false);
        LinearLayout linStar = helper.getView(R.id.lin_star);
        int easyType = 5;
        // Appends five stars with 1dp side margins. The number of children already in the row
        // decides the image. Starting from an empty row with easyType 3, children 0 to 2 get full
        // stars and 3 to 4 get gray ones.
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
