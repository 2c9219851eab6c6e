/*
 * Base for a status view: it holds a ViewStub set to a given layout resource for later inflation,
 * plus an assigned content view, and subclasses fill in data through setData.
 */
package com.ixraria.zhuchengjiaoyu.statuslayout;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;


public abstract class AbsLayout {

    public ViewStub mLayoutVs;
    public View mContentView;

    public ViewStub getLayoutVs() {
        return mLayoutVs;
    }

    public void initLayout(int layout_id, Context context) {
        mLayoutVs = new ViewStub(context);
        mLayoutVs.setLayoutResource(layout_id);
    }


    public void setView(View v) {
        mContentView = v;
    }

    public abstract void setData(Object... args);

}
