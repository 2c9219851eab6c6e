/*
 * Draws home-screen shortcut tabs, each a quarter of the screen wide. Some tabs get a badge icon
 * chosen by their title, and the daily check-in tab shows a red dot when redPoint is 1.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.HomeTabBean;
import com.ixraria.zhuchengjiaoyu.util.datepicker.ScreenUtils;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {


    public Activity context;
    //每日打卡入口红点；1展示,-1不展示
    public int redPoint = -1;

    public HomeTabAdapter(Activity context, int layoutResId, List<HomeTabBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Only stores the flag; the dot changes at the next bind, so callers must refresh the list
     * themselves.
     */
    public void setClockRedPoint(int point) {
        redPoint = point;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTabBean item) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // A quarter of the screen width makes four tabs fill one row; on a 1080-pixel-wide screen
        // each tab is 270 pixels.
        params.width = ScreenUtils.widthPixels(context) / 4;
        helper.itemView.setLayoutParams(params);
        helper.setText(R.id.tv_title, item.tab);
        helper.setImageResource(R.id.iv_img, item.img);
        // Tabs are matched by their exact display text, so renaming a tab title drops its badge.
        if (item.tab.equals("在线测试")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_hot_red);
        } else if (item.tab.equals("考试日历")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_fire_red);
        }else if(item.tab.equals("每日打卡")){
            // setVisible(true) shows the dot, while setGone(false) removes it from the layout.
            if(redPoint==1){
                helper.setVisible(R.id.iv_red,true);
            }else {
                helper.setGone(R.id.iv_red,false);
            }
        }
    }
}
