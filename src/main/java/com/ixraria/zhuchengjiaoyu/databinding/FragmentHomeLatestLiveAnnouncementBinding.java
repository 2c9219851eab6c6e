/*
 * Gives typed access to three views of the fragment_home_latest_live_announcement layout: a
 * ConstraintLayout, a RecyclerView and a TextView. The static inflate methods build the tree from
 * that layout id through ViewDataBinding.inflateInternal, and the bind methods wrap an existing
 * tree, with the overloads that take no component passing DataBindingUtil.getDefaultComponent()
 * on. The constructor stores the views it receives in final fields.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class FragmentHomeLatestLiveAnnouncementBinding extends ViewDataBinding {
  /**
   * Each view parameter has a different class, so a subclass that passes them out of order fails
   * at its casts rather than binding the wrong view.
   */
  public FragmentHomeLatestLiveAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conLive, RecyclerView liveRecyclerView,
      TextView liveTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conLive = conLive;
    this.liveRecyclerView = liveRecyclerView;
    this.liveTextView = liveTextView;
  }

  /**
   * The subclass fills this with the root view itself, so changing its visibility affects the
   * whole layout.
   */
  public final ConstraintLayout conLive;

  public final RecyclerView liveRecyclerView;

  public final TextView liveTextView;

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static FragmentHomeLatestLiveAnnouncementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, passing this layout id and the component to
   * inflateInternal.
   */
  @Deprecated
  public static FragmentHomeLatestLiveAnnouncementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeLatestLiveAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_home_latest_live_announcement, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static FragmentHomeLatestLiveAnnouncementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLatestLiveAnnouncementBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeLatestLiveAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_home_latest_live_announcement, null, false, bindingComponent);
  }

  /**
   * The result is cast to this type, so the view must come from this layout.
   */
  public static FragmentHomeLatestLiveAnnouncementBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLatestLiveAnnouncementBinding bind(View view, Object bindingComponent) {
    return (FragmentHomeLatestLiveAnnouncementBinding)bind(bindingComponent, view, R.layout.fragment_home_latest_live_announcement);
  }
}
