/*
 * Finds the records fragment's list and refresh layout in the given view by id, stores them in its
 * public fields, and sets them back to null on unbind.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.doexercise.exerciserecords;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class ExerciseRecordsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind to mark the bindings as cleared.
     */
    public ExerciseRecordsFragment target;

    public ExerciseRecordsFragment_ViewBinding(ExerciseRecordsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        ExerciseRecordsFragment target = this.target;
        // Unbinding twice fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
