/*
 * Wires six views of the order dialog layout to OrderInfoDialogListFragment.onViewClicked. The
 * constructor finds each id in source with findRequiredView, keeps the view, and gives it a
 * DebouncingOnClickListener that forwards the click to the target. unbind removes every listener
 * and drops every reference. It can run only once, because a second call finds target null and
 * throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog;

import android.view.View;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderInfoDialogListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; this also marks the bindings as cleared.
     */
    public OrderInfoDialogListFragment target;

    /**
     * Each view is kept so that unbind can remove its listener later.
     */
    public View rootConstraintLayoutView;
    public View tvClassView;
    public View tvContactView;
    public View tvSureView;
    public View tvCancelView;
    public View tvSeeView;

    public OrderInfoDialogListFragment_ViewBinding(OrderInfoDialogListFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.root_constraint_layout, "method 'onViewClicked'");
        rootConstraintLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class, "method 'onViewClicked'");
        tvClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see, "method 'onViewClicked'");
        tvSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Stops a second unbind, since the view fields are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // With the listener removed, clicks after unbind no longer reach the fragment.
        rootConstraintLayoutView.setOnClickListener(null);
        rootConstraintLayoutView = null;

        tvClassView.setOnClickListener(null);
        tvClassView = null;

        tvContactView.setOnClickListener(null);
        tvContactView = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        tvSeeView.setOnClickListener(null);
        tvSeeView = null;
    }
}
