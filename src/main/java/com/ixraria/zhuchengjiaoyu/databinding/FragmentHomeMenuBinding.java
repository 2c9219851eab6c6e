/*
 * Gives typed access to the SeekBar and tab RecyclerView of the fragment_home_menu layout. The
 * static inflate methods create the tree from that layout id via ViewDataBinding.inflateInternal,
 * and the bind methods wrap an existing tree, with the overloads that take no component forwarding
 * DataBindingUtil.getDefaultComponent(). The constructor stores both views in final fields.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
  /**
   * The SeekBar comes first and the RecyclerView second here, which differs from their slot order
   * in the subclass's table, so the subclass must reorder them when calling this.
   */
  public FragmentHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tabRecyclerView = tabRecyclerView;
  }

  public final SeekBar seekBar;

  public final RecyclerView tabRecyclerView;

  /**
   * With attachToRoot true the tree is added to root; otherwise root only gives layout parameters.
   */
  public static FragmentHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, handing the layout id and component to
   * inflateInternal.
   */
  @Deprecated
  public static FragmentHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static FragmentHomeMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, null, false, bindingComponent);
  }

  /**
   * Casts the bound result to this type, so the view must be inflated from this layout.
   */
  public static FragmentHomeMenuBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuBinding bind(View view, Object bindingComponent) {
    return (FragmentHomeMenuBinding)bind(bindingComponent, view, R.layout.fragment_home_menu);
  }
}
