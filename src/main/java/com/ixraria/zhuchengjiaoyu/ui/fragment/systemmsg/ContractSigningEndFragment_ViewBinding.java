/*
 * Looks up ContractSigningEndFragment's two view fields by id in the given root view, and on
 * unbind nulls them again.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ContractSigningEndFragment_ViewBinding implements Unbinder {
  public ContractSigningEndFragment target;

  public ContractSigningEndFragment_ViewBinding(ContractSigningEndFragment target, View source) {
    this.target = target;

    // The required lookups fail with an exception if the id is absent or the view is of another
    // type, rather than leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractSigningEndFragment target = this.target;
    // Unbinding is one-shot: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
