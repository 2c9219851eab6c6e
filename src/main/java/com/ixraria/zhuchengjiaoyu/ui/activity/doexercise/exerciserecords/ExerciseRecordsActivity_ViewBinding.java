/*
 * Finds the records activity's required views by id and stores them in its public fields, then
 * clears those fields on unbind. Each lookup passes the field name for use in the error raised
 * when a view is missing. The one-argument constructor searches the whole window's decor view.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.ixraria.zhuchengjiaoyu.R;
import com.ixraria.zhuchengjiaoyu.view.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class ExerciseRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    public ExerciseRecordsActivity target;

    public ExerciseRecordsActivity_ViewBinding(ExerciseRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExerciseRecordsActivity_ViewBinding(ExerciseRecordsActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The three title views come from the ids of the droppable action bar layout.
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_constraint_layout, "field 'title_layout'", ConstraintLayout.class);
        target.ivTextDown = Utils.findRequiredViewAsType(source, R.id.title_image_view, "field 'ivTextDown'", AppCompatImageView.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ExerciseRecordsActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so later calls take the error path.
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
        target.title_layout = null;
        target.ivTextDown = null;
        target.title_text = null;
    }
}
