/*
 * Shows the answer options of one question and marks the chosen and correct ones. The constructor
 * splits the options on "|" (from describe for clock-in questions, otherwise from answer) and
 * splits the user's earlier choices from userAnswer on ",". Each option is one row whose first
 * character is its letter. A row shows text or, for subject types 11 and 22, an image parsed from
 * the option, and reports taps through the OnCQClickListener given to setOnCQListener. Options
 * that cannot be parsed are reported instead of drawn.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.crashreport.CrashReport;
import com.ixraria.zhuchengjiaoyu.MyApp;
import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.bean.DoZhenTiBean;
import com.ixraria.zhuchengjiaoyu.bean.ImageTitleBean;
import com.ixraria.zhuchengjiaoyu.calback.OnCQClickListener;
import com.ixraria.zhuchengjiaoyu.util.StringUtil;
import com.ixraria.zhuchengjiaoyu.util.glide.GlideUtil;
import com.ixraria.zhuchengjiaoyu.videoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DoZhenTiAdapter extends RecyclerView.Adapter {
    public Context context;
    public DoZhenTiBean bean;
    /**
     * Stays null when bean is null, and getItemCount then gives zero rows.
     */
    public List<String> answerList;
    /**
     * Holds the chosen option letters, which are compared with the first character of each option.
     */
    public List<String> chooseList = new ArrayList<>();
    public OnCQClickListener onCQClickListener;
    /**
     * When true, rows also mark the options found in the bean's right answer.
     */
    public boolean showAnalysis;


    public DoZhenTiAdapter(Context context, DoZhenTiBean bean, boolean showAnalysis) {
        this.context = context;
        this.bean = bean;
        this.showAnalysis = showAnalysis;
        if (bean != null) {
            if (bean.isClockIn()) {
                // For example, "A.Paris|B.Rome" gives two options.
                answerList = Arrays.asList(bean.getDescribe().split("\\|"));
            } else {
                answerList = Arrays.asList(bean.getAnswer().split("\\|"));
            }
            // For example, "A,C" gives the choices A and C.
            if (!TextUtils.isEmpty(bean.getUserAnswer())) {
                String[] split = bean.getUserAnswer().split(",");
                for (String s : split) {
                    chooseList.add(s);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return answerList == null ? 0 : answerList.size();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public TextView answer_text;
        public ImageView answer_image;
        public LinearLayout layout;
        public CheckBox checkBox;

        public MyView(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.ck_answer);
            answer_text = (TextView) itemView.findViewById(R.id.answer_text);
            answer_image = (ImageView) itemView.findViewById(R.id.btn_option_img);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyView(LayoutInflater.from(context).inflate(R.layout.answer_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyView myView = (MyView) holder;
        // Each option needs at least two characters: a letter, one separator, then text. For
        // example "A.Paris" gives option "A" and text "Paris". Shorter entries are reported as
        // invalid.
        String substring;
        String option;
        try {
            substring = answerList.get(position).substring(2);
            option = answerList.get(position).substring(0, 1);
        } catch (Exception e) {
            reportInvalid(holder, e);
            return;
        }
        myView.checkBox.setText(option);
        myView.answer_text.setVisibility(View.GONE);
        myView.answer_image.setVisibility(View.GONE);
        myView.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the option letter is sent, and only once a listener has been set.
                if (!TextUtils.isEmpty(option))
                    if (onCQClickListener != null)
                        onCQClickListener.onOption(option);
            }
        });
        // Types 11 and 22 show image options; all others show text, sized 15 for type 1, 13 for
        // type 2 and the layout default otherwise.
        if (bean.getSubjectType() != 11 && bean.getSubjectType() != 22) {
            myView.answer_text.setVisibility(View.VISIBLE);
            try {
                myView.answer_text.setText(substring);
                if (bean.getSubjectType() == 1) {
                    myView.answer_text.setTextSize(15);
                } else if (bean.getSubjectType() == 2) {
                    myView.answer_text.setTextSize(13);
                }
            } catch (Exception e) {
                reportInvalid(holder, e);
                return;
            }
        } else {
            myView.answer_image.setVisibility(View.VISIBLE);
            // Every image/title pair writes into the same ImageView and text view, so with several
            // entries the last image and the last non-blank title are shown.
            List<ImageTitleBean> imageTitleBeans = StringUtil.imageTitleBeans(substring);
            for (ImageTitleBean imageTitleBean : imageTitleBeans) {
                if (!TextUtils.isEmpty(imageTitleBean.getImg())) {
                    GlideUtil.loadObject(context, bean.getImageDomain() + imageTitleBean.getImg(), myView.answer_image, null);
                    myView.answer_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCQClickListener != null)
                                onCQClickListener.onImg(myView.answer_image, imageTitleBean.getImg());
                        }
                    });
                }
                if (!TextUtils.isEmpty(imageTitleBean.getTitle())) {
                    String trim = imageTitleBean.getTitle().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        myView.answer_text.setText(trim);
                        myView.answer_text.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Chosen rows get style 1 and the others style 3. In analysis mode, an option found in the
        // right answer is restyled 2 even if it was chosen. contains tests substrings, so a right
        // answer of "AC" marks both A and C.
        String answer = answerList.get(position);
        if (!TextUtils.isEmpty(answer) && answer.length() > 0) {
            String s = answer.substring(0, 1);
            if (chooseList.contains(s)) {//选择了该答案
                setTextCss(1, myView.checkBox);
            } else {
                setTextCss(3, myView.checkBox);
            }
            if (showAnalysis) {
                if (chooseList.contains(s)) {//选择了该答案
                    setTextCss(1, myView.checkBox);
                }
                if (bean.getRightAnswer().contains(s)) {
                    setTextCss(2, myView.checkBox);
                }
            }
        }
    }

    /**
     * Copies into the existing list, so later changes to the caller's list do not reach the
     * adapter, then redraws every row.
     */
    public void setChooseList(List<String> chooseList) {
        this.chooseList.clear();
        this.chooseList.addAll(chooseList);
        notifyDataSetChanged();
    }

    public void setOnCQListener(OnCQClickListener onCQClickListener) {
        this.onCQClickListener = onCQClickListener;
    }

    /**
     * Styles 1, 2 and 3 are for chosen, correct and unmarked options; any other value leaves the
     * view unchanged.
     */
    public void setTextCss(int type, TextView textView) {
        switch (type) {
            case 1:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_f8c078);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_bac_corners3_c87b4d6);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 3:
                textView.setBackgroundResource(R.drawable.shape_border_corners3_graybfc2c8);
                textView.setTextColor(ContextCompat.getColor(context, R.color.c3));
                break;
        }
    }

    /** Reports an invalid question with its title and answer. */
    private void reportInvalid(RecyclerView.ViewHolder holder, Exception e) {
        // The message holds the current adapter position, the question's title and answer, and the
        // exception text. It goes both to Bugly and to NiceVideoPlayer.uploadCrash.
        String s = MyApp.TOPIC + "=DoZhenTiAdapter 题目不合法:排序第" + holder.getAdapterPosition() + "=title" + bean.getTitle() + "--answer" + bean.getAnswer()+ "==" + e.getMessage();
        CrashReport.postCatchedException(new Throwable(s));
        NiceVideoPlayer.uploadCrash(s, context, 2);
    }
}
