/*
 * Feedback dialog with two star bars, a title, and left and right buttons. ButterKnife.bind fills
 * the fields and forwards taps on the two buttons to onViewClicked, which runs the matching
 * optional listener and then cancels. Listeners run while the dialog is still showing, so they can
 * read the ratings through getStarTeacher and getStarVideo.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.willy.ratingbar.BaseRatingBar;
import com.ixraria.zhuchengjiaoyu.R;

import java.util.Objects;

public class CustomDialogStar extends Dialog {

    public BaseRatingBar starTeacher;
    public BaseRatingBar starVideo;
    public TextView tvLeft;
    public TextView tvRight;
    public TextView tvTitle;
    public View.OnClickListener noLisenter;
    public View.OnClickListener actionLisenter;

    public CustomDialogStar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_star);
        ButterKnife.bind(this);
        Objects.requireNonNull(getWindow()).setDimAmount(0.4f);
    }

    /**
     * Both buttons close the dialog after their listener, so no listener can keep it open; other
     * view ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if(noLisenter!=null)
                    noLisenter.onClick(view);
                cancel();
                break;
            case R.id.tv_right:
                if(actionLisenter!=null)
                    actionLisenter.onClick(view);
                cancel();
                break;
        }
    }

    public BaseRatingBar getStarTeacher() {
        return starTeacher;
    }

    public BaseRatingBar getStarVideo() {
        return starVideo;
    }

    public void setTvTitle(String str) {
        tvTitle.setText(str);
    }

    public void setNoLisenter(View.OnClickListener noLisenter) {
        this.noLisenter = noLisenter;
    }
    public void setActionLisenter(View.OnClickListener actionLisenter) {
        this.actionLisenter = actionLisenter;
    }
}
