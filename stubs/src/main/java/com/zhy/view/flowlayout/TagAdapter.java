// Stand-in for hongyang FlowLayout 1.1 (not served by any registry here): makes the tag views of a TagFlowLayout
// and holds the selection it should show after notifyDataChanged().
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The positions selected from the next notifyDataChanged() on. */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    /** Rebuilds the tags from the data and the selected list. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
