/*
 * Drives a two-level expandable list of MyDataBean headers and their CategoriesListBean children.
 * Clicking a header collapses it if expanded. Otherwise it expands the header and then reports the
 * header's id to the optional OnClickParentListener, so collapsing never notifies. Header arrow
 * and title color follow the expanded state. Child rows show a name and a new-item dot and have no
 * click action here.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Optional;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.MyDataBean;
import com.ixraria.zhuchengjiaoyu.ui.fragment.home.database.OnClickParentListener;

import java.util.List;

public class DataBaseListAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public Activity context;

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public int free;

    public DataBaseListAdapter2(Activity context, List<MultiItemEntity> data, int free) {
        super(data);
        this.context = context;
        this.free = free;
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        // Only the down arrow is tinted grey, and only when the drawable loaded; the up arrow
        // stays orange.
        Optional.ofNullable(downDrawable).ifPresent(drawable -> DrawableCompat.setTint(downDrawable, ContextCompat.getColor(context, R.color.color999)));
        addItemType(TYPE_LEVEL_0, R.layout.course_list_father_item_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_data_base_inner);
    }

    /**
     * Optional listener; when it is null, expanding a header still works and no id is reported.
     */
    public OnClickParentListener onClickParentListener;

    public void setOnParentClickListener(OnClickParentListener onClickParentListener) {
        this.onClickParentListener = onClickParentListener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                MyDataBean mBean = (MyDataBean) item;
                // setGone(id, false) hides the choose image on every header row.
                helper.setGone(R.id.father_choose_img, false);
                helper.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, R.color.textColor));
                helper.setText(R.id.father_title_text, mBean.name);
                helper.itemView.setOnClickListener(v -> {
                    if (mBean.isExpanded()) {
                        // The adapter position is read when the click happens, not when the row
                        // was bound.
                        collapse(helper.getAdapterPosition());
                    } else {
                        expand(helper.getAdapterPosition());
                        // The id is reported only after expand, so the listener can respond to the
                        // header just opened.
                        if (onClickParentListener != null) {
                            onClickParentListener.onClickParent(mBean.id);
                        }
                    }
                });
                // The arrow and the title color reflect the expanded state and are refreshed when
                // the header is rebound.
                helper.setImageDrawable(R.id.father_top_down_img, mBean.isExpanded() ? upDrawable : downDrawable);
                helper.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, mBean.isExpanded() ? R.color.cf58f46 : R.color.textColor));

                break;
            case TYPE_LEVEL_1:
                MyDataBean.CategoriesListBean item2 = (MyDataBean.CategoriesListBean) item;

                // The red dot is visible only when isNew equals 1.
                helper.setGone(R.id.cv_tip_red, item2.isNew == 1);
                helper.setText(R.id.et_choose, item2.name);

                break;
        }
    }
}
