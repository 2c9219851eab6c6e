/*
 * Binds ContractSigningIngFragment's eight view fields by id and decodes img_qr_logo into
 * qrLogoBitmap for the QR codes. Clicks on iv_left, iv_right and btn_zxing are routed to
 * onViewClicked through debouncing listeners. unbind nulls the view fields, detaches the three
 * listeners and may run only once.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.systemmsg;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class ContractSigningIngFragment_ViewBinding implements Unbinder {
  public ContractSigningIngFragment target;

  /**
   * Keeps the clicked views so that unbind can still remove their listeners after it has nulled
   * the target's fields.
   */
  public View ivLeftView;
  public View ivRightView;
  public View btnZxingView;

  public ContractSigningIngFragment_ViewBinding(final ContractSigningIngFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released, so rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'cardView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zxing, "field 'btnZxing' and method 'onViewClicked'");
    target.btnZxing = Utils.castView(view, R.id.btn_zxing, "field 'btnZxing'", TextView.class);
    btnZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);

    // getData reads qrLogoBitmap while it builds pages, so the bitmap must be set here before
    // getData runs.
    Resources res = source.getContext().getResources();
    target.qrLogoBitmap = BitmapFactory.decodeResource(res, R.drawable.img_qr_logo);
  }

  @Override
  public void unbind() {
    ContractSigningIngFragment target = this.target;
    // Unbinding is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvContent = null;
    target.cardView = null;
    target.btnZxing = null;
    target.layoutEmpty = null;

    // Uses the kept view references because the target's view fields were nulled just above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnZxingView.setOnClickListener(null);
    btnZxingView = null;
  }
}
