/*
 * Binds the activity's public view fields to the views with matching ids in the layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the other
 * takes any root view. A missing id or a view of the wrong type makes findRequiredViewAsType throw
 * while binding.
 */
package com.ixraria.zhuchengjiaoyu.ui.activity.mine.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixraria.zhuchengjiaoyu.R;

import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
     */
    public FeedbackActivity target;


    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
        target.cameraImageView = Utils.findRequiredViewAsType(source, R.id.ask_camera_image, "field 'cameraImageView'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.counterTextView = Utils.findRequiredViewAsType(source, R.id.counter_text_view, "field 'counterTextView'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submit'", TextView.class);
        target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // unbind works only once; a second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.cameraImageView = null;
        target.recyclerView = null;
        target.counterTextView = null;
        target.submit = null;
        target.feedbackEdit = null;
    }
}
