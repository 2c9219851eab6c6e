/*
 * Connects RecordLineActivity to its layout by looking up the text views and the chart into its
 * public fields, and routing clicks on btn_img to onViewClicked. unbind nulls those fields and
 * removes the click listener; a second call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recordline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ixraria.zhuchengjiaoyu.R;

public class RecordLineActivity_ViewBinding implements Unbinder {
  public RecordLineActivity target;

  public View btnImgView;

  public RecordLineActivity_ViewBinding(RecordLineActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RecordLineActivity_ViewBinding(final RecordLineActivity target, View source) {
    this.target = target;

    View view;
    target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
    target.tvContinuousDays = Utils.findRequiredViewAsType(source, R.id.tv_continuous_days, "field 'tvContinuousDays'", TextView.class);
    target.tvAccuracyTrue = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_true, "field 'tvAccuracyTrue'", TextView.class);
    target.tvCountDays = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'tvCountDays'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'chart'", LineChart.class);
    // The view is looked up once, cast for the field, and kept in btnImgView so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onViewClicked'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", TextView.class);
    btnImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts RecordActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecordLineActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountAll = null;
    target.tvContinuousDays = null;
    target.tvAccuracyTrue = null;
    target.tvCountDays = null;
    target.chart = null;
    target.btnImg = null;

    btnImgView.setOnClickListener(null);
    btnImgView = null;
  }
}
