/*
 * Connects a WatchLivedTestActivity to its layout. The constructor looks up two layout fields on
 * the activity and attaches a debounced click listener to seventeen views. Each listener passes
 * the clicked view to the activity's single onViewClicked handler. The view references are kept in
 * fields so that unbind can later detach every listener and clear the activity's fields. The
 * constructor must run after the activity's content is in place, and unbind may run only once
 * because a second call throws.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.watchvideo;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class WatchLivedTestActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is what marks the bindings as
     * cleared.
     */
    public WatchLivedTestActivity target;

    /**
     * Each of these holds one clickable view only so that unbind can remove its listener. None of
     * them is read anywhere else in this class.
     */
    public View view7f09004e;
    public View view7f090476;
    public View view7f0900ef;
    public View view7f090672;
    public View view7f0900ee;
    public View view7f09046f;
    public View view7f090479;
    public View view7f0903cd;
    public View view7f090136;
    public View view7f0901b5;
    public View view7f090271;
    public View view7f09031d;
    public View view7f09013f;
    public View view7f09058a;
    public View view7f090670;
    public View view7f09028e;
    public View view7f0900ba;

    /**
     * Uses the window's decor view as the search root, so every required view must already be
     * attached to the window when this runs.
     */
    public WatchLivedTestActivity_ViewBinding(WatchLivedTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is a required one, so a layout missing any of these IDs fails here with a
     * message built from the description string instead of leaving a null field.
     */
    public WatchLivedTestActivity_ViewBinding(final WatchLivedTestActivity target, View source) {
        this.target = target;

        View view;
        // Only stored on the activity; this view gets no click listener.
        target.conTitle = Utils.findRequiredViewAsType(source, R.id.con_title, "field 'conTitle'", ConstraintLayout.class);
        // This view is both stored on the activity and made clickable, which is why its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.action_constraint_layout, "field 'actionConstraintLayout' and method 'onViewClicked'");
        // castView checks that the view found is a ConstraintLayout before assigning it to the
        // typed field.
        target.actionConstraintLayout = Utils.castView(view, R.id.action_constraint_layout, "field 'actionConstraintLayout'", ConstraintLayout.class);
        view7f09004e = view;
        // The listener captures the final target, so the view holds a reference to the activity
        // until unbind replaces the listener with null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are only wired for clicks, not stored on the activity. All
        // listeners call the same onViewClicked, so the handler can tell them apart only through
        // the view passed in.
        view = Utils.findRequiredView(source, R.id.restart_or_pause, "method 'onViewClicked'");
        view7f090476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_start, "method 'onViewClicked'");
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_player, "method 'onViewClicked'");
        view7f090672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_restart_or_pause, "method 'onViewClicked'");
        view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
        view7f090479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_next, "method 'onViewClicked'");
        view7f0903cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.completed, "method 'onViewClicked'");
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error, "method 'onViewClicked'");
        view7f0901b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loading, "method 'onViewClicked'");
        view7f09031d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_qq_img, "method 'onViewClicked'");
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.triple_speed, "method 'onViewClicked'");
        view7f09058a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_list_img, "method 'onViewClicked'");
        view7f090670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_portrait_projection, "method 'onViewClicked'");
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the seventeen click targets. A new clickable view needs its own field, a block
        // like this one and a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
        view7f0900ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the activity's fields can still be
        // reached below.
        WatchLivedTestActivity target = this.target;
        // A second unbind stops here, because the view fields are already null after the first
        // call and the calls below would otherwise fail on them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the two stored layout views.
        target.conTitle = null;
        target.actionConstraintLayout = null;

        // Removing each listener releases the captured activity from the view. The field is then
        // nulled so this object no longer holds the view either.
        view7f09004e.setOnClickListener(null);
        view7f09004e = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f090672.setOnClickListener(null);
        view7f090672 = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f09031d.setOnClickListener(null);
        view7f09031d = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09058a.setOnClickListener(null);
        view7f09058a = null;
        view7f090670.setOnClickListener(null);
        view7f090670 = null;
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;
    }
}
