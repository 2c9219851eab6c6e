/*
 * Binds PictureCropActivity's crop view and done button, and routes clicks on the button to the
 * activity's onClick through a debouncing listener. The button view is also kept here so unbind
 * can detach that listener. Unbind clears the activity's fields and throws if called twice.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.basemain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oginotihiro.cropview.CropView;
import com.ixraria.zhuchengjiaoyu.R;

public class PictureCropActivity_ViewBinding implements Unbinder {
  public PictureCropActivity target;

  public View doneBtnView;

  public PictureCropActivity_ViewBinding(PictureCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureCropActivity_ViewBinding(final PictureCropActivity target, View source) {
    this.target = target;

    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    View view;
    // One lookup serves both the doneBtn field and the click listener, and the message names both
    // so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", TextView.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
