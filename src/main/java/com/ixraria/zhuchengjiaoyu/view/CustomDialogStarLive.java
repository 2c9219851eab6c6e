/*
 * Rating dialog with one star bar, a level label, a two-column grid of tag options and a remark
 * field. Each LiveStarBean in the given list holds the options for one grade. Changing the rating
 * loads the options of the bean with that grade, and shows or hides the grid and remark and
 * enables or disables the right button. Tapping a tag flips its choose flag, and getSelectOption
 * and getRemark let the right-button listener read the result.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.LiveStarBean;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.List;
import java.util.Objects;

public class CustomDialogStarLive extends Dialog {

    public BaseRatingBar starVideo;
    public TextView tvLeft;
    public TextView tvRight;
    public RecyclerView recyclerView;
    public EditText etRemark;
    public LinearLayout content;
    public TextView tvLevel;
    public StarAdapter mAdapter;
    public View.OnClickListener noLisenter;
    public View.OnClickListener actionLisenter;
    public List<LiveStarBean> data;

    public CustomDialogStarLive(Context context, List<LiveStarBean> list) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_star_live);
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);

        //设置整个解析成的格子2
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        //设置recyclerview格子
        recyclerView.setLayoutManager(manager);
        data = list;
        // Starts empty, and gets options only from setfilterAdapter once a non-zero rating is set.
        mAdapter = new StarAdapter(null);
        //绑定adapter
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveStarBean.OptionBean optionBean = mAdapter.getItem(position);
            // Turns 0 into 1 and any other value into 0, then redraws just that cell.
            int choose = optionBean.getChoose() == 0 ? 1 : 0;
            optionBean.setChoose(choose);
            mAdapter.notifyItemChanged(position);
        });
        // Until a rating is picked, the grid and remark stay hidden and the right button stays
        // disabled.
        recyclerView.setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);
        tvRight.setEnabled(false);
        tvRight.setBackgroundResource(R.drawable.shape_bac_corner2_e3e);
        starVideo.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            // Cleared first so that, when no bean matches the new grade, the grid does not keep
            // the previous grade's options.
            mAdapter.setNewData(null);
            if (rating == 0) {
                recyclerView.setVisibility(View.GONE);
                etRemark.setVisibility(View.GONE);
                tvRight.setEnabled(false);
                tvRight.setBackgroundResource(R.drawable.shape_bac_corner2_e3e);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.VISIBLE);
                tvRight.setEnabled(true);
                tvRight.setBackgroundResource(R.drawable.shape_bac_corners2_edb274);
                // Only whole ratings from 1 to 5 set a label; any other value leaves the previous
                // text.
                if (rating == 1)
                    tvLevel.setText("非常差");
                else if (rating == 2)
                    tvLevel.setText("差");
                else if (rating == 3)
                    tvLevel.setText("一般");
                else if (rating == 4)
                    tvLevel.setText("好");
                else if (rating == 5)
                    tvLevel.setText("非常好");
                // Passes the constructor's list, so the adapter reuses the same OptionBean
                // objects. A tag ticked under 3 stars is still ticked after moving to 4 and back
                // to 3.
                setfilterAdapter(rating, list);
            }
        });
        // Restores an earlier answer from the first bean with choose == 1. This runs after the
        // listener is attached, so any change callback raised by setRating goes through the show
        // and enable handling above.
        Stream.of(list).filter((Predicate<LiveStarBean>) s -> s.getChoose() == 1).findFirst().ifPresent(liveStarBean -> {
            etRemark.setText(liveStarBean.getContent());
            starVideo.setRating(liveStarBean.getGrade());
        });
    }

    public void setfilterAdapter(float rating, List<LiveStarBean> list) {
        // Matches getGrade by exact equality with the float rating. The first matching bean's
        // option list becomes the adapter data, and if no bean matches the grid is unchanged.
        Stream.of(list).filter((Predicate<LiveStarBean>) s -> s.getGrade() == rating)
                .map((Function<LiveStarBean, List>) LiveStarBean::getOption).findFirst().ifPresent(s -> mAdapter.setNewData(s));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (noLisenter != null)
                    noLisenter.onClick(view);
                cancel();
                break;
            case R.id.tv_right:
                if (actionLisenter != null)
                    actionLisenter.onClick(view);
                cancel();
                break;
        }
    }

    public EditText getRemark() {
        return etRemark;
    }

    /**
     * Only the current grade's options are in the adapter, so choices made under other grades are
     * left out. Chosen ids 3 and 7 give "3,7", and no choice gives an empty string.
     */
    public String getSelectOption() {
        return Stream.of(mAdapter.getData()).filter((Predicate<LiveStarBean.OptionBean>) s -> s.getChoose() == 1)
                .map((Function<LiveStarBean.OptionBean, String>) s -> String.valueOf(s.getIdX())).collect(Collectors.joining(","));
    }

    public BaseRatingBar getStarVideo() {
        return starVideo;
    }

    public void setNoLisenter(View.OnClickListener noLisenter) {
        this.noLisenter = noLisenter;
    }

    public void setActionLisenter(View.OnClickListener actionLisenter) {
        this.actionLisenter = actionLisenter;
    }

    public class StarAdapter extends BaseQuickAdapter<LiveStarBean.OptionBean, BaseViewHolder> {

        public StarAdapter(List<LiveStarBean.OptionBean> data) {
            super(R.layout.item_live_star, data);
        }

        @Override
        public void convert(BaseViewHolder helper, LiveStarBean.OptionBean item) {
            helper.setText(R.id.tv_title, item.getOption());
            helper.setBackgroundRes(R.id.tv_title, item.getChoose() == 1 ? R.drawable.shape_bor_cor2_edb274 : R.drawable.shape_border_corners2_gray9_);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, item.getChoose() == 1 ? R.color.cedb274 : R.color.color999));
        }
    }
}
