/*
 * Binds a ContainerViewHolder to its inflated item view. The constructor looks up the required
 * course TextView by id and loads the checked and unchecked drawables from the view's own context.
 * unbind() then releases the holder, and a second call throws because the target has already been
 * cleared.
 */
package com.ixraria.zhuchengjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixraria.zhuchengjiaoyu.R;

public class CourseRecyclerAdapter$ContainerViewHolder_ViewBinding implements Unbinder {
    public CourseRecyclerAdapter.ContainerViewHolder target;

    public CourseRecyclerAdapter$ContainerViewHolder_ViewBinding(CourseRecyclerAdapter.ContainerViewHolder target,
                                                                 View source) {
        this.target = target;

        target.courseTextView = Utils.findRequiredViewAsType(source, R.id.course_text_view, "field 'courseTextView'", TextView.class);
        Context context = source.getContext();
        target.checkDrawable = ContextCompat.getDrawable(context, R.drawable.live_video_check);
        target.uncheckDrawable = ContextCompat.getDrawable(context, R.drawable.live_video_uncheck);
    }

    @Override
    public void unbind() {
        CourseRecyclerAdapter.ContainerViewHolder target = this.target;
        // A null target means unbind() already ran once, so a repeated call fails instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view reference is nulled; the two drawable fields keep the values set in the
        // constructor.
        target.courseTextView = null;
    }
}
