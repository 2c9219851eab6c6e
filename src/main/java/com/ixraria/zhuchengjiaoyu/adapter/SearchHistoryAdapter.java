/*
 * Binds each saved search entry to an item_search_history row by putting its keyword into
 * tv_key_word. The list passed to the constructor is the adapter's data.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.SearchHistoryBean;

import java.util.List;

/**
 * The words searched before, one chip each.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public SearchHistoryAdapter(List<SearchHistoryBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.tv_key_word, item.getKeyWord());
    }
}
