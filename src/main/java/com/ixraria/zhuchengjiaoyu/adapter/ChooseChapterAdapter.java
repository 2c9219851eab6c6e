/*
 * Shows a two-level chapter list in which each group and each sub-chapter has a progress bar, a
 * finished/total count and an accuracy figure. It builds on SecondaryListAdapter, whose dataTrees
 * and prevDataTrees fields the expand-state hook reads. setData replaces chapterList, clears the
 * set of open group titles and hands the data to notifyNewData. Expansion is tracked in two places
 * kept in step: the expanding flag on each group bean, and fatherOpenList, which holds titles and
 * drives the plus/minus icon at bind time. Sub-item taps go out through IClickItem.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ChooseChapterBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ChooseChapterAdapter extends SecondaryListAdapter<ChooseChapterBean, ChooseChapterBean, ChooseChapterAdapter.GroupItemViewHolder, ChooseChapterAdapter.SubItemViewHolder> {

    public Context context;

    /**
     * Bind methods index this list by group position, so it must be the same list passed to
     * notifyNewData.
     */
    public List<DataTree<ChooseChapterBean, ChooseChapterBean>> chapterList = new ArrayList<>();
    /**
     * Titles of expanded groups; state is keyed by title, so two groups with the same title share
     * it.
     */
    public Set<String> fatherOpenList = new HashSet<>();

    /**
     * Set once group 0 has been auto-expanded and never reset here, so later setData calls do not
     * force it open again.
     */
    public boolean isReInitialized;

    public ChooseChapterAdapter(Context context) {
        this.context = context;
    }


    public void setData(List<DataTree<ChooseChapterBean, ChooseChapterBean>> chapterList) {
        this.chapterList = chapterList;
        // Stale titles are dropped; initGroupItemStatus adds back the titles of groups that stay
        // expanded.
        fatherOpenList.clear();
        notifyNewData(chapterList);
    }

    public IClickItem iClickItem;

    public void setiClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.choose_chapter_father_item_layout, parent, false);
        GroupItemViewHolder holder = new GroupItemViewHolder(itemView);
        return holder;
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.choose_chapter_child_item_layout, parent, false);
        SubItemViewHolder holder = new SubItemViewHolder(itemView);
        return holder;
    }


    /**
     * @param open       点击前是否已展开
     * @param holder     组的holder
     * @param fatherPosi 父组的位置
     */

    @Override
    public void onGroupItemClick(boolean open, GroupItemViewHolder holder, int fatherPosi) {
        //展开或者关闭
        ChooseChapterBean groupItem = chapterList.get(fatherPosi).getGroupItem();
        // The title is the key used in fatherOpenList.
        String title = groupItem.getTitle();

        // open describes the state before the click, so this branch collapses the group: plus
        // icon, title removed, flag cleared.
        if (open) {
            holder.ivIcon.setImageResource(R.drawable.add);
            fatherOpenList.remove(title);
            groupItem.setExpanding(false);
        } else {
            holder.ivIcon.setImageResource(R.drawable.reduce);
            fatherOpenList.add(title);
            groupItem.setExpanding(true);
        }
    }

    /**
     * @param holder    子项的holder
     * @param groupPosi 父组的位置
     * @param itemPosi  子组的位置
     */
    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosi, int itemPosi) {
        if (iClickItem != null) {
            iClickItem.clickItem(groupPosi, itemPosi);
        }
    }

    /**
     * 设置item的初始收缩展开状态，默认都是false
     * 首次初始化时展开第一组，之后沿用旧数据中相同组的展开状态
     */

    @Override
    public void initGroupItemStatus(final List<Boolean> initStatusList) {
        // One false per group: 4 groups give [false, false, false, false]. Stream.generate is
        // endless, so the limit is required.
        initStatusList.addAll(Stream.generate((Supplier<Boolean>) () -> false)
                .limit(dataTrees.size())
                .collect(Collectors.toList()));

        //1.首次初始化时默认展开第一组
        if (!chapterList.isEmpty() && !isReInitialized) {
            isReInitialized = true;
            fatherOpenList.add(chapterList.get(0).getGroupItem().getTitle());
            DataTree<ChooseChapterBean, ChooseChapterBean> first = chapterList.get(0);
            first.getGroupItem().setExpanding(true);
            initStatusList.set(0, true);
        }

        //2.遍历新旧数据，沿用旧数据中相同组的展开状态
        for (DataTree<ChooseChapterBean, ChooseChapterBean> dataTree : dataTrees) {
            // Groups are matched by equals; a match in the old data overrides the defaults set
            // above, including the one for group 0.
            for (DataTree<ChooseChapterBean, ChooseChapterBean> oldData : prevDataTrees) {
                if (dataTree.getGroupItem().equals(oldData.getGroupItem())) {
                    boolean expanding = oldData.getGroupItem().isExpanding();
                    dataTree.getGroupItem().setExpanding(expanding);
                    // indexOf gives the group's slot in initStatusList.
                    initStatusList.set(dataTrees.indexOf(dataTree), expanding);
                    if (expanding) {
                        // Titles are only added here; the set was emptied in setData.
                        fatherOpenList.add(dataTree.getGroupItem().getTitle());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 绑定组Item数据
     *
     * @param holder  组的holder
     * @param groupPo 组位置
     */
    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPo) {
        GroupItemViewHolder mHolder = (GroupItemViewHolder) holder;
        ChooseChapterBean chooseChapterBean = chapterList.get(groupPo).getGroupItem();

        // isNew 1 shows the badge; any other value hides it.
        if (chooseChapterBean.getIsNew() == 1) {
            mHolder.ivNew.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivNew.setVisibility(View.GONE);
        }

        mHolder.father_name_text.setText(chooseChapterBean.getTitle());

        // The bar's maximum is the total and its progress is the finished count.
        mHolder.progress.setMax(chooseChapterBean.getTotalNum());
        mHolder.progress.setProgress(chooseChapterBean.getFinishNum());

        mHolder.correct_num_text.setText(String.format(Locale.getDefault(), "%d/%d", chooseChapterBean.getFinishNum(), chooseChapterBean.getTotalNum()));

        // Integer accuracy: 7 correct of 9 finished gives 700/9 = 77. A finished count of 0 takes
        // the else branch and avoids dividing by zero.
        if (chooseChapterBean.getFinishNum() != 0) {
            mHolder.correct_rate_text.setText(String.format(Locale.getDefault(), "正确率%d%%", chooseChapterBean.getCorrectNum() * 100 / chooseChapterBean.getFinishNum()));
        } else {
            mHolder.correct_rate_text.setText("正确率0%");
        }

        // The icon follows fatherOpenList, not the bean's expanding flag.
        if (fatherOpenList.contains(chooseChapterBean.getTitle())) { //记录展开
            mHolder.ivIcon.setImageResource(R.drawable.reduce);
        } else {
            mHolder.ivIcon.setImageResource(R.drawable.add);
        }
    }

    /**
     * 绑定子Item数据
     *
     * @param holder    子的holder
     * @param groupPo   组位置
     * @param itemPo    子位置
     */
    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPo, int itemPo) {
        SubItemViewHolder mHolder = (SubItemViewHolder) holder;
        // Children come from the same chapterList group, indexed by child position.
        ChooseChapterBean bean = chapterList.get(groupPo).getSubItems().get(itemPo);
        if (bean.getIsNew() == 1) {
            mHolder.icNew.setVisibility(View.VISIBLE);
        } else {
            mHolder.icNew.setVisibility(View.GONE);
        }
        mHolder.child_name_text.setText(bean.getTitle());

        mHolder.progress.setMax(bean.getTotalNum());
        mHolder.progress.setProgress(bean.getFinishNum());

        mHolder.correct_num_text.setText(String.format(Locale.getDefault(), "%d/%d", bean.getFinishNum(), bean.getTotalNum()));
        if (bean.getFinishNum() != 0) {
            mHolder.correct_rate_text.setText(String.format(Locale.getDefault(), "正确率%d%%", bean.getCorrectNum() * 100 / bean.getFinishNum()));
        } else {
            mHolder.correct_rate_text.setText("正确率0%");
        }

        // The background is set again on every bind, so a recycled view carries nothing over.
        mHolder.relContent.setBackgroundResource(R.drawable.shape_corners10_white_bg);
    }

    /**
     * fPos is the group index and cPos is the child index within that group.
     */
    public interface IClickItem {
        void clickItem(int fPos, int cPos);
    }

    /**
     * Views are looked up once per holder and then reused on every bind.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivNew;
        public ImageView ivIcon;
        public TextView father_name_text;
        public TextView correct_num_text;
        public TextView correct_rate_text;
        public ProgressBar progress;


        public GroupItemViewHolder(View itemView) {
            super(itemView);
            ivNew = itemView.findViewById(R.id.ic_new);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            father_name_text = itemView.findViewById(R.id.father_name_text);
            correct_num_text = itemView.findViewById(R.id.correct_num_text);
            correct_rate_text = itemView.findViewById(R.id.correct_rate_text);
            progress = itemView.findViewById(R.id.progress);


        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icNew;
        public RelativeLayout relContent;
        public TextView child_name_text;
        public TextView correct_num_text;
        public TextView correct_rate_text;
        public ProgressBar progress;


        public SubItemViewHolder(View itemView) {
            super(itemView);
            icNew = itemView.findViewById(R.id.ic_new);
            relContent = itemView.findViewById(R.id.rel_content);
            child_name_text = itemView.findViewById(R.id.child_name_text);
            correct_num_text = itemView.findViewById(R.id.correct_num_text);
            correct_rate_text = itemView.findViewById(R.id.correct_rate_text);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
