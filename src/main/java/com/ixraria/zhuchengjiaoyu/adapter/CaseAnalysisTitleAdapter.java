/*
 * Shows the title pieces of a case-analysis question. An image takes precedence over text: when an
 * image path is present, the image is loaded from imageDomain plus the path and the text is
 * hidden; otherwise a non-empty title is shown as text and the image is hidden. Taps on the image
 * go to the adapter's child-click listener.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;

import java.util.List;

public class CaseAnalysisTitleAdapter extends BaseQuickAdapter<ImageTitleBean, BaseViewHolder> {

    public String imageDomain;

    public CaseAnalysisTitleAdapter(List<ImageTitleBean> data, String imageDomain) {
        super(R.layout.item_case_analysis_titile, data);
        this.imageDomain = imageDomain;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageTitleBean item) {

        TextView tv = helper.getView(com.bokecc.livemodule.R.id.tv_content);
        ImageView imageView = helper.getView(R.id.iv_pic);

        if (!TextUtils.isEmpty(item.getImg())) {
            // 有图片就不显示文本了
            tv.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // 加载图片
            String imgUrl = imageDomain + item.getImg();
            GlideUtil.loadObject(mContext, imgUrl, imageView, null);
        } else if (!TextUtils.isEmpty(item.getTitle())) {
            tv.setText(item.getTitle());
            tv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        // Registered on every bind, even when the image is hidden, so the host can open the
        // picture from its click handler.
        helper.addOnClickListener(R.id.iv_pic);

    }
}
