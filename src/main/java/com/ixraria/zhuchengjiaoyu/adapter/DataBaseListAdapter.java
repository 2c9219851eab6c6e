/*
 * Drives a two-level expandable list. DataBaseMBean headers expand or collapse on click, and their
 * arrow and title color follow the expanded state. SchoolListBean child rows show the class name,
 * the teacher and a new-item dot. A click on a child appends the class title and id to
 * MyApp.DATABASE. It then starts DataBaseSelectActivity for a result, passing the class id, the
 * free flag and the title.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.annimon.stream.Optional;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DataBaseMBean;
import com.ixraria.zhuchengjiaoyu.ui.activity.home.database.DataBaseSelectActivity;

import java.util.List;

public class DataBaseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public Activity context;

    /**
     * The constructor maps these item types to layouts, so each entity's item type must be one of
     * these values.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public Drawable upDrawable;
    public Drawable downDrawable;
    public int free;

    public DataBaseListAdapter(Activity context, List<MultiItemEntity> data, int free) {
        super(data);
        this.context = context;
        this.free = free;
        upDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_up_orange);
        downDrawable = ContextCompat.getDrawable(context, R.drawable.icon_course_down_orange);
        // Only the down arrow is tinted grey, and only if it loaded; the up arrow keeps its orange
        // source color.
        Optional.ofNullable(downDrawable).ifPresent(drawable -> DrawableCompat.setTint(downDrawable, ContextCompat.getColor(context, R.color.color999)));
        addItemType(TYPE_LEVEL_0, R.layout.course_list_father_item_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_data_base_inner);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                DataBaseMBean mBean = (DataBaseMBean) item;
                // setGone(id, false) hides the choose image on every header.
                helper.setGone(R.id.father_choose_img, false);
                helper.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, R.color.textColor));
                helper.setText(R.id.father_title_text, mBean.getName());
                helper.itemView.setOnClickListener(v -> {
                    if (mBean.isExpanded()) {
                        // The adapter position is read at click time, so the toggle acts on the
                        // header's current place in the list.
                        collapse(helper.getAdapterPosition());
                    } else {
                        expand(helper.getAdapterPosition());
                    }
                });
                // The arrow and title color are recomputed on each bind, because expand and
                // collapse trigger a rebind of the header.
                helper.setImageDrawable(R.id.father_top_down_img, mBean.isExpanded() ? upDrawable : downDrawable);
                helper.setTextColor(R.id.father_title_text, ContextCompat.getColor(context, mBean.isExpanded() ? R.color.cf58f46 : R.color.textColor));

                break;
            case TYPE_LEVEL_1:
                DataBaseMBean.SchoolListBean item2 = (DataBaseMBean.SchoolListBean) item;

                // setGone(id, visible) shows the red dot only when getIsNew() returns 1.
                helper.setGone(R.id.cv_tip_red, item2.getIsNew() == 1);
                helper.setText(R.id.et_choose, item2.getClass_name());
                helper.setText(R.id.tv_teacher, "主讲人：" + item2.getTeacher_name());

                helper.itemView.setOnClickListener(v -> {
                    // MyApp.DATABASE grows with each click; clicking class X with id 7 appends
                    // "title：X=id:7".
                    MyApp.DATABASE = MyApp.DATABASE + "title：" + item2.getClass_name() + "=id:" + item2.getClass_id();
                    // Request code 999 lets the hosting activity recognise this result in
                    // onActivityResult.
                    context.startActivityForResult(new Intent(mContext, DataBaseSelectActivity.class)
                            .putExtra("sectionId", item2.getClass_id())
                            .putExtra("isFree", free)
                            .putExtra("title", item2.getClass_name()), 999);
                });

                break;
        }
    }
}
