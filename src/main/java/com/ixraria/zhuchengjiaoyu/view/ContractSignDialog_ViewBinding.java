/*
 * A ButterKnife binding for the contract dialog. It resolves the layout's views into the dialog's
 * fields, sends taps on both arrows and on the cancel text to onViewClicked, and decodes the QR
 * logo drawable into qrLogoBitmap. It runs inside ButterKnife.bind in the dialog's constructor, so
 * everything is in place before setData builds the pages. unbind clears the fields and listeners
 * and can succeed only once.
 */
package com.ixraria.zhuchengjiaoyu.view;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractSignDialog_ViewBinding implements Unbinder {
    public ContractSignDialog target;

    public View ivLeftView;
    public View ivRightView;
    public View tvCancelView;

    public ContractSignDialog_ViewBinding(ContractSignDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContractSignDialog_ViewBinding(final ContractSignDialog target, View source) {
        this.target = target;

        View view;
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Each clickable view is kept in its own field so unbind can remove its listener. The
        // debouncing wrapper drops a click that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // tv_cancel is wired for clicks only. No dialog field holds it, so tvCancelView is the
        // only reference unbind has for detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The logo is decoded from the source view's resources each time the dialog is bound.
        // setData passes it to CuteR.productLogo as the QR logo.
        target.qrLogoBitmap = BitmapFactory.decodeResource(source.getContext().getResources(), R.drawable.img_qr_logo);
    }

    @Override
    public void unbind() {
        ContractSignDialog target = this.target;
        // Guards against a second unbind, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTop = null;
        target.viewPager = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvName = null;
        target.tvContent = null;

        // Removing each click listener releases the anonymous callbacks, which reference the
        // dialog.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
