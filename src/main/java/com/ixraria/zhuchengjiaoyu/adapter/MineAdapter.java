/*
 * Shows a list of menu titles, each paired by layout position with an image resource id from a
 * separate list. A red dot appears only on the row titled 面授签到, and only while faceTeachingNew is
 * 1. The setter rebinds every row so the dot follows the flag.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<Integer> imgData;

    public int faceTeachingNew;

    public MineAdapter(List<Integer> imgData, List<String> data) {
        super(R.layout.mine_item_layout, data);
        this.imgData = imgData;
    }

    public void setFaceTeachingNew(int faceTeachingNew) {
        this.faceTeachingNew = faceTeachingNew;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // BaseViewHolder's setGone shows the view when the flag is true and sets it to GONE
        // otherwise.
        boolean ifShowRedPoint = faceTeachingNew == 1 && "面授签到".equals(item);
        helper.setGone(R.id.view_red, ifShowRedPoint);
        // Layout position p reads imgData at p - 1, so position 3 takes the third image.
        helper.setImageResource(R.id.imageView, imgData.get(helper.getLayoutPosition() - 1));
        helper.setText(R.id.title_text, item);

        TextView tvLine = (TextView) helper.getView(R.id.tv_line);
        TextView tvDivider = (TextView) helper.getView(R.id.tv_divider);

        // Only layout position 8 swaps the thin line for the divider.
        tvLine.setVisibility(helper.getLayoutPosition() == 8 ? View.GONE : View.VISIBLE);
        tvDivider.setVisibility(helper.getLayoutPosition() == 8 ? View.VISIBLE : View.GONE);
    }
}
