/*
 * The constructor fills the activity's two ConstraintLayout fields from source and gives each id
 * in CLICKED a DebouncingOnClickListener that calls onViewClicked with the clicked view; unbind
 * reverses both steps. Because both loops walk the same CLICKED array, adding or removing a
 * clickable id there keeps binding and unbinding in step.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

/**
 * Binds the views of WatchLivedOffLineActivity and sends clicks on the views its onViewClicked
 * handles to that method.
 */
public class WatchLivedOffLineActivity_ViewBinding implements Unbinder {
    /**
     * Thirteen ids; action_constraint_layout is also bound to a field, so it both fills
     * actionConstraintLayout and forwards clicks.
     */
    public static final int[] CLICKED = {R.id.action_constraint_layout, R.id.restart_or_pause, R.id.center_start,
            R.id.video_player, R.id.center_restart_or_pause, R.id.replay, R.id.retry, R.id.play_next, R.id.iv_back,
            R.id.contact_qq_img, R.id.triple_speed, R.id.video_list_img, R.id.iv_portrait_projection};

    public WatchLivedOffLineActivity target;
    public View source;

    public WatchLivedOffLineActivity_ViewBinding(final WatchLivedOffLineActivity target, View source) {
        this.target = target;
        this.source = source;
        target.conTitle = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'conTitle'", ConstraintLayout.class);
        target.actionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        for (int id : CLICKED) {
            // findRequiredView throws when an id is absent from source, so every id here must
            // exist in the activity's layout.
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        WatchLivedOffLineActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.conTitle = null;
        target.actionConstraintLayout = null;
        for (int id : CLICKED) source.findViewById(id).setOnClickListener(null);
    }
}
