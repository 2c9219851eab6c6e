/*
 * Holds typed references to the views of the activity_feed_back_detail layout, including a
 * RecyclerView and a result ConstraintLayout. It offers static factories that inflate that layout
 * or bind an already inflated view. The overloads without a component fetch the default data
 * binding component and forward to deprecated overloads, which pass the layout id to the
 * ViewDataBinding base. The concrete subclass fills every field once in the constructor.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout linResult;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentResult;

  @NonNull
  public final TextView tvItp;

  @NonNull
  public final TextView tvTimeResult;

  @NonNull
  public final TextView tvTimeSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleResult;

  /**
   * Parameters arrive in alphabetical field order, which the subclass must match when it casts its
   * slots; the local field count goes straight to the base.
   */
  public ActivityFeedBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout linResult, LinearLayout linTip,
      RecyclerView recyclerView, TextView tvContent, TextView tvContentResult, TextView tvItp,
      TextView tvTimeResult, TextView tvTimeSubmit, TextView tvTitle, TextView tvTitleResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linResult = linResult;
    this.linTip = linTip;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvContentResult = tvContentResult;
    this.tvItp = tvItp;
    this.tvTimeResult = tvTimeResult;
    this.tvTimeSubmit = tvTimeSubmit;
    this.tvTitle = tvTitle;
    this.tvTitleResult = tvTitleResult;
  }

  /**
   * Inflates detached with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root at once; when it is false, root
   * only provides layout parameters.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_feed_back_detail; the base resolves the binding by
   * that layout id, and the result is cast to this type.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feed_back_detail);
  }
}
