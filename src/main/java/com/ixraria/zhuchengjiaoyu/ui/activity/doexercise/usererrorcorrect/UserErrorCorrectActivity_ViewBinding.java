/*
 * Binds UserErrorCorrectActivity's views with ButterKnife. It looks up the input field, the submit
 * text and three checkboxes in a source view, stores them in the activity's public fields and
 * routes submit clicks to onViewClicked. unbind reverses this and may be called only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.usererrorcorrect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class UserErrorCorrectActivity_ViewBinding implements Unbinder {
  public UserErrorCorrectActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  public View view7f090534;

  public UserErrorCorrectActivity_ViewBinding(UserErrorCorrectActivity target) {
    // With no source view given, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserErrorCorrectActivity_ViewBinding(final UserErrorCorrectActivity target, View source) {
    this.target = target;

    View view;
    target.userInputEdit = Utils.findRequiredViewAsType(source, R.id.user_input_edit, "field 'userInputEdit'", EditText.class);
    // The description strings name the field and the method, so a missing id fails with a readable
    // exception.
    view = Utils.findRequiredView(source, R.id.submit_text, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.submit_text, "field 'submitText'", TextView.class);
    view7f090534 = view;
    // The debouncing listener drops clicks that arrive too close together before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ckTypeTitle = Utils.findRequiredViewAsType(source, R.id.ck_type_title, "field 'ckTypeTitle'", CheckBox.class);
    target.ckTypeAnswer = Utils.findRequiredViewAsType(source, R.id.ck_type_answer, "field 'ckTypeAnswer'", CheckBox.class);
    target.ckTypeAnalysis = Utils.findRequiredViewAsType(source, R.id.ck_type_analysis, "field 'ckTypeAnalysis'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserErrorCorrectActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInputEdit = null;
    target.submitText = null;
    target.ckTypeTitle = null;
    target.ckTypeAnswer = null;
    target.ckTypeAnalysis = null;

    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
