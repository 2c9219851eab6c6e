/*
 * Binds the views of DataBaseSelectActivity's layout to the activity's fields and sends clicks on
 * two of them to its onViewClicked method; unbind undoes all of it. The constructor must run after
 * the layout is inflated. unbind may run only once after that, because a second call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.database;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataBaseSelectActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which sets it to null and uses that null to reject a repeated
   * call.
   */
  public DataBaseSelectActivity target;

  /**
   * The clickable views are kept here as well as in the activity. unbind nulls the activity's
   * fields first and still needs these references to detach the listeners.
   */
  public View allChooseLayoutView;

  public View loadChoosedTextView;

  public DataBaseSelectActivity_ViewBinding(DataBaseSelectActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DataBaseSelectActivity_ViewBinding(final DataBaseSelectActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chooseAllText = Utils.findRequiredViewAsType(source, R.id.choose_all_text, "field 'chooseAllText'", TextView.class);
    // The view is first found untyped so the same reference can be stored and given a listener,
    // then cast for the field. A missing id or a wrong class throws IllegalStateException naming
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.all_choose_layout, "field 'allChooseLayout' and method 'onViewClicked'");
    target.allChooseLayout = Utils.castView(view, R.id.all_choose_layout, "field 'allChooseLayout'", LinearLayout.class);
    allChooseLayoutView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another. Passing the
    // View lets the one onViewClicked handler serve both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_choosed_text, "field 'loadChoosedText' and method 'onViewClicked'");
    target.loadChoosedText = Utils.castView(view, R.id.load_choosed_text, "field 'loadChoosedText'", TextView.class);
    loadChoosedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.select_img, "field 'selectImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    DataBaseSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chooseAllText = null;
    target.allChooseLayout = null;
    target.loadChoosedText = null;
    target.selectImg = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    allChooseLayoutView.setOnClickListener(null);
    allChooseLayoutView = null;
    loadChoosedTextView.setOnClickListener(null);
    loadChoosedTextView = null;
  }
}
