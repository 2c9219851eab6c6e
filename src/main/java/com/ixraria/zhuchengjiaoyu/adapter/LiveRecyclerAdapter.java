/*
 * Feeds a RecyclerView from one flat list of LiveVideoBean in which each bean's type field picks
 * the row kind. Date header beans carry only a date, while other beans fill a live room row with
 * title, tag, time, teacher, avatar, state badge and subscribe button. The insert and delete
 * methods change the shared list in place and then send the matching range notification, so
 * callers must change rows only through them. Clicks on a room row or its subscribe button pass
 * the bean to one optional listener, and the optional fragment affects only the header divider.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.adapter.listener.OnItemClickListener2;
import com.ixraria.zhuchengjiaoyu.adapter.manipulation.RecyclerViewManipulation;
import com.ixraria.zhuchengjiaoyu.bean.LiveVideoBean;
import com.ixraria.zhuchengjiaoyu.ui.fragment.livevideo.LiveVideoFragment;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LiveRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewManipulation {
    /**
     * The constructor's list is stored as given, so the adapter and its caller mutate the same
     * object.
     */
    public List<LiveVideoBean> liveVideoList;

    public OnItemClickListener2<LiveVideoBean> onItemClickListener;

    public Fragment fragment;

    public LiveRecyclerAdapter(List<LiveVideoBean> liveVideoList) {
        this(null, liveVideoList);
    }

    public LiveRecyclerAdapter(Fragment fragment, List<LiveVideoBean> liveVideoList) {
        this.fragment = fragment;
        this.liveVideoList = liveVideoList;
    }

    @Override
    public int getItemCount() {
        return liveVideoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type must be a ViewType value; any other number reaches the default branch of
        // onCreateViewHolder and throws.
        return liveVideoList.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Footer beans share the container layout and binding, so they need the same room
            // fields filled.
            case ViewType.CONTAINER:
            case ViewType.FOOTER:
                return ContainerViewHolder.createFrom(parent);
            case ViewType.HEADER:
                return HeaderViewHolder.createFrom(parent);
            default:
                throw new IllegalArgumentException(String.format("Unknown view type %s", viewType));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveVideoBean liveVideoBean = liveVideoList.get(position);

        if (holder instanceof ContainerViewHolder) {
            final ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;

            // The animation restarts on every bind, so rows replay it each time they scroll back
            // into view.
            containerViewHolder.itemView.startAnimation(containerViewHolder.itemShowAnimation);

            containerViewHolder.titleTextView.setText(liveVideoBean.roomName);
            containerViewHolder.tagTextView.setText(liveVideoBean.tag);
            containerViewHolder.timeTextView.setText(liveVideoBean.liveTime);
            containerViewHolder.teacherTextView.setText(liveVideoBean.teacherName);

            // Subscribe 0 means not yet subscribed. Such a row gets the orange background and add
            // icon only while liveState is 0, and any later state shows the gray, icon-free style.
            switch (liveVideoBean.subscribe) {
                case 0:
                    containerViewHolder.tvSubscribe.setText("订阅");
                    if (liveVideoBean.liveState == 0) {
                        containerViewHolder.tvSubscribe.setTextColor(ContextCompat.getColor(containerViewHolder.tvSubscribe.getContext(), R.color.cf79));
                        containerViewHolder.tvSubscribe.setBackgroundResource(R.drawable.ic_orange_bac);
                        Optional.ofNullable(ContextCompat.getDrawable(containerViewHolder.tvSubscribe.getContext(), R.drawable.ic_video_add)).ifPresent(drawable -> {
                            // setCompoundDrawables draws nothing without bounds, so the icon is
                            // sized to its minimum width and height first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            containerViewHolder.tvSubscribe.setCompoundDrawables(drawable, null, null, null);
                        });
                    } else {
                        containerViewHolder.tvSubscribe.setTextColor(ContextCompat.getColor(containerViewHolder.tvSubscribe.getContext(), R.color.cbbbfc8));
                        containerViewHolder.tvSubscribe.setBackgroundResource(R.drawable.ic_gray_bac);
                        // Holders are reused across rows, so the icon an earlier row may have set
                        // is cleared explicitly.
                        containerViewHolder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                    }
                    break;
                case 1:
                    containerViewHolder.tvSubscribe.setText("已订阅");
                    containerViewHolder.tvSubscribe.setTextColor(ContextCompat.getColor(containerViewHolder.tvSubscribe.getContext(), R.color.cbbbfc8));
                    containerViewHolder.tvSubscribe.setBackgroundResource(R.drawable.ic_gray_bac);
                    containerViewHolder.tvSubscribe.setCompoundDrawables(null, null, null, null);
                    break;
            }

            // Only state 1 uses the online background; states 0, 2 and 3 share the offline one and
            // differ only in text.
            switch (liveVideoBean.liveState) {
                case 0:
                    containerViewHolder.stateTextView.setText("未开始");
                    containerViewHolder.stateTextView.setBackgroundResource(R.drawable.live_video_offline);
                    break;
                case 1:
                    containerViewHolder.stateTextView.setText("直播中");
                    containerViewHolder.stateTextView.setBackgroundResource(R.drawable.live_video_online);
                    break;
                case 2:
                    containerViewHolder.stateTextView.setText("已结束");
                    containerViewHolder.stateTextView.setBackgroundResource(R.drawable.live_video_offline);
                    break;
                case 3:
                    containerViewHolder.stateTextView.setText("准备中");
                    containerViewHolder.stateTextView.setBackgroundResource(R.drawable.live_video_offline);
                    break;
            }

            final String teacherPhoto = liveVideoBean.teacherPhoto;
            GlideUtil.loadObject(containerViewHolder.headImageView.getContext(), teacherPhoto, containerViewHolder.headImageView, GlideUtil.optionsCrop);

            // The listener is read at click time, so setting it after binding still works, and
            // with none set the click does nothing. Both the button and the whole row send the
            // same bean, and the listener can tell them apart by the view passed.
            containerViewHolder.tvSubscribe.setOnClickListener(v ->
                    Optional.ofNullable(onItemClickListener)
                            .ifPresent(listener -> listener.onItemClick(v, liveVideoBean))
            );

            containerViewHolder.itemView.setOnClickListener(v ->
                    Optional.ofNullable(onItemClickListener)
                            .ifPresent(listener -> listener.onItemClick(v, liveVideoBean))
            );

        } else if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // The header date is parsed as yyyy-MM-dd from the first character and compared with
            // the current day by year, month and day of month.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            final Calendar calendar = GregorianCalendar.getInstance(Locale.getDefault());
            calendar.setTime(format.parse(liveVideoBean.date, new ParsePosition(0)));
            final Calendar today = GregorianCalendar.getInstance(Locale.getDefault());

            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                headerViewHolder.dateTextView.setText("今天");
            } else {
                // Calendar.MONTH is zero-based, hence the plus one: a parsed month index of 2 and
                // day 5 print as 03 and 05 with the zero padding.
                headerViewHolder.dateTextView.setText(String.format(Locale.getDefault(), "%02d月%02d日", calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
            }

            // Any attached fragment shows the divider; without one it is hidden.
            Optional.ofNullable(fragment)
                    .map(LiveVideoFragment.class::isInstance)
                    .ifPresentOrElse(isLiveVideoFragment -> headerViewHolder.dividerView.setVisibility(View.VISIBLE), () -> headerViewHolder.dividerView.setVisibility(View.GONE));
        }
    }

    /**
     * Headers are appended, not inserted by date. With five beans in the list the header lands at
     * index 5, and only that position is notified.
     */
    public void insertHeaderItem(String date) {
        final LiveVideoBean headerLiveBean = new LiveVideoBean();
        headerLiveBean.type = ViewType.HEADER;
        headerLiveBean.date = date;
        liveVideoList.add(headerLiveBean);
        notifyItemInserted(liveVideoList.size() - 1);
    }

    @Override
    public void insertHeaderItem(Object header) {
        // The argument is cast straight to String, so any other type throws ClassCastException.
        insertHeaderItem((String) header);
    }

    @Override
    public void insertContainerItems(List containerItems) {
        // The start is taken before addAll. Adding four beans to a list of six notifies positions
        // 6 through 9.
        final int start = liveVideoList.size();
        liveVideoList.addAll(containerItems);
        notifyItemRangeInserted(start, containerItems.size());
    }

    @Override
    public void deleteContainerItems() {
        // The count is read before clear() so the removal range covers every row, headers
        // included, and leaves the list empty.
        final int length = liveVideoList.size();
        liveVideoList.clear();
        notifyItemRangeRemoved(0, length);
    }

    public void setOnItemClickListener(OnItemClickListener2<LiveVideoBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The public view fields are filled by ButterKnife.bind in the constructor through the
     * matching generated binding class.
     */
    public static class ContainerViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView tagTextView;
        public TextView timeTextView;
        public TextView stateTextView;

        public TextView teacherTextView;
        public ImageView headImageView;
        public TextView tvSubscribe;

        /**
         * Animation played when the item is shown, bound from {@code R.anim.recycler_item_show}.
         */
        public Animation itemShowAnimation;


        public View itemView;

        public ContainerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        public static ContainerViewHolder createFrom(ViewGroup container) {
            // Inflating with attachToRoot false lets the parent's layout params apply while
            // leaving attachment to the RecyclerView.
            return new ContainerViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_live_video_live, container, false));
        }

        public void bindTo(LiveRecyclerAdapter adapter, LiveVideoBean bean) {
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View dividerView;
        public TextView dateTextView;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static HeaderViewHolder createFrom(ViewGroup container) {
            return new HeaderViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_live_video_date, container, false));
        }

        public void bindTo(LiveRecyclerAdapter adapter, LiveVideoBean bean) {
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }

    /**
     * Source-only int constants matching the values stored in LiveVideoBean.type and switched on
     * in onCreateViewHolder.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    public @interface ViewType {
        int CONTAINER = 0;
        int FOOTER = 1;
        int HEADER = 2;
    }

    /**
     * Names for the liveState numbers that onBindViewHolder matches as literals.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    public @interface LiveState {
        int NOT_START = 0;
        int LIVING = 1;
        int FINISHED = 2;
        int NOT_YET = 3;
    }
}
