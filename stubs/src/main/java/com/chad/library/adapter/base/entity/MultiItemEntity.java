// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry here): a row that says its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
