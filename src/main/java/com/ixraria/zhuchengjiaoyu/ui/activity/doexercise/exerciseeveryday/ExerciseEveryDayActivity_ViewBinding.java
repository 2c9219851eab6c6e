/*
 * Binds the activity's view fields by looking up each required id under a source view, which is
 * the window's decor view by default. Clicks on the action layout go to onViewClicked through a
 * debouncing listener. unbind clears every bound field and the click listener, and works only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciseeveryday;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExerciseEveryDayActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is detected.
     */
    public ExerciseEveryDayActivity target;

    public ExerciseEveryDayActivity_ViewBinding(ExerciseEveryDayActivity target) {
        // Uses the whole window as the lookup root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ExerciseEveryDayActivity_ViewBinding(final ExerciseEveryDayActivity target, View source) {
        this.target = target;

        //背景
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", AppCompatImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", AppCompatTextView.class);
        target.titleImageView = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'titleImageView'", AppCompatImageView.class);
        target.imageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.image_constraint_layout, "field 'imageConstraintLayout'", ConstraintLayout.class);
        target.titleConstraintLayout = Utils.findRequiredViewAsType(source, R.id.title_constraint_layout, "field 'titleConstraintLayout'", ConstraintLayout.class);
        target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_image_view, "field 'actionImageView'", AppCompatImageView.class);
        target.actionTextView = Utils.findRequiredViewAsType(source, R.id.action_text_view, "field 'actionTextView'", AppCompatTextView.class);
        View view;
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.action_constraint_layout, "field 'actionConstraintLayout' and method 'onViewClicked'");
        target.actionConstraintLayout = Utils.castView(view, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        // Kept so unbind can detach the listener after the activity's field has been cleared.
        actionConstraintLayoutView = view;
        // Suppresses rapid repeat clicks before the activity's own NoDoubleClick check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ExerciseEveryDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        //背景
        target.backgroundImageView = null;

        target.titleTextView = null;
        target.titleImageView = null;
        target.imageConstraintLayout = null;
        target.titleConstraintLayout = null;
        target.actionImageView = null;
        target.actionTextView = null;
        target.actionConstraintLayout = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // The listener is removed before the reference is dropped, so the view stops calling into
        // the activity.
        actionConstraintLayoutView.setOnClickListener(null);
        actionConstraintLayoutView = null;
    }

    /**
     * Assigned in the constructor and null after unbind.
     */
    public View actionConstraintLayoutView;
}
