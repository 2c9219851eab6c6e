/*
 * Flattens groups into RecyclerView rows: each group takes one row, plus one per sub item when its
 * flag in groupItemStatus is true. locate maps a flat position back to a group and a sub index.
 * getItemCount, getItemViewType and onBindViewHolder all walk the same data, so they agree while
 * dataTrees and the flags stay unchanged between calls. Subclasses supply the holders, the binding
 * and the click reactions. notifyNewData swaps the data and rebuilds the flags through the
 * overridable initGroupItemStatus.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.bean.DataTree;

import java.util.ArrayList;
import java.util.List;

/**
 * A two-level list: each group row is followed by its sub rows while the group is open. Tapping a
 * group opens or closes it (onGroupItemClick is told the state before the tap); tapping a sub row
 * calls onSubItemClick.
 */
public abstract class SecondaryListAdapter<GroupItem, SubItem, GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SUB = 2;

    public List<DataTree<GroupItem, SubItem>> dataTrees = new ArrayList<>();
    public List<DataTree<GroupItem, SubItem>> prevDataTrees = new ArrayList<>();
    /**
     * One open flag per group, by index; a group with no entry counts as closed.
     */
    public List<Boolean> groupItemStatus = new ArrayList<>();

    /**
     * Shows new data. The old data stays in prevDataTrees while initGroupItemStatus decides which
     * groups start open.
     */
    public void notifyNewData(List<DataTree<GroupItem, SubItem>> data) {
        prevDataTrees = dataTrees;
        // A null list becomes an empty one, so the row count drops to 0 instead of failing.
        dataTrees = data == null ? new ArrayList<>() : data;
        // A fresh list is given to the override, so flags from the old data carry over only if the
        // override copies them.
        groupItemStatus = new ArrayList<>();
        initGroupItemStatus(groupItemStatus);
        notifyDataSetChanged();
    }

    /**
     * Fills one open flag per group; by default every group starts closed.
     */
    public void initGroupItemStatus(List<Boolean> groupItemStatus) {
        for (int i = 0; i < dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
    }

    public abstract GVH groupItemViewHolder(ViewGroup parent);

    public abstract SVH subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    public abstract void onGroupItemClick(boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    private boolean isOpen(int group) {
        // The size check lets groupItemStatus be shorter than dataTrees, e.g. when an override
        // adds fewer flags.
        return group < groupItemStatus.size() && groupItemStatus.get(group);
    }

    private int subCount(int group) {
        List<SubItem> subItems = dataTrees.get(group).getSubItems();
        // Closed groups, and open groups whose sub list is null, add no rows.
        return isOpen(group) && subItems != null ? subItems.size() : 0;
    }

    /**
     * The group index and the sub index (-1 for the group row) of a list position.
     */
    private int[] locate(int position) {
        // Example: group 0 open with 2 subs, group 1 closed. Position 0 gives {0,-1}, 1 gives
        // {0,0}, 2 gives {0,1} and 3 gives {1,-1}; position 4 or more throws.
        int row = 0;
        for (int group = 0; group < dataTrees.size(); group++) {
            if (row == position) {
                return new int[]{group, -1};
            }
            row++;
            int count = subCount(group);
            if (position < row + count) {
                return new int[]{group, position - row};
            }
            row += count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        // One row per group plus the open sub rows, e.g. 3 groups with only the first open on 4
        // subs gives 7.
        int count = dataTrees.size();
        for (int group = 0; group < dataTrees.size(); group++) {
            count += subCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onGroupItemBindViewHolder(holder, place[0]);
            holder.itemView.setOnClickListener(v -> {
                // NO_POSITION means the row is being removed or the data was just reset, so the
                // tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The group is found again from the current position, not the one at bind time,
                // since opening other groups shifts rows.
                int group = locate(holder.getAdapterPosition())[0];
                boolean open = isOpen(group);
                onGroupItemClick(open, (GVH) holder, group);
                // Pads with closed flags up to this group, so the set below stays in range when
                // the override added fewer flags than there are groups.
                while (groupItemStatus.size() <= group) {
                    groupItemStatus.add(false);
                }
                groupItemStatus.set(group, !open);
                // A full refresh, because opening or closing a group shifts every row after it.
                notifyDataSetChanged();
            });
        } else {
            onSubItemBindViewHolder(holder, place[0], place[1]);
            holder.itemView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                int[] now = locate(holder.getAdapterPosition());
                onSubItemClick((SVH) holder, now[0], now[1]);
            });
        }
    }
}
