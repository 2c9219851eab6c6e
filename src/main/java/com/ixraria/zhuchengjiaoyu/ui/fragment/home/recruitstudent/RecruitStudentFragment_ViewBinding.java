/*
 * Binds RecruitStudentFragment's largeImg to the R.id.largeImg view in the given root and fails if
 * that view is missing or is not a SubsamplingScaleImageView; unbind clears the field again.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.recruitstudent;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class RecruitStudentFragment_ViewBinding implements Unbinder {
  public RecruitStudentFragment target;

  public RecruitStudentFragment_ViewBinding(RecruitStudentFragment target, View source) {
    this.target = target;

    target.largeImg = Utils.findRequiredViewAsType(source, R.id.largeImg, "field 'largeImg'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitStudentFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeImg = null;
  }
}
