/*
 * Lists the posts of a question thread, one layout per row. Each row's type decides which block is
 * visible: 1 shows the question block and 2 shows the answer block. The matching display method
 * fills the date, name, title, text, round avatar and an optional picture grid. Tapping a picture
 * opens PreviewActivity over all of that post's images, starting at the tapped position.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.QuestionDetailBean;
import com.ixraria.zhuchengjiaoyu.imageselector.PreviewActivity;
import com.ixraria.zhuchengjiaoyu.imageselector.entry.Image;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionDetailBean, BaseViewHolder> {
    public Activity mActivity;
    public interface DisplayType{
        int STUDENT = 1;
        int TEACHER = 2;
    }

    public QuestionDetailAdapter(List<QuestionDetailBean> datas, Activity activity) {
        super(R.layout.item_question_detail, datas);
        this.mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionDetailBean item) {
        // Types other than 1 and 2 change no block visibility and bind no data.
        switch (item.getType()) {
            case DisplayType.STUDENT:
                // setGone(id, false) removes the view from layout and true makes it visible, so
                // exactly one of the two blocks shows.
                helper.setGone(R.id.line_answer, false);
                helper.setGone(R.id.line_question, true);
                displayQuestion(helper, item);
                break;
            case DisplayType.TEACHER:
                helper.setGone(R.id.line_answer, true);
                helper.setGone(R.id.line_question, false);
                displayAnswer(helper, item);
                break;
        }
    }

    private void displayQuestion(BaseViewHolder helper, QuestionDetailBean item) {
        // Dashes in the date become dots. The "{<!--;}" marker in title and description is turned
        // into a line break before trimming.
        helper.setText(R.id.detail_qst_time_text, item.getCreateDate().replace("-", ".").trim());
        helper.setText(R.id.detail_qst_name_text, item.getUserName().trim());
        helper.setText(R.id.user_title_text, item.getTitle().replace("{<!--;}", "\n").trim());
        helper.setText(R.id.detail_qst_msg_text, item.getDescribe().replace("{<!--;}", "\n").trim());
        // The title is visible only when the layout position is 0 or less, so only the top row
        // shows it.
        helper.setGone(R.id.user_title_text, helper.getLayoutPosition() <= 0);

        // Avatar loads with a placeholder, an error image and a circular crop.
        Glide.with(mActivity)
                .load(item.getHeadPortraitUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading_rectangle)
                        .error(R.drawable.ic_loading_fail_rectangle)
                        .circleCrop())
                .into((ImageView) helper.getView(R.id.detail_qst_head_image));

        GridView gridView = helper.getView(R.id.detail_qst_grid);
        List<String> picUrls = item.getRelatedImage();
        // Each URL becomes an Image with the path used for both path fields, a size of 0 and the
        // flag true. The preview receives a new list built from these.
        List<Image> images = Stream.of(picUrls)
                .map((Function<String, Image>) path -> new Image(path, 0L, path, true))
                .collect(Collectors.toList());

        // Without pictures the grid is removed from layout; otherwise a new AskPicAdapter is set
        // on each bind.
        if (picUrls.isEmpty()) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new AskPicAdapter(mActivity, picUrls,
                    (parent, position) ->
                            PreviewActivity.openActivity(mActivity, new ArrayList<>(images), position, false, false),
                    false, false));
        }
    }

    private void displayAnswer(BaseViewHolder helper, QuestionDetailBean item) {
        helper.setText(R.id.detail_ans_time_text, item.getCreateDate().replace("-", ".").trim());
        helper.setText(R.id.detail_ans_name_text, item.getUserName().trim());
        helper.setText(R.id.user_title_text_copy, item.getTitle().replace("{<!--;}", "\n").trim());
        helper.setText(R.id.detail_ans_msg_text, item.getDescribe().replace("{<!--;}", "\n").trim());
        // In answer rows the title copy is always hidden.
        helper.setGone(R.id.user_title_text_copy, false);

        Glide.with(mActivity)
                .load(item.getHeadPortraitUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading_rectangle)
                        .error(R.drawable.ic_loading_fail_rectangle)
                        .circleCrop())
                .into((ImageView) helper.getView(R.id.detail_ans_head_image));

        GridView gridView = helper.getView(R.id.detail_ans_grid);
        List<String> picUrls = item.getRelatedImage();
        // Same wrapping as in displayQuestion, so a picture tap previews this answer's images at
        // the tapped index.
        List<Image> images = Stream.of(picUrls)
                .map((Function<String, Image>) path -> new Image(path, 0L, path, true))
                .collect(Collectors.toList());

        if (picUrls.isEmpty()) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new AskPicAdapter(mActivity, picUrls,
                    (parent, position) ->
                            PreviewActivity.openActivity(mActivity, new ArrayList<>(images), position, false, false),
                    false, false));
        }
    }
}
