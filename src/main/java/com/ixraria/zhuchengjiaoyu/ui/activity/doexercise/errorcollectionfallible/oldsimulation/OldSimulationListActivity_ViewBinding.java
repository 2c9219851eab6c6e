/*
 * Links OldSimulationListActivity to its layout by finding the view with id recyclerView and
 * storing it in the activity's field, and clears that link on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.errorcollectionfallible.oldsimulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class OldSimulationListActivity_ViewBinding implements Unbinder {
  public OldSimulationListActivity target;

  @UiThread
  public OldSimulationListActivity_ViewBinding(OldSimulationListActivity target) {
    // Searches from the window's decor view, so the activity's content has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldSimulationListActivity_ViewBinding(OldSimulationListActivity target, View source) {
    this.target = target;

    // Fails if no view with this id exists or it is not a RecyclerView; the quoted field name
    // appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldSimulationListActivity target = this.target;
    // target is nulled below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
