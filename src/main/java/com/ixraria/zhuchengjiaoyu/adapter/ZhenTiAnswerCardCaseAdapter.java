/*
 * Draws numbered cells for case questions in a list-style view. A recycled cell view keeps its
 * MyView holder in the view's tag. Each cell shows radioNum+position+1 and turns from a white
 * circle to a filled background when the item's result is nonzero.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;

import java.util.List;

public class ZhenTiAnswerCardCaseAdapter extends BaseAdapter {

    public Context context;
    public List<DoZhenTiBean> list;
    /**
     * Starts at -1 but is always overwritten by the constructor.
     */
    public int radioNum=-1;
    public boolean answerCard=true;
    public ZhenTiAnswerCardCaseAdapter(Context context, List<DoZhenTiBean> list, int radioNum, boolean answerCard) {
        this.context = context;
        this.list = list;
        this.radioNum=radioNum;
        this.answerCard=answerCard;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, although getView and getItem still read the list
        // directly.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        MyView myView;
        // Inflates and tags a new view only when none is recycled. Otherwise it reuses the holder
        // stored in the tag.
        if (convertView == null) {
            myView = new MyView();
            convertView = LayoutInflater.from(context).inflate(R.layout.answer_card_item_layout, parent, false);
            myView.textView = convertView.findViewById(R.id.textview);
            convertView.setTag(myView);
        } else {
            myView = (MyView) convertView.getTag();
        }
        // With radioNum 5, position 0 shows "6".
        myView.textView.setText((radioNum+position + 1) + "");

        // Resets the style on every call, since a recycled view may still carry the filled look
        // from another item.
        myView.textView.setBackgroundResource(R.drawable.white_circle_bg);
        myView.textView.setTextColor(ContextCompat.getColor(context, R.color.c3));
        if (list.get(position).getResult()!=0){
            myView.textView.setBackgroundResource(R.drawable.shape_bac_corners5_f8c078);
            myView.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        return convertView;
    }

    public class MyView {
        public TextView textView;

        /**
         * Private, yet the enclosing adapter can still call it because both are in the same
         * top-level class.
         */
        private MyView() {}
    }
}
