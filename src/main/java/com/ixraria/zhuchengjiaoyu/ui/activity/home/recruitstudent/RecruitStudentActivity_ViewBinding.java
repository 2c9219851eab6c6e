/*
 * Wires RecruitStudentActivity's five view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor looks up each required view and casts it to the
 * field's type. unbind nulls the fields and its own target reference, so a second call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.home.recruitstudent;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

public class RecruitStudentActivity_ViewBinding implements Unbinder {
    public RecruitStudentActivity target;

    public RecruitStudentActivity_ViewBinding(RecruitStudentActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecruitStudentActivity_ViewBinding(RecruitStudentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", ImageView.class);
        target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'actionImageView'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RecruitStudentActivity target = this.target;
        // Binding and unbinding are one-shot: target is cleared on the next line, so calling
        // unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleImageView = null;
        target.actionConstraintLayout = null;
        target.actionImageView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
