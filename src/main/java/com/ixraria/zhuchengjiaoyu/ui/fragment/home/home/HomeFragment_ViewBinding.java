/*
 * Looks up five views of a home fragment layout by id and stores them into HomeFragment's fields.
 * On unbind it nulls those fields again, so the fragment no longer holds references to the view
 * tree.
 */
package com.ixraria.zhuchengjiaoyu.ui.fragment.home.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // stated class; the quoted text names the field in that error message.
        target.titleConstraintLayout = Utils.findRequiredViewAsType(source, R.id.title_constraint_layout, "field 'titleConstraintLayout'", ConstraintLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", ImageView.class);
        target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'actionImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleConstraintLayout = null;
        target.titleTextView = null;
        target.titleImageView = null;
        target.actionConstraintLayout = null;
        target.actionImageView = null;
    }
}
