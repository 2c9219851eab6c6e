/*
 * Multi-select tag adapter for asking a question. The list holds the tag texts and chooseList
 * holds the selected positions in the order they were picked. setClickPosition toggles one
 * position and triggers a redraw, getView paints each row selected or normal from chooseList, and
 * getChoose maps the stored positions back to tag texts.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixraria.zhuchengjiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问 - 标签 Adapter
 */
public class AskTagAdapter extends BaseAdapter {

    public Context context;
    public List<String> list;
    /**
     * Positions index into list, so if list is reordered or shrinks, the stored positions point at
     * other tags or go out of range.
     */
    public List<Integer> chooseList;

    public AskTagAdapter(Context context, List<String> list) {
        this.chooseList = new ArrayList<>();
        this.context = context;
        this.list = list;
    }

    /**
     * The result follows the order of selection, not the order of the list: clicking position 2
     * and then position 0 returns list[2] followed by list[0].
     */
    public List<String> getChoose() {
        List<String> chooseList = new ArrayList<>();
        for (int i = 0; i < this.chooseList.size(); i++) {
            chooseList.add(list.get(this.chooseList.get(i)));
        }
        return chooseList;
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ask_sort_item_layout, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(list.get(position));
        // Every row is first reset to the normal color and background, so a recycled view that was
        // selected does not keep that look.
        viewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.c6));
        viewHolder.textView.setBackgroundResource(R.drawable.ask_sort_normal_bg);
        for (int i = 0; i < chooseList.size(); i++) {
            // The Integer from chooseList is unboxed, so this compares values rather than object
            // identity.
            if (chooseList.get(i) == position) {
                viewHolder.textView.setTextColor(Color.WHITE);
                viewHolder.textView.setBackgroundResource(R.drawable.ask_sort_select_bg);
            }
        }
        return convertView;
    }


    public void setClickPosition(int clickPosition) {
        // contains boxes the int and compares with equals. Inside the loop, remove(i) takes an int
        // and so removes by index rather than by value. Example: chooseList [3, 1]; clicking 3
        // removes index 0 and leaves [1]; clicking 5 then gives [1, 5].
        if(chooseList.contains(clickPosition)){
            for (int i = 0; i < chooseList.size(); i++) {
                if (clickPosition == chooseList.get(i)) {
                    chooseList.remove(i);
                }
            }
        }else{
            chooseList.add(clickPosition);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView textView;
    }
}
