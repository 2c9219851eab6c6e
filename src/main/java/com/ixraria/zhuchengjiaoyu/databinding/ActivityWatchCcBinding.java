/*
 * Declares typed, final references to the id-bearing views of the activity_watch_cc layout, and
 * static factories that inflate it or attach to a tree already inflated. The constructor only
 * stores what it is given, in a fixed parameter order that a concrete subclass must follow.
 * Inflation goes through ViewDataBinding.inflateInternal with the layout id, and binding goes
 * through ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Compared with ActivityWatchCc2Binding, this class holds a
 * RecyclerView and has no btnFeedback, ivPortraitProjection, tabLayout or viewPager fields.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivityWatchCcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView battery;

  @NonNull
  public final RelativeLayout batteryTime;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView centerRestartOrPause;

  @NonNull
  public final ImageView centerStart;

  @NonNull
  public final LinearLayout changeBrightness;

  @NonNull
  public final ProgressBar changeBrightnessProgress;

  @NonNull
  public final LinearLayout changePosition;

  @NonNull
  public final TextView changePositionCurrent;

  @NonNull
  public final ProgressBar changePositionProgress;

  @NonNull
  public final LinearLayout changeVolume;

  @NonNull
  public final ProgressBar changeVolumeProgress;

  @NonNull
  public final CheckBox ckFull;

  @NonNull
  public final CheckBox ckLock;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final LinearLayout completed;

  @NonNull
  public final ImageView contactQqImg;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView length;

  @NonNull
  public final LinearLayout linLight;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final LinearLayout linVolume;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView playNext;

  @NonNull
  public final TextView playTeacherText;

  @NonNull
  public final TextView playTitleText;

  @NonNull
  public final TextView position;

  @NonNull
  public final ProgressBar proLight;

  @NonNull
  public final ProgressBar proVolume;

  /**
   * The only RecyclerView held here; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relRecycler;

  @NonNull
  public final TextView replay;

  @NonNull
  public final ImageView restartOrPause;

  @NonNull
  public final TextView retry;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tripleSpeed;

  @NonNull
  public final ImageView videoListImg;

  /**
   * Typed as TextureView, so the view at this id must be a TextureView or a subclass of it.
   */
  @NonNull
  public final TextureView videoPlayer;

  /**
   * Views follow field-name order, with battery first and videoPlayer last. Because many share a
   * type, a swapped pair would still compile, so callers must match this order exactly.
   */
  public ActivityWatchCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery, RelativeLayout batteryTime, LinearLayout bottom,
      ImageView centerRestartOrPause, ImageView centerStart, LinearLayout changeBrightness,
      ProgressBar changeBrightnessProgress, LinearLayout changePosition,
      TextView changePositionCurrent, ProgressBar changePositionProgress, LinearLayout changeVolume,
      ProgressBar changeVolumeProgress, CheckBox ckFull, CheckBox ckLock, TextView clarity,
      LinearLayout completed, ImageView contactQqImg, TextView duration, LinearLayout error,
      ImageView image, ImageView imgLight, ImageView imgVolume, ImageView ivBack,
      TextView length, LinearLayout linLight, LinearLayout linTip, LinearLayout linVolume,
      TextView loadText, LinearLayout loading, LinearLayout lockLayout, TextView playNext,
      TextView playTeacherText, TextView playTitleText, TextView position, ProgressBar proLight,
      ProgressBar proVolume, RecyclerView recyclerView, RelativeLayout relRecycler,
      TextView replay, ImageView restartOrPause, TextView retry, SeekBar seek, TextView time,
      TextView title, LinearLayout top, TextView tripleSpeed, ImageView videoListImg,
      TextureView videoPlayer) {
    // _localFieldCount goes straight to the base class and is not stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.batteryTime = batteryTime;
    this.bottom = bottom;
    this.centerRestartOrPause = centerRestartOrPause;
    this.centerStart = centerStart;
    this.changeBrightness = changeBrightness;
    this.changeBrightnessProgress = changeBrightnessProgress;
    this.changePosition = changePosition;
    this.changePositionCurrent = changePositionCurrent;
    this.changePositionProgress = changePositionProgress;
    this.changeVolume = changeVolume;
    this.changeVolumeProgress = changeVolumeProgress;
    this.ckFull = ckFull;
    this.ckLock = ckLock;
    this.clarity = clarity;
    this.completed = completed;
    this.contactQqImg = contactQqImg;
    this.duration = duration;
    this.error = error;
    this.image = image;
    this.imgLight = imgLight;
    this.imgVolume = imgVolume;
    this.ivBack = ivBack;
    this.length = length;
    this.linLight = linLight;
    this.linTip = linTip;
    this.linVolume = linVolume;
    this.loadText = loadText;
    this.loading = loading;
    this.lockLayout = lockLayout;
    this.playNext = playNext;
    this.playTeacherText = playTeacherText;
    this.playTitleText = playTitleText;
    this.position = position;
    this.proLight = proLight;
    this.proVolume = proVolume;
    this.recyclerView = recyclerView;
    this.relRecycler = relRecycler;
    this.replay = replay;
    this.restartOrPause = restartOrPause;
    this.retry = retry;
    this.seek = seek;
    this.time = time;
    this.title = title;
    this.top = top;
    this.tripleSpeed = tripleSpeed;
    this.videoListImg = videoListImg;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityWatchCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWatchCcBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; in both cases the binding
    // returned wraps the tree's root view.
    return ViewDataBinding.<ActivityWatchCcBinding>inflateInternal(inflater, R.layout.activity_watch_cc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWatchCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not turn the root view's layout_ attributes into
    // layout params, so the parent the view is later added to decides them.
    return ViewDataBinding.<ActivityWatchCcBinding>inflateInternal(inflater, R.layout.activity_watch_cc, null, false, component);
  }

  public static ActivityWatchCcBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_watch_cc layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchCcBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for this layout id, and the cast assumes the result is
    // this type.
    return (ActivityWatchCcBinding)bind(component, view, R.layout.activity_watch_cc);
  }
}
