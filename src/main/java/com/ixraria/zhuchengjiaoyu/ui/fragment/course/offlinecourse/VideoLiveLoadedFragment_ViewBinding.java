/*
 * Binds the fragment's view fields to views found by id in the source view, and routes clicks on
 * the select-all layout and the delete text to onViewClicked through debouncing listeners. unbind
 * reverses all of it and can run only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.course.offlinecourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoLiveLoadedFragment_ViewBinding implements Unbinder {
  public VideoLiveLoadedFragment target;

  public View allChooseLayoutView;

  public View loadChoosedTextView;

  public VideoLiveLoadedFragment_ViewBinding(VideoLiveLoadedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type, so the layout must contain every bound id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'recyclerView'", RecyclerView.class);
    target.chooseAllText = Utils.findRequiredViewAsType(source, R.id.choose_all_text, "field 'chooseAllText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'allChooseLayout' and method 'onViewClicked'");
    target.allChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'allChooseLayout'", LinearLayout.class);
    // The clickable views are also held here, so unbind can detach their listeners after the
    // fragment's fields are cleared.
    allChooseLayoutView = view;
    // DebouncingOnClickListener passes only one click through at a time, so a rapid double tap on
    // select-all toggles once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_choosed_text, "field 'loadChoosedText' and method 'onViewClicked'");
    target.loadChoosedText = Utils.castView(view, R.id.load_choosed_text, "field 'loadChoosedText'", TextView.class);
    loadChoosedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoLiveLoadedFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");;
    this.target = null;

    target.recyclerView = null;
    target.chooseAllText = null;
    target.allChooseLayout = null;
    target.loadChoosedText = null;
    target.selectImg = null;
    target.refreshLayout = null;

    // Removing the listeners keeps them from holding a reference to the fragment after unbinding.
    allChooseLayoutView.setOnClickListener(null);
    allChooseLayoutView = null;
    loadChoosedTextView.setOnClickListener(null);
    loadChoosedTextView = null;
  }
}
