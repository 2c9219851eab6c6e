/*
 * Lists recorded videos in full-screen mode and highlights the one whose id matches the current
 * id. setPosition changes that id and redraws, and getPositionById maps an id back to a row index.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;

import java.util.List;

/**
 * 全屏时候的录播列表
 */

public class FullScreenVideoListAdapter extends BaseQuickAdapter<CourseVideoBean, BaseViewHolder> {


    /**
     * Id of the highlighted video; 0 until setPosition is called.
     */
    public int id = 0;

    public FullScreenVideoListAdapter(List<CourseVideoBean> data) {
        super(R.layout.item_video_full_list, data);
    }

    public int getId() {
        return id;
    }

    public int getPositionById(int id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId() == id) {
                return i;
            }
        }
        // Returns 0 both when no video has the id and when the list is empty, so callers cannot
        // tell a miss from the first row.
        return 0;
    }

    public void setPosition(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CourseVideoBean item) {
        helper.setText(R.id.tv_title, item.getVideoTitle());
        helper.setText(R.id.tv_person, "主讲人：" + item.getVideoTeacher());
        // The matching row is drawn in the accent color and bold, and every other row in white and
        // normal weight.
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, id == item.getId() ? R.color.cf39e53 : R.color.white));
        helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, id == item.getId() ? R.color.cf39e53 : R.color.white));
        helper.setTypeface(R.id.tv_title, Typeface.defaultFromStyle(id == item.getId() ? Typeface.BOLD : Typeface.NORMAL));
        helper.setTypeface(R.id.tv_person, Typeface.defaultFromStyle(id == item.getId() ? Typeface.BOLD : Typeface.NORMAL));
    }
}
