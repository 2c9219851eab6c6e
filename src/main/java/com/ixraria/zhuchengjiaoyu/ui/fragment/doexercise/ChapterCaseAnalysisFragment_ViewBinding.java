package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.VDHLinearLayout;

/**
 * Binds ChapterCaseAnalysisFragment's stem list, root layout and sub-question list by id from the
 * inflated view; findRequiredViewAsType throws if a view is missing or is not of the expected
 * type. unbind sets those three fields and the stored target to null, so the fragment no longer
 * holds its views. Calling unbind a second time finds no target and throws IllegalStateException.
 */
public class ChapterCaseAnalysisFragment_ViewBinding implements Unbinder {
  public ChapterCaseAnalysisFragment target;

  public ChapterCaseAnalysisFragment_ViewBinding(ChapterCaseAnalysisFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", VDHLinearLayout.class);
    target.optionRecyclerView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'optionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterCaseAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.activityMain = null;
    target.optionRecyclerView = null;
  }
}
