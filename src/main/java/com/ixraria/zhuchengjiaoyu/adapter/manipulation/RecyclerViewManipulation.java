package com.ixraria.zhuchengjiaoyu.adapter.manipulation;

import java.util.List;

/**
 * A list made of one header row followed by container rows that can be replaced.
 */
public interface RecyclerViewManipulation {

    void insertHeaderItem(Object headerItem);

    void insertContainerItems(List items);

    void deleteContainerItems();
}
