/*
 * Fills FacesActivity's action-bar text, action-bar container and recycler view fields by looking
 * them up by id, by default in the activity's decor view. The lookup fails if any of the three ids
 * is missing or has a different view type. unbind clears those fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.signin;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class FacesActivity_ViewBinding implements Unbinder
{
  public FacesActivity target;

  public FacesActivity_ViewBinding(FacesActivity target){
    this(target, target.getWindow().getDecorView());
  }

  public FacesActivity_ViewBinding(FacesActivity target, View source){
    this.target = target;


    // This runs before FacesActivity.initView, which dereferences all three fields.
    target.actionTextView = Utils.findRequiredViewAsType(source,
            R.id.action_text_view, "field 'actionTextView'", AppCompatTextView.class);
    target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout,
            "field 'actionConstraintLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,
            R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind(){
    FacesActivity target = this.target;
    // target is cleared below, so a repeated unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.actionTextView = null;
    target.actionConstraintLayout = null;
    target.recyclerView = null;
  }
}
