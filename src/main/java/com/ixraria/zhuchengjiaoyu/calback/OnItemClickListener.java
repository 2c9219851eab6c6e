package com.ixraria.zhuchengjiaoyu.calback;

import android.view.View;

/**
 * Clicks on a row of a SideslipRecyclerView: a tap on the row, or a tap on its opened menu.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
