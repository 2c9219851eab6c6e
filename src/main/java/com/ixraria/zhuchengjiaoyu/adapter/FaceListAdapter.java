/*
 * Binds each face-to-face session to a card row. The row shows the stage, start and end dates,
 * area, teacher and month. A status icon is chosen from the user's state for that session.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.FaceBean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

/**
 * 面授列表
 */
public class FaceListAdapter extends BaseQuickAdapter<FaceBean.YearsListBean, BaseViewHolder> {

    public FaceListAdapter(List<FaceBean.YearsListBean> data) {
        super(R.layout.item_face, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FaceBean.YearsListBean item) {
        helper.setText(R.id.tv_course_stage, "课程阶段：" + item.getSectionName());
        helper.setText(R.id.tv_time_start, "开始时间：" + item.getStartDate());
        helper.setText(R.id.tv_time_end, "结束时间：" + item.getEndDate());
        helper.setText(R.id.tv_area, item.getAreaName());
        helper.setText(R.id.tv_course_teacher, "授课老师：" + item.getTeacherName());
        helper.setText(R.id.tv_month, item.getMonthName());
        // In this adapter library setGone(id, true) makes the view visible. The month label and
        // its divider therefore show only when a month name exists.
        helper.setGone(R.id.tv_month, !ObjectUtils.isEmpty(item.getMonthName()));
        helper.setGone(R.id.view_split, !ObjectUtils.isEmpty(item.getMonthName()));
        // States 1 to 4 each pick their own icon. Any other value sets resource 0, which clears
        // the icon a recycled row may still hold.
        switch (item.getUserState()) {
            case 1:
                helper.setImageResource(R.id.ic_status, R.drawable.ic_face_baoming);
                break;
            case 2:
                helper.setImageResource(R.id.ic_status, R.drawable.ic_face_end);
                break;
            case 3:
                helper.setImageResource(R.id.ic_status, R.drawable.ic_face_canjia);
                break;
            case 4:
                helper.setImageResource(R.id.ic_status, R.drawable.ic_face_new);
                break;
            default:
                helper.setImageResource(R.id.ic_status, 0);
                break;
        }
    }
}
