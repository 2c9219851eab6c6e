/*
 * Connects ErrorCollecteFallibleFragment's annotated fields and click handler to the views of an
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the target. The five row containers also get a debouncing listener that
 * forwards the click to onViewClicked, and each is kept in its own field. unbind may run only
 * once: it clears the target's view fields and removes those listeners.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.doexercise.errorcollectefallible;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meetsl.scardview.SCardView;
import com.ixraria.zhuchengjiaoyu.R;

public class ErrorCollecteFallibleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which relies on that null to detect a second
   * call.
   */
  public ErrorCollecteFallibleFragment target;

  /**
   * These row views are kept only so that unbind can detach their click listeners.
   */
  public View practiceView;
  public View yearView;
  public View simulationView;
  public View dayView;
  public View clockInView;

  public ErrorCollecteFallibleFragment_ViewBinding(final ErrorCollecteFallibleFragment target,
      View source) {
    this.target = target;

    // Butter Knife's lookup fails if the id is missing from source or the view has a different
    // type. The description string names the field in that failure message.
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rel_practice, "field 'relPractice' and method 'onViewClicked'");
    target.relPractice = Utils.castView(view, R.id.rel_practice, "field 'relPractice'", RelativeLayout.class);
    practiceView = view;
    // Every row's listener calls the same onViewClicked, which tells the rows apart by view id.
    // The debouncing wrapper here is a separate guard from the NoDoubleClick check inside that
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYearParam = Utils.findRequiredViewAsType(source, R.id.tv_year_param, "field 'tvYearParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_year, "field 'relYear' and method 'onViewClicked'");
    target.relYear = Utils.castView(view, R.id.rel_year, "field 'relYear'", RelativeLayout.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSimulationParam = Utils.findRequiredViewAsType(source, R.id.tv_simulation_param, "field 'tvSimulationParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_simulation, "field 'relSimulation' and method 'onViewClicked'");
    target.relSimulation = Utils.castView(view, R.id.rel_simulation, "field 'relSimulation'", RelativeLayout.class);
    simulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayParam = Utils.findRequiredViewAsType(source, R.id.tv_day_param, "field 'tvDayParam'", TextView.class);
    target.tvClockInParam = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_param, "field 'tvClockInParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_day, "field 'relDay' and method 'onViewClicked'");
    target.relDay = Utils.castView(view, R.id.rel_day, "field 'relDay'", RelativeLayout.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_clock_in, "field 'relClockIn' and method 'onViewClicked'");
    target.relClockIn = Utils.castView(view, R.id.rel_clock_in, "field 'relClockIn'", RelativeLayout.class);
    clockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sCardView = Utils.findRequiredViewAsType(source, R.id.layout_clock_in, "field 'sCardView'", SCardView.class);
  }

  @Override
  public void unbind() {
    ErrorCollecteFallibleFragment target = this.target;
    // A second call throws here instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParam = null;
    target.relPractice = null;
    target.tvYearParam = null;
    target.relYear = null;
    target.tvSimulationParam = null;
    target.relSimulation = null;
    target.tvDayParam = null;
    target.tvClockInParam = null;
    target.relDay = null;
    target.relClockIn = null;
    target.sCardView = null;

    // Removing the listeners drops the rows' references to the anonymous listener objects, each of
    // which holds the fragment.
    practiceView.setOnClickListener(null);
    practiceView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    simulationView.setOnClickListener(null);
    simulationView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    clockInView.setOnClickListener(null);
    clockInView = null;
  }
}
