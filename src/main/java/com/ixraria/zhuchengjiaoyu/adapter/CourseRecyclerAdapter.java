/*
 * Shows a list of LiveCourseBean rows as checkable course entries, where row 0 acts as an "all"
 * toggle. A click flips that row's bean. It then keeps row 0 in step with the rest and rebinds
 * every row. Finally it hands the optional listener the comma-joined ids of the checked rows with
 * a nonzero id. The RecyclerViewManipulation methods change the shared list first and then send
 * the matching range notification. insertHeaderItem appends a bean that carries only a title.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.manipulation.RecyclerViewManipulation;
import com.ixraria.zhuchengjiaoyu.bean.LiveCourseBean;

import java.util.List;

/**
 * 直播班Adapter
 */
public class CourseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewManipulation {

    /**
     * The constructor stores the caller's list reference, so every insert, clear and check change
     * here acts on that same list.
     */
    public List<LiveCourseBean> liveCourseList;
    public OnItemCheckListener onItemCheckListener;

    @Override
    public void insertContainerItems(List items) {
        // The start is read before addAll so the new range begins at the old size; with 3 rows and
        // 2 new items, positions 3 and 4 are announced.
        int positionStart = liveCourseList.size();
        liveCourseList.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    @Override
    public void deleteContainerItems() {
        // The count must be taken before clear(), which would otherwise report zero removed rows.
        int itemCount = liveCourseList.size();
        liveCourseList.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @FunctionalInterface
    public interface OnItemCheckListener{
        /**
         * checkedCourses is the comma-joined ids of checked rows with a nonzero id, for example
         * "5,7".
         */
        void onItemCheck(View view, String checkedCourses);
    }

    public CourseRecyclerAdapter(List<LiveCourseBean> liveCourseList) {
        this.liveCourseList = liveCourseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ContainerViewHolder.createFrom(parent);
    }

    /**
     * The click lambda captures this bind-time position, so the row-0 check relies on the adapter
     * rebinding rows after any change.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
        LiveCourseBean liveCourseBean = liveCourseList.get(position);
        viewHolder.courseTextView.setText(liveCourseBean.getSubjectName());
        if (liveCourseBean.isCheck()) {
            viewHolder.courseTextView.setTextColor(Color.parseColor("#ffbf71"));
            // setCompoundDrawables draws nothing without bounds, which the holder's constructor
            // sets on both drawables.
            viewHolder.courseTextView.setCompoundDrawables(viewHolder.checkDrawable, null, null, null);
        }
        else {
            // #333333
            viewHolder.courseTextView.setTextColor(Color.parseColor("#333333"));
            viewHolder.courseTextView.setCompoundDrawables(viewHolder.uncheckDrawable, null, null, null);
        }
        // Each bind installs a new listener, replacing the one left on a recycled view.
        viewHolder.courseTextView.setOnClickListener(view -> {
            liveCourseBean.setCheck(!liveCourseBean.isCheck());
            // 第一项为全部班课，其选中状态同步到所有项；其余项全部选中时第一项也选中
            if (position == 0) {
                // Row 0 has already been flipped above, so its new state is copied to every row,
                // including itself.
                Stream.of(liveCourseList).forEach(course -> {
                    course.setCheck(liveCourseList.get(0).isCheck());
                });
            }
            else if (Stream.of(liveCourseList)
                    .filter(course -> course.getId() != 0 && !course.isCheck())
                    .count() == 0) {
                // Rows with id 0 are left out of the count; with ids 0, 5 and 7 where 5 is
                // checked, clicking 7 leaves none unchecked, so row 0 becomes checked.
                liveCourseList.get(0).setCheck(true);
            }
            else {
                liveCourseList.get(0).setCheck(false);
            }
            // Row 0, and after an "all" click every row, may have changed, so the whole range is
            // rebound.
            notifyItemRangeChanged(0, liveCourseList.size());
            Optional.ofNullable(onItemCheckListener)
                    .ifPresent(listener -> {
                        // The id string is built only when a listener is set; the filter keeps
                        // checked rows with a nonzero id and joins their ids with commas.
                        listener.onItemCheck(view, Stream.of(liveCourseList)
                                .filter(course -> course.getId() != 0 && course.isCheck())
                                .map(bean -> String.valueOf(bean.getId()))
                                .collect(Collectors.joining(",")));
                    });
        });
    }

    @Override public int getItemCount() {
        return liveCourseList.size();
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    /**
     * The bean is added at the end of the list, and only that last position is announced.
     */
    public void insertHeaderItem(final String title) {
        LiveCourseBean course = new LiveCourseBean();
        course.setSubjectName(title);
        liveCourseList.add(course);
        notifyItemInserted(liveCourseList.size() - 1);
    }

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {
        // 以下字段由ButterKnife绑定
        public TextView courseTextView;

        public Drawable checkDrawable;
        public Drawable uncheckDrawable;

        /**
         * ButterKnife.bind must come first, because it fills the drawables that the next two lines
         * give bounds to.
         */
        public ContainerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Bounds equal to the intrinsic minimum size let setCompoundDrawables draw the icon at
            // its natural size.
            checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
            uncheckDrawable.setBounds(0, 0, uncheckDrawable.getMinimumWidth(), uncheckDrawable.getMinimumHeight());
        }

        public static ContainerViewHolder createFrom(ViewGroup parent) {
            return new ContainerViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_live_video_course, parent, false));
        }

        public void bindTo(CourseRecyclerAdapter adapter, LiveCourseBean liveCourseBean) {

        }
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    @Override
    public void insertHeaderItem(Object headerItem) { insertHeaderItem(((String) headerItem)); }

}
