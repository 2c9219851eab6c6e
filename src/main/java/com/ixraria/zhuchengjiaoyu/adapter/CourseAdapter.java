/*
 * Drives a two-level expandable list of group items, each holding video rows. SecondaryListAdapter
 * supplies dataTrees, prevDataTrees and the expand handling. This class keeps its own dataList and
 * a fatherOpenList of expanded group titles, which decide each group's arrow and title colour.
 * setDataList stores the tree and passes it to notifyNewData. A tap on a video appends its group
 * and video titles to MyApp.VIDEO_PLAY and hands the video to the registered IClickItem.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.CourseVideoBean;
import com.ixraria.zhuchengjiaoyu.bean.DataTree;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import com.annimon.stream.Optional;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends SecondaryListAdapter<CourseVideoBean, CourseVideoBean, CourseAdapter.GroupItemViewHolder,
        CourseAdapter.SubItemViewHolder> {

    /**
     * Becomes true once the first group has been opened by default, so later re-initialisations
     * don't force it open again.
     */
    public boolean isReInitialized;
    /**
     * The tree that bind and click positions are looked up in; setDataList keeps it the same list
     * the base adapter was given.
     */
    public List<DataTree<CourseVideoBean, CourseVideoBean>> dataList = new ArrayList<>();
    public Context context;
    public IClickItem iClickItem;
    /**
     * Arrow icons for expanded (up) and collapsed (down) groups, loaded once and shared by every
     * group row.
     */
    public Drawable upDrawable, downDrawable;

    /**
     * Titles of the groups drawn as expanded; titles are the key, so groups with equal titles
     * share one state.
     */
    public List<String> fatherOpenList = new ArrayList<>();

    public CourseAdapter(Context context) {
        this.context = context;
        // Falls back to the application context when none is given, so the drawables still load.
        upDrawable = ContextCompat.getDrawable(Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(Optional.ofNullable(context).orElse(MyApp.getApplication()), R.drawable.icon_course_down_orange);
        //收起状态的箭头染成灰色
        Optional.ofNullable(downDrawable).map(Drawable::mutate).map(DrawableCompat::wrap).ifPresent(drawable -> DrawableCompat.setTint(drawable, Color.parseColor("#666666")));
    }

    public List<DataTree<CourseVideoBean, CourseVideoBean>> getDataList() {
        return dataList;
    }

    /**
     * Fills groupStatus with one flag per group in dataTrees: first all collapsed, then group 0
     * opened on the first load only, then each group found in prevDataTrees takes its old
     * expanding state.
     */
    @Override
    public void initGroupItemStatus(List<Boolean> groupStatus) {
        //初始化一级列表全为false
        for (int i = 0; i < dataTrees.size(); i++) {
            groupStatus.add(false);
        }
        //第一次进入页面,第一个一级列表默认是展开的
        if (!dataList.isEmpty() && !isReInitialized) {
            isReInitialized = true;
            fatherOpenList.add(dataList.get(0).getGroupItem().getVideoTitle());
            dataList.get(0).getGroupItem().setExpanding(true);
            groupStatus.set(0, true);
        }
        for (int i = 0; i < dataTrees.size(); i++) {
            for (DataTree<CourseVideoBean, CourseVideoBean> cities : prevDataTrees) {
                // Groups are matched by the bean's equals, so a group present in the old tree
                // keeps its old state, which can override the first-load default above.
                if (dataTrees.get(i).getGroupItem().equals(cities.getGroupItem())) {
                    boolean expanding = cities.getGroupItem().isExpanding();
                    dataTrees.get(i).getGroupItem().setExpanding(expanding);
                    groupStatus.set(i, expanding);
                    break;
                }
            }
        }
    }

    @Override
    public GroupItemViewHolder groupItemViewHolder(ViewGroup parent) {
        return new GroupItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_father_item_layout, parent, false));
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        String title = dataList.get(position).getGroupItem().getVideoTitle();
        groupItemViewHolder.father_title_text.setText(title);
        // Arrow and colour follow fatherOpenList by title, not the base's status list.
        if (fatherOpenList.contains(title)) {
            groupItemViewHolder.father_top_down_img.setImageDrawable(upDrawable);
            groupItemViewHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
        } else {
            groupItemViewHolder.father_top_down_img.setImageDrawable(downDrawable);
            groupItemViewHolder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
    }

    @Override
    public void onGroupItemClick(boolean isExpanding, GroupItemViewHolder holder, int itemPosition) {
        String title = dataList.get(itemPosition).getGroupItem().getVideoTitle();
        // isExpanding is the state before the tap, so an expanded group is collapsing: its title
        // leaves fatherOpenList, and otherwise it is added at most once.
        if (isExpanding) {
            holder.father_top_down_img.setImageDrawable(downDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            if (fatherOpenList.contains(title))
                fatherOpenList.remove(title);
        } else {
            holder.father_top_down_img.setImageDrawable(upDrawable);
            holder.father_title_text.setTextColor(ContextCompat.getColor(context, R.color.themeColor));
            if (!fatherOpenList.contains(title))
                fatherOpenList.add(title);
        }
    }

    @Override
    public SubItemViewHolder subItemViewHolder(ViewGroup parent) {
        return new SubItemViewHolder(LayoutInflater.from(context).inflate(R.layout.course_child_item_layout, parent, false));
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int fatherPosition, int position) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        CourseVideoBean childContent = dataList.get(fatherPosition).getSubItems().get(position);
        subItemViewHolder.title_text.setText(childContent.getVideoTitle());
        subItemViewHolder.teacher_text.setText(String.format("主讲人：%s", childContent.getVideoTeacher()));
        // A 5dp corner radius, converted to pixels, for the video thumbnail.
        RoundedCorners cornerTransform = new RoundedCorners(ConvertUtils.dp2px(5.0F));
        Glide.with(context).load(childContent.getVideoImgUrl()).apply(GlideUtil.optionsM.transform(cornerTransform)).into(subItemViewHolder.imageView);
        // The cv_tip_red card shows only when getIsNew() returns 1.
        subItemViewHolder.cardNew.setVisibility(childContent.getIsNew() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int fatherPosition, int position) {
        // With no IClickItem registered, a tap does nothing, and VIDEO_PLAY is left unchanged as
        // well.
        if (iClickItem != null) {
            // Appends on every tap and is never reset here: group A and video B add =考季A=章节+B.
            MyApp.VIDEO_PLAY += "=考季" + dataList.get(fatherPosition).getGroupItem().getVideoTitle() + "=章节+" + dataList.get(fatherPosition).getSubItems().get(position).getVideoTitle();
            iClickItem.clickItem(dataList.get(fatherPosition).getSubItems().get(position));
        }
    }

    /**
     * Replaces the tree and gives the same list to the base through notifyNewData, so later bind
     * and click lookups index into it.
     */
    public void setDataList(List<DataTree<CourseVideoBean, CourseVideoBean>> dataList) {
        this.dataList = dataList;
        notifyNewData(this.dataList);
    }

    /**
     * Holds the group row's arrow and title, which onGroupItemClick updates directly without a
     * rebind.
     */
    public class GroupItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView father_top_down_img;
        public TextView father_title_text;

        public GroupItemViewHolder(@NonNull View itemView) {
            super(itemView);

            father_top_down_img = (ImageView) itemView.findViewById(R.id.father_top_down_img);
            father_title_text = (TextView) itemView.findViewById(R.id.father_title_text);
        }
    }

    /**
     * Holds the video row's thumbnail, title, presenter line and cv_tip_red card.
     */
    public class SubItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView title_text;
        public TextView teacher_text;
        public CardView cardNew;

        public SubItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            cardNew = (CardView) itemView.findViewById(R.id.cv_tip_red);
            title_text = (TextView) itemView.findViewById(R.id.title_text);
            teacher_text = (TextView) itemView.findViewById(R.id.teacher_text);
        }
    }

    /**
     * Callback that receives the video of a tapped row from onSubItemClick.
     */
    public interface IClickItem {
        void clickItem(CourseVideoBean item);
    }

    public void setiClickItem(IClickItem iClickItem) {
        // Passing null turns video taps into no-ops.
        this.iClickItem = iClickItem;
    }

    /**
     * The course screen's handling of a chosen video and of the select-all state.
     */
    public interface ActionListener {
        void startWatchVideo(CourseVideoBean course, CourseVideoBean video, List<CourseVideoBean> list, int position);

        void updateSelectAll(boolean allSelect);
    }
}
