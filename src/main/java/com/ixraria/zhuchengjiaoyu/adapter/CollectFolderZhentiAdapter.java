/*
 * Renders each collection-folder entry as a row with a headline, a title, a five-star difficulty
 * bar and two count lines. The wording of the count lines depends on the bank type and on the item
 * type. The star views are created in code on every bind, which is why the row is marked not
 * recyclable. Taps on the close icon are routed to the adapter's child-click listener.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CollectionFolderDataBean;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class CollectFolderZhentiAdapter extends BaseQuickAdapter<CollectionFolderDataBean, BaseViewHolder> {

    public CollectFolderZhentiAdapter(List<CollectionFolderDataBean> list) {
        super(R.layout.collect_folder_zhenti_item_layout, list);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionFolderDataBean item) {

        // Each bind appends five new star views to lin_star, so a reused holder would keep the
        // stars from an earlier bind; disabling recycling keeps every row at five.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_book_mark, item.getHeadLine());

        //title
        helper.setText(R.id.tv_name, item.getTitle());

        //隐藏真题名字
        helper.setVisible(R.id.tv_paper_name, false);

        LinearLayout lin_star = helper.getView(R.id.lin_star);
        // The child count before each add serves as the star index, so the loop draws filled stars
        // first and gray stars after.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageView.getLayoutParams());
            params.setMargins(ConvertUtils.dp2px(1.0F), 0, ConvertUtils.dp2px(1.0F), 0);
            imageView.setLayoutParams(params);
            // If lin_star starts empty and getEasyType() is 3, stars at index 0 to 2 are filled
            // and those at 3 and 4 are gray; a value of 0 gives five gray stars.
            if (lin_star.getChildCount() < item.getEasyType()) {
                imageView.setImageResource(R.drawable.star_five);
            } else {
                if (lin_star.getChildCount() < 5) {
                    imageView.setImageResource(R.drawable.star_five_gray);
                }
            }
            lin_star.addView(imageView);
        }

        //type 为 1 显示做错，否则显示收藏
        if (item.getTopicBankType() == 1) {
            //试做人数
            helper.setText(R.id.tv_paper_person, "试做人数：" + item.getViewers());
            // Bank type 1 shows finished out of total: type 1, finishNum 3 and topicNum 20 read
            // 已做错3题/共20题, while any other type reads 已收藏3题/共20题.
            helper.setText(R.id.tv_paper_collection, "已" + (item.getType() == 1 ? "做错" : "收藏") + item.getFinishNum() + "题/共" + item.getTopicNum() + "题");
        } else if (item.getTopicBankType() == 2) {
            // With bank type 2, the first line shows the paper's total and the second shows the
            // finished count on its own; any other bank type leaves both texts as the layout sets
            // them.
            helper.setText(R.id.tv_paper_person, "试卷总题数：" + item.getTopicNum() + "题");
            helper.setText(R.id.tv_paper_collection, (item.getType() == 1 ? "做错" : "收藏") + "总题数：" + item.getFinishNum() + "题");
        }

        // Registers the close icon, so the host's item-child-click listener receives its taps
        // along with the row position.
        helper.addOnClickListener(R.id.iv_close);
    }
}
