/*
 * Connects ShareFragment's public view fields and its click handler to views found in an inflated
 * layout. The constructor looks up each required view by id and casts it into the matching field
 * of the target. For the five share icons and cacle_text it also keeps the view in a field of its
 * own and attaches a listener that calls onViewClicked; linearlayout and relativeLayout are only
 * assigned. unbind undoes this once: it clears the target's fields, detaches the six listeners and
 * drops the kept views.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.sharefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as already unbound.
   */
  public ShareFragment target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its listener
   * later.
   */
  public View view7f0904f2;

  public View view7f0904f3;

  public View view7f0904f5;

  public View view7f0904f4;

  public View view7f0904f6;

  public View view7f0900d4;

  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // Fails with this description in its message if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'shareQq' and method 'onViewClicked'");
    target.shareQq = Utils.castView(view, R.id.share_qq, "field 'shareQq'", ImageView.class);
    view7f0904f2 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, before the fragment's own NoDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_zone, "field 'shareQqZone' and method 'onViewClicked'");
    target.shareQqZone = Utils.castView(view, R.id.share_qq_zone, "field 'shareQqZone'", ImageView.class);
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_wechat, "field 'shareToWechat' and method 'onViewClicked'");
    target.shareToWechat = Utils.castView(view, R.id.share_to_wechat, "field 'shareToWechat'", ImageView.class);
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_frient, "field 'shareToFrient' and method 'onViewClicked'");
    target.shareToFrient = Utils.castView(view, R.id.share_to_frient, "field 'shareToFrient'", ImageView.class);
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onViewClicked'");
    target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", ImageView.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is attached here, so no view field is kept for unbind.
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    // Routed to the same onViewClicked, where it matches no share case and only dismisses the
    // dialog.
    view = Utils.findRequiredView(source, R.id.cacle_text, "field 'cacleText' and method 'onViewClicked'");
    target.cacleText = Utils.castView(view, R.id.cacle_text, "field 'cacleText'", TextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Assigned only; this binding attaches no click listener to relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails the check above.
    this.target = null;

    target.shareQq = null;
    target.shareQqZone = null;
    target.shareToWechat = null;
    target.shareToFrient = null;
    target.shareWeibo = null;
    target.linearlayout = null;
    target.cacleText = null;
    target.relativeLayout = null;

    // The kept view fields are used here because the target's fields have already been set to null
    // above.
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
