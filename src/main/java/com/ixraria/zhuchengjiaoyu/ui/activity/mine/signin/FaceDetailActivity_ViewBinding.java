/*
 * Connects the course detail screen's three buttons, sign-in, join and map, to its onViewClicked
 * handler through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat taps. The
 * single-argument constructor looks the views up in the activity's decor view. unbind detaches the
 * listeners and drops the references, and a second call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.view.View;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceDetailActivity_ViewBinding implements Unbinder
{
  public FaceDetailActivity target;

  /**
   * The view references are kept only so unbind can remove their listeners.
   */
  public View tvSignView;
  public View tvJoinView;
  public View tvMapView;


  public FaceDetailActivity_ViewBinding(FaceDetailActivity target){
    this(target, target.getWindow().getDecorView());
  }

  public FaceDetailActivity_ViewBinding(final FaceDetailActivity target, View source){
    this.target = target;


    View view;
    // findRequiredView fails if the layout lacks the id, so all three buttons must exist in the
    // searched view tree.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
    tvMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v){
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(){
    FaceDetailActivity target = this.target;
    // Guards against a second unbind: target is cleared below, so a repeated call reaches this
    // branch and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
  }
}
