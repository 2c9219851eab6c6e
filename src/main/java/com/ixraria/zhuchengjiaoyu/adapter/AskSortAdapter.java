/*
 * Adapter for the category popup of the ask-question screen. Each row shows the getName() of one
 * AskSortDataBean, and the row view is inflated once and then reused through the MyView tag.
 * getItem returns the bean itself and the item id is just the position.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.AskSortDataBean;

import java.util.List;

/**
 * 提问 - 分类 弹窗 Adapter
 */
public class AskSortAdapter extends BaseAdapter {

    public Context context;
    public List<AskSortDataBean> list;


    public AskSortAdapter(Context context, List<AskSortDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        int count = list.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyView myView = null;
        // A new row view is inflated and its TextView cached in the tag; a reused row takes the
        // cached TextView from the tag.
        if (convertView == null) {
            myView = new MyView();
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_popup_item_layout, parent, false);
            myView.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(myView);

        } else {
            myView = (MyView) convertView.getTag();
        }

        myView.text.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * Holder for one row's TextView. Its private constructor still lets the enclosing adapter
     * create it, since an outer class can reach the private members of its inner class.
     */
    public class MyView {
        public TextView text;

        private MyView() {}
    }
}
