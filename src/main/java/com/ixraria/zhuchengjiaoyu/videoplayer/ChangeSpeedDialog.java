/*
 * Shows a full-window list of playback speed choices and reports the user's pick through
 * OnSpeedChangedListener. setSpeedGrade fills the vertical LinearLayout with one TextView per
 * SpeedBean, each tagged with its list index. Tapping an item marks it selected and reports a
 * change only when it differs from mCurrentCheckedIndex. Tapping outside the items, pressing back
 * or re-tapping the current item reports onSpeedNotChanged, and every tap dismisses the dialog.
 * getViewItem re-wires the existing children and resets the selection to the first one.
 */
package com.ixraria.zhuchengjiaoyu.videoplayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixraria.zhuchengjiaoyu.R;

import java.util.List;

public class ChangeSpeedDialog extends Dialog {
    /**
     * Must hold only TextView children, since getViewItem casts every child.
     */
    public LinearLayout mLinearLayout;
    public OnSpeedChangedListener mListener;
    /**
     * Index of the selected item in the list given to setSpeedGrade, which each tap's tag is
     * compared against.
     */
    public int mCurrentCheckedIndex;

    public ChangeSpeedDialog(Context context) {
        super(context, R.style.dialog_change_clarity);
        init(context);
    }

    private void init(Context context) {
        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSpeedNotChanged();
                dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mLinearLayout, params);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window width takes NiceUtil's screen height, and the window height takes its screen
        // width.
        p.width = NiceUtil.getScreenHeight(context);
        p.height = NiceUtil.getScreenWidth(context);
        getWindow().setAttributes(p);
    }


    /**
     * 获取已添加的文案view的具体控件
     */
    public void getViewItem()
    {
         // Resets the selection to index 0 whatever was chosen before, then re-tags the children 0
         // to n-1 and replaces each click listener.
         mCurrentCheckedIndex = 0;
        int len=mLinearLayout.getChildCount();
        for (int i =0;i< len;i++ )
        {
            TextView textView=(TextView)mLinearLayout.getChildAt(i);
            textView.setSelected(i == mCurrentCheckedIndex);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap only dismisses the dialog.
                    if (mListener != null) {
                        int clickIndex = (int) v.getTag();
                        if (clickIndex != mCurrentCheckedIndex) {
                            for (int j = 0; j < mLinearLayout.getChildCount(); j++) {
                                View view = mLinearLayout.getChildAt(j);
                                view.setSelected(clickIndex == j);
                            }
                            mListener.onSpeedChanged(clickIndex);
                            // Stored after the listener call, so during the callback
                            // mCurrentCheckedIndex still holds the old index.
                            mCurrentCheckedIndex = clickIndex;
                        } else {
                            mListener.onSpeedNotChanged();
                        }
                    }
                    dismiss();
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Reports no change before the default back handling dismisses the dialog.
        if (mListener != null) mListener.onSpeedNotChanged();
        super.onBackPressed();
    }

    public void setOnSpeedCheckedListener(OnSpeedChangedListener listener) {
        mListener = listener;
    }

    /**
     * Items are appended after any existing children rather than replacing them. currentChecked is
     * an index into levelData.
     */
    public void setSpeedGrade(List<SpeedBean> levelData, int currentChecked) {
        mCurrentCheckedIndex = currentChecked;
        for (int i = 0; i < levelData.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_change_clarity, mLinearLayout, false);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        int clickIndex = (int) v.getTag();
                        if (clickIndex != mCurrentCheckedIndex) {
                            for (int j = 0; j < mLinearLayout.getChildCount(); j++) {
                                View view = mLinearLayout.getChildAt(j);
                                view.setSelected(clickIndex == j);
                            }
                            mListener.onSpeedChanged(clickIndex);
                            mCurrentCheckedIndex = clickIndex;
                        } else {
                            mListener.onSpeedNotChanged();
                        }
                    }
                    dismiss();
                }
            });
            textView.setText(levelData.get(i).getSpeedText());
            textView.setSelected(i == currentChecked);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            // Puts a 16dp gap above every item but the first, so three items get top margins of 0,
            // 16dp and 16dp.
            params.topMargin = i == 0 ? 0 : NiceUtil.dp2px(getContext(), 16);
            mLinearLayout.addView(textView, params);
        }
    }


    public interface OnSpeedChangedListener {
        /**
         * position is the tapped item's index in the levelData list.
         */
        void onSpeedChanged(int position);

        void onSpeedNotChanged();
    }
}
