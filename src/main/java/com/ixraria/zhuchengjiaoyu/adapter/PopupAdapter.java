/*
 * Shows a popup list of category groups, each with a title, an icon and a grid of choices rendered
 * by PopupInnerAdapter. Selection is a single isClick flag shared across every choice in every
 * group. The constructor ensures one is set. A grid tap clears all flags, sets the tapped one,
 * rebinds every row and reports the choice through IClickItem. Optional arguments cap the visible
 * grid rows (default 4) and set the column count (default 3).
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.HomePopupBean;
import com.ixraria.zhuchengjiaoyu.util.Util;
import com.ixraria.zhuchengjiaoyu.view.MaxHeightGridView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter {

    public List<HomePopupBean> list;
    public Context context;
    public int columnCount;

    public PopupAdapter(Context context, List<HomePopupBean> list) {
        this.context = context;
        this.list = list;
        //没有选中项时默认选中第一个
        boolean isSelect = Stream.of(list)
                .flatMap((Function<HomePopupBean, Stream<HomePopupBean.HomeInnerBean>>) bean -> Stream.of(bean.getDataList()))
                .map((Function<HomePopupBean.HomeInnerBean, Boolean>) HomePopupBean.HomeInnerBean::isClick)
                .anyMatch((Predicate<Boolean>) aBoolean -> aBoolean);
        // With nothing selected, the first inner item of the first non-empty group is marked.
        // Empty groups are skipped because flatMap yields nothing for them.
        if (!isSelect) {
            Stream.of(list)
                    .flatMap((Function<HomePopupBean, Stream<HomePopupBean.HomeInnerBean>>) bean -> Stream.of(bean.getDataList()))
                    .findFirst()
                    .ifPresent(bean -> bean.setClick(true));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MyView holders.
        MyView myView = (MyView) viewHolder;
        List<HomePopupBean.HomeInnerBean> dataList = list.get(i).getDataList();
        myView.title_text.setText(list.get(i).getType());
        // The icon is picked by the first keyword contained in the group type. A type matching
        // none of them sets no icon in this bind.
        if (list.get(i).getType().contains("建工")) {
            myView.titleImage.setImageResource(R.drawable.ic_construction_type);
        } else if (list.get(i).getType().contains("医药")) {
            myView.titleImage.setImageResource(R.drawable.ic_medicine_type);
        } else if (list.get(i).getType().contains("科目")) {
            myView.titleImage.setImageResource(R.drawable.ic_subject);
        } else if (list.get(i).getType().contains("定位")) {
            myView.titleImage.setImageResource(R.drawable.ic_position_gray);
        } else if (list.get(i).getType().contains("全部地区")) {
            myView.titleImage.setImageResource(R.drawable.ic_region_gray);
        } else if (list.get(i).getType().contains("学历")) {
            myView.titleImage.setImageResource(R.drawable.ic_edu);
        } else if (list.get(i).getType().contains("财会")) {
            myView.titleImage.setImageResource(R.drawable.ic_cw);
        } else if (list.get(i).getType().contains("职业资格")) {
            myView.titleImage.setImageResource(R.drawable.ic_zyzg);
        }
        // A fresh inner adapter is created on each bind. It reads each item's isClick flag, so the
        // rebind after a tap redraws the highlight.
        PopupInnerAdapter popupInnerAdapter = new PopupInnerAdapter(context, dataList, i);
        myView.gridview.setAdapter(popupInnerAdapter);
        myView.gridview.setOnItemClickListener((parent, view, position, id) -> {
            // Clears every flag in every group first, keeping at most one selected choice across
            // the whole popup.
            for (int j = 0; j < list.size(); j++) {
                List<HomePopupBean.HomeInnerBean> dataList1 = list.get(j).getDataList();
                for (int k = 0; k < dataList1.size(); k++) {
                    dataList1.get(k).setClick(false);
                }
            }

            HomePopupBean.HomeInnerBean bean = dataList.get(position);
            bean.setClick(true);

            // Rebinds all rows, so grids in other groups drop their old highlight too.
            notifyDataSetChanged();

            if (this.iClickItem != null) {
                this.iClickItem.clickItem(bean.getId(), bean.getName(), bean.getShortName());
            }
        });
        //限制最大可见行数
        if (maxVisibleRowCount > 0) {
            int itemHeight = Util.dip2px(context, 28.0F);
            int verticalSpacing = myView.gridview.getVerticalSpacing();
            myView.gridview.setMaxHeight(itemHeight * maxVisibleRowCount + verticalSpacing * (maxVisibleRowCount - 1));
            myView.gridview.invalidate();
        }
        // A column count of zero or less falls back to 3 columns.
        myView.gridview.setNumColumns(columnCount <= 0 ? 3 : columnCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_item_layout, viewGroup, false);
        return new MyView(view);
    }

    /**
     * Optional listener; it is null-checked before each tap is reported.
     */
    public IClickItem iClickItem;

    public void setIClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }

    /**
     * The field initializer runs before any constructor body, so the two-argument constructor
     * keeps 4 rows. The longer constructors overwrite it afterwards.
     */
    public int maxVisibleRowCount = 4;

    public PopupAdapter(Context context, List<HomePopupBean> list, int maxVisibleRowCount) {
        this(context, list);
        this.maxVisibleRowCount = maxVisibleRowCount;
    }

    /**
     * Chains through the three-argument constructor, so the default selection and the row cap are
     * applied before columnCount is set.
     */
    public PopupAdapter(Context context, List<HomePopupBean> list, int maxVisibleRowCount, int columnCount) {
        this(context, list, maxVisibleRowCount);
        this.columnCount = columnCount;
    }

    public interface IClickItem {
        void clickItem(int id, String content, String shortName);
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView title_text;
        public ImageView titleImage;
        public MaxHeightGridView gridview;

        public MyView(View itemView) {
            super(itemView);
            title_text = itemView.findViewById(R.id.title_text);
            titleImage = itemView.findViewById(R.id.title_image);
            gridview = itemView.findViewById(R.id.gridview);
        }
    }
}
