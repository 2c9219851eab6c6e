/*
 * Binds DataBaseActivity's three login-panel views to its fields by looking them up by id under a
 * root view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.database;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class DataBaseActivity_ViewBinding implements Unbinder {
    public DataBaseActivity target;

    public DataBaseActivity_ViewBinding(DataBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DataBaseActivity_ViewBinding(DataBaseActivity target, View source) {
        this.target = target;

        // The quoted field description is what ButterKnife puts in its error if the id is missing
        // or has the wrong view type.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
        target.signInTextView = Utils.findRequiredViewAsType(source, R.id.sign_in_text_view, "field 'signInTextView'", TextView.class);
        target.signUpTextView = Utils.findRequiredViewAsType(source, R.id.sign_up_text_view, "field 'signUpTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DataBaseActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.signInTextView = null;
        target.signUpTextView = null;
    }
}
