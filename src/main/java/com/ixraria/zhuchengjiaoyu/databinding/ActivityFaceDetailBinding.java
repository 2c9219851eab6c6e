/*
 * Holds typed references to the views of the activity_face_detail layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. The overloads
 * without a component argument fetch the default data binding component and forward to the
 * deprecated overloads, which hand the layout id to the ViewDataBinding base. The concrete binding
 * subclass fills the fields once in the constructor, and they are final, so they never change
 * afterwards.
 */
package com.ixraria.zhuchengjiaoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

public abstract class ActivityFaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final SCardView cardData;

  @NonNull
  public final LinearLayout linOpenCourseTime;

  @NonNull
  public final LinearLayout linProject;

  @NonNull
  public final LinearLayout linService;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseStage;

  @NonNull
  public final TextView tvCourseTeacher;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTipTime;

  /**
   * Takes the views in alphabetical field order, which the subclass must follow when it casts its
   * slots; the shown subclass passes zero as the count of observed local fields.
   */
  public ActivityFaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SCardView cardData, LinearLayout linOpenCourseTime, LinearLayout linProject,
      LinearLayout linService, RecyclerView recyclerView, TextView tvCourseStage,
      TextView tvCourseTeacher, TextView tvJoin, TextView tvMap, TextView tvSign,
      TextView tvTimeEnd, TextView tvTimeStart, TextView tvTipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardData = cardData;
    this.linOpenCourseTime = linOpenCourseTime;
    this.linProject = linProject;
    this.linService = linService;
    this.recyclerView = recyclerView;
    this.tvCourseStage = tvCourseStage;
    this.tvCourseTeacher = tvCourseTeacher;
    this.tvJoin = tvJoin;
    this.tvMap = tvMap;
    this.tvSign = tvSign;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTipTime = tvTipTime;
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere and the caller must
   * add it itself, for example with setContentView.
   */
  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_detail, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters and the
   * view is left detached; with attachToRoot true it is added to root at once.
   */
  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceDetailBinding>inflateInternal(inflater, R.layout.activity_face_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_face_detail; the base looks the binding up by that
   * layout id, and the result is cast to this type.
   */
  @NonNull
  public static ActivityFaceDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaceDetailBinding)bind(component, view, R.layout.activity_face_detail);
  }
}
