/*
 * Binds eight required views of LiveVideoActivity to its onViewClicked method. The constructor
 * finds each view by id in the source, keeps a reference to it, and sets a debouncing click
 * listener that forwards the clicked view. No activity fields are assigned. The kept references
 * exist so that unbind can remove each listener and then drop the view. unbind is single-use and
 * throws if it is called again.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.livevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class LiveVideoActivity_ViewBinding implements Unbinder {
  public LiveVideoActivity target;

  /**
   * Views are kept here only so that unbind can detach their listeners.
   */
  public View tvEnrollView;

  public View relTopView;

  public View ckFlowerView;

  public View ivSwitchView;

  public View ivDoubleView;

  public View tvLoginTipView;

  public View tvStarView;

  public View tvSingleView;

  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup fails and the quoted method name appears in the error.
    view = Utils.findRequiredView(source, R.id.tv_enroll, "method 'onViewClicked'");
    tvEnrollView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous debounced
    // click's re-enable has run, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight views share one handler, so onViewClicked must tell them apart by the view
        // passed in, such as by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_top, "method 'onViewClicked'");
    relTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_flower, "method 'onViewClicked'");
    ckFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_double, "method 'onViewClicked'");
    ivDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_tip, "method 'onViewClicked'");
    tvLoginTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star, "method 'onViewClicked'");
    tvStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single, "method 'onViewClicked'");
    tvSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared right away, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity; otherwise the views would keep it reachable.
    tvEnrollView.setOnClickListener(null);
    tvEnrollView = null;
    relTopView.setOnClickListener(null);
    relTopView = null;
    ckFlowerView.setOnClickListener(null);
    ckFlowerView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivDoubleView.setOnClickListener(null);
    ivDoubleView = null;
    tvLoginTipView.setOnClickListener(null);
    tvLoginTipView = null;
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    tvSingleView.setOnClickListener(null);
    tvSingleView = null;
  }
}
