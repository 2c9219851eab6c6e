/*
 * Shows the stem pieces of a case-analysis question. Each ImageTitleBean may carry an image, a
 * text, both or neither, and each present part is shown. Both views start hidden on every bind, so
 * a recycled row never keeps a part the new item lacks. createBaseViewHolder also runs the
 * ButterKnife binding into the public tv and imageView fields, while convert works only with views
 * looked up locally.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.util.List;

public class CaseAnalysisStemAdapter extends BaseQuickAdapter<ImageTitleBean, BaseViewHolder> {

    /**
     * These fields are filled by the ButterKnife binding for each created holder, so they refer to
     * the views of the most recently created row; convert does not read them.
     */
    public TextView tv;
    public ImageView imageView;

    public String imageDomain;

    public CaseAnalysisStemAdapter(List<ImageTitleBean> data, String imageDomain) {
        super(R.layout.item_case_analysis_stem, data);
        this.imageDomain = imageDomain;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        // The binding looks up both views with required lookups, so a row layout without
        // tv_content or iv_pic throws here.
        ButterKnife.bind(this, view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, ImageTitleBean item) {

        // The text view id comes from the livemodule's R class, while the image id comes from this
        // app's R class.
        TextView tv = helper.getView(com.bokecc.livemodule.R.id.tv_content);
        ImageView imageView = helper.getView(R.id.iv_pic);

        // 设置为不显示, 如果有值就显示
        tv.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.getImg())) {
            imageView.setVisibility(View.VISIBLE);
            // 加载图片
            String imgUrl = imageDomain + item.getImg();
            GlideUtil.loadObject(mContext, imgUrl, imageView, null);
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            tv.setVisibility(View.VISIBLE);
            helper.setText(com.bokecc.livemodule.R.id.tv_content, item.getTitle());
        }

        // Forwards taps on the stem image to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_pic);
    }
}
