/*
 * ButterKnife-style binder that fills the fragment's twelve view fields from the inflated layout
 * and clears them again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * which fails at once if an id is absent or has the wrong type. unbind can run only once per
 * instance, because it clears the stored target and throws if that target is already null.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.answercard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ZhenTiAnswerCardFragment_ViewBinding implements Unbinder {
  public ZhenTiAnswerCardFragment target;

  @UiThread
  public ZhenTiAnswerCardFragment_ViewBinding(ZhenTiAnswerCardFragment target, View source) {
    this.target = target;

    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.radioGridview = Utils.findRequiredViewAsType(source, R.id.radio_gridview, "field 'radioGridview'", RecyclerView.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
    target.multiselectGridview = Utils.findRequiredViewAsType(source, R.id.multiselect_gridview, "field 'multiselectGridview'", RecyclerView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tv_case, "field 'tvCase'", TextView.class);
    target.caseGridview = Utils.findRequiredViewAsType(source, R.id.case_gridview, "field 'caseGridview'", RecyclerView.class);
    target.seeResultText = Utils.findRequiredViewAsType(source, R.id.see_result_text, "field 'seeResultText'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linAnswer = Utils.findRequiredViewAsType(source, R.id.lin_answer, "field 'linAnswer'", LinearLayout.class);
    target.tvRoundAlready = Utils.findRequiredViewAsType(source, R.id.tv_round_already, "field 'tvRoundAlready'", TextView.class);
    target.tvAlready = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tvAlready'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhenTiAnswerCardFragment target = this.target;
    // A second unbind call throws here instead of quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be garbage collected after onDestroyView, and it
    // is why callers such as setGone check for null.
    target.tvSingle = null;
    target.radioGridview = null;
    target.tvMulti = null;
    target.multiselectGridview = null;
    target.tvCase = null;
    target.caseGridview = null;
    target.seeResultText = null;
    target.titleTextView = null;
    target.toolbar = null;
    target.linAnswer = null;
    target.tvRoundAlready = null;
    target.tvAlready = null;
  }
}
