/*
 * Callback carrying the exam season id of a tapped parent row.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.database;

public interface OnClickParentListener {
    void onClickParent(int examSeasonId);
}
