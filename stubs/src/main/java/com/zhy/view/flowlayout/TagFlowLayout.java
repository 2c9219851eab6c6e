// Stand-in for hongyang FlowLayout 1.1 (not served by any registry here): a FlowLayout of tags from a TagAdapter;
// a tap toggles the tag's selection and is reported to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setLayout(this);
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** The selected positions (a copy). */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.getPreCheckedList());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(this, i, adapter.getItem(i));
            addView(view);
            mark(position, view, selected.contains(i));
            view.setOnClickListener(v -> {
                // Each tap toggles its tag, with no cap on how many are selected. The max_select
                // attribute is not read, whereas the library limits the selection to it; with a
                // limit of 1, a tap on another tag moves the selection.
                mark(position, v, !selected.contains(position));
                if (listener != null) listener.onTagClick(v, position, this);
            });
        }
    }

    private void mark(int position, View view, boolean isSelected) {
        if (isSelected) selected.add(position);
        else selected.remove(position);
        view.setSelected(isSelected);
        if (isSelected) adapter.onSelected(position, view);
        else adapter.unSelected(position, view);
    }
}
