/*
 * Connects six views in the order dialog's layout to its onViewClicked handler and later
 * disconnects them. The constructor finds each view by id in the source view and gives it a
 * debouncing click listener that forwards the clicked view. It keeps each view in a field so
 * unbind can remove the listeners. unbind may be called only once after construction.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.orderinfodialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class OrderInfoDialogFragment_ViewBinding implements Unbinder {
    public OrderInfoDialogFragment target;

    public View viewRootConstraintLayout;
    public View viewClass;
    public View viewContact;
    public View viewSure;
    public View viewCancel;
    public View viewSee;

    /**
     * findRequiredView throws if an id is missing from source, so the layout must contain all six
     * ids.
     */
    public OrderInfoDialogFragment_ViewBinding(final OrderInfoDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.root_constraint_layout, "method 'onViewClicked'");
        viewRootConstraintLayout = view;
        // DebouncingOnClickListener only calls doClick when it does not treat the click as a
        // repeat. Every listener passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class, "method 'onViewClicked'");
        viewClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see, "method 'onViewClicked'");
        viewSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, which keeps unbinding to one call
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops clicks from reaching the fragment after unbind; clearing
        // the fields lets the views go.
        viewRootConstraintLayout.setOnClickListener(null);
        viewRootConstraintLayout = null;
        viewClass.setOnClickListener(null);
        viewClass = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSee.setOnClickListener(null);
        viewSee = null;
    }
}
