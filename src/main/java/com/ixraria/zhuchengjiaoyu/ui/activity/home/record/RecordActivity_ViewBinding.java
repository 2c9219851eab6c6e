/*
 * Connects this activity's layout views to its fields and routes three button clicks to a single
 * handler. The constructor finds each required view under the root view, stores it on the activity
 * and remembers the clickable ones. unbind reverses this by nulling the activity's fields and
 * dropping the listeners. It is valid only after construction and only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.record;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  public RecordActivity target;

  /**
   * Retained solely so unbind can detach the click listener; the two fields below do the same for
   * the other buttons.
   */
  public View view7f0900cc;

  public View view7f0900cb;

  public View view7f0900c9;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the activity's entire content.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these required lookups throw immediately, so
    // a mismatch surfaces when binding rather than on first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_wx, "field 'btnShareWx' and method 'onViewClicked'");
    target.btnShareWx = Utils.castView(view, R.id.btn_share_wx, "field 'btnShareWx'", TextView.class);
    view7f0900cc = view;
    // Debouncing ignores a click that follows another too closely, so repeated taps run the
    // handler only once. Every button calls the same onViewClicked, which distinguishes them by
    // the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onViewClicked'");
    target.btnShareQq = Utils.castView(view, R.id.btn_share_qq, "field 'btnShareQq'", TextView.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onViewClicked'");
    target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", TextView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // Reached on a repeated unbind, since the earlier call already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnShareWx = null;
    target.btnShareQq = null;
    target.btnSaveImg = null;
    target.layoutRecord = null;

    // Each listener holds the activity, so clearing them stops these views from keeping it alive.
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
