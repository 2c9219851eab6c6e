/*
 * Adapts one group's choices to a grid. Each cell is a text view named after the item, reused
 * through a tag-held MyView holder. Its text colour and background depend on the item's isClick
 * flag. The outer PopupAdapter creates a new instance per bind and passes the row index as
 * rvPosition.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;

import java.util.List;

public class PopupInnerAdapter extends BaseAdapter {

    public Context context;
    public List<HomePopupBean.HomeInnerBean> list;
    /**
     * -1 before setClickPosition is called; getView styles cells from each item's isClick flag.
     */
    public int clickPosition = -1;
    public int rvPosition;

    public PopupInnerAdapter(Context context, List<HomePopupBean.HomeInnerBean> list, int rvPosition) {
        this.context = context;
        this.list = list;
        this.rvPosition = rvPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyView myView;
        // Inflates only when the grid offers no convertView; otherwise the cached holder in the
        // view's tag avoids repeated findViewById calls.
        if (view == null) {
            myView = new MyView();
            view = LayoutInflater.from(context).inflate(R.layout.home_popup_item_layout, viewGroup,
                    false);
            myView.textView = view.findViewById(R.id.textView);
            view.setTag(myView);
        } else {
            myView = (MyView) view.getTag();
        }
        myView.textView.setText(list.get(i).getName());
        // Selected items get the highlight colour and select background. Both branches set both
        // properties, so a recycled cell never keeps the previous item's style.
        if (list.get(i).isClick()) {
            myView.textView.setTextColor(Color.parseColor("#ed9b38"));
            myView.textView.setBackgroundResource(R.drawable.popup_item_select_bg);
        } else {
            myView.textView.setTextColor(Color.parseColor("#666666"));
            myView.textView.setBackgroundResource(R.drawable.popup_item_normal_bg);
        }
        return view;
    }

    public class MyView {
        public TextView textView;
    }

    /**
     * Stores the position and refreshes the grid so every cell rebinds.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }
}
