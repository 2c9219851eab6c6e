/*
 * Renders the options of one chapter-exercise question as a list and colors each option letter by
 * answer state. The constructor splits the question's answer string on "|" into entries such as
 * "A.text", and convert binds each entry as text or as images, depending on subject type. Before
 * submission (result 0), coloring follows selectList and sureMultiselect, which the host sets and
 * which each rebind every row. After submission, coloring follows userDoneList, parsed once from
 * the stored user answer. Row and image taps go to the OnCQClickListener.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.ChapterExerciseBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnCQClickListener;
import com.ixraria.zhuchengjiaoyu.constant.DataConversion;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.LogUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChapterExerciseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChapterExerciseBean bean;
    /**
     * Option entries in split order; the same array backs the adapter data, so an adapter position
     * equals an index here.
     */
    public String[] answerString;

    public OnCQClickListener onCQClickListener;

    /**
     * Options picked before submission; the entry "无" switches convert to marking only the correct
     * options.
     */
    public List<String> selectList = new ArrayList<>();

    public void setOnCQListener(OnCQClickListener onCQClickListener) {
        this.onCQClickListener = onCQClickListener;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    /**
     * When true, multi-choice rows (subject type 2) also mark the correct options green.
     */
    public boolean sureMultiselect = false;

    public void setSureMultiselect(boolean sureMultiselect) {
        this.sureMultiselect = sureMultiselect;
        notifyDataSetChanged();
    }

    /**
     * Filled only in the constructor; setSelectList does not change it.
     */
    public List<String> userDoneList = new ArrayList<>();

    public ChapterExerciseAdapter(ChapterExerciseBean bean) {
        // Data starts null and is supplied by setNewData once the answer string is split.
        super(R.layout.answer_item_layout, null);
        this.bean = bean;
        // split takes a regex, so the bar is escaped; "A.x|B.y" yields the entries "A.x" and
        // "B.y".
        answerString = bean.getAnswer().split("\\|");
        // With no stored user answer the list stays empty, and submitted rows then keep the
        // unselected style.
        if (!(TextUtils.isEmpty(bean.getUserAnswer()))) {
            List<String> userList = DataConversion.getDataList(bean.getUserAnswer());
            userDoneList.addAll(userList);
        }
        setNewData(Arrays.asList(answerString));
    }

    /**
     * 设置选项样式 1：用户选中   2：正确答案   3：未选中
     */
    public void setTextCss(int i, TextView textView) {
        // Codes other than 1 to 3 leave the view as it was.
        switch (i) {
            case 1:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_f8c078);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_c87b4d6);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.shape_border_corners3_graybfc2c8);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, String items) {
        TextView ckText = holder.getView(R.id.ck_answer);
        TextView answerText = holder.getView(R.id.answer_text);
        ImageView img = holder.getView(R.id.btn_option_img);
        answerText.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        // Entries shorter than two characters are reported as invalid here.
        String text;
        String optionStr;
        try {
            // For "A.foo", optionStr is "A" and text is "foo"; index 1 is skipped as the
            // separator.
            text = items.substring(2);
            optionStr = items.substring(0, 1);
        } catch (Exception e) {
            reportInvalid(holder, e);
            return;
        }

        ckText.setText(optionStr);
        ((LinearLayout) holder.getView(R.id.layout)).setOnClickListener(v -> {
            if (onCQClickListener != null) {
                onCQClickListener.onOption(holder.getAdapterPosition(), 0);
            }

        });
        // Types 11 and 22 parse the text into image/title pairs; all pairs share one ImageView and
        // one TextView, so the last pair with an image or a title wins.
        if (bean.getSubjectType() == 11 || bean.getSubjectType() == 22) {
            img.setVisibility(View.VISIBLE);
            List<ImageTitleBean> list = StringUtil.imageTitleBeans(text);
            for (ImageTitleBean bean : list) {

                if (!TextUtils.isEmpty(bean.getImg())) {
                    // The loop variable shadows the field, so this.bean is needed to reach the
                    // question's image domain, which prefixes the relative image path.
                    GlideUtil.loadObject(mContext, this.bean.getImageDomain() + bean.getImg(), img, null);
                    img.setOnClickListener(v -> {
                        if (onCQClickListener != null) {
                            onCQClickListener.onImg(img, bean.getImg());
                        }
                    });
                }
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    String title = bean.getTitle().trim();
                    if (!TextUtils.isEmpty(title)) {
                        answerText.setText(title);
                        answerText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            answerText.setVisibility(View.VISIBLE);
            try {
                answerText.setText(text);
                // Single choice uses size 15, multi choice 13; other types keep the layout's size.
                if (bean.getSubjectType() == 1) {
                    answerText.setTextSize(15);
                } else if (bean.getSubjectType() == 2) {
                    answerText.setTextSize(13);
                }
            } catch (Exception e) {
                reportInvalid(holder, e);
                return;
            }

        }

        // Each row is reset to the unselected style first because views are recycled; green is
        // applied after yellow, so a correct user choice shows green. getRightAnswer().contains is
        // a substring test on the option letter.
        if (bean.getResult() != 0) { //已提交
            setTextCss(3, ckText);
            if (!(TextUtils.isEmpty(items)) && !(userDoneList.isEmpty())) {
                if (userDoneList.contains(optionStr)) { //用户选中======>黄色
                    setTextCss(1, ckText);
                }
                if (bean.getRightAnswer().contains(optionStr)) { //绿色
                    setTextCss(2, ckText);
                }
            } else {
                LogUtil.d("---aaa---" + new Gson().toJson(items));
            }
        } else { //未完成答题
            // Same reset as above, for an unsubmitted question.
            setTextCss(3, ckText);
            if (!(TextUtils.isEmpty(items)) && !(selectList.isEmpty())) {
                if (selectList.contains("无")) {
                    if (bean.getRightAnswer().contains(optionStr)) { //绿色
                        setTextCss(2, ckText);
                    } else {
                        setTextCss(3, ckText);
                    }
                } else {
                    if (selectList.contains(optionStr)) {
                        setTextCss(1, ckText);
                    }
                    // Multi choice shows correct options only after sureMultiselect is set, while
                    // single choice (line below) shows them as soon as anything is selected.
                    if (sureMultiselect && bean.getSubjectType() == 2 && bean.getRightAnswer().contains(optionStr)) {
                        setTextCss(2, ckText);
                    }

                    if (bean.getSubjectType() == 1 && bean.getRightAnswer().contains(optionStr)) {
                        setTextCss(2, ckText);
                    }
                }
            }
        }
    }

    /** Tells the user the question is invalid and reports it with its title and answer. */
    private void reportInvalid(BaseViewHolder holder, Exception e) {
        // Also adds the adapter position and the exception message, and sends the same text both
        // to Bugly and through NiceVideoPlayer.uploadCrash.
        ToastUtils.showShort("题目不合法");
        String format = MyApp.TOPIC + "=ChapterExerciseAdapter 题目不合法:排序第" + holder.getAdapterPosition() + "=title" +
                bean.getTitle() + "--answer" + bean.getAnswer() + "==" + e.getMessage();
        CrashReport.postCatchedException(new Throwable(format));
        NiceVideoPlayer.uploadCrash(format, mContext, 2);
    }
}
