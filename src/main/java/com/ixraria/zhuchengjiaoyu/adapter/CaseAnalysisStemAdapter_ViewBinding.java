/*
 * Fills CaseAnalysisStemAdapter's tv and imageView fields from one row view and clears them again
 * on unbind. It is reached through ButterKnife.bind.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.livemodule.R;

public class CaseAnalysisStemAdapter_ViewBinding implements Unbinder {
  public CaseAnalysisStemAdapter target;

  public CaseAnalysisStemAdapter_ViewBinding(CaseAnalysisStemAdapter target, View source) {
    this.target = target;

    // The required lookup throws if the view is missing or has the wrong type, and the quoted
    // field description is used in that error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.ixraria.zhuchengjiaoyu.R.id.iv_pic, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CaseAnalysisStemAdapter target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.imageView = null;
  }
}
